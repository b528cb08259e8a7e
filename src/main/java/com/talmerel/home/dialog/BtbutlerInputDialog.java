/*
 * Dialog with a title, a text input with a clear icon, and confirm and cancel buttons. Every show
 * overload shows the dialog first, then fills the title, content and hint. The three-argument
 * overloads reset the buttons to the default confirm and cancel strings, while the five-argument
 * ones take custom labels. Confirm hands the current input text to the listener without
 * dismissing; cancel only dismisses.
 */
package com.talmerel.home.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.talmerel.home.R;
import com.talmerel.home.databinding.DialogBtbutlerInputBinding;
import com.dalbezo.arch.annotation.DialogBinder;
import com.dalbezo.arch.ui.dialog.BaseDialog;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import org.apache.commons.lang3.StringUtils;

@DialogBinder(viewBinding = DialogBtbutlerInputBinding.class)
public class BtbutlerInputDialog extends BaseDialog<DialogBtbutlerInputBinding> {

    /**
     * While null, confirm clicks do nothing.
     */
    private OnConfirmListener onConfirmListener;

    public BtbutlerInputDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Reads the text at click time and leaves the dialog open, so the listener can check the
        // input and dismiss through the instance it receives.
        getBinder().btnConfirm.setOnClickListener(v -> {
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm(this, getBinder().etInput.getText().toString());
            }
        });
        // Cancel dismisses with no callback.
        getBinder().btnCancel.setOnClickListener(v -> {
            dismiss();
        });
        getBinder().ivDelete.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                // Empties only the text; the hint shows again and the input type is unchanged.
                getBinder().etInput.setText("");
            }
        });
    }

    /**
     * Because button labels are reset to R.string.btn_confirm and R.string.btn_cancel after
     * showing, a setButtonText call made before this show is overwritten.
     */
    public void show(@StringRes int title, String content, @StringRes int inputHint) {
        super.show();
        getBinder().tvTitle.setText(title);
        getBinder().etInput.setText(content);
        getBinder().etInput.setHint(inputHint);
        getBinder().btnConfirm.setText(R.string.btn_confirm);
        getBinder().btnCancel.setText(R.string.btn_cancel);
    }

    public void show(String title, String content, String inputHint) {
        super.show();
        getBinder().tvTitle.setText(title);
        getBinder().etInput.setText(content);
        getBinder().etInput.setHint(inputHint);
        getBinder().btnConfirm.setText(R.string.btn_confirm);
        getBinder().btnCancel.setText(R.string.btn_cancel);
    }

    public void show(@StringRes int title, @StringRes int content, @StringRes int inputHint, @StringRes int confirm, @StringRes int cancel) {
        super.show();
        getBinder().tvTitle.setText(title);
        // Here content is a string resource id, so the input is prefilled with that resource's
        // text.
        getBinder().etInput.setText(content);
        getBinder().etInput.setHint(inputHint);
        getBinder().btnConfirm.setText(confirm);
        getBinder().btnCancel.setText(cancel);
    }

    /**
     * Every argument is applied as given; a null passed to TextView.setText shows empty text.
     */
    public void show(String title, String content, String inputHint, String confirm, String cancel) {
        super.show();
        getBinder().tvTitle.setText(title);
        getBinder().etInput.setText(content);
        getBinder().etInput.setHint(inputHint);
        getBinder().btnConfirm.setText(confirm);
        getBinder().btnCancel.setText(cancel);
    }

    public void setTitle(String title) {
        getBinder().tvTitle.setText(title);
    }

    /**
     * Only non-empty strings replace a label. Call this after a three-argument show, or that
     * show's defaults win.
     */
    public void setButtonText(String confirm, String cancel) {
        if (StringUtils.isNotEmpty(confirm)) {
            getBinder().btnConfirm.setText(confirm);
        }
        if (StringUtils.isNotEmpty(cancel)) {
            getBinder().btnCancel.setText(cancel);
        }
    }

    public void setContent(String content) {
        getBinder().etInput.setText(content);
    }

    /**
     * Takes InputType flags; for example InputType.TYPE_CLASS_NUMBER restricts entry to digits.
     */
    public void setInputType(int inputType) {
        getBinder().etInput.setInputType(inputType);
    }

    public void setHint(String hint) {
        getBinder().etInput.setHint(hint);
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public interface OnConfirmListener {

        /**
         * 弹窗确认回调
         *
         * @param dialog 弹窗对象
         * @param content 输入内容
         */
        void onConfirm(BtbutlerInputDialog dialog, String content);

    }

}
