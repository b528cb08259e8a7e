/*
 * Request body with a scene number and a deviceId, both nullable wrappers.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class MkeyListRequest {
    private Integer scene;
    private Long deviceId;
}
