/*
 * Shows a small non-cancelable tip dialog that holds either a spinning loading view or a result
 * icon, each with an optional message line. The plain show() displays the spinner, show(iconType)
 * swaps in a success, failure or info icon, and dismiss stops the spinner first. Message and icon
 * changes are posted to the view's queue, so they take effect after the call returns. A null or
 * empty message hides the text line. Cancel callbacks go through setLoadingCancelListener and only
 * fire once setCancelable(true) has been called.
 */
package com.talmerel.arch.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import com.talmerel.arch.R;
import com.talmerel.arch.databinding.DialogTipsBinding;
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 加载弹窗
 * */
public class  TipsDialog extends QMUIBaseDialog {
    /**
     * Values for the IconType annotation; any value other than 1 or 2 shows the info icon.
     */
    public static final int ICON_TYPE_SUCCESS = 1;
    public static final int ICON_TYPE_FAIL = 2;
    public static final int ICON_TYPE_INFO = 3;

    @IntDef({
            ICON_TYPE_SUCCESS,
            ICON_TYPE_FAIL,
            ICON_TYPE_INFO
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface IconType {
    }

    private DialogTipsBinding viewBinding;

    // for cancel listener
    @Nullable
    private DialogInterface.OnCancelListener mLoadingCancelListener;

    public TipsDialog(Context context) {
        // The one-argument form uses the waiting string resource as its initial message.
        this(context, context.getString(R.string.waiting));
    }

    public TipsDialog(Context context, String hisTitle) {
        this(context, com.qmuiteam.qmui.R.style.QMUI_TipDialog, hisTitle);
    }

    private TipsDialog(Context context, int themeResId, String hisTitle) {
        super(context, themeResId);
        initView(hisTitle);
    }

    private void initView(String hisTitle) {
        // This goes through the override below, which installs no cancel listener when the flag is
        // false.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        viewBinding = DialogTipsBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        updateMessage(hisTitle);
    }

    public void updateMessage(final String tipMessage) {
        // Returns without effect when the binding does not exist yet, and the message is dropped.
        if (viewBinding == null) return;
        // For example, null or "" clears the text and hides the line, while "Saving" sets the text
        // and shows it.
        if (!TextUtils.isEmpty(tipMessage)) {
            getViewBinding().tvTipMessage.post(new Runnable() {
                @Override
                public void run() {
                    getViewBinding().tvTipMessage.setText(tipMessage);
                    getViewBinding().tvTipMessage.setVisibility(View.VISIBLE);
                }
            });
        } else {
            getViewBinding().tvTipMessage.post(new Runnable() {
                @Override
                public void run() {
                    getViewBinding().tvTipMessage.setText("");
                    getViewBinding().tvTipMessage.setVisibility(View.GONE);
                }
            });
        }
    }

    public void updateMessage(int resid) {
        updateMessage(getContext().getString(resid));
    }


    @Override
    public void show() {
        getViewBinding().loadingView.setVisibility(View.VISIBLE);
        getViewBinding().iconView.setVisibility(View.INVISIBLE);
        getViewBinding().loadingView.start();
        super.show();
    }

    public void show(@IconType final Integer iconType) {
        getViewBinding().iconView.post(new Runnable() {
            @Override
            public void run() {
                getViewBinding().loadingView.setVisibility(View.INVISIBLE);
                getViewBinding().iconView.setVisibility(View.VISIBLE);
                // iconType is unboxed for each comparison, so a null argument throws when the
                // posted runnable runs.
                if (iconType == ICON_TYPE_SUCCESS) {
                    getViewBinding().iconView.setImageResource(com.qmuiteam.qmui.R.drawable.qmui_icon_notify_done);
                } else if (iconType == ICON_TYPE_FAIL) {
                    getViewBinding().iconView.setImageResource(com.qmuiteam.qmui.R.drawable.qmui_icon_notify_error);
                } else {
                    getViewBinding().iconView.setImageResource(com.qmuiteam.qmui.R.drawable.qmui_icon_notify_info);
                }
                getViewBinding().loadingView.start();
            }
        });
        // The dialog is shown at once, while the icon swap above happens later, when the posted
        // runnable runs.
        super.show();
    }

    @Override
    public void dismiss() {
        getViewBinding().loadingView.stop();
        super.dismiss();
    }

    /**
     * True only while the dialog is showing in spinner mode; isLoadingViewVisible leaves out the
     * isShowing check.
     */
    public boolean isLoading() {
        return isShowing() && getViewBinding().loadingView.getVisibility() == View.VISIBLE;
    }

    public boolean isLoadingViewVisible() {
        return getViewBinding().loadingView.getVisibility() == View.VISIBLE;
    }


    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        // The forwarding listener reads mLoadingCancelListener at cancel time, so
        // setLoadingCancelListener may be called before or after this.
        if (flag) {
            setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (mLoadingCancelListener != null) {
                        mLoadingCancelListener.onCancel(dialog);
                    }
                }
            });
        }
    }

    public DialogTipsBinding getViewBinding() {
        return viewBinding;
    }

    public void setLoadingCancelListener(@Nullable DialogInterface.OnCancelListener loadingCancelListener) {
        mLoadingCancelListener = loadingCancelListener;
    }
}
