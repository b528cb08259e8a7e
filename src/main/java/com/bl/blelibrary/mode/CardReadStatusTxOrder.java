/*
 * Builds a READ_CARD_MODE order whose added payload is empty.
 */
package com.bl.blelibrary.mode;

public class CardReadStatusTxOrder extends TxOrder {

	public CardReadStatusTxOrder() {
		super(Order.TYPE.READ_CARD_MODE);
		add(new byte[]{});
	}

}
