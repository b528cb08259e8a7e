package com.talmerel.home.net.entity.response;

import java.io.Serializable;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;

/**
 * 家庭信息
 */
@Data
public class Home implements Serializable {
    /**
     * 家庭id
     */
    private Long id;
    /**
     * 家庭名称
     */
    private String name;
    /**
     * 是否是首选家庭
     */
    private Boolean isPrimary;
    /**
     * 房间数量
     */
    private Integer roomAmount;
    /**
     * 设备数量
     */
    private Integer deviceAmount;
    /**
     * 省
     */
    private String province;
    /**
     * 省行政区码
     */
    private String provinceCode;
    /**
     * 市
     */
    private String city;
    /**
     * 市行政区码
     */
    private String cityCode;
    /**
     * 区
     */
    private String area;
    /**
     * 区行政区码
     */
    private String areaCode;
    /**
     * 区域编码
     */
    private String regionCode;
    /**
     * 地址信息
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

    /******* 本地属性 ********/
    /**
     * 到当前经纬度的距离
     */
    @Setter
    @Getter
    private transient Double distance;
    /**
     * 是否是选择的家庭
     */
    @Setter
    @Getter
    private transient Boolean isSelect;
}
