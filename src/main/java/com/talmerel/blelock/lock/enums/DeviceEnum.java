/*
 * Pairs device type numbers with product code strings; getType looks up by number and returns the
 * product code, not the constant.
 */
package com.talmerel.blelock.lock.enums;

public enum DeviceEnum {
    G7(1,"00007GA9"),
    I7(2,"00007DB9"),
    R7(4,"000065CA"),
    MOD(5,"MOD"),
    UNKNOWN(-1,"UNKNOWN");
    private Integer deviceType;
    private String productCode;

    DeviceEnum(Integer deviceType, String productCode) {
        this.deviceType = deviceType;
        this.productCode = productCode;
    }
    /**
     * Returns null for numbers with no constant, such as 3 or null; getType(-1) returns the string
     * "UNKNOWN" from the UNKNOWN constant.
     */
    public static String getType(Integer type){
        for (DeviceEnum de: values()){
            if (de.getDeviceType().equals(type)){
                return de.getProductCode();
            }
        }
        return null;
    }
    public Integer getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }
}
