/*
 * Holds one key record as returned by the server: use and validity flags, its time window and
 * weekly recurrence, who created and received it, and the device it opens. Lombok's @Data supplies
 * getters, setters, equals, hashCode and toString for it and for both nested classes.
 */
package com.talmerel.home.net.entity.response;

import java.util.List;

import lombok.Data;

@Data
public class MkeyInfoResult {
    /**
     * Primitive fields like this read 0 when unset, while the boxed Integer and Boolean fields
     * below stay null, so only those can tell a missing value apart.
     */
    private int isUsed;             //是否已使用
    private int isValid;            //是否超过有效期
    private String keyName;         //钥匙名
    private String keyId;           //生成的钥匙ID
    private Integer authTime;       //二维码时效
    private int source;             //生成渠道
    private DeviceInfo deviceInfo;          //设备信息
    private ReceiveUser receiveUser;        //接收人信息
    private int timeLimit;                  //钥匙有效期
    private String receiveTime;             //分享时间
    /**
     * Times are kept as raw strings, and nothing here parses or checks their format.
     */
    private String createTime;              //创建时间
    private String startTime;               //生效时间
    private CreateUser createUser;          //生成人信息
    private String shareName;               //分享人
    private String endTime;                 //失效时间
    private String mkeyName;                //钥匙名称
    private int status;                     //状态
    private Integer circleType;             //循环类型
    private Integer isCircle;               //是否开启循环
    private String circleStartTime;         //有效期开始时间
    private String circleEndTime;           //有效期结束时间
    /**
     * Null when absent, and no range is enforced on the day numbers.
     */
    private List<Integer> circleDays;       //循环有效时间 一周中的某几天
    private Boolean isCircleValid;          //是否在循环周期内
    private Boolean isOwner;                //是否是钥匙创建人
    private Boolean isReceiver;             //是否是钥匙接受人

    @Data
    public static class ReceiveUser {
        private String nickName;
        private String avatarUrl;
    }

    @Data
    public static class DeviceInfo {
        private int deviceBattery;      //设备电量
        private String deviceAddress;   //设备所在地址
        private String roomName;        //房间名
        private String authKey;
        private String productCode;     //产品型号
        private String deviceMac;       //设备MAC
        private String adminCode;       //设备管理码
        private Long deviceId;          //设备ID
        private String userCode;        //设备用户码
        private String secondMac;       //二级MAC地址
    }
}
