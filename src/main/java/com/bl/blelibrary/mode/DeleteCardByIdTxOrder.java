/*
 * Builds a DELETE_CARD_BY_ID order: a length byte of 8, then the bytes of the decimal card id in
 * reverse order, zero-filled to eight bytes.
 */
package com.bl.blelibrary.mode;

import com.bl.blelibrary.utils.ConvertUtils;

public class DeleteCardByIdTxOrder extends TxOrder {
	public DeleteCardByIdTxOrder(String cardId) {
		super(Order.TYPE.DELETE_CARD_BY_ID);
		// Long.parseLong throws NumberFormatException if cardId is not a decimal number.
		byte[] content = ConvertUtils.toByteArray(Long.parseLong(cardId));
		add(new byte[] { 8 });
		// card id in reversed byte order, zero-padded to 8 bytes
		for (int i = 0; i < content.length; i++) {
			add(content[content.length - i - 1]);
		}
		// This loop does not run when the converted id already has eight or more bytes.
		for (int i = 0; i < (8 - content.length); i++) {
			add(((byte) 0));
		}
	}
}
