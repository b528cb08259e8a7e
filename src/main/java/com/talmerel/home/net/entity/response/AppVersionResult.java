package com.talmerel.home.net.entity.response;

import lombok.Data;

/**
 * 最新app版本信息数据对象
 *
 */
@Data
public class AppVersionResult {

    /**
     * 版本
     */
    private String version;

    /**
     * app地址(下载或跳转)
     */
    private String appUrl;

    /**
     * 版本描述
     */
    private String content;

    /**
     * 是否有升级: 1/有 0/无
     */
    private int hasUpdate;

    /**
     * 是提示: 1/是 0/否
     */
    private int isTip;

    /**
     * 是强制: 1/强制 0/推荐
     */
    private int isForce;

}
