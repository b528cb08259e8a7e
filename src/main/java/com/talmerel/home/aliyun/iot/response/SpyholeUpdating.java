/*
 * Carries update state for one module: two version strings, a numeric step, OTA type, status and a
 * confirmation flag.
 */
package com.talmerel.home.aliyun.iot.response;

import lombok.Data;

@Data
public class SpyholeUpdating {
    private String moduleName;
    private String currentVersion;
    private String firmwareVersion;
    private Integer step;
    private String desc;
    private String otaType;
    private Boolean needConfirm;
    private String status;
}
