/*
 * Carries the id of an existing room and its name, and is checked through @Valid.
 */
package com.talmerel.home.net.entity.request;

import com.dalbezo.arch.net.valid.Valid;
import com.dalbezo.arch.net.valid.constraints.NotEmpty;

import lombok.Data;

@Valid
@Data
public class RoomEditRequest {
    private Long id;

    /**
     * Uses the same empty-name string id as the add request.
     */
    @NotEmpty(stringId = "valid_room_name_not_empty")
    private String name;
}
