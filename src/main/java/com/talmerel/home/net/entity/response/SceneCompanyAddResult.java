/*
 * Lombok data class holding a single Integer userId.
 */
package com.talmerel.home.net.entity.response;

import lombok.Data;

@Data
public class SceneCompanyAddResult {
    private Integer userId;
}
