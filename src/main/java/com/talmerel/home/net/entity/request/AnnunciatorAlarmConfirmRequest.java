/*
 * Request body confirming one alarm event by eventId, with a confirm type, remark, device status
 * and normal flag.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class AnnunciatorAlarmConfirmRequest {

    private Long eventId;

    /**
     * 确认类型
     */
    private Integer confirmType;

    /**
     * 确认备注
     */
    private String confirmRemark;

    /**
     * 设备状态
     */
    private Integer deviceStatus;

    /**
     * 是否正常
     */
    private Boolean isNormal;
}
