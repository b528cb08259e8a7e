/*
 * Shows a non-cancelable message dialog with a title, a content text, a bottom cancel/confirm bar
 * and a close icon. These are inflated from DialogMessageBinding in the constructor, so every
 * setter can be used before show. T is the type of a value stored with setCallbackValue and passed
 * back unchanged to the confirm listener, so one dialog class can carry whatever item the
 * confirmation is about. Cancel dismisses and then notifies, confirm only notifies, and the close
 * icon only dismisses.
 */
package com.talmerel.arch.view.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.talmerel.arch.R;
import com.talmerel.arch.databinding.DialogMessageBinding;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.view.custom.BottomButtonView;
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog;

/**
 * 消息弹窗
 * */
public class MessageDialog <T> extends QMUIBaseDialog {

    private DialogMessageBinding binding;

    private OnCancelListener onCancelListener;
    private OnConfirmListener<T> onConfirmListener ;

    /**
     * Stays null until setCallbackValue is called. The confirm listener receives whatever it holds
     * at click time, not at registration.
     */
    private T callbackValue;

    public MessageDialog(Context context){
        this(context, R.style.common_dialog);
    }

    /**
     * initView must run before initListener, because the listeners are attached to views of the
     * binding that initView inflates.
     */
    private MessageDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
        initListener();
    }

    private void initView() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        binding = DialogMessageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    private void initListener(){
        binding.viewBottomButton.setOnCancelListener(new BottomButtonView.OnCancelListener() {
            @Override
            public void onCancel(View view) {
                // Dismissal comes first and happens even when no cancel listener is set.
                dismiss();
                if (onCancelListener != null)
                    onCancelListener.onCancel(view);
            }
        });

        binding.viewBottomButton.setOnConfirmListener(new BottomButtonView.OnConfirmListener() {
            @Override
            public void onConfirm(View view) {
                // The dialog is not dismissed here; the listener decides, and it gets the dialog
                // so it can close it.
                if (onConfirmListener != null)
                    onConfirmListener.onConfirm(MessageDialog.this, callbackValue);
            }
        });

        binding.ivClose.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                dismiss();
            }
        });
    }

    /**
     * 显示关闭按钮
     */
    public void showClose(boolean isShow) {
        binding.ivClose.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 显示取消按钮
     */
    public void showCancelButton(boolean showCancelButton){
        binding.viewBottomButton.showCancelButton(showCancelButton);
    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        binding.tvTitle.setText(title);
    }

    /**
     * 设置按钮名称
     */
    public void setButtonText(String cancelText, String confirmText){
        binding.viewBottomButton.setButtonText(cancelText, confirmText);
    }

    /**
     * 设置信息
     */
    public void setContent(String content) {
        binding.tvContent.setText(content);
    }

    /**
     * Ties the dialog to a lifecycle, so it dismisses itself on the owner's ON_DESTROY. Each call
     * adds one more observer to the owner.
     */
    public void setLifeCycleOwner(LifecycleOwner owner){
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if(event.equals(Lifecycle.Event.ON_DESTROY)){
                    dismiss();
                }
            }
        });
    }

    public T getCallbackValue() {
        return callbackValue;
    }

    public void setCallbackValue(T callbackValue) {
        this.callbackValue = callbackValue;
    }

    public void setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    public void setOnConfirmListener(OnConfirmListener<T> onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public interface OnCancelListener {
        void onCancel(View view);
    }

    public interface OnConfirmListener<T> {
        void onConfirm(MessageDialog<T> dialog, T value);
    }
}
