package com.talmerel.home.view.timescale;

import java.util.Date;

/**
 * 发生时间更改的侦听器
 */
public interface OnTimeChangeListener {
    /**
     * 时间更改
     *
     * @param date 日期
     */
    void onTimeChange(Date date);
}
