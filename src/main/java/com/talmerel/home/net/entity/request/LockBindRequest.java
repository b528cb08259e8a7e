/*
 * A mutable request payload that carries a device's MAC addresses, battery level, version strings,
 * codes and keys, feature indicators, cellular identifiers and a contact's details.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field.
 */
@Data
public class LockBindRequest {

    private String mac;

    private String secondMac;

    private Integer battery;

    private String softVersion;

    private String pcbVersion;

    private String productCode;

    private String adminCode;

    private String userCode;

    private String authKey;

    /**
     * The feature indicators are boxed Integers, so each one can be null when a request leaves it
     * out.
     */
    private Integer hasPwd;

    private Integer hasPalmVein;

    private Integer hasCard;

    private Integer hasFinger;

    private Integer hasVoice;

    private Integer hasFace;

    private Integer hasSpyhole;

    private Integer hasNb;

    private Integer hasClock;

    /**
     * IMEI, ICCID and IMSI are the standard mobile equipment, SIM card and subscriber identifiers.
     */
    private String imei;

    private String iccid;

    private String imsi;

    private String originalBleName;

    private String functionFlag;

    private String broadcastData;

    private String productModel;

    private String activeCode;

    private Integer dualBle;

    private Integer supportOta;

    private Integer hasOfflinePwd;

    private String lockQrcode;

    private String contactName;

    private String contactMobile;

    private String contactEmail;

    private String contactAddress;
}
