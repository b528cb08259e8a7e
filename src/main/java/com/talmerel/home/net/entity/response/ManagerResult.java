package com.talmerel.home.net.entity.response;

import java.io.Serializable;

import lombok.Data;

@Data
public class ManagerResult implements Serializable{
    private Integer userId;    //用户id
    private String userName;   //用户名
    /**
     * Same comma-separated module:function format as ManagerInfoResult.authData, for example
     * user:list.
     */
    private String role;       //用户权限，格式：模块 + 功能， 多个权限以,号隔开 如 user:list
}
