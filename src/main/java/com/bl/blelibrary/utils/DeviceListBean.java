package com.bl.blelibrary.utils;

/**
 * A lock's key and unlock password as the device service returns them.
 */
public class DeviceListBean {

    /**
     * Both fields are null until their setters run.
     */
    private String lockKey;

    private String password;

    public String getLockKey() {
        return lockKey;
    }

    public void setLockKey(String lockKey) {
        this.lockKey = lockKey;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
