/*
 * Decodes a lock's feature list, given as a string of '0' and '1' characters, into one Boolean
 * support flag per feature. setFunList pads the string on the left to a whole number of
 * 8-character groups and then on the right to at least 128 characters. It stores that padded form
 * and sets 38 flags from fixed character positions. The other members are plain accessors. A flag
 * keeps its false default until setFunList or its own setter writes it, and three flags are never
 * written by setFunList.
 */
package com.talmerel.blelock.lock.entity.result;

import org.apache.commons.lang3.StringUtils;

public class LockFunResult extends BleResult {

    /**
     * Holds the padded form built by setFunList, not the raw input; stays null until setFunList
     * receives a non-empty string.
     */
    private String funList;

    /**
     * Every flag starts false, so a flag whose position is absent or not '1' reads false. The
     * fields are boxed, so a direct setter call can still store null.
     */
    private Boolean supportAlarmStatus = false;
    private Boolean supportObliqueAlarm = false;
    private Boolean supportAntiPryingAlarmStatus = false;
    private Boolean supportPassStatus = false;
    private Boolean supportVoiceStatus = false;
    private Boolean supportSafeModeStatus = false;
    /**
     * Not read from any position in setFunList; it changes only through its own setter.
     */
    private Boolean supportKeepBroadcast = false;
    private Boolean supportLangType = false;
    /**
     * Not read from any position in setFunList; it changes only through its own setter.
     */
    private Boolean supportSpeechSoundMode = false;
    private Boolean supportExclusiveCardMode = false;
    private Boolean supportNetworkOpenStatus = false;
    private Boolean supportAntiLockNotice = false;
    private Boolean supportMachKeyNotice = false;
    private Boolean supportTorque = false;
    private Boolean supportOpenDirection = false;
    private Boolean supportDelayCloseTime = false;
    private Boolean supportVolume = false;
    private Boolean supportBleWorkMode = false;
    private Boolean supportDoubleMotor = false;
    private Boolean supportOpenStatus = false;
    private Boolean supportRemoteOpenStatus = false;
    private Boolean supportRadarStatus = false;
    private Boolean supportMonitorDistance = false;
    private Boolean supportMonitorInterval = false;
    private Boolean supportFaceStatus = false;
    /**
     * Not read from any position in setFunList; it changes only through its own setter.
     */
    private Boolean supportDefaultLangType = false;
    private Boolean supportFaceAntiSpoofing = false;
    private Boolean supportSpyholePower = false;
    private Boolean supportInfraredPower = false;
    private Boolean supportVoiceBallPower = false;
    private Boolean supportSpeechRecognitionPower = false;
    private Boolean supportFrontRgbPower = false;
    private Boolean supportRearRgbPower = false;
    private Boolean supportElectronicInterlocking = false;
    private Boolean supportDefencePower = false;
    private Boolean supportFaceTrigger = false;
    private Boolean supportFingerPower = false;
    private Boolean supportLoiteringCaptureThreshold = false;
    private Boolean supportLockWaitTime = false;
    private Boolean supportIndoorElectronicInterlocking = false;

    //组合按键
    private Boolean supportCombinationTouchButtons = false;

    /**
     * Returns the padded string, so an input of "1" comes back as 128 characters.
     */
    public String getFunList() {
        return funList;
    }

