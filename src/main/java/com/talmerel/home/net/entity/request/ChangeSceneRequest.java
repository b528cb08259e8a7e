/*
 * Request body carrying the Integer id of the scene to switch to.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class ChangeSceneRequest {

    private Integer id;
}
