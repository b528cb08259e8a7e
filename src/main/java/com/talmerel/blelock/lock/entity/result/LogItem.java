/*
 * Holds one log entry: an auth id, auth type and mode, log category, battery value and operation
 * time, each exposed through a getter and setter with no checks.
 */
package com.talmerel.blelock.lock.entity.result;

import com.talmerel.blelock.lock.enums.AuthModeEnum;
import com.talmerel.blelock.lock.enums.AuthTypeEnum;
import com.talmerel.blelock.lock.enums.LogTypeEnum;

import java.util.Date;

public class LogItem extends BleResult {
    private Integer authId;
    private AuthTypeEnum authType;
    private AuthModeEnum authMode;
    private Integer battery;
    private LogTypeEnum logType;
    private Date operateTime;

    public Integer getAuthId() {
        return authId;
    }

    public void setAuthId(Integer authId) {
        this.authId = authId;
    }

    public AuthTypeEnum getAuthType() {
        return authType;
    }

    public void setAuthType(AuthTypeEnum authType) {
        this.authType = authType;
    }

    public AuthModeEnum getAuthMode() {
        return authMode;
    }

    public void setAuthMode(AuthModeEnum authMode) {
        this.authMode = authMode;
    }

    public Integer getBattery() {
        return battery;
    }

    /**
     * Unlike the other setters this takes a primitive int, so battery cannot be set back to null
     * through it, though getBattery returns null until it is first called.
     */
    public void setBattery(int battery) {
        this.battery = battery;
    }

    public LogTypeEnum getLogType() {
        return logType;
    }

    public void setLogType(LogTypeEnum logType) {
        this.logType = logType;
    }

    public Date getOperateTime() {
        return operateTime;
    }

    /**
     * The Date passed in is stored, not copied, so later changes to it by the caller show through
     * getOperateTime.
     */
    public void setOperateTime(Date operateTime) {
        this.operateTime = operateTime;
    }

}
