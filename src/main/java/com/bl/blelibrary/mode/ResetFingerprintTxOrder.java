/*
 * Builds the RESET_FINGERPRINT order with the fixed payload 1, 1.
 */
package com.bl.blelibrary.mode;

public class ResetFingerprintTxOrder extends TxOrder {
	public ResetFingerprintTxOrder() {
		super(Order.TYPE.RESET_FINGERPRINT);
		add(new byte[] { 1, 1 });
	}
}
