/*
 * Lombok data holder for recorded files, plus fields telling whether another batch follows and
 * where it begins.
 */
package com.talmerel.home.aliyun.iot.response;

import java.util.List;

import lombok.Data;

@Data
public class CloudVideoList {

    /**
     * 是否还有后续录像文件
     */
    private Boolean nextValid;

    /**
     * 文件下一段的开始时间
     */
    private Integer nextBeginTime;

    private List<RecordFile> recordFileList;
}
