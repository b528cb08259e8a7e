/*
 * Request to update a manager picked by device id and user id; name and authData both carry
 * NotEmpty constraints.
 */
package com.talmerel.home.net.entity.request;

import com.dalbezo.arch.net.valid.Valid;
import com.dalbezo.arch.net.valid.constraints.NotEmpty;

import lombok.Data;

@Data
@Valid
public class ManagerUpdateRequest {
    private Long deviceId;
    private Integer userId;

    @NotEmpty(stringId = "valid_admin_name_not_empty")
    private String name;

    @NotEmpty(stringId = "valid_auth_data_not_empty")
    private String authData;
}
