/*
 * Holds the state for one scanned I7 lock: the keys used to authenticate with it, flags read from
 * its advertisement, and product details. parse builds an instance from a generic scan result by
 * copying the base fields, then decoding bytes 14 and 15 of the broadcast data and the
 * dash-separated device name. setAuthKey and rollback share rollbackAuthKey: the key given while
 * none is stored becomes the restore point, and rollback returns to it and drops initKey.
 */
package com.talmerel.blelock.lock.device.i7;

import android.text.TextUtils;

import com.talmerel.blelock.lock.BleLockInfo;
import com.talmerel.blelock.lock.enums.I7ProductEnum;
import com.talmerel.blelock.utils.ByteUtils;
import com.talmerel.blelock.utils.HexUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;

import java.io.Serializable;
import java.util.Arrays;

public class BleI7LockInfo extends BleLockInfo implements Serializable {

    private String authKey;

    private String nonce = "IQVe5YLswvZOfcEH";

    /**
     * 初始化密钥
     */
    private byte[] initKey;

    /**
     * 是否是旧的语音包
     */
    private Boolean oldI7voiceSign = false;

    /**
     * 是否支持功能列表查询，0 不支持，1支持
     */
    private Boolean funListSign = false;

    /**
     * 是否需要同步权限
     */
    private Boolean needSyncAuth = false;

    /**
     * 是否需要删除全部的权限
     */
    private Boolean isDeleteAllAuth = false;


    private I7ProductEnum i7ProductEnum;
    private String productImgUrl;

    private String productName;

    public Boolean getNeedSyncAuth() {
        return needSyncAuth;
    }

    public void setNeedSyncAuth(Boolean needSyncAuth) {
        this.needSyncAuth = needSyncAuth;
    }

    public Boolean getDeleteAllAuth() {
        return isDeleteAllAuth;
    }

