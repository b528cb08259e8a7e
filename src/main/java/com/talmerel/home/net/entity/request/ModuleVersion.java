package com.talmerel.home.net.entity.request;

import lombok.Data;

/**
 * 模块的版本信息
 */
@Data
public class ModuleVersion {

    /**
     * 模块类型:1:主板 2:无线模块 3:Zigbee 4:WIFI 5:广域网络模块 6:脉冲锁模块 8:保险锁模块 9:磁力锁模块
     * 10:二维码模块 11:指纹模块 12:密码模块 13:RFID模块 14:SEGGER BLE模块 15:中电和志BLE模块
     */
    private Integer modelSerial;

    /**
     * 模块版本+PCBA+硬件版本+发布时间
     */
    private String fullPcb;

}
