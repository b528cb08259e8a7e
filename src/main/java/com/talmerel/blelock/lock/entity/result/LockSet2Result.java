/*
 * Holds one Integer setting value per lock feature, read and written through plain getters and
 * setters with no checks or conversion. Every field starts null and stays null until its setter
 * runs. Each field name matches a supportX flag that LockFunResult decodes, but nothing here
 * consults that flag before a value is stored.
 */
package com.talmerel.blelock.lock.entity.result;

/**
 * Unlike LockFunResult's false-default Booleans, no field here has a default, so callers must
 * treat null as "not set".
 */
public class LockSet2Result extends BleResult {

    //人脸识别模组防欺骗
    private Integer faceAntiSpoofing;
    //猫眼灯光强度
    private Integer spyholePower;
    //红外灯光强度
    private Integer infraredPower;
    //语音球灯光强度
    private Integer voiceBallPower;
    //语音对讲灯光强度
    private Integer speechRecognitionPower;
    //前足灯亮度
    private Integer frontRgbPower;
    //后足灯亮度
    private Integer rearRgbPower;
    //室外电子联锁模式
    private Integer electronicInterlocking;
    //室内电子联锁模式
    private Integer indoorElectronicInterlocking;
    //防区布防状态
    private Integer defencePower;
    //人脸识别触发方式
    private Integer faceTrigger;
    //指纹灯光强度
    private Integer fingerPower;

    /**
     * Returns null if setFaceAntiSpoofing was never called; unboxing it into an int would throw.
     */
    public Integer getFaceAntiSpoofing() {
        return faceAntiSpoofing;
    }

    /**
     * Any Integer, including null or negative numbers, is stored as given; no range is enforced
     * here.
     */
    public void setFaceAntiSpoofing(Integer faceAntiSpoofing) {
        this.faceAntiSpoofing = faceAntiSpoofing;
    }

    public Integer getSpyholePower() {
        return spyholePower;
    }

    public void setSpyholePower(Integer spyholePower) {
        this.spyholePower = spyholePower;
    }

    public Integer getInfraredPower() {
        return infraredPower;
    }

    public void setInfraredPower(Integer infraredPower) {
        this.infraredPower = infraredPower;
    }

    public Integer getVoiceBallPower() {
        return voiceBallPower;
    }

    public void setVoiceBallPower(Integer voiceBallPower) {
        this.voiceBallPower = voiceBallPower;
    }

    public Integer getSpeechRecognitionPower() {
        return speechRecognitionPower;
    }

    public void setSpeechRecognitionPower(Integer speechRecognitionPower) {
        this.speechRecognitionPower = speechRecognitionPower;
    }

    public Integer getFrontRgbPower() {
        return frontRgbPower;
    }

    public void setFrontRgbPower(Integer frontRgbPower) {
        this.frontRgbPower = frontRgbPower;
    }

    public Integer getRearRgbPower() {
        return rearRgbPower;
    }

    public void setRearRgbPower(Integer rearRgbPower) {
        this.rearRgbPower = rearRgbPower;
    }

    public Integer getElectronicInterlocking() {
        return electronicInterlocking;
    }

    public void setElectronicInterlocking(Integer electronicInterlocking) {
        this.electronicInterlocking = electronicInterlocking;
    }

    /**
     * The indoor and outdoor interlocking modes are separate fields, each set on its own; setting
     * one does not change the other.
     */
    public Integer getIndoorElectronicInterlocking() {
        return indoorElectronicInterlocking;
    }

    public void setIndoorElectronicInterlocking(Integer indoorElectronicInterlocking) {
        this.indoorElectronicInterlocking = indoorElectronicInterlocking;
    }

    public Integer getDefencePower() {
        return defencePower;
    }

    public void setDefencePower(Integer defencePower) {
        this.defencePower = defencePower;
    }

    public Integer getFaceTrigger() {
        return faceTrigger;
    }

    public void setFaceTrigger(Integer faceTrigger) {
        this.faceTrigger = faceTrigger;
    }

    public Integer getFingerPower() {
        return fingerPower;
    }

    /**
     * Like every setter here, it replaces the previous value outright.
     */
    public void setFingerPower(Integer fingerPower) {
        this.fingerPower = fingerPower;
    }
}
