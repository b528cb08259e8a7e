/*
 * Reports a device module's current version, whether it supports OTA upgrade, and which module
 * type it is. The boxed supportOta flag has three states: true, false, or null when unset.
 */
package com.talmerel.blelock.lock.entity.result;

import com.talmerel.blelock.lock.enums.DeviceModuleTypeEnum;

/**
 * Description: 获取模块版本返回结果
 */
public class GetModuleVersionResult extends BleResult {

    /**
     * 是否支持ota升级
     */
    private Boolean supportOta;

    /**
     * 当前版本号
     */
    private String version;

    /**
     * 设备模块类型
     */
    private DeviceModuleTypeEnum deviceModuleType;

    /**
     * 是否支持ota升级
     */
    public Boolean getSupportOta() {
        return supportOta;
    }

    /**
     * 是否支持ota升级
     */
    public void setSupportOta(Boolean supportOta) {
        this.supportOta = supportOta;
    }

    /**
     * 当前版本号
     */
    public String getVersion() {
        return version;
    }

    /**
     * 当前版本号
     */
    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * 设备模块类型
     */
    public DeviceModuleTypeEnum getDeviceModuleType() {
        return deviceModuleType;
    }

    /**
     * 设备模块类型
     */
    public void setDeviceModuleType(DeviceModuleTypeEnum deviceModuleType) {
        this.deviceModuleType = deviceModuleType;
    }

    @Override
    public String toString() {
        // Only version is wrapped in quotes, so an empty version prints as '' and a null one as
        // 'null', while a null flag or type prints as bare null.
        return "GetModuleVersionResult{" +
                "supportOta=" + supportOta +
                ", version='" + version + '\'' +
                ", deviceModuleType=" + deviceModuleType +
                '}';
    }
}
