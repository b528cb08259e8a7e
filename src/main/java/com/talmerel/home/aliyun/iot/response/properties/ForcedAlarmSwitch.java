package com.talmerel.home.aliyun.iot.response.properties;

import lombok.Data;
import lombok.ToString;

/*
 * 胁迫告警开关
 * */
@Data
@ToString
public class ForcedAlarmSwitch {
    //数据上报时间
    private Long time;
    //胁迫告警开关状态
    private Integer value;
}
