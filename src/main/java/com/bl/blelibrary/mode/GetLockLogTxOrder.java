/*
 * Builds a CMD_READ_OPEN_LOG order from the shared token, followed by a four-byte field that holds
 * the content, zero-filled when the content is shorter.
 */
package com.bl.blelibrary.mode;

import com.bl.blelibrary.utils.GlobalParameterUtils;

public class GetLockLogTxOrder extends TxOrder {

	public GetLockLogTxOrder(byte[] content) {
		super(Order.TYPE.CMD_READ_OPEN_LOG);
		byte[] log = new byte[4];
		// If content is longer than four bytes, arraycopy throws.
		System.arraycopy(content, 0, log, 0, content.length);
		add(GlobalParameterUtils.getInstance().getToken());
		add(log);
	}

}
