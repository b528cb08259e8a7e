/*
 * Wraps one codeData string sent when requesting an active code.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class GetActiveCodeRequest {
    /**
     * 二维码内容
     */
    private String codeData;
}
