/*
 * Builds a SELECT_CARD_LIST order whose added payload is empty.
 */
package com.bl.blelibrary.mode;

public class SelectCardListTxOrder extends TxOrder {
	public SelectCardListTxOrder() {
		super(Order.TYPE.SELECT_CARD_LIST);
		add(new byte[] { });
	}

}
