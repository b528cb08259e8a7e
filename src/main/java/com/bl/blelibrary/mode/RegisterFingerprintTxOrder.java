/*
 * Builds the REGISTER_FINGERPRINT order with the fixed payload 1, 1.
 */
package com.bl.blelibrary.mode;

public class RegisterFingerprintTxOrder extends TxOrder {
	public RegisterFingerprintTxOrder() {
		super(Order.TYPE.REGISTER_FINGERPRINT);
		add(new byte[] { 1, 1 });
	}
}
