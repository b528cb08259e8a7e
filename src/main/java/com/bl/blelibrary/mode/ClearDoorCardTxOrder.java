/*
 * Builds a CLEAR_DOOR_CARD order whose added payload is empty.
 */
package com.bl.blelibrary.mode;

public class ClearDoorCardTxOrder extends TxOrder {
	public ClearDoorCardTxOrder() {
		super(Order.TYPE.CLEAR_DOOR_CARD);
		add(new byte[]{});
	}
}
