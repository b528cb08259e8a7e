/*
 * Carries the outcome of adding an authorization: the new authId plus a syncTips flag, both boxed
 * so either may stay null.
 */
package com.talmerel.blelock.lock.entity.result;

/**
 * Description: 添加授权返回结果
 */
public class AddAuthResult extends BleResult {

    private Integer authId;

    private Boolean syncTips;

    public Integer getAuthId() {
        return authId;
    }

    public void setAuthId(Integer authId) {
        this.authId = authId;
    }

    public Boolean getSyncTips() {
        return syncTips;
    }

    public void setSyncTips(Boolean syncTips) {
        this.syncTips = syncTips;
    }
}
