/*
 * Lombok bean naming, by id, the member whose details are requested.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class SceneMemberInfoRequest {
    private int id;
}
