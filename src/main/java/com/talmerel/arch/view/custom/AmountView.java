/*
 * Quantity stepper: minus and plus icons around a numeric EditText that is added into llValue. The
 * field amount mirrors the text. The buttons step it between 0 and maxValue, and typed text is
 * parsed and rolled back when it is too large. The OnAmountChangeListener hears every button step,
 * and hears accepted edits while hasListener is set or the view has focus.
 */
package com.talmerel.arch.view.custom;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.talmerel.arch.R;
import com.dalbezo.arch.databinding.ViewAmountBinding;
import com.blankj.utilcode.util.KeyboardUtils;

import org.apache.commons.lang3.StringUtils;

public class AmountView extends LinearLayout {

    private static final String TAG = "AmountView";

    /**
     * Current quantity, starting at 1; the setters update it before the text, so the watcher sees
     * matching text and returns early.
     */
    private int amount = 1;

    /**
     * Upper bound enforced by the plus button and by typed input; unlimited by default.
     */
    private int maxValue = Integer.MAX_VALUE;

    private final ViewAmountBinding viewBinding;

    private final EditText etValue;

    private OnAmountChangeListener mListener;

    /**
     * Cleared by setValueNoListener and set again by setValue; while false, only edits made with
     * focus inside this view notify the listener.
     */
    private boolean hasListener = true;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewBinding = ViewAmountBinding.inflate(LayoutInflater.from(getContext()), this, true);

        etValue = createEditView();
        viewBinding.llValue.addView(etValue);
        initListener();
    }

    /**
     * Clamps a larger current amount down to the new bound. The written text equals amount, so the
     * listener is not notified.
     */
    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        if (amount > maxValue) {
            amount = maxValue;
            etValue.setText(String.valueOf(amount));
        }
    }

    private void initListener() {
        viewBinding.ivCut.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The minus button stops at 0; typed input cannot go negative because the input
                // type has no signed flag.
                if (amount > 0) {
                    amount--;
                    etValue.setText(String.valueOf(amount));
                    clickFinish();
                }
            }
        });
        viewBinding.ivAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (amount < maxValue) {
                    amount++;
                    etValue.setText(String.valueOf(amount));
                    clickFinish();
                }
            }
        });
        etValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field leaves amount at its last value, though getValue then returns "".
                if (s.toString().isEmpty()) {
                    return;
                }
                // Skips text that already matches amount, which covers the setText calls made by
                // the buttons and setters.
                if (StringUtils.equals(String.valueOf(amount), s.toString())) {
                    return;
                }
                int temp = amount;
                try {
                    amount = Integer.parseInt(s.toString());
                } catch (NumberFormatException e) {
                    // too many digits for an int: restore the previous value
                    etValue.setText(String.valueOf(temp));
                    return;
                }
                if (amount > maxValue) {
                    // amount already holds the rejected number, so this setText re-enters the
                    // watcher, which parses temp back into amount and may notify. E.g. max 10,
                    // amount 5, typed "12": amount becomes 12, the text is reset to "5", and the
                    // nested call restores 5.
                    etValue.setText(String.valueOf(temp));
                    return;
                }
                // ViewGroup.hasFocus is also true while the child EditText has focus, so typed
                // edits notify even after setValueNoListener.
                if (mListener != null && (hasListener || hasFocus())) {
                    mListener.onAmountChange(amount);
                }
            }
        });
    }

    /**
     * Button steps notify here directly, because the watcher ignores the matching text; then the
     * focus and keyboard are dismissed.
     */
    private void clickFinish() {
        etValue.clearFocus();
        if (mListener != null) {
            mListener.onAmountChange(amount);
        }
        KeyboardUtils.hideSoftInput(etValue);
    }

    public String getValue() {
        return etValue.getText().toString();
    }

    public void setValue(String value) {
        hasListener = true;
        // Throws NumberFormatException for non-numeric input; setting amount first keeps the
        // watcher from firing for a value such as "5".
        amount = Integer.parseInt(value);
        etValue.setText(value);
    }

    /**
     * Same as setValue, but clears hasListener so later edits made without focus stay silent.
     */
    public void setValueNoListener(String value) {
        hasListener = false;
        amount = Integer.parseInt(value);
        etValue.setText(value);
    }

    private EditText createEditView() {
        // Built in code with R.style.common_edit as the default style resource, and seeded with
        // the initial amount of 1.
        EditText editView = new EditText(getContext(), null, 0, R.style.common_edit);
        editView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        editView.setGravity(Gravity.CENTER);
        editView.setInputType(InputType.TYPE_CLASS_NUMBER);
        editView.setFocusable(true);
        editView.setFocusableInTouchMode(true);
        editView.setText(String.valueOf(amount));
        return editView;
    }

    /**
     * set listener
     */
    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        mListener = listener;
    }

    /**
     * 点击数量变动监听
     */
    public interface OnAmountChangeListener {

        /**
         * Receives the new amount after a button step, or after an accepted edit when notification
         * is allowed.
         */
        void onAmountChange(int amount);
    }

}
