/*
 * Sends a key id with its new alias and a list of device ids.
 */
package com.talmerel.home.net.entity.request;

import java.util.List;

import lombok.Data;

/**
 * 更新超级用户钥匙
 *
 */
@Data
public class SuperMkeyUpdateRequest {

    private String keyId;
    private String mkeyName;
    private List<Long> deviceIdList;

}
