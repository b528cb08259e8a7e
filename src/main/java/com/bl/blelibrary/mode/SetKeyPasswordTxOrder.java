/*
 * Builds a SET_KEY_PASSWORD order: one length byte, then the content copied byte by byte, so four
 * bytes give 04 followed by those four.
 */
package com.bl.blelibrary.mode;

public class SetKeyPasswordTxOrder extends TxOrder {
	public SetKeyPasswordTxOrder(byte[] content) {
		super(Order.TYPE.SET_KEY_PASSWORD);
		byte[] password = new byte[1 + content.length];
		password[0] = (byte) content.length;

		for (int i = 0; i < content.length; i++) {
			password[(i + 1)] = content[i];
		}
		add(password);
	}
}