    public void setDeleteAllAuth(Boolean deleteAllAuth) {
        isDeleteAllAuth = deleteAllAuth;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public byte[] getInitKey() {
        return initKey;
    }

    public void setInitKey(byte[] initKey) {
        this.initKey = initKey;
    }

    /**
     * With no key stored, this returns the bytes of the built-in default string. A 16-character
     * key is used as its own characters, and any other length is passed to HexUtils.stringToBytes
     * as hex text.
     */
    public byte[] getAuthKey() {
        if (authKey == null) {
            return "1WbLYNRJ0sukplzA".getBytes();
        } else if (authKey.length() == 16) {
            return authKey.getBytes();
        } else {
            return HexUtils.stringToBytes(authKey);
        }
    }

    /**
     * Returns the stored text exactly as set, or the default literal when none is set, without the
     * hex conversion that getAuthKey applies.
     */
    public String getAuthKeyStr() {
        if (authKey == null) {
            return "1WbLYNRJ0sukplzA";
        } else if (authKey.length() == 16) {
            return this.authKey;
        } else {
            return this.authKey;
        }
    }

    /**
     * The restore point is captured only while the current key is null or empty, so later calls
     * change authKey but keep the first key as the value rollback returns to.
     */
    public void setAuthKey(String authKey) {
        if (StringUtils.isEmpty(this.authKey)) {
            this.rollbackAuthKey = authKey;
        }
        this.authKey = authKey;
    }

    /**
     * 回滚用的authKey
     */
    private String rollbackAuthKey;

    public String getRollbackAuthKey() {
        return rollbackAuthKey;
    }

    public void setRollbackAuthKey(String rollbackAuthKey) {
        this.rollbackAuthKey = rollbackAuthKey;
    }

    /**
     * If no key was ever set, rollbackAuthKey is null, and getAuthKey then falls back to the
     * default key.
     */
    @Override
    public void rollback() {
        LogUtils.dTag("BleI7LockInfo", "rollback");
        authKey = rollbackAuthKey;
        initKey = null;
    }

    public Boolean getOldI7voiceSign() {
        return oldI7voiceSign;
    }

    public void setOldI7voiceSign(Boolean oldI7voiceSign) {
        this.oldI7voiceSign = oldI7voiceSign;
    }

    public Boolean getFunListSign() {
        return funListSign;
    }

    public void setFunListSign(Boolean funListSign) {
        this.funListSign = funListSign;
    }

    public I7ProductEnum getI7ProductEnum() {
        return i7ProductEnum;
    }

    public void setI7ProductEnum(I7ProductEnum i7ProductEnum) {
        this.i7ProductEnum = i7ProductEnum;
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
     * The broadcast data must hold at least 16 bytes and the name must be non-null, or the
     * indexing and split below throw. The MAC copied here is overwritten further down.
     */
    public static BleI7LockInfo parse(BleLockInfo info) {
        BleI7LockInfo lockInfo = new BleI7LockInfo();
        lockInfo.setDiscoveryTime(info.getDiscoveryTime());
        lockInfo.setBroadcastData(info.getBroadcastData());
        lockInfo.setRssi(info.getRssi());
        lockInfo.setMac(info.getMac());
        lockInfo.setName(info.getName());
        lockInfo.setBluetoothDevice(info.getBluetoothDevice());
        lockInfo.setDeviceEnum(info.getDeviceEnum());


        // 广播数据第15个字节的标志位：功能列表标志和旧语音包标志
        String binary = ByteUtils.toBinaryString(info.getBroadcastData()[14]);
        // Both substrings index an 8-character bit string, so toBinaryString must return at least
        // 8 characters. For example, "00010000" gives sub1 "01", so funListSign is true, and sub
        // "00", so oldI7voiceSign is true. Any other pair leaves that flag false.
        String sub = binary.substring(6, 8);

        String sub1 = binary.substring(4, 6);
        lockInfo.setFunListSign(TextUtils.equals(sub1, "01"));
        lockInfo.setOldI7voiceSign(TextUtils.equals(sub, "00"));
        // Byte 15 carries the product code. An unrecognised code is later tested against
        // MODE_UNKNOWN.
        lockInfo.setI7ProductEnum(I7ProductEnum.parse(info.getBroadcastData()[15]));

        // The rule below needs at least four dash-separated parts. For example, "X-Y-G2-Z"
        // qualifies because "G2" is the third part. A product code already recognised from byte 15
        // is never overridden.
        String[] split = info.getName().split("-");

        // 名称第三段含 G 且产品类型未知时，按旧 F3 处理
        if (split.length > 3 && split[2].contains("G")) {
            if (lockInfo.getI7ProductEnum() == I7ProductEnum.MODE_UNKNOWN) {
                lockInfo.setI7ProductEnum(I7ProductEnum.MODE_OLD_F3);
            }
        }

        // The MAC stored on the result comes from the first six broadcast bytes in hex, with
        // spaces turned into colons, and not from the scan result's own MAC.
        byte[] macBytes = ByteUtils.copyBytes(info.getBroadcastData(), 0, 6);
        lockInfo.setMac(HexUtils.bytesToString(macBytes, true).replace(" ", ":"));
        return lockInfo;
    }



    /**
     * Prints this class's fields first, then the inherited values read through getters, in a
     * second brace block.
     */
    @Override
    public String toString() {
        return "BleI7LockInfo{" +
                "authKey='" + authKey + '\'' +
                ", initKey=" + Arrays.toString(initKey) +
                ", nonce='" + nonce + '\'' +
                ", oldI7voiceSign=" + oldI7voiceSign +
                ", funListSign=" + funListSign +
                ", needSyncAuth=" + needSyncAuth +
                ", isDeleteAllAuth=" + isDeleteAllAuth +
                ", i7ProductEnum=" + i7ProductEnum +
                ", productImgUrl='" + productImgUrl + '\'' +
                ", productName='" + productName + '\'' +
                ", rollbackAuthKey='" + rollbackAuthKey + '\'' +
                '}' +
                "BleLockInfo{" +
                "mac='" + getMac() + '\'' +
                ", name='" + getName() + '\'' +
                ", rssi=" + getRssi() +
                ", deviceEnum=" + getDeviceEnum() +
                ", broadcastData=" + Arrays.toString(getBroadcastData()) +
                ", bluetoothDevice=" + getBluetoothDevice() +
                ", deviceId=" + getDeviceId() +
                ", keyId='" + getKeyId() + '\'' +
                ", authTime=" + getAuthTime() +
                ", discoveryTime=" + getDiscoveryTime() +
                '}';
    }
}
