/*
 * Temporary password record bean with an id, an integer status and the content. isShow defaults to
 * false until set.
 */
package com.talmerel.home.aliyun.iot.response;

import lombok.Data;

@Data
public class RandomPassword {
    /**
     * 临时密码ID
     */
    private String tempPassWordId;

    /**
     * 临时密码状态
     */
    private Integer tempPassWordStatus;

    /**
     * 临时密码内容
     */
    private String tempPassWordContent;

    /**
     * 是否显示密码
     */
    private Boolean isShow = false;


}
