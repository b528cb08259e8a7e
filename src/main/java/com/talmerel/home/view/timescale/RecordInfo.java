/*
 * Holds one recorded video's name, start and end times and related values.
 */
package com.talmerel.home.view.timescale;

import lombok.Data;

@Data
public class RecordInfo {

    private String videoName;
    private long startTime; // 视频开始时间
    private long endTime; // 视频结束时间
    private Long lastStartTime;
    private long startValue;
    private long endValue;
}
