/*
 * Builds a SET_TIME order: a length byte of 4, then the current time in whole seconds as four
 * bytes from ConvertUtils, written in reversed order.
 */
package com.bl.blelibrary.mode;

import com.bl.blelibrary.utils.ConvertUtils;

public class SetTimeTxOrder extends TxOrder {
	public SetTimeTxOrder() {
		super(Order.TYPE.SET_TIME);
		byte[] content = ConvertUtils.integerTo4Bytes((int) (System
				.currentTimeMillis() / 1000));
		add(new byte[] { 4, content[3], content[2], content[1], content[0] });
	}
}
