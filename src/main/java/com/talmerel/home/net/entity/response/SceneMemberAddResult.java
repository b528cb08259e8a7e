/*
 * Carries the new enterprise member id; Lombok skips generating getUserId because one is written
 * here.
 */
package com.talmerel.home.net.entity.response;

import lombok.Data;

@Data
public class SceneMemberAddResult {
    private Integer userId;//企业成员id
    public Integer getUserId() { return userId; }
}
