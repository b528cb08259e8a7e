package com.talmerel.home.net.entity.request;

import lombok.Data;

/**
 * 获取超级用户钥匙列表
 *
 */
@Data
public class SuperMkeyListRequest {
}
