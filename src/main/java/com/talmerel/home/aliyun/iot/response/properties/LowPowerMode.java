package com.talmerel.home.aliyun.iot.response.properties;

import lombok.Data;
import lombok.ToString;

/*
 * 低功耗模式
 * */
@Data
@ToString
public class LowPowerMode {
    //数据上报时间
    private Long time;
    //低功耗模式状态
    private Value value;
}
