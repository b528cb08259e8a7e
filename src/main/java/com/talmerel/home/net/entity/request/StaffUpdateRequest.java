/*
 * Renames a staff user on a device; only the name carries a validation rule.
 */
package com.talmerel.home.net.entity.request;

import com.dalbezo.arch.net.valid.Valid;
import com.dalbezo.arch.net.valid.constraints.NotEmpty;

import lombok.Data;

@Data
@Valid
public class StaffUpdateRequest {

    private Long deviceId;
    private Integer userId;
    @NotEmpty(stringId = "valid_name_not_empty", order = 1)
    private String name;
}
