/*
 * Carries the id of the user whose application was submitted.
 */
package com.talmerel.home.net.entity.response;

import lombok.Data;

@Data
public class SceneUserAddResult {
    private Integer userId;     // 申请用户id
}
