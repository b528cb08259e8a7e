/* Replacement for AndroidPicker (not served): helpers shared by the wheel layouts. */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

final class WheelLayouts {
    private WheelLayouts() {
    }

    static WheelView addWheel(LinearLayout parent) {
        WheelView wheel = new WheelView(parent.getContext());
        parent.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    static TextView addLabel(LinearLayout parent) {
        TextView label = new TextView(parent.getContext());
        label.setGravity(Gravity.CENTER);
        parent.addView(label, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return label;
    }

    /** Fills the wheel with min..max and selects value (clamped); returns the selected value. */
    static int fill(WheelView wheel, int min, int max, int value) {
        List<Integer> items = new ArrayList<>();
        for (int i = min; i <= max; i++) {
            items.add(i);
        }
        wheel.setData(items);
        int selected = Math.max(min, Math.min(max, value));
        wheel.setDefaultPosition(selected - min);
        return selected;
    }

    static int selected(WheelView wheel) {
        Object item = wheel.getCurrentItem();
        return item == null ? 0 : (Integer) item;
    }
}
