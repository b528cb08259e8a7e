/*
 * Request body for editing a device: deviceId picks the device, and only deviceName has a NotEmpty
 * check, while area, address and coordinates are unchecked.
 */
package com.talmerel.home.net.entity.request;

import com.dalbezo.arch.net.valid.Valid;
import com.dalbezo.arch.net.valid.constraints.NotEmpty;

import lombok.Data;

@Data
@Valid
public class AnnunciatorEditRequest {

    private Long deviceId;

    @NotEmpty(stringId = "valid_device_name_not_empty", order = 1)
    private String deviceName;

    private String area;

    private String address;

    private Double latitude;

    private Double longitude;
}
