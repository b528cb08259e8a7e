/*
 * Request body for adding an mkey to a device; Lombok's @Data generates getters, setters, equals,
 * hashCode and toString for every field.
 */
package com.talmerel.home.net.entity.request;

import com.dalbezo.arch.net.valid.Valid;
import com.dalbezo.arch.net.valid.constraints.NotEmpty;

import java.util.List;

import lombok.Data;

@Data
@Valid
public class MkeyAddRequest {
    private Long deviceId;
    /**
     * mkeyName is the only field with a constraint; every other field is a wrapper type or list
     * and may stay null.
     */
    @NotEmpty(stringId = "valid_key_alias_not_empty")
    private String mkeyName;
    private String shareName;
    private Integer authTime;
    private Integer timeLimit;
    private String startTime;
    private String endTime;
    private Integer circleType;
    private Integer isCircle;
    private String circleStartTime;
    private String circleEndTime;
    private List<Integer> circleDays;
}
