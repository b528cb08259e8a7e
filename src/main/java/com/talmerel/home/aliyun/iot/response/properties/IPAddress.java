package com.talmerel.home.aliyun.iot.response.properties;

import lombok.Data;
import lombok.ToString;

/*
 * 猫眼IP
 * */
@Data
@ToString
public class IPAddress {
    //数据上报时间
    private Long time;
    //猫眼IP
    private String value;
}
