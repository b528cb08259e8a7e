/*
 * Lombok data class holding a scene's integer id and name.
 */
package com.talmerel.home.net.entity.response;

import lombok.Data;

@Data
public class SceneListResult {
    private Integer id;
    private String sceneName;
}
