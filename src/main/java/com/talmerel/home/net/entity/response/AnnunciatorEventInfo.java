/*
 * Carries one alarm or report event for a response, combining confirmation state, sensor readings,
 * device and product details, location, notification settings, contacts and home location. Lombok
 * supplies the accessors, and the hand-written contact getter flags the first contact as primary
 * each time the list is read.
 */
package com.talmerel.home.net.entity.response;

import com.talmerel.home.net.entity.request.ContactInfo;

import java.util.List;

import lombok.Data;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Lombok skips generating getContactInfo because the class defines it, so callers reach the custom
 * getter below.
 */
@Data
public class AnnunciatorEventInfo {

    /**
     * 消息标识
     */
    private Long eventId;

    /**
     * 消息通知类型
     */
    private Integer eventType;

    /**
     * 确认状态
     */
    private Integer confirmStatus;

    /**
     * 确认方式
     */
    private Integer confirmType;

    /**
     * 确认备注
     */
    private String confirmRemark;

    /**
     * 告警/上报时间
     */
    private String alarmTime;

    /**
     * 电池电量
     */
    private Integer battery;

    /**
     * 燃气浓度
     */
    private Integer gas;

    /**
     * 接入电压
     */
    private Integer voltage;

    /**
     * 门开状态
     */
    private Integer doorStatus;

    /**
     * 信号强度
     */
    private Double signal;

    /**
     * 设备标识
     */
    private Long deviceId;

    /**
     * 设备名称
     */
    private String deviceName;

    /**
     * 设备类型
     */
    private Integer deviceType;

    /**
     * 地域位置
     */
    private String area;

    /**
     * 地址信息
     */
    private String address;

    /**
     * 产品型号
     */
    private String productCode;

    /**
     * 型号名称
     */
    private String productName;

    /**
     * 产品图标地址
     */
    private String productImgurl;

    /**
     * 设备IMEI
     */
    private String imei;

    /**
     * 纬度
     */
    private Double latitude;

    /**
     * 经度
     */
    private Double longitude;

    /**
     * 设备状态
     */
    private Integer deviceStatus;

    /**
     * 电话通知
     */
    private String phoneNotice;

    /**
     * 短信通知
     */
    private String smsNotice;

    /**
     * 房间信息
     */
    private String roomName;

    /**
     * 联系人信息
     */
    private List<ContactInfo> contactInfo;

    /**
     * 家庭位置信息
     */
    private HomeLocation homeLocation;

    /**
     * 返回联系人列表，并将第一个联系人标记为主联系人
     */
    public List<ContactInfo> getContactInfo() {
        // A null or empty list skips the marking and is returned unchanged.
        if (CollectionUtils.isNotEmpty(contactInfo)) {
            // This changes the stored first element itself, so the flag stays set after the call.
            // Calling again is harmless, and later contacts keep their own flags.
            contactInfo.get(0).setIsPrimary(true);
        }
        // The stored list itself is returned, not a copy.
        return contactInfo;
    }
}
