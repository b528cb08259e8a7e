/*
 * Builds the RESET_AQ order with the fixed payload 1, 1.
 */
package com.bl.blelibrary.mode;

public class ResetAQTxOrder extends TxOrder {
	public ResetAQTxOrder() {
		super(Order.TYPE.RESET_AQ);
		add(new byte[] { 1, 1 });
	}

}
