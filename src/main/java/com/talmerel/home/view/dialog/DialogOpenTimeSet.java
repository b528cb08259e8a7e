/*
 * Shows a non-cancelable dialog where the user enters a whole number in the amount view and
 * reports it as an int on confirm. setSecond and getSecond convert between that int and the view's
 * string value. Both bottom buttons dismiss the dialog before calling their optional listeners.
 */
package com.talmerel.home.view.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.talmerel.home.databinding.DialogOpenTimeSetBinding;
import com.dalbezo.arch.annotation.DialogBinder;
import com.dalbezo.arch.ui.button.BottomButtonView;
import com.dalbezo.arch.ui.dialog.BaseDialog;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

@DialogBinder(viewBinding = DialogOpenTimeSetBinding.class)
public class DialogOpenTimeSet extends BaseDialog<DialogOpenTimeSetBinding> {

    private OnConfirmClickListener onConfirmClickListener;
    private OnNoDoubleClickListener onCancelClickListener;

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public void setOnCancelClickListener(OnNoDoubleClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }

    public DialogOpenTimeSet(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initView() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);

    }

    @Override
    public void initListener() {
        getBinder().button.setOnConfirmListener(new BottomButtonView.OnConfirmListener() {
            @Override
            public void onConfirm(View v) {
                // Dismissal comes before the value is read; getSecond still reads it from the
                // binding.
                dismiss();
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onConfirm(getSecond());
                }
            }
        });
        getBinder().button.setOnCancelListener(new BottomButtonView.OnCancelListener() {
            @Override
            public void onCancel(View v) {
                dismiss();
                if (onCancelClickListener != null) {
                    // The cancel listener is called directly with the button view, after the
                    // dialog is already dismissed.
                    onCancelClickListener.onClick(v);
                }
            }
        });
    }


    public int getSecond() {
        // Integer.parseInt throws NumberFormatException when the value is empty or not a plain
        // integer, for example "1.5". The amount view must therefore hold digits only, with an
        // optional leading sign.
        return Integer.parseInt(getBinder().amount.getValue());
    }

    public void setSecond(int second) {
        // Stores the int as its decimal string, so setSecond(30) gives "30" and getSecond then
        // returns 30.
        getBinder().amount.setValue(second + "");
    }

    @Override
    public void initData() {

    }

    public interface OnConfirmClickListener {
        public void onConfirm(int second);
    }
}
