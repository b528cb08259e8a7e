/*
 * Request body for adding a person to a home, where only name is checked as non-empty.
 */
package com.talmerel.home.net.entity.request;

import com.dalbezo.arch.net.valid.Valid;
import com.dalbezo.arch.net.valid.constraints.NotEmpty;

import lombok.Data;

@Valid
@Data
public class HomePersonAddRequest {
    private Long homeId;
    @NotEmpty(order = 1, stringId = "valid_name_not_empty")
    private String name;
    private String mobileOrEmail;
    /**
     * Device ids arrive as one string, not a collection.
     */
    private String deviceIds;
    /**
     * 0，管理员
     * <p>
     * 1，普通成员
     */
    private Integer type;

}
