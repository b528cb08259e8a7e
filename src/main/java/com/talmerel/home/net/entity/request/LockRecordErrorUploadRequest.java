/*
 * Reports a failed lock operation: device id, operate and return codes, and the raw sent and
 * received packet data with their times, all as strings.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class LockRecordErrorUploadRequest {

    private Long deviceId;

    private String operateCode;

    private String returnCode;

    /**
     * 发包数据
     */
    private String sendData;

    /**
     * 收包数据
     */
    private String receiveData;

    /**
     * 发包时间
     */
    private String sendTime;

    /**
     * 收包时间
     */
    private  String receiveTime;
}
