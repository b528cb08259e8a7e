package com.talmerel.home.aliyun.iot.response;

import lombok.Data;
import lombok.ToString;

//moduleName 模块名称
//currentVersion 当前版本号
//status 是否为最新固件版本
//otaType 固件升级状态
@Data
@ToString
public class SpyholeVersion {
    private String moduleName;
    private String currentVersion;
    /**
     * Kept as a String, so the latest-firmware flag is never parsed or checked here.
     */
    private String status;
    private String otaType;

}
