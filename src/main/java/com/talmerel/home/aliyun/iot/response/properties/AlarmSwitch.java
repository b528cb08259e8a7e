package com.talmerel.home.aliyun.iot.response.properties;

import lombok.Data;
import lombok.ToString;

/*
 * 告警开关
 * */
@Data
@ToString
public class AlarmSwitch {
    //数据上报时间
    private Long time;
    //告警开关状态
    private Integer value;
}
