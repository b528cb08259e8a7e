package com.talmerel.home.aliyun.iot.response.properties;

import lombok.Data;
import lombok.ToString;

/*
 * 猫眼MAC
 * */
@Data
@ToString
public class MacAddress {
    //数据上报时间
    private Long time;
    //猫眼MAC
    private String value;
}
