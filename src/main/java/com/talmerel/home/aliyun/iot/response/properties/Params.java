/*
 * Groups one wrapper object per device property inside a properties response, and Lombok's @Data
 * generates the getters, setters, equals, hashCode and toString.
 */
package com.talmerel.home.aliyun.iot.response.properties;

import lombok.Data;

@Data
public class Params {
    /**
     * Each field has the same capitalized name as its type, so Lombok generates accessors such as
     * getShootInterval, and where a bare name could mean either, Java reads it as the field.
     */
    private ShootInterval ShootInterval;
    private DeviceID DeviceID;
    private ForcedAlarmSwitch ForcedAlarmSwitch;
    private EncryptTypeList EncryptTypeList;
    private Ringtone Ringtone;
    private AlarmSwitch AlarmSwitch;
    private MacAddress MacAddress;
    private LowPowerMode LowPowerMode;
    private WifiName WifiName;
    private DelayedRecord DelayedRecord;
    private StreamVideoQuality StreamVideoQuality;
    private DetectDistance DetectDistance;
    private BellType BellType;
    private PowerSize PowerSize;
    private QuickResponseRing QuickResponseRing;
    private WifiSignal WifiSignal;
    private DayNightMode DayNightMode;
    private IPAddress IPAddress;
    private LockState LockState;
    private VolumeSize VolumeSize;
    private LowPowerSwitch LowPowerSwitch;
}
