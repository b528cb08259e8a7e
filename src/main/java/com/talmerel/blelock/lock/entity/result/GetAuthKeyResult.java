/*
 * Holds the GET_AUTH_KEY reply from getAuthKeyAnalytic. Both fields are hex text, the same form
 * BleG7LockInfo.setAdminCode and setAuthKey accept.
 */
package com.talmerel.blelock.lock.entity.result;

/**
 * Description: 获取管理员秘钥返回结果 (管理员编号与授权密钥, 十六进制)
 */
public class GetAuthKeyResult extends BleResult {

    private String adminCode;

    private String authKey;

    public String getAdminCode() {
        return adminCode;
    }

    public void setAdminCode(String adminCode) {
        this.adminCode = adminCode;
    }

    public String getAuthKey() {
        return authKey;
    }

    public void setAuthKey(String authKey) {
        this.authKey = authKey;
    }
}
