/*
 * Carries a home id and a room name, and the class-level @Valid marks it for checking.
 */
package com.talmerel.home.net.entity.request;

import com.dalbezo.arch.net.valid.Valid;
import com.dalbezo.arch.net.valid.constraints.NotEmpty;

import lombok.Data;

@Valid
@Data
public class RoomAddRequest {
    private Long homeId;

    /**
     * An empty name fails with string id valid_room_name_not_empty.
     */
    @NotEmpty(stringId = "valid_room_name_not_empty")
    private String name;

}
