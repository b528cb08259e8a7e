/*
 * Renames a lock; the class carries @Valid and lockName carries @NotEmpty with string id
 * valid_device_name_not_empty.
 */
package com.talmerel.home.net.entity.request;

import com.dalbezo.arch.net.valid.Valid;
import com.dalbezo.arch.net.valid.constraints.NotEmpty;

import lombok.Data;

@Data
@Valid
public class LockUpdateRequest {

    private Long deviceId;

    @NotEmpty(stringId = "valid_device_name_not_empty")
    private String lockName;
}
