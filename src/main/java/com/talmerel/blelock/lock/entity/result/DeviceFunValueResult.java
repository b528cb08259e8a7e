/*
 * Holds six tunable lock function values reported by the device, each as a boxed Integer so a
 * value the device did not supply stays null rather than reading as zero. The class only stores
 * values and does no range check, unit conversion or parsing, so whatever fills it decides what
 * each number means. Each getter and setter pairs with one field, and they share no state beyond
 * those fields.
 */
package com.talmerel.blelock.lock.entity.result;

/**
 * Description: 设备功能值返回结果
 */
public class DeviceFunValueResult extends BleResult {

    /**
     * 组合触摸长按时间
     */
    private Integer combinationTouchLongClickTime;

    /**
     * 锁等待时间
     */
    private Integer lockWaitTime;

    /**
     * 红外距离值
     */
    private Integer infraredDistance;

    /**
     * 人脸防伪屏蔽时间
     */
    private Integer faceAntiSpoofingInhibitionTime;

    /**
     * 徘徊抓拍阈值
     */
    private Integer loiteringCaptureThreshold;

    /**
     * 人脸等待抓拍防抖时间
     */
    private Integer faceWaitingCaptureDebounceTime;

    /**
     * 组合触摸长按时间
     */
    public Integer getCombinationTouchLongClickTime() {
        // Returns the stored reference unchanged, so a caller that unboxes it into an int must
        // check for null first or get a NullPointerException.
        return combinationTouchLongClickTime;
    }

    /**
     * 组合触摸长按时间
     */
    public void setCombinationTouchLongClickTime(Integer combinationTouchLongClickTime) {
        this.combinationTouchLongClickTime = combinationTouchLongClickTime;
    }

    /**
     * 锁等待时间
     */
    public Integer getLockWaitTime() {
        return lockWaitTime;
    }

    /**
     * 锁等待时间
     */
    public void setLockWaitTime(Integer lockWaitTime) {
        this.lockWaitTime = lockWaitTime;
    }

    /**
     * 红外距离值
     */
    public Integer getInfraredDistance() {
        return infraredDistance;
    }

    /**
     * 红外距离值
     */
    public void setInfraredDistance(Integer infraredDistance) {
        this.infraredDistance = infraredDistance;
    }

    /**
     * 人脸防伪屏蔽时间
     */
    public Integer getFaceAntiSpoofingInhibitionTime() {
        // The accessor name matches the field exactly, so a bean-property mapper uses
        // faceAntiSpoofingInhibitionTime as the key.
        return faceAntiSpoofingInhibitionTime;
    }

    /**
     * 人脸防伪屏蔽时间
     */
    public void setFaceAntiSpoofingInhibitionTime(Integer faceAntiSpoofingInhibitionTime) {
        this.faceAntiSpoofingInhibitionTime = faceAntiSpoofingInhibitionTime;
    }

    /**
     * 徘徊抓拍阈值
     */
    public Integer getLoiteringCaptureThreshold() {
        return loiteringCaptureThreshold;
    }

    /**
     * 徘徊抓拍阈值
     */
    public void setLoiteringCaptureThreshold(Integer loiteringCaptureThreshold) {
        this.loiteringCaptureThreshold = loiteringCaptureThreshold;
    }

    /**
     * 人脸等待抓拍防抖时间
     */
    public Integer getFaceWaitingCaptureDebounceTime() {
        return faceWaitingCaptureDebounceTime;
    }

    /**
     * 人脸等待抓拍防抖时间
     */
    public void setFaceWaitingCaptureDebounceTime(Integer faceWaitingCaptureDebounceTime) {
        // Any value, negative ones included, is kept as given, because nothing here clamps or
        // checks it.
        this.faceWaitingCaptureDebounceTime = faceWaitingCaptureDebounceTime;
    }

}
