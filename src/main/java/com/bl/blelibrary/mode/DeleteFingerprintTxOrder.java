/*
 * Builds a DELETE_FINGERPRINT order: a length byte of 2, then the two bytes of the id from
 * ConvertUtils with their order swapped.
 */
package com.bl.blelibrary.mode;

import com.bl.blelibrary.utils.ConvertUtils;

public class DeleteFingerprintTxOrder extends TxOrder {
	public DeleteFingerprintTxOrder(int id) {
		super(Order.TYPE.DELETE_FINGERPRINT);
		byte[] c = ConvertUtils.integerTo2Bytes(id);
		add(new byte[] { 2, c[1], c[0] });
	}
}
