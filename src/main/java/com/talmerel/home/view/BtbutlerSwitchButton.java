/*
 * SwitchButton subclass that applies the shared SwitchButtonUtils style when it is built; the
 * shorter constructors chain here, so every creation path gets the style.
 */
package com.talmerel.home.view;

import android.content.Context;
import android.util.AttributeSet;

import com.talmerel.home.utils.SwitchButtonUtils;
import com.dalbezo.arch.ui.button.SwitchButton;

public class BtbutlerSwitchButton extends SwitchButton {
    public BtbutlerSwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after super so the base button is fully set up before it is restyled.
        SwitchButtonUtils.changeSwitchButtonStyle(this);
    }

    public BtbutlerSwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BtbutlerSwitchButton(Context context) {
        this(context, null);
    }
}
