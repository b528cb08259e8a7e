/* Replacement for AndroidPicker (not served): result of a TimePicker (24-hour clock). */
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnTimePickedListener {
    void onTimePicked(int hour, int minute, int second);
}
