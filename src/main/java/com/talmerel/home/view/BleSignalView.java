/*
 * Text view that shows a signal value followed by a unit, with a left icon chosen from four bands
 * of the value.
 */
package com.talmerel.home.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.talmerel.home.R;

import java.util.Locale;

/**
 * ble信号强度
 */
public class BleSignalView extends AppCompatTextView {

    public BleSignalView(Context context) {
        super(context);
    }

    public BleSignalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BleSignalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBleSignal(int signal, String unit) {
        // The unit is appended with no separator; for example, signal 45 with unit "%" shows "45%"
        // and, being in 34–66, selects ic_signal40.
        setText(String.format(Locale.getDefault(), "%d%s", signal, unit));
        if (signal >= 0 && signal <= 33) {
            setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.mipmap.ic_signal20), null, null, null);
        } else if (signal > 33 && signal <= 66) {
            setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.mipmap.ic_signal40), null, null, null);
        } else if (signal > 66 && signal <= 99) {
            setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.mipmap.ic_signal70), null, null, null);
        } else if (signal == 100) {
            setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.mipmap.ic_signal100), null, null, null);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.mipmap.ic_signal20), null, null, null);
        }
    }

    /**
     * Shows the bare number with the same icon banding, because the unit is empty.
     */
    public void setBleSignal(int signal) {
        setBleSignal(signal, "");
    }
}
