/*
 * Card-id read result: a success flag and the card number.
 */
package com.talmerel.home.wls;

import lombok.Data;

@Data
public class WLSGetCardIdResult {

    /**
     * 成功
     */
    private boolean success;

    /**
     * 卡号
     */
    private String cardId;
}
