/*
 * Holds a banner's id, image address and link fields plus an extra Integer img, with
 * Lombok-generated accessors.
 */
package com.talmerel.home.net.entity.response;

import lombok.Data;

@Data
public class BannerResult {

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
    private Integer img;
}
