/*
 * Carries a device id plus the recipient's mobile number and user name.
 */
package com.talmerel.home.net.entity.request;

import com.dalbezo.arch.net.valid.Valid;
import com.dalbezo.arch.net.valid.constraints.NotEmpty;

import lombok.Data;

@Valid
@Data
public class DeviceDirectShareRequest {

    private Long deviceId;

    /**
     * The only field here with a constraint annotation.
     */
    @NotEmpty(order = 1,stringId = "valid_mobile_not_empty")
    private String mobile;

    private String userName;
}
