/*
 * Bottom-sheet dialog that shows a title and a tip message above confirm and cancel buttons.
 * Callers set the listeners and texts, then call a show overload, which shows the dialog before
 * writing the tip. Confirm passes the dialog to its listener and leaves it open. Cancel notifies
 * its listener and then dismisses. An optional lifecycle owner dismisses the dialog when that
 * owner is destroyed.
 */
package com.talmerel.home.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.talmerel.home.databinding.DialogBtbutlerBottomTipsBinding;
import com.dalbezo.arch.annotation.DialogBinder;
import com.dalbezo.arch.ui.dialog.BottomSheetDialog;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import org.apache.commons.lang3.StringUtils;

/**
 * 底部提示弹窗
 *
 */
@DialogBinder(viewBinding = DialogBtbutlerBottomTipsBinding.class)
public class BtbutlerBottomTipsDialog extends BottomSheetDialog<DialogBtbutlerBottomTipsBinding> {

    /**
     * Receives the dialog instance so the listener itself decides whether to dismiss; while null,
     * confirm clicks do nothing.
     */
    private OnConfirmListener onConfirmListener;
    /**
     * Optional; the cancel button closes the dialog whether or not this is set.
     */
    private OnCancelListener onCancelListener;

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public void setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    public BtbutlerBottomTipsDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void initListener() {
        getBinder().btnConfirm.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                // There is no dismiss here, so the dialog stays open unless the confirm listener
                // closes it through the instance it receives.
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm(BtbutlerBottomTipsDialog.this);
                }
            }
        });
        getBinder().btnCancel.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                // The listener is called before dismiss, so it runs while the dialog is still
                // shown.
                if (onCancelListener != null) {
                    onCancelListener.onCancel();
                }
                dismiss();
            }
        });
    }

    public void show(String tips) {
        // The dialog is shown first and the tip is written after it, so this text replaces any
        // earlier setTips value.
        super.show();
        getBinder().tvTips.setText(tips);
    }

    public void show(@StringRes int tips) {
        super.show();
        getBinder().tvTips.setText(tips);
    }

    @Override
    public void setTitle(int title) {
        // Writes the title into the layout's own title view instead of the window title.
        getBinder().tvTitle.setText(title);
    }

    @Override
    public void setTitle(CharSequence title) {
        getBinder().tvTitle.setText(title);
    }

    public void setTips(String tips) {
        getBinder().tvTips.setText(tips);
    }

    public void setLifeCycleOwner(LifecycleOwner lifecycleOwner) {
        // Each call adds one more observer. On ON_DESTROY the dialog is dismissed so it is not
        // left showing after its screen ends.
        lifecycleOwner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event.equals(Lifecycle.Event.ON_DESTROY)) {
                    dismiss();
                }
            }
        });
    }

    public void setButtonText(String confirm, String cancel) {
        // A null or empty string keeps the current label; for example setButtonText("OK", "")
        // changes only the confirm button.
        if (StringUtils.isNotEmpty(confirm)) {
            getBinder().btnConfirm.setText(confirm);
        }
        if (StringUtils.isNotEmpty(cancel)) {
            getBinder().btnCancel.setText(cancel);
        }
    }

    /**
     * 是否显示取消按钮
     * @param isShow 是否显示
     */
    public void showCancelButton(boolean isShow){
        getBinder().btnCancel.setVisibility(isShow ? View.VISIBLE : View.GONE);
        // The divider follows the cancel button. GONE collapses both, so the confirm button is
        // left alone in the row.
        getBinder().vDivider.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 确认弹窗回调
     *
     */
    public interface OnConfirmListener {

        /**
         * 确认事件回调
         *
         * @param dialog 弹窗对象
         */
        void onConfirm(BtbutlerBottomTipsDialog dialog);

    }

    /**
     * 取消弹窗回调
     *
     */
    public interface OnCancelListener {

        /**
         * 取消事件回调
         */
        void onCancel();

    }
}
