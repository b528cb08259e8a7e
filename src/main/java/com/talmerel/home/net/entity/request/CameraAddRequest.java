/*
 * Request body for adding a camera; only deviceName carries a validation constraint, while roomId,
 * productCode, mac and iotId go unchecked here.
 */
package com.talmerel.home.net.entity.request;

import com.dalbezo.arch.net.valid.Valid;
import com.dalbezo.arch.net.valid.constraints.NotEmpty;

import java.io.Serializable;

import lombok.Data;

/**
 * 添加摄像机
 */
@Data
@Valid
public class CameraAddRequest implements Serializable {

    @NotEmpty(order = 1, stringId = "valid_device_name_not_empty")
    private String deviceName;

    private Long roomId;

    private String productCode;

    private String mac;

    private String iotId;
}
