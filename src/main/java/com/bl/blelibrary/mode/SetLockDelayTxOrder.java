/*
 * Builds a SET_LOCK_DELAY order: a length byte of 1, then the low byte of the delay, so values
 * above 255 wrap.
 */
package com.bl.blelibrary.mode;

public class SetLockDelayTxOrder extends TxOrder {
	public SetLockDelayTxOrder(int delay) {
		super(Order.TYPE.SET_LOCK_DELAY);
		add(new byte[] { ((byte) 1), ((byte) delay) });
	}

}
