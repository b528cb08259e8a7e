/*
 * A LinearLayout that inflates a confirm and cancel button pair into itself and passes their
 * clicks on to optional callbacks. The constructor inflates the binding and then wires both
 * buttons once, through OnNoDoubleClickListener's onClickEvent. Each click reads the listener
 * field at that moment, so callers may set or replace listeners at any time after construction.
 * showCancelButton and setButtonText only change the views that were already inflated.
 */
package com.dalbezo.arch.ui.button;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dalbezo.arch.databinding.ViewBottomButtonBinding;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

/**
 * 底部两个按钮样式
 */
public class BottomButtonView extends LinearLayout {

    private final ViewBottomButtonBinding binding;
    private OnConfirmListener onConfirmListener;
    private OnCancelListener onCancelListener;

    public BottomButtonView(Context context) {
        this(context, null);
    }

    public BottomButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public BottomButtonView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // attachToRoot is true, so the inflated views become children of this layout. This must
        // run before initListener, which reads the buttons from the binding.
        binding = ViewBottomButtonBinding.inflate(LayoutInflater.from(getContext()), this, true);
        initListener();
    }

    private void initListener() {
        binding.btnConfirm.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                // The field is read when the click happens, not when the listener is wired. If no
                // listener has been set, the click does nothing.
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm(view);
                }
            }
        });

        binding.btnCancel.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                if (onCancelListener != null) {
                    onCancelListener.onCancel(view);
                }
            }
        });
    }

    /**
     * 控制取消按钮是否显示
     *
     * @param showCancel 是否显示取消按钮
     */
    public void showCancelButton(boolean showCancel) {
        binding.btnCancel.setVisibility(showCancel ? VISIBLE : GONE);
        // The middle view always takes the same visibility as the cancel button, so hiding one
        // hides both.
        binding.middle.setVisibility(showCancel ? VISIBLE : GONE);
    }

    /**
     * 设置按钮文本
     * @param confirmText 确认按钮文本
     * @param cancelText 取消按钮文本
     */
    public void setButtonText(String confirmText, String cancelText) {
        // A null or empty string leaves the current label unchanged. For example,
        // setButtonText("OK", null) changes only the confirm button.
        if (!TextUtils.isEmpty(confirmText)) {
            binding.btnConfirm.setText(confirmText);
        }

        if (!TextUtils.isEmpty(cancelText)) {
            binding.btnCancel.setText(cancelText);
        }
    }

    /**
     * 确认按钮点击回调
     */
    public interface OnConfirmListener {
        void onConfirm(View view);
    }

    /**
     * 取消按钮点击回调
     */
    public interface OnCancelListener {
        void onCancel(View view);
    }

    /**
     * 设置确认按钮点击事件
     * @param onConfirmListener 确认点击回调
     */
    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    /**
     * 设置取消按钮点击事件
     * @param onCancelListener 取消点击回调
     */
    public void setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }
}
