/*
 * Storage status response with Lombok-generated accessors; every field is a boxed type, so each
 * may be null when absent.
 */
package com.talmerel.home.net.entity.response;

import lombok.Data;

@Data
public class AliyunStorageInfoResponse {

    /**
     * 是否有云存储赠送
     */
    private Boolean haveFreeStorage;
    /**
     * 云存储赠送月
     */
    private Integer freeMonths;
    private String endTime;
    private Integer restDays;
    private String storageLifecycleName;
    /**
     * 购买的文件储存天数
     */
    private Integer storageLifecycle;

}
