/*
 * Holds one banner entry from a response, with Lombok generating its accessors, equals, hashCode
 * and toString.
 */
package com.talmerel.home.net.entity.response;

import lombok.Data;

@Data
public class BannerInfoResult {

    private Integer id;
    /**
     * 图片地址
     */
    private String imgUrl;
    /**
     * 链接模式
     */
    private String linkMode;
    /**
     * 链接地址
     */
    private String linkUrl;
}
