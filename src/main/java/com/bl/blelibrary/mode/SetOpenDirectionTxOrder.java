/*
 * Builds a SET_OPEN_DIRECTION order: a length byte of 1, then the low byte of the direction.
 */
package com.bl.blelibrary.mode;

public class SetOpenDirectionTxOrder extends TxOrder {
	public SetOpenDirectionTxOrder(int direction) {
		super(Order.TYPE.SET_OPEN_DIRECTION);
		add(new byte[] { ((byte) 1), ((byte) direction) });
	}

}
