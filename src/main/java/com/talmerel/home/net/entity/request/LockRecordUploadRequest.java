/*
 * Uploads a batch of lock log rows for one device; each nested Row holds boxed fields, so any of
 * them may be null.
 */
package com.talmerel.home.net.entity.request;

import java.util.List;

import lombok.Data;

@Data
public class LockRecordUploadRequest {

    private Long deviceId;

    private List<Row> data;
    @Data
    public static class Row{
        private Integer authMode;

        private Integer authType;

        private String ownerId;

        private Integer battery;

        private Integer logType;

        private String operateTime;
    }


}