    /**
     * Normalizes the input, then tests single characters at fixed indexes against '1' and writes
     * the matching flags. Flags whose positions hold '0' are written false, so a second call
     * overwrites the earlier result for all 38 mapped flags.
     */
    public void setFunList(String funList) {
        // A null or empty input returns at once, leaving funList and every flag as they were, so
        // an empty call cannot clear an earlier result.
        if(StringUtils.isEmpty(funList)){
            return;
        }
        // Left padding shifts every given character right by the number of zeros added. For
        // example, "101" becomes "00000101", and a 9-character input gets 7 zeros to reach 16.
        StringBuilder builder = new StringBuilder(funList);
        while (builder.length() % 8 != 0) {
            builder.insert(0, "0");
        }
        // Right padding makes the highest index read below (44) always valid, whatever the input
        // length. Input already 128 or longer is not cut, only left-padded to a multiple of 8.
        while (builder.length() < 128) {
            builder.append("0");
        }
        // Reassigning the parameter makes the stored string and the string read below the same.
        funList = builder.toString();
        this.funList = funList;
        // Positions 0 to 15 map in forward order. Any character other than '1', including letters
        // or spaces, gives false. Worked example: input "1" pads to "00000001" plus 120 zeros.
        // Only index 7 is '1', so only supportAlarmStatus becomes true.
        setSupportExclusiveCardMode('1' == funList.charAt(0));
        setSupportLangType('1' == funList.charAt(1));
        setSupportSafeModeStatus('1' == funList.charAt(2));
        setSupportVoiceStatus('1' == funList.charAt(3));
        setSupportPassStatus('1' == funList.charAt(4));
        setSupportAntiPryingAlarmStatus('1' == funList.charAt(5));
        setSupportObliqueAlarm('1' == funList.charAt(6));
        setSupportAlarmStatus('1' == funList.charAt(7));
        setSupportDoubleMotor('1' == funList.charAt(8));
        setSupportBleWorkMode('1' == funList.charAt(9));
        setSupportVolume('1' == funList.charAt(10));
        setSupportDelayCloseTime('1' == funList.charAt(11));
        setSupportOpenDirection('1' == funList.charAt(12));
        setSupportTorque('1' == funList.charAt(13));
        setSupportMachKeyNotice('1' == funList.charAt(14));
        setSupportAntiLockNotice('1' == funList.charAt(15));
        // Index 16 is skipped; no flag reads it, so a '1' there has no effect.
        setSupportFaceStatus('1' == funList.charAt(17));
        setSupportMonitorInterval('1' == funList.charAt(18));
        setSupportMonitorDistance('1' == funList.charAt(19));
        setSupportRadarStatus('1' == funList.charAt(20));
        setSupportRemoteOpenStatus('1' == funList.charAt(21));
        setSupportOpenStatus('1' == funList.charAt(22));
        setSupportNetworkOpenStatus('1' == funList.charAt(23));
        // In the group 24 to 31 the mapping runs backwards: index 31 is the first feature listed
        // and index 24 the last. Reordering these lines or indexes would pair features with the
        // wrong positions.
        setSupportFaceAntiSpoofing('1' == funList.charAt(31));//FACE
        setSupportSpyholePower('1' == funList.charAt(30));//SPYHOLE
        setSupportInfraredPower('1' == funList.charAt(29));//INFRARED
        setSupportVoiceBallPower('1' == funList.charAt(28));//VOICEBALL
        setSupportSpeechRecognitionPower('1' == funList.charAt(27));//TALK
        setSupportFrontRgbPower('1' == funList.charAt(26));//FRONTRGB
        setSupportRearRgbPower('1' == funList.charAt(25));//REARRGB
        setSupportElectronicInterlocking('1' == funList.charAt(24));//ELECTRONICINTERLOCKING
        // Indexes 32 and 33 are skipped. In the group 34 to 39 the mapping again runs backwards,
        // from 39 down to 34.
        setSupportDefencePower('1' == funList.charAt(39));//DEFENCEPOWER
        setSupportFaceTrigger('1' == funList.charAt(38));//FACETRIGGER
        setSupportFingerPower('1' == funList.charAt(37));//FINGERPOWER
        setSupportLoiteringCaptureThreshold('1' == funList.charAt(36));//LOITERINGCAPTURETHRESHOLD
        setSupportLockWaitTime('1' == funList.charAt(35));//LOCKWAITTIME
        setSupportIndoorElectronicInterlocking('1' == funList.charAt(34));//INNERELECTRONICINTERLOCKING
        // Indexes 40 to 43 and everything past 44 are not read, so extra characters there leave
        // all flags unchanged.
        setSupportCombinationTouchButtons('1' == funList.charAt(44));//COMBINATIONTOUCHBUTTONS

    }

    /**
     * These accessors store and return values without checks. Setting a flag directly does not
     * update funList, so the two can disagree until the next setFunList call.
     */
    public Boolean getSupportCombinationTouchButtons() {
        return supportCombinationTouchButtons;
    }

    public void setSupportCombinationTouchButtons(Boolean supportCombinationTouchButtons) {
        this.supportCombinationTouchButtons = supportCombinationTouchButtons;
    }

    public Boolean getSupportAlarmStatus() {
        return supportAlarmStatus;
    }

    public void setSupportAlarmStatus(Boolean supportAlarmStatus) {
        this.supportAlarmStatus = supportAlarmStatus;
    }

    public Boolean getSupportObliqueAlarm() {
        return supportObliqueAlarm;
    }

    public void setSupportObliqueAlarm(Boolean supportObliqueAlarm) {
        this.supportObliqueAlarm = supportObliqueAlarm;
    }

    public Boolean getSupportAntiPryingAlarmStatus() {
        return supportAntiPryingAlarmStatus;
    }

