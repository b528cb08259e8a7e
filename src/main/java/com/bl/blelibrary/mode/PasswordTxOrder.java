package com.bl.blelibrary.mode;

/**
 * Builds an order of the caller's type from a length byte of 6 and the low bytes of the string's
 * first six characters, so shorter strings throw.
 */
public class PasswordTxOrder extends TxOrder {
	public PasswordTxOrder(Order.TYPE type, String string) {
		super(type);
		char[] c = string.toCharArray();
		add(new byte[] { 6, (byte) c[0], (byte) c[1], (byte) c[2],
				(byte) c[3], (byte) c[4], (byte) c[5] });
	}

}
