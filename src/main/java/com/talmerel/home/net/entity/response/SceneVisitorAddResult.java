/*
 * Returns the new visitor's id and the visitor's pass code string.
 */
package com.talmerel.home.net.entity.response;

import lombok.Data;

@Data
public class SceneVisitorAddResult {
    private int id;         // 访客id
    private String uuid;    // 访客通行码
}
