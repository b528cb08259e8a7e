/*
 * Lombok data holder for a file transcoding job's progress, status code and resulting address.
 */
package com.talmerel.home.aliyun.iot.response;

import lombok.Data;

@Data
public class CloudFileTranscode {

    /**
     * 文件转码进度
     * 0~100
     */
    private Integer progress;

    /**
     * 转码状态
     * 0：处理中
     * 1：转码完成
     * 2：转码失败
     */
    private Integer status;

    /**
     * 地址
     */
    private String url;
}
