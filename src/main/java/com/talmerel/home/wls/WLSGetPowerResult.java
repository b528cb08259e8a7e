/*
 * Battery query result: a success flag and the battery value.
 */
package com.talmerel.home.wls;

import lombok.Data;

@Data
public class WLSGetPowerResult {

    /**
     * 成功
     */
    private boolean success;

    /**
     * 电池
     */
    private int battery;
}
