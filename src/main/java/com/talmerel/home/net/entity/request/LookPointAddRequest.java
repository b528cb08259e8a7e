/*
 * Holds a device id, pan, tilt and zoom values, a name and a picture URL.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class LookPointAddRequest {
    private Long deviceId;
    private Integer u32Pan;
    private Integer u32Tilt;
    private Integer u32Zoom;
    private String name;
    private String picUrl;
}
