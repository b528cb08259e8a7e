/*
 * Holds one Integer status, and no range is enforced on it here.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

/**
 * 开启关闭离家自动布防
 */
@Data
public class HomeAutoSwitchRequest {
    private Integer status;
}
