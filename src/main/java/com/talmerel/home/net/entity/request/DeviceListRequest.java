/*
 * Filters for a paged device list; each filter is a wrapper type, so it may be null.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class DeviceListRequest {
    //分页条数
    private Integer limit;

    //房间ID
    private Long roomId;

    //家庭ID
    private Long homeId;

    //设备类型
    private Integer deviceType;

    //是否未绑定
    private Boolean unBinded;

    //是否共享设备
    private Boolean shared;
}
