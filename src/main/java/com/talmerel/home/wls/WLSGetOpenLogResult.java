/*
 * Open-log entry: a time, which may be null, and a card number.
 */
package com.talmerel.home.wls;

import lombok.Data;

@Data
public class WLSGetOpenLogResult {

    /**
     * 时间
     */
    private Long time;

    /**
     * 卡号
     */
    private String cardId;
}
