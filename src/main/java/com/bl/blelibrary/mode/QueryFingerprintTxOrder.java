/*
 * Builds the QUERY_FINGERPRINT order with the fixed payload 1, 1.
 */
package com.bl.blelibrary.mode;

public class QueryFingerprintTxOrder extends TxOrder {
	public QueryFingerprintTxOrder() {
		super(Order.TYPE.QUERY_FINGERPRINT);
		add(new byte[] { 1, 1 });
	}
}
