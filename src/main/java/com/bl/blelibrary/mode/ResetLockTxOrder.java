/*
 * Builds the RESET_LOCK order with the fixed payload 1, 1.
 */
package com.bl.blelibrary.mode;

public class ResetLockTxOrder extends TxOrder {
	public ResetLockTxOrder() {
		super(Order.TYPE.RESET_LOCK);
		add(new byte[] { 1, 1 });
	}
}
