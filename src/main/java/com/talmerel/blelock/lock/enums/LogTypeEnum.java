/*
 * Maps log category ids 1 to 5 to constants with display names; parse returns the constant and
 * getType the name, both null for unknown ids.
 */
package com.talmerel.blelock.lock.enums;

public enum LogTypeEnum {
    OpenRecord(1, "开门记录"),
    AlarmRecord(2, "报警记录"),
    AddAuthRecord(3, "添加权限记录"),
    DeleteAuthRecord(4, "删除权限记录"),
    CloseRecord(5, "关门记录");

    private final Integer typeId;
    private final String typeName;

    /**
     * The int argument is autoboxed for equals, so parse(3) matches AddAuthRecord; parse(0)
     * returns null.
     */
    public static LogTypeEnum parse(int typeId) {
        for (LogTypeEnum lte : values()) {
            if (lte.typeId.equals(typeId)) {
                return lte;
            }
        }
        return null;
    }

    public String getTypeName() {
        return typeName;
    }

    public Integer getTypeId() {
        return typeId;
    }

    LogTypeEnum(Integer typeId, String typeName) {
        this.typeId = typeId;
        this.typeName = typeName;
    }

    public static String getType(Integer type){
        for (LogTypeEnum lte: values()){
            if (lte.getTypeId().equals(type)){
                return lte.getTypeName();
            }
        }
        return null;
    }
}
