/*
 * Text view that shows a battery percentage as text, with a matching level icon drawn to the left.
 * The shorter constructors chain to the three-argument one, so every creation path starts at
 * "100%" with the full icon until setBattery is called.
 */
package com.talmerel.home.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.talmerel.home.R;

import java.util.Locale;

public class BatteryView2 extends AppCompatTextView {

    public BatteryView2(Context context) {
        this(context, null);
    }

    public BatteryView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BatteryView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A fixed locale keeps the digits formatted the same way on every device; "%%" produces
        // the literal percent sign, giving "100%".
        setText(String.format(Locale.CHINA, "%d%%", 100));
        setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.mipmap.ic_battery100_2), null, null, null);
    }

    /**
     * 显示电量百分比及对应图标，超出 0~100 的值显示最低档图标
     */
    public void setBattery(int batteryPower) {
        // The raw value is shown even when it is out of range; for example, 150 displays "150%"
        // next to the lowest icon.
        setText(String.format(Locale.CHINA, "%d%%", batteryPower));
        if (batteryPower >= 0 && batteryPower <= 33) {
            // The drawable is placed at the start position at its intrinsic size and replaces any
            // earlier icon; for example, 50 falls in the 34–66 band.
            setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.mipmap.ic_battery20_2), null, null, null);
        } else if (batteryPower > 33 && batteryPower <= 66) {
            setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.mipmap.ic_battery50_2), null, null, null);
        } else if (batteryPower > 66 && batteryPower <= 99) {
            setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.mipmap.ic_battery75_2), null, null, null);
        } else if (batteryPower == 100) {
            setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.mipmap.ic_battery100_2), null, null, null);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.mipmap.ic_battery20_2), null, null, null);
        }
    }
}
