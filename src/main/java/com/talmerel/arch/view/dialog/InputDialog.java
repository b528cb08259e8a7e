/*
 * Builds a non-cancelable input dialog on BaseDialog, whose generated DialogInputBinding is
 * reached through getBind(). The setters write the title, text, hint, input type and button labels
 * straight into the bound views. initListener wires the bottom buttons and the close icon to the
 * two listener fields. Cancel dismisses and then notifies, the close icon only dismisses, and
 * confirm leaves the dialog open and hands the current text to the confirm listener.
 */
package com.talmerel.arch.view.dialog;

import android.content.Context;
import android.view.View;

import com.dalbezo.arch.annotation.DialogBinder;
import com.talmerel.arch.databinding.DialogInputBinding;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.view.custom.BottomButtonView;

/**
 * 输入弹窗
 * */
@DialogBinder(viewBinding = DialogInputBinding.class)
public class InputDialog extends BaseDialog<DialogInputBinding> {

    private OnCancelListener onCancelListener;
    private OnConfirmListener onConfirmListener;

    public InputDialog(Context context) {
        super(context);
    }

    @Override
    public void initView() {
        // The back key and outside touches cannot close the dialog, so it only ends through the
        // cancel button, the close icon or a listener calling dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener(){
        getBind().button.setOnCancelListener(new BottomButtonView.OnCancelListener() {
            @Override
            public void onCancel(View view) {
                // Dismisses before notifying, so the dialog closes even when no cancel listener is
                // set.
                dismiss();
                if (onCancelListener != null) {
                    onCancelListener.onCancel(view);
                }
            }
        });

        getBind().button.setOnConfirmListener(new BottomButtonView.OnConfirmListener() {
            @Override
            public void onConfirm(View view) {
                // Confirm does not dismiss. The listener gets the dialog itself, so it can check
                // the text, read from formInput as a String, and close the dialog only when it
                // accepts it.
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm(InputDialog.this, getBind().formInput.getText().toString());
                }
            }
        });

        getBind().ivClose.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Closes without calling onCancelListener, unlike the cancel button.
                dismiss();
            }
        });
    }

    /**
     * 显示关闭按钮
     */
    public void showClose(boolean isShow) {
        getBind().ivClose.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 显示取消按钮
     */
    public void showCancelButton(boolean showCancelButton) {
        getBind().button.showCancelButton(showCancelButton);
    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        getBind().tvTitle.setText(title);
    }

    /**
     * 设置按钮名称
     */
    public void setButtonText(String cancelText, String confirmText) {
        getBind().button.setButtonText(cancelText, confirmText);
    }

    /**
     * 设置信息
     */
    public void setContent(String content) {
        getBind().formInput.setText(content);
    }

    /**
     * 设置输入类型
     */
    public void setInputType(int type) {
        getBind().formInput.setInputType(type);
    }

    /**
     * 设置提示内容
     */
    public void setHint(String hint) {
        getBind().formInput.setHint(hint);
    }

    public void setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public interface OnCancelListener {
        void onCancel(View view);
    }

    public interface OnConfirmListener {
        void onConfirm(InputDialog dialog, String value);
    }
}
