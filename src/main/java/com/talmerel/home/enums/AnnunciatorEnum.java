/*
 * Maps alarm device product codes to SMOKE, GAS or DOORCONTACT and reports which kind an entry is
 * by its numeric type. A static map filled from values() backs the lookup by code.
 */
package com.talmerel.home.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 报警器产品code枚举
 */
public enum AnnunciatorEnum {

    SMOKE("YJ-101BNB-A", 1),
    GAS("YJ-615NB", 2),
    DOORCONTACT("PB-69N", 3);

    private static final Map<String, AnnunciatorEnum> map = new HashMap<>();

    static {
        AnnunciatorEnum[] values = AnnunciatorEnum.values();
        for (AnnunciatorEnum value : values) {
            map.put(value.productCode, value);
        }
    }

    private final String productCode;
    private final Integer type;

    public String getProductCode() {
        return productCode;
    }

    AnnunciatorEnum(String productCode, Integer type) {
        this.productCode = productCode;
        this.type = type;
    }


    /**
     * Returns null for an unknown or null code, because the map has no such key; matching is exact
     * and case-sensitive.
     */
    public static AnnunciatorEnum parse(String code) {
        return map.get(code);
    }

    public boolean isSmoke() {
        // type is an Integer, so it is unboxed before it is compared with the int literal.
        return this.type == 1;
    }

    public boolean isGas() {
        return this.type == 2;
    }

    public boolean isDoorcontact() {
        return this.type == 3;
    }
}
