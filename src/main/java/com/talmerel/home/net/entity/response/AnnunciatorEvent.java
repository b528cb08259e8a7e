package com.talmerel.home.net.entity.response;

import lombok.Data;

@Data
public class AnnunciatorEvent {

    private Long eventId;
    private Long deviceId;
    private String deviceName;
    /***
     * 非云喇叭 ring-雾化门铃
     * 0 - SOS
     * 1 - 手机
     * 2 - 报警
     * 3 - 电量低
     * 4 - 关窗
     * 5 - 开窗
     * 6 - 设防
     * 7 - 撤防
     * 8 - 解除报警
     * 9 - 离线
     * 10 - 在线
     * 11 - 对讲
     *
     * 20 - 喇叭
     * 21 - 人体,
     * 22 - 云喇叭
     */
    private Integer eventType;
    private String eventTypeName;
    private Integer battery;
    private Integer gas;
    private Double signal;
    private Integer voltage;
    private Integer doorStatus;
    private String eventTime;
    /**
     * 事件确认状态：0-未确认，1-确认
     */
    private Integer confirmStatus;
    /**
     * 告警类型:
     * 提前告警-1，紧急告警-2
     */
    private Integer confirmType;
    /**
     * 非云喇叭用这个
     */
    private String productCode;

}
