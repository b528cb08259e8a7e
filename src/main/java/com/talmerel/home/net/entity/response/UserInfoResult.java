/*
 * Holds a user record as plain mutable data, with a nested UserInfo record in userInfo; Lombok's
 * @Data generates getters, setters, equals, hashCode and toString from the fields.
 */
package com.talmerel.home.net.entity.response;

import lombok.Data;

@Data
public class UserInfoResult {

    private int id;
    private String mobile;
    private String email;
    private String password;
    private String salt;
    private int sceneId;
    private String headImgurl;
    private String openId;
    private String nickName;
    private String gender;
    private String realName;
    private int productNum;
    private int isSubscribe;
    private int loginStatus;
    /**
     * Times stay strings; nothing here parses them.
     */
    private String createTime;
    private String updateTime;
    private String activeTime;
    private int deviceCount;
    private int sceneCount;
    private int isWxBind;
    /**
     * Integer, unlike the int fields, can be null, so an absent value differs from 0; the next two
     * fields work the same way.
     */
    private Integer autoSwitchHome;
    private Integer smsNoticeRest;
    private Integer voiceNoticeRest;
    private UserInfo userInfo;

    /**
     * Static, so it can be created without an enclosing UserInfoResult.
     */
    @Data
    public static class UserInfo{

        private int id;
        private String uuid;
        private int userId;
        private String footwayPrsnid;
        private int sceneId;
        private int userType;
        private String identity;
        private String faceImgUrl;
        private String name;
        private String employeeNo;
        private String employeeCardNo;
        private String mobile;
        private String location;
        private String cardType;
        private String cardNo;
        private int reviewStatus;
        private int createUserId;
        private String createTime;
        private String updateTime;
    }
}
