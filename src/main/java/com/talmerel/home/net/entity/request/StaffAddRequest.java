/*
 * Request carrying a device id and a new staff member's name and mobile account, with declared
 * validation.
 */
package com.talmerel.home.net.entity.request;

import com.dalbezo.arch.net.valid.Valid;
import com.dalbezo.arch.net.valid.constraints.Mobile;
import com.dalbezo.arch.net.valid.constraints.NotEmpty;

import lombok.Data;

@Data
@Valid
public class StaffAddRequest {

    private Long deviceId;
    @NotEmpty(stringId = "valid_name_not_empty", order = 1)
    private String name;
    /**
     * Checked after name: non-empty first, then mobile format.
     */
    @NotEmpty(stringId = "valid_mobile_not_empty", order = 2)
    @Mobile(stringId = "valid_enter_correct_phone_number", order = 3)
    private String account;
}