    public void setSupportAntiPryingAlarmStatus(Boolean supportAntiPryingAlarmStatus) {
        this.supportAntiPryingAlarmStatus = supportAntiPryingAlarmStatus;
    }

    public Boolean getSupportPassStatus() {
        return supportPassStatus;
    }

    public void setSupportPassStatus(Boolean supportPassStatus) {
        this.supportPassStatus = supportPassStatus;
    }

    public Boolean getSupportVoiceStatus() {
        return supportVoiceStatus;
    }

    public void setSupportVoiceStatus(Boolean supportVoiceStatus) {
        this.supportVoiceStatus = supportVoiceStatus;
    }

    public Boolean getSupportSafeModeStatus() {
        return supportSafeModeStatus;
    }

    public void setSupportSafeModeStatus(Boolean supportSafeModeStatus) {
        this.supportSafeModeStatus = supportSafeModeStatus;
    }

    public Boolean getSupportKeepBroadcast() {
        return supportKeepBroadcast;
    }

    public void setSupportKeepBroadcast(Boolean supportKeepBroadcast) {
        this.supportKeepBroadcast = supportKeepBroadcast;
    }

    public Boolean getSupportLangType() {
        return supportLangType;
    }

    public void setSupportLangType(Boolean supportLangType) {
        this.supportLangType = supportLangType;
    }

    public Boolean getSupportSpeechSoundMode() {
        return supportSpeechSoundMode;
    }

    public void setSupportSpeechSoundMode(Boolean supportSpeechSoundMode) {
        this.supportSpeechSoundMode = supportSpeechSoundMode;
    }

    public Boolean getSupportExclusiveCardMode() {
        return supportExclusiveCardMode;
    }

    public void setSupportExclusiveCardMode(Boolean supportExclusiveCardMode) {
        this.supportExclusiveCardMode = supportExclusiveCardMode;
    }

    public Boolean getSupportNetworkOpenStatus() {
        return supportNetworkOpenStatus;
    }

    public void setSupportNetworkOpenStatus(Boolean supportNetworkOpenStatus) {
        this.supportNetworkOpenStatus = supportNetworkOpenStatus;
    }

    public Boolean getSupportAntiLockNotice() {
        return supportAntiLockNotice;
    }

    public void setSupportAntiLockNotice(Boolean supportAntiLockNotice) {
        this.supportAntiLockNotice = supportAntiLockNotice;
    }

    public Boolean getSupportMachKeyNotice() {
        return supportMachKeyNotice;
    }

    public void setSupportMachKeyNotice(Boolean supportMachKeyNotice) {
        this.supportMachKeyNotice = supportMachKeyNotice;
    }

    public Boolean getSupportTorque() {
        return supportTorque;
    }

    public void setSupportTorque(Boolean supportTorque) {
        this.supportTorque = supportTorque;
    }

    public Boolean getSupportOpenDirection() {
        return supportOpenDirection;
    }

    public void setSupportOpenDirection(Boolean supportOpenDirection) {
        this.supportOpenDirection = supportOpenDirection;
    }

    public Boolean getSupportDelayCloseTime() {
        return supportDelayCloseTime;
    }

    public void setSupportDelayCloseTime(Boolean supportDelayCloseTime) {
        this.supportDelayCloseTime = supportDelayCloseTime;
    }

    public Boolean getSupportVolume() {
        return supportVolume;
    }

    public void setSupportVolume(Boolean supportVolume) {
        this.supportVolume = supportVolume;
    }

    public Boolean getSupportBleWorkMode() {
        return supportBleWorkMode;
    }

    public void setSupportBleWorkMode(Boolean supportBleWorkMode) {
        this.supportBleWorkMode = supportBleWorkMode;
    }

    public Boolean getSupportDoubleMotor() {
        return supportDoubleMotor;
    }

    public void setSupportDoubleMotor(Boolean supportDoubleMotor) {
        this.supportDoubleMotor = supportDoubleMotor;
    }

    public Boolean getSupportOpenStatus() {
        return supportOpenStatus;
    }

    public void setSupportOpenStatus(Boolean supportOpenStatus) {
        this.supportOpenStatus = supportOpenStatus;
    }

    public Boolean getSupportRemoteOpenStatus() {
        return supportRemoteOpenStatus;
    }

    public void setSupportRemoteOpenStatus(Boolean supportRemoteOpenStatus) {
        this.supportRemoteOpenStatus = supportRemoteOpenStatus;
    }

    public Boolean getSupportRadarStatus() {
        return supportRadarStatus;
    }

    public void setSupportRadarStatus(Boolean supportRadarStatus) {
        this.supportRadarStatus = supportRadarStatus;
    }

