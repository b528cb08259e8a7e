/*
 * Carries a device edit: the target device id plus new name, room id and contact name, phone,
 * email and address.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class DeviceUpdateRequest {

    /**
     * 设备ID
     */
    private Long deviceId;

    /**
     * 设备名称
     */
    private String deviceName;
    /**
     * 房间ID
     */
    private Long roomId;
    /**
     * 联系人姓名
     */
    private String contactName;
    /**
     * 联系电话
     */
    private String contactMobile;
    /**
     * 联系邮箱
     */
    private String contactEmail;
    /**
     * 联系地址
     */
    private String contactAddress;
}
