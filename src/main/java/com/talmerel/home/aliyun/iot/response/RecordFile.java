/*
 * Lombok bean describing one recorded file: its name, stream and record types, size in a Long,
 * snapshot address, and begin and end times as strings.
 */
package com.talmerel.home.aliyun.iot.response;

import lombok.Data;

@Data
public class RecordFile {

    /**
     * 文件名
     */
    private String fileName;

    /**
     * 码流类型
     */
    private Integer streamType;

    /**
     * 文件大小
     */
    private Long fileSize;

    /**
     * 录制类型
     */
    private Integer recordType;

    /**
     * 快照地址
     */
    private String snapshotUrl;

    /**
     * 开始时间
     */
    private String beginTime;

    /**
     * 结束时间
     */
    private String endTime;

    /**
     * Unlike the other flag beans, this Boolean has no initializer, so it stays null until set.
     */
    private Boolean isOpen;

}
