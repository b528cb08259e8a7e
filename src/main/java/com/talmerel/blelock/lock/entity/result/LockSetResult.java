/*
 * Carries a lock's settings as one result object: twenty-four Integer fields, each with a plain
 * getter and setter and no checks. Because the fields are boxed, every one starts as null and
 * stays null until its setter runs, so an unset value can be told apart from a zero. Nothing here
 * converts, validates or bounds the numbers; whatever code fills the object decides what each
 * value means. The class adds these fields on top of BleResult, whose members it inherits
 * unchanged.
 */
package com.talmerel.blelock.lock.entity.result;

/**
 * Extends BleResult, so an instance can be passed wherever that type is expected; the setting
 * fields below are the only state this class adds.
 */
public class LockSetResult extends BleResult{
    /**
     * Every field in this block is an Integer left at null by default; unboxing any getter's
     * result into an int before its setter has run throws NullPointerException.
     */
    private Integer alarmStatus;
    private Integer obliqueAlarm;
    private Integer antiPryingAlarmStatus;
    private Integer passStatus;
    private Integer voiceStatus;
    private Integer safeModeStatus;
    private Integer keepBroadcast;
    private Integer langType;
    private Integer speechSoundMode;
    private Integer exclusiveCardMode;
    private Integer networkOpenStatus;
    private Integer antiLockNotice;
    private Integer machKeyNotice;
    /**
     * Torque, delayCloseTime, volume, monitorDistance and monitorInterval are held like the status
     * fields, as bare Integers with no unit or bound enforced here.
     */
    private Integer torque;
    private Integer openDirection;
    private Integer delayCloseTime;
    private Integer volume;
    /**
     * openStatus and remoteOpenStatus are independent fields; neither setter touches the other.
     */
    private Integer openStatus;
    private Integer remoteOpenStatus;
    private Integer radarStatus;
    private Integer monitorDistance;
    private Integer monitorInterval;
    private Integer faceStatus;
    /**
     * defaultLangType is a separate field from langType; setting one never changes the other.
     */
    private Integer defaultLangType;

    /**
     * Each getter returns the stored reference directly, so null comes back for any setting that
     * was never assigned.
     */
    public Integer getAlarmStatus() {
        return alarmStatus;
    }

    /**
     * Each setter stores its argument as given, including null, so a setter can also clear a
     * previously set value.
     */
    public void setAlarmStatus(Integer alarmStatus) {
        this.alarmStatus = alarmStatus;
    }

    public Integer getObliqueAlarm() {
        return obliqueAlarm;
    }

    public void setObliqueAlarm(Integer obliqueAlarm) {
        this.obliqueAlarm = obliqueAlarm;
    }

    public Integer getAntiPryingAlarmStatus() {
        return antiPryingAlarmStatus;
    }

    public void setAntiPryingAlarmStatus(Integer antiPryingAlarmStatus) {
        this.antiPryingAlarmStatus = antiPryingAlarmStatus;
    }

    public Integer getPassStatus() {
        return passStatus;
    }

    public void setPassStatus(Integer passStatus) {
        this.passStatus = passStatus;
    }

    public Integer getVoiceStatus() {
        return voiceStatus;
    }

    public void setVoiceStatus(Integer voiceStatus) {
        this.voiceStatus = voiceStatus;
    }

    public Integer getSafeModeStatus() {
        return safeModeStatus;
    }

    public void setSafeModeStatus(Integer safeModeStatus) {
        this.safeModeStatus = safeModeStatus;
    }

    public Integer getKeepBroadcast() {
        return keepBroadcast;
    }

    public void setKeepBroadcast(Integer keepBroadcast) {
        this.keepBroadcast = keepBroadcast;
    }

    public Integer getLangType() {
        return langType;
    }

    public void setLangType(Integer langType) {
        this.langType = langType;
    }

    public Integer getSpeechSoundMode() {
        return speechSoundMode;
    }

    public void setSpeechSoundMode(Integer speechSoundMode) {
        this.speechSoundMode = speechSoundMode;
    }

    public Integer getExclusiveCardMode() {
        return exclusiveCardMode;
    }

    public void setExclusiveCardMode(Integer exclusiveCardMode) {
        this.exclusiveCardMode = exclusiveCardMode;
    }

    public Integer getNetworkOpenStatus() {
        return networkOpenStatus;
    }

    public void setNetworkOpenStatus(Integer networkOpenStatus) {
        this.networkOpenStatus = networkOpenStatus;
    }

    public Integer getAntiLockNotice() {
        return antiLockNotice;
    }

    public void setAntiLockNotice(Integer antiLockNotice) {
        this.antiLockNotice = antiLockNotice;
    }

    public Integer getMachKeyNotice() {
        return machKeyNotice;
    }

    public void setMachKeyNotice(Integer machKeyNotice) {
        this.machKeyNotice = machKeyNotice;
    }

    public Integer getTorque() {
        return torque;
    }

    public void setTorque(Integer torque) {
        this.torque = torque;
    }

    public Integer getOpenDirection() {
        return openDirection;
    }

    public void setOpenDirection(Integer openDirection) {
        this.openDirection = openDirection;
    }

    public Integer getDelayCloseTime() {
        return delayCloseTime;
    }

    public void setDelayCloseTime(Integer delayCloseTime) {
        this.delayCloseTime = delayCloseTime;
    }

    public Integer getVolume() {
        return volume;
    }

    public void setVolume(Integer volume) {
        this.volume = volume;
    }

    public Integer getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(Integer openStatus) {
        this.openStatus = openStatus;
    }

    public Integer getRemoteOpenStatus() {
        return remoteOpenStatus;
    }

    public void setRemoteOpenStatus(Integer remoteOpenStatus) {
        this.remoteOpenStatus = remoteOpenStatus;
    }

    public Integer getRadarStatus() {
        return radarStatus;
    }

    public void setRadarStatus(Integer radarStatus) {
        this.radarStatus = radarStatus;
    }

    public Integer getMonitorDistance() {
        return monitorDistance;
    }

    public void setMonitorDistance(Integer monitorDistance) {
        this.monitorDistance = monitorDistance;
    }

    public Integer getMonitorInterval() {
        return monitorInterval;
    }

    public void setMonitorInterval(Integer monitorInterval) {
        this.monitorInterval = monitorInterval;
    }

    public Integer getFaceStatus() {
        return faceStatus;
    }

    public void setFaceStatus(Integer faceStatus) {
        this.faceStatus = faceStatus;
    }

    public Integer getDefaultLangType() {
        return defaultLangType;
    }

    public void setDefaultLangType(Integer defaultLangType) {
        this.defaultLangType = defaultLangType;
    }

}
