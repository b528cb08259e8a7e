/*
 * Reports the lock's combination-function settings: door open/close mode, child lock, electronic
 * interlocking and the combination-touch long-press setting. Accessor names differ from field
 * names, so the bean properties are openCloseMode, childMode and antiMode, while toString prints
 * the field names.
 */
package com.talmerel.blelock.lock.entity.result;

/**
 * 门锁组合功能配置 返回结果
 */
public class GetLockCombinationResult extends BleResult {

    /**
     * 开关门模式
     */
    private Integer openCloseDoor;

    /**
     * 童锁模式
     */
    private Integer childLock;

    /**
     * 电子联锁
     */
    private Integer electronicInterlocking;

    /**
     * 组合触摸长按配置
     */
    private String longTapTime;

    /**
     * 长按配置
     */
    public String getLongTapTime() {
        // Unlike the Integer long-press time in the function-value result, this setting is kept as
        // text and is not parsed here.
        return longTapTime;
    }

    /**
     * 长按配置
     */
    public void setLongTapTime(String longTapTime) {
        this.longTapTime = longTapTime;
    }

    /**
     * 开关门模式
     */
    public Integer getOpenCloseMode() {
        // Reads the openCloseDoor field, but any property-based mapping of this class uses the key
        // openCloseMode, not openCloseDoor.
        return openCloseDoor;
    }

    /**
     * 开关门模式
     */
    public void setOpenCloseMode(Integer openCloseDoor) {
        this.openCloseDoor = openCloseDoor;
    }

    /**
     * 童锁模式
     */
    public Integer getChildMode() {
        return childLock;
    }

    /**
     * 童锁模式
     */
    public void setChildMode(Integer childLock) {
        this.childLock = childLock;
    }

    /**
     * 电子联锁
     */
    public Integer getAntiMode() {
        return electronicInterlocking;
    }

    /**
     * 电子联锁
     */
    public void setAntiMode(Integer electronicInterlocking) {
        this.electronicInterlocking = electronicInterlocking;
    }

    @Override
    public String toString() {
        return "GetLockCombinationResult{" +
                "openCloseDoor=" + openCloseDoor +
                ", childLock=" + childLock +
                ", electronicInterlocking=" + electronicInterlocking +
                ", longTapTime='" + longTapTime + '\'' +
                '}';
    }
}
