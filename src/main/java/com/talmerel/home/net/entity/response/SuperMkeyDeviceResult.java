/*
 * Holds one device's response fields, such as codes, key, MAC and time window. Lombok makes the
 * fields private and generates accessors, equals, hashCode and toString.
 */
package com.talmerel.home.net.entity.response;

import lombok.AccessLevel;
import lombok.Data;
import lombok.Setter;
import lombok.experimental.FieldDefaults;

@Data
@FieldDefaults(level = AccessLevel.PRIVATE)
public class SuperMkeyDeviceResult {
    Long id;
    String keyId;
    String deviceName;
    String mac;
    Integer authTime;
    Integer timeLimit;
    String startTime;
    String endTime;
    Integer isCircle;
    String circleStartTime;
    String circleEndTime;
    Integer circleType;
    String circleDays;
    String adminCode;
    String userCode;
    String authKey;

    /**
     * Lombok names this boolean's accessors isSelect() and setSelect(). It is transient, so it
     * stays out of serialization, and it starts false.
     */
    @Setter
    transient boolean isSelect = false;


}
