/*
 * Builds the QUERY_ID_CARD_NUMBER order with the fixed payload 1, 1.
 */
package com.bl.blelibrary.mode;

public class QueryCardNumberTxOrder extends TxOrder {

	public QueryCardNumberTxOrder() {
		super(Order.TYPE.QUERY_ID_CARD_NUMBER);
		add(new byte[] { 1, 1 });
	}

}
