/*
 * Holds one visitor record as a plain data holder: the person, the vehicle, the validity window
 * and the door gates and lift controls it can use. Lombok's @Data generates the getters, setters,
 * equals, hashCode and toString, so the class has no logic of its own. Nothing here parses the
 * string times or checks the int flags.
 */
package com.talmerel.home.net.entity.response;

import java.util.List;

import lombok.Data;

/**
 * 访客 dto
 */
@Data
public class SceneVisitorInfoResult {
    /**
     * Every int field, id included, is primitive, so an unset value reads as 0 and cannot be told
     * apart from a real 0; the String and List fields stay null instead.
     */
    private int id;
    /**
     * 临时密码uuid
     */
    private String uuid;
    /**
     * 门锁授权临时密码
     */
    private String thirdUid;
    /**
     * 访问人姓名
     */
    private String visitorName;
    /**
     * 访问用户手机号
     */
    private String mobile;
    /**
     * 访问用户人脸照片
     */
    private String faceImgUrl;
    /**
     * 访问车牌号
     */
    private String carNo;
    /**
     * 访问人数
     */
    private int visitorNum;
    /**
     * 访问用户ID
     */
    private int userId;
    /**
     * 访问用户昵称
     */
    private String userName;
    /**
     * 用户手机号
     */
    private String userMobile;
    /**
     * 访问生效时间
     */
    private String startTime;
    /**
     * 访问失效时间
     */
    private String endTime;
    /**
     * 访问持续时长
     */
    private int validTime;
    /**
     * 是否外部用户分享，0: 否，1:是
     */
    private int isShare;
    /**
     * 是否已经接受过分享，0: 否，1:是
     */
    private int isReceive;
    /**
     * 是否有效
     */
    private int isValid;
    /**
     * 是否访问用户创建
     */
    private int isVisit;
    /**
     * 用户信息ID
     */
    private int userInfoId;
    /**
     * 创建时间
     */
    private String createTime;
    /**
     * 凭证开门的门禁列表
     */
    private List<DeviceAuthListResult.DoorGate> doorGateList;
    /**
     * 凭证可用的梯控列表
     */
    private List<DeviceAuthListResult.LiftControl> liftControlList;
}
