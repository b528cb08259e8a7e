package com.talmerel.home.aliyun.iot.response.properties;

import lombok.Data;
import lombok.ToString;

/*
 * 门铃类型
 * */
@Data
@ToString
public class BellType {
    //数据上报时间
    private Long time;
    //门铃类型
    private Integer value;
}
