/*
 * Adapts IndicatorSeekBar's listener so subclasses get a single callback per drag. That callback
 * carries the progress when the touch began and when it ended; the start value is stored at touch
 * start and read at release.
 */
package com.talmerel.home.utils;

import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

public abstract class SimpleOnSeekChangeListener implements OnSeekChangeListener {

    private int lastProgress = 0;

    @Override
    public void onStartTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
        lastProgress = indicatorSeekBar.getProgress();
    }

    @Override
    public void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
        onStopTrackingTouch(lastProgress, indicatorSeekBar.getProgress());
    }

    @Override
    public void onSeeking(SeekParams seekParams) {

    }

    public abstract void onStopTrackingTouch(int start, int end);


}
