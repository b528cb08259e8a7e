/*
 * Holds a home member's identity and contact data, plus a selection flag that starts false and is
 * left out of serialization.
 */
package com.talmerel.home.net.entity.response;

import java.io.Serializable;

import lombok.Data;

@Data
public class HomePerson implements Serializable {

    /** 主键 */
    private Long id;

    /** 姓名 */
    private String name;

    /** 手机号码 */
    private String mobile;

    /** 头像 */
    private String headImgUrl;

    /** 选中状态 */
    private transient Boolean selected = false;

}
