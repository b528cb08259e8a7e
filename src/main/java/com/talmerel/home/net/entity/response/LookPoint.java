/*
 * Preset point response; Lombok @Data generates its getters, setters, equals, hashCode and
 * toString.
 */
package com.talmerel.home.net.entity.response;

import lombok.Data;

/**
 * 预置点
 */
@Data
public class LookPoint {

    private Long id;
    private Long deviceId;
    private Integer index;
    private Integer u32Pan;
    private Integer u32Tilt;
    private Integer u32Zoom;
    private String name;
    private String picUrl;

}
