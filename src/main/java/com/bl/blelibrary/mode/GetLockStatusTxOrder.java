/*
 * Builds a LOCK_STATUS order whose added payload is empty.
 */
package com.bl.blelibrary.mode;

public class GetLockStatusTxOrder extends TxOrder {

	public GetLockStatusTxOrder() {
		super(Order.TYPE.LOCK_STATUS);
		add(new byte[]{});
	}

}
