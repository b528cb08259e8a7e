package com.talmerel.home.net.entity.response;

import lombok.Data;

@Data
public class HomeInfo {

    /** 家庭ID */
    private Long id;

    /** 家庭名称 */
    private String name;

    /** 省 */
    private String province;

    /** 省编码 */
    private String provinceCode;

    /** 市 */
    private String city;

    /** 市编码 */
    private String cityCode;

    /** 镇 */
    private String area;

    /** 镇编码 */
    private String areaCode;

    /** 所属区域编码 */
    private String regionCode;

    /** 住址 */
    private String address;

    /** 经度 */
    private String longitude;

    /** 纬度 */
    private String latitude;

    /** 房间数 */
    private Integer roomAmount;

    /** 人员数 */
    private Integer personCount;

    /** 设备数 */
    private Integer deviceAmount;

    /** 创建时间 */
    private String createTime;

    /** 创建人 */
    private String createUser;

    /** 创建人头像 */
    private String createUserHeadImgUrl;

}
