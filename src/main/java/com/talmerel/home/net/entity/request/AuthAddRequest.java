/*
 * Carries the fields for adding an authorization to a smart-lock device: owner, card, type,
 * validity mode, password, time window and alarm-notice settings. It is a plain mutable holder
 * with no logic of its own.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString. Boxed fields stay null
 * when unset, and the start and end times are kept as strings.
 */
@Data
public class AuthAddRequest {

    /**
     * 智能门锁设备Id
     */
    private Long deviceId;

    /**
     * 住户姓名
     */
    private String ownerName;

    /**
     * 住户Id
     */
    private Long ownerId;

    /**
     * 卡号 设备号
     */
    private String cardId;

    /**
     * 授权类型
     */
    private Integer authType;

    /**
     * 授权时效
     */
    private Integer authMode;

    /**
     * 密码
     */
    private String password;

    /**
     * 开始时间
     */
    private String startTime;

    /**
     * 结束时间
     */
    private String endTime;

    /**
     * 报警通知开关
     */
    private Integer alarmNoticeStatus;

    /**
     * APP 报警通知
     */
    private Integer alarmNoticeApp;

    /**
     * 联系电话短信通知
     */
    private Integer alarmNoticeSms;

    /**
     * 电话通知开关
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
