package com.talmerel.home.aliyun.iot.response.properties;

import lombok.Data;
import lombok.ToString;

/*
 * 侦测距离
 * */
@Data
@ToString
public class DetectDistance {
    //数据上报时间
    private Long time;
    //侦测距离
    private Integer value;
}
