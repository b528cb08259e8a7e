/*
 * Request body for editing a home, carrying the same address and coordinate fields as the add
 * request plus the record id.
 */
package com.talmerel.home.net.entity.request;

import com.dalbezo.arch.net.valid.Valid;

import lombok.Data;

/**
 * No field is constrained, so name may arrive empty here, unlike on add.
 */
@Valid
@Data
public class HomeEditRequest {

    /**
     * 地址id
     */
    private Long id;

    /**
     * 名称
     */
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
