/*
 * Describes the client device in seven string fields, from brand and model through SDK version and
 * CID.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

/**
 * Fields left unset stay null.
 */
@Data
public class UploadMobileInfoRequest {
    /**
     * 手机品牌
     */
    private String brand;
    /**
     * 手机型号
     */
    private String model;
    /**
     * 版本
     */
    private String version;
    /**
     * 操作系统
     */
    private String system;
    /**
     * 客户端平台
     */
    private String platform;
    /**
     * SDK版本号
     */
    private String sdkVersion;
    /**
     * CID
     */
    private String cid;

}
