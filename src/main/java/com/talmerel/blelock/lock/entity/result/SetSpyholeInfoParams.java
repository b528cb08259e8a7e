/*
 * Serves as the input of IConverter.setSpyholeInfoSendData, which also takes a distributionNetwork
 * flag. Per the class comment, items left empty are not sent, so a caller can fill in only the
 * fields it wants to pass.
 */
package com.talmerel.blelock.lock.entity.result;

/**
 * 猫眼配网参数: WiFi 与阿里云设备三元组, 为空的项不下发
 */
public class SetSpyholeInfoParams {

    /**
     * The Wi-Fi name and password are stored as plain strings exactly as given.
     */
    private String wifiName;

    private String wifiPassword;

    /**
     * productKey, productSecret, deviceName and deviceSecret together make up the device triple
     * that the class comment names.
     */
    private String productKey;

    private String productSecret;

    private String deviceName;

    private String deviceSecret;

    public String getWifiName() {
        return wifiName;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public String getWifiPassword() {
        return wifiPassword;
    }

    public void setWifiPassword(String wifiPassword) {
        this.wifiPassword = wifiPassword;
    }

    public String getProductKey() {
        return productKey;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public String getProductSecret() {
        return productSecret;
    }

    public void setProductSecret(String productSecret) {
        this.productSecret = productSecret;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceSecret() {
        return deviceSecret;
    }

    public void setDeviceSecret(String deviceSecret) {
        this.deviceSecret = deviceSecret;
    }
}
