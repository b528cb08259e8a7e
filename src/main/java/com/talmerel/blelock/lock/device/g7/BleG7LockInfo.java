package com.talmerel.blelock.lock.device.g7;

import com.talmerel.blelock.lock.BleLockInfo;
import com.talmerel.blelock.utils.HexUtils;

import java.io.Serializable;

/**
 * Lock info for G7 devices, built from a generic scan result by parse. Holds the admin code
 * (6 bytes), the auth key (8 bytes, both kept as hex text) and the 4-byte random key the lock
 * hands out when a session is created; G7Converter derives each frame's AES key from the last
 * two.
 */
public class BleG7LockInfo extends BleLockInfo implements Serializable {

    /**
     * 管理员编号(十六进制)
     */
    private String adminCode;

    /**
     * 授权密钥(十六进制)
     */
    private String authKey;

    /**
     * 回滚用的authKey
     */
    private String rollbackAuthKey;

    /**
     * 会话随机密钥
     */
    private byte[] randomKey;

    /**
     * 是否需要同步权限
     */
    private Boolean needSyncAuth = false;

    private String productImgUrl;

    private String productName;

    /**
     * The admin code as bytes; all zeros until the lock has reported or the app has set one.
     */
    public byte[] getAdminCode() {
        // Each call builds a new array from the hex text, so writing into the returned bytes
        // leaves the stored code unchanged.
        return adminCode == null || adminCode.isEmpty() ? new byte[6] : HexUtils.stringToBytes(adminCode);
    }

    public void setAdminCode(String adminCode) {
        this.adminCode = adminCode;
    }

    /**
     * The auth key as bytes; all zeros until one is set.
     */
    public byte[] getAuthKey() {
        return authKey == null || authKey.isEmpty() ? new byte[8] : HexUtils.stringToBytes(authKey);
    }

    public String getAuthKeyStr() {
        return authKey;
    }

    /**
     * The first key set while none is stored is also kept as the rollback key, as for I7.
     */
    public void setAuthKey(String authKey) {
        // Null and empty both count as no key. So after setting "A" then "B", the rollback key
        // stays "A" and rollback() restores "A".
        if (this.authKey == null || this.authKey.isEmpty()) {
            this.rollbackAuthKey = authKey;
        }
        this.authKey = authKey;
    }

    public String getRollbackAuthKey() {
        return rollbackAuthKey;
    }

    public void setRollbackAuthKey(String rollbackAuthKey) {
        this.rollbackAuthKey = rollbackAuthKey;
    }

    /**
     * The session's random key; all zeros before a session exists.
     */
    public byte[] getRandomKey() {
        // Unlike the two keys, the stored array itself is returned, so writing into it changes the
        // session key.
        return randomKey == null ? new byte[4] : randomKey;
    }

    public void setRandomKey(byte[] randomKey) {
        // The array is stored as given, without a copy.
        this.randomKey = randomKey;
    }

    public Boolean getNeedSyncAuth() {
        return needSyncAuth;
    }

    public void setNeedSyncAuth(Boolean needSyncAuth) {
        this.needSyncAuth = needSyncAuth;
    }

    public String getProductImgUrl() {
        return productImgUrl;
    }

    public void setProductImgUrl(String productImgUrl) {
        this.productImgUrl = productImgUrl;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * A disconnect ends the session: the key goes back to the rollback key and the random key is
     * dropped.
     */
    @Override
    public void rollback() {
        // The rollback key itself is kept, so this can run any number of times. If no key was ever
        // set, getAuthKey gives 8 zero bytes afterwards.
        authKey = rollbackAuthKey;
        randomKey = null;
    }

    /**
     * The G7 advertisement carries only 6 bytes, so there is no product-mode byte and no beacon
     * is sent before frames.
     */
    @Override
    public boolean isSendAA() {
        return false;
    }

    public static BleG7LockInfo parse(BleLockInfo info) {
        // Only the scan fields are copied. The keys, admin code and product fields start unset,
        // and needSyncAuth starts false.
        BleG7LockInfo lockInfo = new BleG7LockInfo();
        lockInfo.setDiscoveryTime(info.getDiscoveryTime());
        lockInfo.setBroadcastData(info.getBroadcastData());
        lockInfo.setRssi(info.getRssi());
        lockInfo.setMac(info.getMac());
        lockInfo.setName(info.getName());
        lockInfo.setBluetoothDevice(info.getBluetoothDevice());
        lockInfo.setDeviceEnum(info.getDeviceEnum());
        return lockInfo;
    }
}
