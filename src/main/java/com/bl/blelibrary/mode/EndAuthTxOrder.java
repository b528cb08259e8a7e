/*
 * Builds an END_AUTH order: one length byte, then the content, so two content bytes give 02
 * followed by them.
 */
package com.bl.blelibrary.mode;

public class EndAuthTxOrder extends TxOrder {
	
	public EndAuthTxOrder(byte[] content) {
		super(Order.TYPE.END_AUTH);
		byte[] result = new byte[1 + content.length];
		result[0] = (byte) content.length;
		System.arraycopy(content, 0, result, 1, content.length);
		add(result);
	}

}
