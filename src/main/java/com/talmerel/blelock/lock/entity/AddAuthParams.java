/*
 * Carries the inputs of one add-auth request to IConverter.addAuthSendData, which takes a timeout
 * beside it. The class does no checking, so any field may be null.
 */
package com.talmerel.blelock.lock.entity;

import com.talmerel.blelock.lock.enums.AuthModeEnum;
import com.talmerel.blelock.lock.enums.UnlockTypeEnum;

import java.util.Date;

/**
 * 添加授权参数: 权限模式、开锁方式、密码, 访客权限另带起止时间
 */
public class AddAuthParams {

    private AuthModeEnum authMode;

    private UnlockTypeEnum unlockType;

    private String password;

    /**
     * Per the class comment, startTime is used with guest permissions; the holder stores both
     * dates as given and keeps no link between them.
     */
    private Date startTime;

    private Date endTime;

    public AuthModeEnum getAuthMode() {
        return authMode;
    }

    public void setAuthMode(AuthModeEnum authMode) {
        this.authMode = authMode;
    }

    public UnlockTypeEnum getUnlockType() {
        return unlockType;
    }

    public void setUnlockType(UnlockTypeEnum unlockType) {
        this.unlockType = unlockType;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }
}
