/* Replacement for AndroidPicker (not served): result of a DatePicker (month is 1-12). */
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDatePickedListener {
    void onDatePicked(int year, int month, int day);
}
