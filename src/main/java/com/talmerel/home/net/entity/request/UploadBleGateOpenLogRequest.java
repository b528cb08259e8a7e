/*
 * Reports one Bluetooth gate-open event: gate ID, result code, battery level and open time as
 * text.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class UploadBleGateOpenLogRequest {
    /**
     * 蓝牙门禁ID
     */
    private int gateId;
    /**
     * 开门结果
     */
    private int result;
    /**
     * 电池电量
     */
    private int battery;
    /**
     * 开门时间
     */
    private String openTime;
}
