/*
 * Identifies the super user key to delete by its string id.
 */
package com.talmerel.home.net.entity.request;

import com.dalbezo.arch.net.valid.Valid;

import lombok.Data;

/**
 * 删除超级用户钥匙
 *
 */
@Data
@Valid
public class SuperMkeyDeleteRequest {

    private String keyId;
}
