/*
 * Card-write result: a success flag plus the code, id and number values.
 */
package com.talmerel.home.wls;

import lombok.Data;

@Data
public class WLSWriteCardResult {

    /**
     * 成功
     */
    private boolean success;

    /**
     * 代码
     */
    private int code;

    /**
     * id
     */
    private int id;

    /**
     * 编号
     */
    private String number;
}
