/*
 * Shows one reusable tips dialog for loading, success, info and fail messages, and closes the
 * result tips on a timer. Every show variant funnels into showTips, which bumps a show counter,
 * creates the dialog once or updates its message, and then shows it on the UI thread. Success,
 * info and fail then call createDialogDismiss, whose delayed close checks that counter before
 * hiding. hideTips marks its own dismissals through systemHideTips, so the dismiss listener can
 * tell them from a user cancel. Only a user cancel while the loading view is visible is passed to
 * the out-cancel listener.
 */
package com.talmerel.arch.fragment;

import android.content.DialogInterface;

import com.talmerel.arch.utils.DelayUtils;
import com.talmerel.arch.view.dialog.TipsDialog;

/**
 * 提示对话框
 */
abstract class TipsDialogFragment extends PopAndStartFragment implements ITipsDialogFragment {

    /**
     * Raised just before a programmatic dismiss so the dismiss listener consumes it and skips the
     * cancel callback; each show clears it again.
     */
    private boolean              systemHideTips = false;
    /**
     * Incremented on every show, so a delayed close can tell whether its tip is still current.
     */
    private int                  tipsShowCount = 0;
    /**
     * Created on the first show or getTipsDialog call and reused for every later tip; only
     * message, icon and cancelable state change.
     */
    private TipsDialog           tipsDialog;
    //点击外部的监听
    private OnTipsDialogOutCancelListener onTipsDialogOutCancelListener;

    @Override
    public boolean tipsIsShow() {
        if (tipsDialog == null) {
            return false;
        }
        return tipsDialog.isShowing();
    }

    @Override
    public void showTipsLoading(String msg) {
        // A null status makes showTips call the no-icon show(), and the default cancelable of
        // false blocks back-press and outside-touch dismissal.
        showTips(msg, null);
    }

    @Override
    public void showTipsSuccess(String msg, DialogInterface.OnDismissListener onDismissListener) {
        // showTips must run before createDialogDismiss so the timer captures the new count; e.g.
        // the count becomes 3 here, and a loading tip shown 1 s later makes it 4, so the delayed
        // close returns early.
        showTips(msg, TipsDialog.ICON_TYPE_SUCCESS);
        createDialogDismiss(onDismissListener);
    }

    @Override
    public void showTipsInfo(String msg, DialogInterface.OnDismissListener onDismissListener) {
        showTips(msg, TipsDialog.ICON_TYPE_INFO);
        createDialogDismiss(onDismissListener);
    }

    @Override
    public void showTipsLoading(int strId) {
        showTipsLoading(getString(strId));
    }

    @Override
    public void showTipsLoading(int strId, boolean cancelable) {
        // Enables both back-press and outside-touch dismissal; such a dismissal while loading
        // reaches the out-cancel listener.
        showTips(getString(strId), null, cancelable);
    }

    @Override
    public void showTipsSuccess(int strId, DialogInterface.OnDismissListener onDismissListener) {
        showTipsSuccess(getString(strId), onDismissListener);
    }

    @Override
    public void showTipsFail(int strId, DialogInterface.OnDismissListener onDismissListener) {
        showTipsFail(getString(strId), onDismissListener);
    }

    @Override
    public void showTipsInfo(int textId, DialogInterface.OnDismissListener l) {
        showTipsInfo(getString(textId), l);
    }

    @Override
    public void showTipsFail(String msg, DialogInterface.OnDismissListener onDismissListener) {
        showTips(msg, TipsDialog.ICON_TYPE_FAIL);
        createDialogDismiss(onDismissListener);
    }

    @Override
    public void hideTips() {
        if (tipsDialog == null) {
            return;
        }
        if (tipsDialog.isShowing()) {
            // The flag is set only when a dismiss, and thus a listener call, will actually follow.
            systemHideTips = true;
            tipsDialog.dismiss();
        }
    }

    private void showTips(String msg, Integer status, boolean cancelable) {
        // Clears any flag left from an earlier hide so it cannot swallow a user cancel of this
        // tip.
        systemHideTips = false;
        tipsShowCount++;
        if (tipsDialog == null) {
            tipsDialog = new TipsDialog(getContext(), msg);
            setTipsDismissListener();
        } else {
            // Without an attached activity, both the message update and the show below are
            // skipped, though the count has already advanced.
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tipsDialog.updateMessage(msg);
                    }
                });
            }
        }
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (status == null) {
                        tipsDialog.show();
                    } else {
                        tipsDialog.show(status);
                    }
                    // Re-applied on every show because the dialog is reused; a cancelable loading
                    // tip would otherwise leave the next success tip cancelable.
                    tipsDialog.setCancelable(cancelable);
                    tipsDialog.setCanceledOnTouchOutside(cancelable);
                }
            });
        }
    }

    private void showTips(String msg, Integer status) {
        showTips(msg, status, false);
    }

    private void setTipsDismissListener() {
        //非主动隐藏且正在加载时，通知外部取消
        tipsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (systemHideTips) {
                    systemHideTips = false;
                    return;
                }
                // Success, info and fail tips dismissed by the user do not notify; only a visible
                // loading view counts as a cancel.
                if (onTipsDialogOutCancelListener != null && tipsDialog.isLoadingViewVisible()) {
                    onTipsDialogOutCancelListener.onCancel();
                }
            }
        });
    }


    public TipsDialog getTipsDialog() {
        if (tipsDialog == null) {
            // Made without a message, but with the same dismiss listener, so the flag logic holds
            // whichever path creates the dialog first.
            tipsDialog = new TipsDialog(getContext());
            setTipsDismissListener();
        }
        return tipsDialog;
    }


    /**
     * After 1500 ms the dialog is hidden, then the caller's listener runs; the delay is bound to
     * this fragment. A tip shown in the meantime is left open and the listener is not run.
     */
    private void createDialogDismiss(DialogInterface.OnDismissListener onDismissListener) {
        final int showCount = tipsShowCount;
        DelayUtils.create(1500, new DelayUtils.OnDelayEndListener() {
            @Override
            public void onDelayEnd() {
                if (showCount != tipsShowCount) {
                    return;
                }
                // hideTips sets the flag, so the dialog's own listener stays silent; the caller's
                // listener is then invoked here directly with the dialog.
                hideTips();
                if (onDismissListener != null) {
                    onDismissListener.onDismiss(tipsDialog);
                }
            }
        }, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Going through hideTips keeps a dialog still open at destroy from being reported as a
        // user cancel.
        hideTips();
    }

    /**
     * 设置对话框外点击的监听
     */
    public void setOnTipsDialogOutCancelListener(OnTipsDialogOutCancelListener onTipsDialogOutCancelListener) {
        this.onTipsDialogOutCancelListener = onTipsDialogOutCancelListener;
    }
}
