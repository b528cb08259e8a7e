/*
 * Holds a home member's identity and contact data, together with a device permission string and a
 * numeric person type.
 */
package com.talmerel.home.net.entity.response;

import java.io.Serializable;

import lombok.Data;

@Data
public class HomePersonInfo implements Serializable {

    /** 主键 */
    private Long id;

    /** 姓名 */
    private String name;

    /** 手机号码 */
    private String mobile;

    /** 头像 */
    private String headImgUrl;

    /** 设备权限 */
    private String deviceIds;

    /** 人员类型 */
    private Integer type;
}
