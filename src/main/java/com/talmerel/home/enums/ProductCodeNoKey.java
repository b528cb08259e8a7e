/*
 * Holds three product code strings as public constants; the class has no other fields and no
 * methods.
 */
package com.talmerel.home.enums;

public class ProductCodeNoKey {

    /**
     * 可视对讲：出门请示
     */
    public static final String PRODUCT_CODE_CZ38 = "CZ38";

    /**
     * 可视对讲 猫眼
     */
    public static final String PRODUCT_CODE_MZ38 = "MZ38";

    /**
     * 可视对讲：免打扰
     */
    public static final String PRODUCT_CODE_BR38 = "BR38";
}
