/*
 * Lombok data holder for one cloud image: its owning device, identifiers, full and thumbnail
 * addresses, source and time.
 */
package com.talmerel.home.aliyun.iot.response;

import lombok.Data;

@Data
public class CloudImage {

    /**
     * 设备iotId
     */
    private String iotId;

    /**
     * 图片ID
     */
    private String pictureId;

    private String pictureUrl;
    /**
     * 当前图片归属（0-设备 1-系统）
     */
    private Integer source;

    /**
     * 当前图片缩略图地址
     */
    private String thumbUrl;
    /**
     * 图片添加时间
     */
    private String pictureTime;
}
