/*
 * Image view that shows one of four battery icons chosen from a percentage.
 */
package com.talmerel.home.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.talmerel.home.R;

public class BatteryView extends AppCompatImageView {

    public BatteryView(Context context) {
        super(context);
    }

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BatteryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 按电量百分比显示图标，超出 0~100 的值显示最低档
     */
    public void setBattery(int batteryPower) {
        // Each band is inclusive at its top, so 33 shows the 25 icon and 99 still shows the 75
        // icon; only exactly 100 reaches the full icon.
        if (batteryPower >= 0 && batteryPower <= 33) {
            setImageResource(R.mipmap.icon_battery_25);
        } else if (batteryPower > 33 && batteryPower <= 66) {
            setImageResource(R.mipmap.icon_battery_50);
        } else if (batteryPower > 66 && batteryPower <= 99) {
            setImageResource(R.mipmap.icon_battery_75);
        } else if (batteryPower == 100) {
            setImageResource(R.mipmap.icon_battery_100);
        } else {
            setImageResource(R.mipmap.icon_battery_25);
        }
    }
}
