package com.talmerel.home.net.entity.response;

import lombok.Data;

@Data
public class CameraInfo {
    private String deviceName;//摄像头的名称
    private String area;//区域
    private String address;//地址
    private Integer battery;//电池电量
    private String productCode;//产品码
    private String productName;//产品名称
    private String productImgurl;//产品图片
    private Integer deviceType;
    private Long roomId;//所在室id
    private Long homeId;//大屋id
    private String roomName;//室名
    private String homeName;//家名
    private String role;//角色
    private String iotId;//IotId码
    /**
     * Nested object; null when the response carries no location.
     */
    private HomeLocation homeLocation;
}
