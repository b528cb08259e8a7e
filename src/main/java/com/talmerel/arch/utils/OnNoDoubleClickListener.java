/*
 * Drops clicks that arrive within 1000 ms of the last accepted click and passes the rest to
 * onClickEvent; ignored clicks do not restart the interval, and each instance keeps its own timer.
 */
package com.talmerel.arch.utils;

import android.view.View;

public abstract class OnNoDoubleClickListener implements View.OnClickListener {

    public static final int MIN_CLICK_DELAY_TIME = 1000;

    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {

        long currentTime = System.currentTimeMillis();

        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onClickEvent(v);
        }
    }

    public abstract void onClickEvent(View v);
}
