/*
 * Request body pairing an id with an ordered list of room ids.
 */
package com.talmerel.home.net.entity.request;

import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(prefix = "")
public class SortRoomListRequest {

    private Long id;

    private List<Long> roomList;
}
