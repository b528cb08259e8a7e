/*
 * Builds the FINGERPRINT_CHECK order with the fixed payload 1, 1.
 */
package com.bl.blelibrary.mode;

public class FingerprintCheckTxOrder extends TxOrder {
	public FingerprintCheckTxOrder() {
		super(Order.TYPE.FINGERPRINT_CHECK);
		add(new byte[] { 1, 1 });
	}
}
