/*
 * Carries the editable parts of an existing authorization, located by device and authorization Id:
 * the owner name and alarm-notice settings.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

/**
 * Unlike the add request, it holds no card, password or time fields.
 */
@Data
public class AuthUpdateRequest {

    /**
     * 智能门锁设备Id
     */
    private Long deviceId;

    /**
     * 授权Id
     */
    private Long authId;

    /**
     * 住户名称
     */
    private String ownerName;

    /**
     * 通知开关
     */
    private Integer alarmNoticeStatus;

    /**
     * APP通知
     */
    private Integer alarmNoticeApp;

    /**
     * 短信通知
     */
    private Integer alarmNoticeSms;

    /**
     * 电话通知
     */
    private Integer alarmNoticePhone;

    /**
     * 通知联系人
     */
    private String alarmNoticeContact;

    /**
     * 通知联系人电话
     */
    private String alarmNoticeContactMobile;
}
