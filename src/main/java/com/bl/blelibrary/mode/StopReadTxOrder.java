/*
 * Builds a STOP_READ order with the fixed payload bytes 1, 1.
 */
package com.bl.blelibrary.mode;

public class StopReadTxOrder extends TxOrder {

    public StopReadTxOrder() {
        super(Order.TYPE.STOP_READ);
        byte[] bytes = {1, 1};
        add(bytes);
    }
}
