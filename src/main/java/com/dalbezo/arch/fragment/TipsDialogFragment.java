/*
 * Reuses one lazily created TipsDialog for loading, success, fail and info tips. Each show updates
 * the message, sets the icon type and sets whether the dialog can be cancelled. Success, fail and
 * info tips close on a timer. A single dismiss listener uses systemHideTips to tell closes made by
 * hideTips apart from other closes, and it reports the other closes to the out-cancel listener
 * only when the current tip is a loading tip. The dialog is hidden when the view is destroyed.
 */
package com.dalbezo.arch.fragment;

import android.content.DialogInterface;

import com.dalbezo.arch.ui.dialog.TipsDialog;
import com.dalbezo.arch.utils.DelayUtils;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 通过对Fragment的扩展来实现对对话框的调用，复用同一个对话框实例
 * 对话框类型：1 成功，2 失败，3 提示，4 加载中
 */
public abstract class TipsDialogFragment extends SturdyFragment implements ITipsDialogFragment {
    /**
     * Set by hideTips just before it dismisses the dialog, so the dismiss listener treats that
     * close as done by code; the listener and every show reset it.
     */
    private boolean systemHideTips = false;
    /**
     * Records whether the most recent show was a loading tip; the dismiss listener reads it when
     * the dialog closes.
     */
    private boolean isLoading = false;
    /**
     * Incremented on every show, so a delayed close can tell whether its tip is still current.
     */
    private int tipsShowCount = 0;
    /**
     * Created on the first show with requireContext, so that first show needs the fragment to be
     * attached.
     */
    private TipsDialog tipsDialog;
    private OnTipsDialogOutCancelListener onTipsDialogOutCancelListener;

    public void setOnTipsDialogOutCancelListener(OnTipsDialogOutCancelListener onTipsDialogOutCancelListener) {
        this.onTipsDialogOutCancelListener = onTipsDialogOutCancelListener;
    }

    /**
     * This overload is not cancellable, so the loading tip stays until hideTips or another show
     * replaces it.
     */
    @Override
    public void showTipsLoading(String message) {
        show(message, TipsDialog.ICON_TYPE_LOADING);
    }

    @Override
    public void showTipsLoading(int resId) {
        show(getString(resId), TipsDialog.ICON_TYPE_LOADING);
    }

    /**
     * With cancel true, the back key or a touch outside can close the tip, and that close reaches
     * the out-cancel listener.
     */
    @Override
    public void showTipsLoading(String message, boolean cancel) {
        show(message, TipsDialog.ICON_TYPE_LOADING, cancel);
    }

    @Override
    public void showTipsLoading(int resId, boolean cancel) {
        show(getString(resId), TipsDialog.ICON_TYPE_LOADING, cancel);
    }

    @Override
    public void showTipsSuccess(String message, DialogInterface.OnDismissListener onDismissListener) {
        // The tip is shown first so that the count captured by the timer belongs to this tip; the
        // listener may be null.
        show(message, TipsDialog.ICON_TYPE_SUCCESS);
        dialogDelayDismiss(onDismissListener);
    }

    @Override
    public void showTipsSuccess(int resId, DialogInterface.OnDismissListener onDismissListener) {
        show(getString(resId), TipsDialog.ICON_TYPE_SUCCESS);
        dialogDelayDismiss(onDismissListener);
    }

    @Override
    public void showTipsFail(String message, DialogInterface.OnDismissListener onDismissListener) {
        show(message, TipsDialog.ICON_TYPE_FAIL);
        dialogDelayDismiss(onDismissListener);
    }

    @Override
    public void showTipsFail(int resId, DialogInterface.OnDismissListener onDismissListener) {
        show(getString(resId), TipsDialog.ICON_TYPE_FAIL);
        dialogDelayDismiss(onDismissListener);
    }

    @Override
    public void showTipsInfo(String message, DialogInterface.OnDismissListener onDismissListener) {
        show(message, TipsDialog.ICON_TYPE_INFO);
        dialogDelayDismiss(onDismissListener);
    }

    @Override
    public void showTipsInfo(int resId, DialogInterface.OnDismissListener onDismissListener) {
        show(getString(resId), TipsDialog.ICON_TYPE_INFO);
        dialogDelayDismiss(onDismissListener);
    }

    @Override
    public void hideTips() {
        // The flag is set only when a dismiss will follow, because the dismiss listener is what
        // clears it.
        if (tipsDialog != null && tipsDialog.isShowing()) {
            systemHideTips = true;
            tipsDialog.dismiss();
        }
    }

    @Override
    public boolean isTipsShowing() {
        return tipsDialog != null && tipsDialog.isShowing();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Because this goes through hideTips, closing the dialog along with the view does not
        // report a cancel.
        hideTips();
    }

    private void dialogDelayDismiss(DialogInterface.OnDismissListener onDismissListener) {
        // Success, fail and info tips close after 1500 ms. A tip shown in the meantime is left
        // open by this timer, and the listener is not run.
        int delay = 1500;
        final int showCount = tipsShowCount;
        DelayUtils.create(delay, new DelayUtils.OnDelayEndListener() {
            @Override
            public void onDelayEnd() {
                // Example: a success tip is shown with count 3, and a loading tip follows 1 s
                // later with count 4; at 1.5 s the timer sees 3 ≠ 4 and returns, so the loading
                // tip stays open.
                if (showCount != tipsShowCount) {
                    return;
                }
                hideTips();
                if (onDismissListener != null) {
                    // The listener receives the shared dialog.
                    onDismissListener.onDismiss(tipsDialog);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        }, this);
    }

    private void show(String message, int type) {
        show(message, type, false);
    }

    private void show(String message, int type, boolean cancel) {
        // Both flags are set before the dialog is shown again, so the listener judges any later
        // close against the tip now showing.
        isLoading = type == TipsDialog.ICON_TYPE_LOADING;
        systemHideTips = false;
        // Raising the count invalidates every close timer that is still pending for earlier tips.
        tipsShowCount++;
        if (tipsDialog == null) {
            tipsDialog = new TipsDialog(requireContext());
            // The listener is installed once and reads the fields when a dismiss happens, not
            // their values at creation.
            tipsDialog.setOnDismissListener(dialog -> {
                if (systemHideTips) {
                    systemHideTips = false;
                } else {
                    // Example: after showTipsLoading("…", true), a touch outside closes the dialog
                    // with systemHideTips false and isLoading true, so onCancel runs.
                    if (onTipsDialogOutCancelListener != null && isLoading) {
                        //只允许主动取消
                        onTipsDialogOutCancelListener.onCancel();
                    }
                }
            });
        }
        if (tipsDialog != null) {
            tipsDialog.updateMessage(message);
            tipsDialog.show(type);
            // Cancelability is set on every show, so a non-cancellable tip that follows a
            // cancellable one is locked again.
            tipsDialog.setCancelable(cancel);
            tipsDialog.setCanceledOnTouchOutside(cancel);
        }
    }
}
