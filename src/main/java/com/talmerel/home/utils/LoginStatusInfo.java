/*
 * Holds login-related flags and the account name as a process-wide singleton backed by the disk
 * cache under the key "loginStatusInfo". The first getInstance call runs the constructor, which
 * copies the cached object's fields or falls back to an empty account and all flags false. The
 * setters for login, account, finger, face and Umeng support each write the whole object back, so
 * the next process start restores those values.
 */
package com.talmerel.home.utils;

import com.blankj.utilcode.util.CacheDiskUtils;

import java.io.Serializable;

public class LoginStatusInfo implements Serializable {
    private boolean isLoginInfo;
    private String account;
    private boolean isFinger;
    private boolean isFace;
    private boolean isSupportUmengLogin;
    private boolean isAgreeStatement;


    /**
     * Public, so any direct construction also reads the cache and yields a separate copy that does
     * not follow later changes made through the singleton.
     */
    public LoginStatusInfo() {
        LoginStatusInfo cacheDiskUtils = (LoginStatusInfo) CacheDiskUtils.getInstance().getSerializable("loginStatusInfo");
        if (cacheDiskUtils == null) {
            this.account = "";
            this.isFinger = false;
            this.isFace = false;
            this.isLoginInfo = false;
            this.isSupportUmengLogin = false;
            this.isAgreeStatement = false;
        } else {
            this.account = cacheDiskUtils.getAccount();
            this.isFinger = cacheDiskUtils.isFinger();
            this.isFace = cacheDiskUtils.isFace();
            this.isLoginInfo = cacheDiskUtils.isLoginInfo;
            this.isSupportUmengLogin = cacheDiskUtils.isSupportUmengLogin;
            this.isAgreeStatement = cacheDiskUtils.isAgreeStatement;
        }
    }

    public static LoginStatusInfo getInstance() {
        return LoginStatusInfo.InstanceHolder.instance;
    }

    public boolean isLoginInfo() {
        return isLoginInfo;
    }

    public void setLoginInfo(boolean loginInfo) {
        isLoginInfo = loginInfo;
        // The whole serialized object is stored, so this put also captures whatever the other
        // fields hold at that moment.
        CacheDiskUtils.getInstance().put("loginStatusInfo",this);
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
        CacheDiskUtils.getInstance().put("loginStatusInfo",this);
    }

    public boolean isFinger() {
        return isFinger;
    }

    public void setFinger(boolean finger) {
        isFinger = finger;
        CacheDiskUtils.getInstance().put("loginStatusInfo",this);
    }

    public boolean isFace() {
        return isFace;
    }

    public void setFace(boolean face) {
        isFace = face;
        CacheDiskUtils.getInstance().put("loginStatusInfo",this);
    }

    public boolean isSupportUmengLogin() {
        return isSupportUmengLogin;
    }

    public void setSupportUmengLogin(boolean isSupportUmengLogin) {
        this.isSupportUmengLogin = isSupportUmengLogin;
        CacheDiskUtils.getInstance().put("loginStatusInfo",this);
    }

    public boolean isAgreeStatement() {
        return isAgreeStatement;
    }

    public void setAgreeStatement(boolean agreeStatement) {
        isAgreeStatement = agreeStatement;
    }

    /**
     * Holder-class idiom: the JVM initialises instance once, on the first access from getInstance,
     * without explicit locking.
     */
    private static class InstanceHolder {
        public static final LoginStatusInfo instance = new LoginStatusInfo();
    }
}
