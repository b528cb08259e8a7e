/*
 * Carries the fields for adding a door contact device. Lombok @Data generates the accessors, and
 * @Valid with @NotEmpty marks device name, roomId and IMEI as required, numbering these checks 1
 * to 3 and giving each a message string id.
 */
package com.talmerel.home.net.entity.request;

import com.dalbezo.arch.net.valid.Valid;
import com.dalbezo.arch.net.valid.constraints.NotEmpty;

import lombok.Data;

@Valid
@Data
public class DoorContactAddRequest {
    /**
     * 设备名称
     */
    @NotEmpty(order = 1, stringId = "valid_device_name_not_empty")
    private String deviceName;

    /**
     * 纬度
     */
    private Double latitude;

    /**
     * 经度
     */
    private Double longitude;

    /**
     * 位置
     */
    @NotEmpty(order = 2, stringId = "valid_device_location_not_empty")
    private Long roomId;

    /**
     * 产品代码
     */
    private String productCode;

    /**
     * 终端设备识别码
     */
    @NotEmpty(order = 3, stringId = "valid_imei_not_empty")
    private String imei;

    /**
     * sim卡唯一编号
     */
    private String iccid;

    /**
     * sim卡客户身份标识
     */
    private String imsi;
}
