/*
 * Request body that uploads one device's batch of lock-open records, each record being a nested
 * Row in the data list.
 */
package com.talmerel.home.net.entity.request;

import java.util.List;

import lombok.Data;

@Data
public class LockBleOpenLogUploadRequest {
    /** 设备ID */
    private Long deviceId;
    /** 开门记录 */
    private List<Row> data;

    @Data
    public static class Row {
        /** 钥匙ID */
        private String keyId;
        /** 电量 */
        private Integer battery;
        /** 开门结果 */
        private String result;
        /** 操作时间 */
        private String operateTime;
        /** 开门用户的id */
        private String ownerId;
        /** 开门类型 */
        private Integer doorOpenType;
    }
}
