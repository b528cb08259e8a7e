package com.talmerel.home.net.entity.response;

import lombok.Data;

@Data
public class ManagerInfoResult {
    private Integer userId;   //用户id
    private String userName;  //用户名
    private String mobile;    //绑定手机
    private String email;     //绑定邮箱
    /**
     * Split on commas to get each permission as module:function, for example user:list.
     */
    private String authData;  //拥有权限，格式：模块 + 功能， 多个权限以,号隔开；如：user:list
    private String createUser;//创建人
    private String createTime;//创建时间
}
