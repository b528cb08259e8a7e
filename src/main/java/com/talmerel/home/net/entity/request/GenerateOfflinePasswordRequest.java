/*
 * Collects the settings for generating an offline password for a device; only adminPwd carries a
 * not-empty check, so the validator leaves every other field optional.
 */
package com.talmerel.home.net.entity.request;

import com.dalbezo.arch.net.valid.Valid;
import com.dalbezo.arch.net.valid.constraints.NotEmpty;

import lombok.Data;

@Valid
@Data
public class GenerateOfflinePasswordRequest {
    private Long deviceId;
    private Integer timeType;
    private Integer authCount;
    @NotEmpty(stringId = "valid_admin_password_not_empty")
    private String adminPwd;
    private Integer type;
    private Integer recycleType;
    /**
     * Start and end times and hours are plain strings, and no format is enforced here.
     */
    private String startTime;
    private String endTime;
    private String startHours;
    private String endHours;
    private Integer terminationType;
    private Integer pwdNo;
    private String pwdTitle;
}
