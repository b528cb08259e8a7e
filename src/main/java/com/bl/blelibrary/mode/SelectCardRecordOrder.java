/*
 * Builds a SELECT_CARD_RECORD order whose added payload is empty.
 */
package com.bl.blelibrary.mode;

public class SelectCardRecordOrder extends TxOrder {
	public SelectCardRecordOrder() {
		super(Order.TYPE.SELECT_CARD_RECORD);
		add(new byte[] { });
	}

}