    public Boolean getSupportMonitorDistance() {
        return supportMonitorDistance;
    }

    public void setSupportMonitorDistance(Boolean supportMonitorDistance) {
        this.supportMonitorDistance = supportMonitorDistance;
    }

    public Boolean getSupportMonitorInterval() {
        return supportMonitorInterval;
    }

    public void setSupportMonitorInterval(Boolean supportMonitorInterval) {
        this.supportMonitorInterval = supportMonitorInterval;
    }

    public Boolean getSupportFaceStatus() {
        return supportFaceStatus;
    }

    public void setSupportFaceStatus(Boolean supportFaceStatus) {
        this.supportFaceStatus = supportFaceStatus;
    }

    public Boolean getSupportDefaultLangType() {
        return supportDefaultLangType;
    }

    public void setSupportDefaultLangType(Boolean supportDefaultLangType) {
        this.supportDefaultLangType = supportDefaultLangType;
    }

    public Boolean getSupportFaceAntiSpoofing() {
        return supportFaceAntiSpoofing;
    }

    public void setSupportFaceAntiSpoofing(Boolean supportFaceAntiSpoofing) {
        this.supportFaceAntiSpoofing = supportFaceAntiSpoofing;
    }

    public Boolean getSupportSpyholePower() {
        return supportSpyholePower;
    }

    public void setSupportSpyholePower(Boolean supportSpyholePower) {
        this.supportSpyholePower = supportSpyholePower;
    }

    public Boolean getSupportInfraredPower() {
        return supportInfraredPower;
    }

    public void setSupportInfraredPower(Boolean supportInfraredPower) {
        this.supportInfraredPower = supportInfraredPower;
    }

    public Boolean getSupportVoiceBallPower() {
        return supportVoiceBallPower;
    }

    public void setSupportVoiceBallPower(Boolean supportVoiceBallPower) {
        this.supportVoiceBallPower = supportVoiceBallPower;
    }

    public Boolean getSupportSpeechRecognitionPower() {
        return supportSpeechRecognitionPower;
    }

    public void setSupportSpeechRecognitionPower(Boolean supportSpeechRecognitionPower) {
        this.supportSpeechRecognitionPower = supportSpeechRecognitionPower;
    }

    public Boolean getSupportFrontRgbPower() {
        return supportFrontRgbPower;
    }

    public void setSupportFrontRgbPower(Boolean supportFrontRgbPower) {
        this.supportFrontRgbPower = supportFrontRgbPower;
    }

    public Boolean getSupportRearRgbPower() {
        return supportRearRgbPower;
    }

    public void setSupportRearRgbPower(Boolean supportRearRgbPower) {
        this.supportRearRgbPower = supportRearRgbPower;
    }

    public Boolean getSupportDefencePower() {
        return supportDefencePower;
    }

    public void setSupportDefencePower(Boolean supportDefencePower) {
        this.supportDefencePower = supportDefencePower;
    }

    public Boolean getSupportFaceTrigger() {
        return supportFaceTrigger;
    }

    public void setSupportFaceTrigger(Boolean supportFaceTrigger) {
        this.supportFaceTrigger = supportFaceTrigger;
    }

    public Boolean getSupportFingerPower() {
        return supportFingerPower;
    }

    public void setSupportFingerPower(Boolean supportFingerPower) {
        this.supportFingerPower = supportFingerPower;
    }

    public Boolean getSupportLoiteringCaptureThreshold() {
        return supportLoiteringCaptureThreshold;
    }

    public void setSupportLoiteringCaptureThreshold(Boolean supportLoiteringCaptureThreshold) {
        this.supportLoiteringCaptureThreshold = supportLoiteringCaptureThreshold;
    }

    public Boolean getSupportLockWaitTime() {
        return supportLockWaitTime;
    }

    public void setSupportLockWaitTime(Boolean supportLockWaitTime) {
        this.supportLockWaitTime = supportLockWaitTime;
    }

    public Boolean getSupportIndoorElectronicInterlocking() {
        return supportIndoorElectronicInterlocking;
    }

    public void setSupportIndoorElectronicInterlocking(Boolean supportIndoorElectronicInterlocking) {
        this.supportIndoorElectronicInterlocking = supportIndoorElectronicInterlocking;
    }

    public Boolean getSupportElectronicInterlocking() {
        return supportElectronicInterlocking;
    }

    public void setSupportElectronicInterlocking(Boolean supportElectronicInterlocking) {
        this.supportElectronicInterlocking = supportElectronicInterlocking;
    }
}
