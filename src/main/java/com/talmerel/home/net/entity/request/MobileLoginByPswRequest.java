/*
 * Holds a mobile number and password for password login, with constraint annotations marking the
 * number as required and checked as a mobile number and the password as required; Lombok generates
 * accessors and both constructors.
 */
package com.talmerel.home.net.entity.request;

import com.dalbezo.arch.net.valid.Valid;
import com.dalbezo.arch.net.valid.constraints.Mobile;
import com.dalbezo.arch.net.valid.constraints.NotEmpty;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 移动设备登录Request
 */
@Valid
@Data
@NoArgsConstructor
@AllArgsConstructor
public class MobileLoginByPswRequest implements Serializable {

    /**
     * A fixed serialization version keeps serialized forms compatible while fields stay unchanged.
     */
    private static final long serialVersionUID = -7999962328375050787L;

    /**
     * 电话号码
     */
    @NotEmpty(order = 1, stringId = "valid_user_mobile_not_null")
    @Mobile(order = 2, stringId = "valid_enter_correct_phone_number")
    private String mobile;

    /**
     * 密码
     */
    @NotEmpty(order = 3, stringId = "valid_password_not_empty")
    private String password;
}
