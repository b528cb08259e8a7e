package com.talmerel.home.aliyun.iot.response.properties;

import lombok.Data;
import lombok.ToString;

/*
 * 低功耗开关
 * */
@Data
@ToString
public class LowPowerSwitch {
    //数据上报时间
    private Long time;
    //低功耗开关状态
    private Integer value;
}
