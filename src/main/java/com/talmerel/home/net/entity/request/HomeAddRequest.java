/*
 * Request body for adding a home: a name plus optional province, city, area and region codes,
 * street address and coordinates, with Lombok generating the accessors.
 */
package com.talmerel.home.net.entity.request;

import com.dalbezo.arch.net.valid.Valid;
import com.dalbezo.arch.net.valid.constraints.NotEmpty;

import lombok.Data;

/**
 * Only name carries a constraint, so every other field may stay null when validation runs.
 */
@Valid
@Data
public class HomeAddRequest {

    /**
     * 名称
     */
    @NotEmpty(order = 1, stringId = "valid_home_name_not_empty")
    private String name;
    /**
     * 省
     */
    private String province;
    /**
     * 省编码
     */
    private String provinceCode;
    /**
     * 市
     */
    private String city;
    /**
     * 市编码
     */
    private String cityCode;
    /**
     * 区
     */
    private String area;
    /**
     * 区编码
     */
    private String areaCode;
    /**
     * 地区编码
     */
    private String regionCode;
    /**
     * 详细地址
     */
    private String address;
    /**
     * 经度
     */
    private Double longitude;
    /**
     * 纬度
     */
    private Double latitude;

}
