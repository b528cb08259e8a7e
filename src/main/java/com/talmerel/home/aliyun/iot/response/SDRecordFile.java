/*
 * Lombok bean for a storage-card recording whose hand-written getters replace Lombok's and report
 * the begin and end times in milliseconds.
 */
package com.talmerel.home.aliyun.iot.response;

import lombok.Data;

@Data
public class SDRecordFile {
    private Integer Type;
    private Long EndTime;
    private Long Size;
    private String FileName;
    private Long BeginTime;

    /**
     * 获取开始时间 毫秒 ， 阿里的开始时间是秒
     */
    public Long getBeginTime() {
        // Stored seconds are scaled, e.g. BeginTime 60 returns 60000.
        return this.BeginTime*1000;
    }
    /**
     * 获取结束时间 毫秒 ， 阿里的结束时间是秒
     */
    public Long getEndTime() {
        return this.EndTime*1000;
    }

}
