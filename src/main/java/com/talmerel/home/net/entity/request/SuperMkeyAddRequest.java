/*
 * Carries only the alias for a new super user key, which must not be empty.
 */
package com.talmerel.home.net.entity.request;

import com.dalbezo.arch.net.valid.Valid;
import com.dalbezo.arch.net.valid.constraints.NotEmpty;

import lombok.Data;

/**
 * 添加超级用户钥匙
 *
 */
@Data
@Valid
public class SuperMkeyAddRequest {

    @NotEmpty(stringId = "valid_key_alias_not_empty")
    private String mkeyName;
}
