/*
 * Confirm and cancel button bar inflated from ViewBottomButtonBinding. Each button's clicks go
 * through an OnNoDoubleClickListener whose onClickEvent forwards to an optional listener, and a
 * click is dropped when none is set. The cancel button can be hidden together with the middle
 * view, and the default labels can be replaced.
 */
package com.talmerel.arch.view.custom;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dalbezo.arch.databinding.ViewBottomButtonBinding;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

public class BottomButtonView extends LinearLayout {
    private final ViewBottomButtonBinding binding;

    private OnCancelListener onCancelListener;

    private OnConfirmListener onConfirmListener;

    public BottomButtonView(Context context) {
        this(context, null);
    }

    public BottomButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every shorter constructor chains here with 0 for the missing style arguments.
     */
    public BottomButtonView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Inflates the layout and attaches it to this view.
        binding = ViewBottomButtonBinding.inflate(LayoutInflater.from(getContext()), this, true);
        initListener();
    }

    private void initListener() {

        binding.btnConfirm.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // The listener field is read at click time, so a listener set after construction
                // still takes effect.
                if (null != onConfirmListener) {
                    onConfirmListener.onConfirm(v);
                }
            }
        });

        binding.btnCancel.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (null != onCancelListener) {
                    onCancelListener.onCancel(v);
                }
            }
        });
    }

    public void showCancelButton(boolean show) {
        binding.btnCancel.setVisibility(show ? View.VISIBLE : View.GONE);
        // The middle view is shown or hidden together with the cancel button.
        binding.middle.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setButtonText(String confirmText, String cancelText) {
        // A null or empty label keeps the text already on the button, so either label can be
        // changed alone.
        if (!TextUtils.isEmpty(confirmText)) {
            binding.btnConfirm.setText(confirmText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            binding.btnCancel.setText(cancelText);
        }
    }

    public void setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public interface OnCancelListener {
        /**
         * Receives the cancel button view when it is clicked.
         */
        void onCancel(View view);
    }

    public interface OnConfirmListener {
        /**
         * Receives the confirm button view when it is clicked.
         */
        void onConfirm(View view);
    }
}
