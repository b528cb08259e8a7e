package com.talmerel.home.aliyun.iot.response.properties;

import lombok.Data;
import lombok.ToString;

/*
 * 猫眼虚拟ID
 * */
@Data
@ToString
public class DeviceID {
    //更新时间
    private Long time;
    //猫眼虚拟ID
    private String value;
}
