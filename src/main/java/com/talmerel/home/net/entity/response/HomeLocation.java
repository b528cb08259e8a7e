package com.talmerel.home.net.entity.response;

import lombok.Data;

/**
 * Location fields mirror HomeInfo's, but longitude and latitude are Double, so a missing
 * coordinate is null rather than an empty string.
 */
@Data
public class HomeLocation {

    // 省
    private String province;

    // 省编码
    private String provinceCode;

    // 市
    private String city;

    // 市编码
    private String cityCode;

    // 区
    private String area;

    // 区编码
    private String areaCode;

    // 所属区域编码
    private String regionCode;

    // 地址信息
    private String address;

    // 经度
    private Double longitude;

    // 纬度
    private Double latitude;

}
