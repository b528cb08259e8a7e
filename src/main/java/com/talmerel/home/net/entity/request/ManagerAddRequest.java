/*
 * Request to add a manager to a device; of its four fields, only authData carries a NotEmpty
 * constraint.
 */
package com.talmerel.home.net.entity.request;

import com.dalbezo.arch.net.valid.Valid;
import com.dalbezo.arch.net.valid.constraints.NotEmpty;

import lombok.Data;

@Data
@Valid
public class ManagerAddRequest {
    private Long deviceId;
    private String name;
    private String account;

    @NotEmpty(stringId = "valid_auth_data_not_empty")
    private String authData;
}
