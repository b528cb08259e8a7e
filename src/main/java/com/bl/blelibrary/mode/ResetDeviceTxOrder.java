/*
 * Builds a RESET_DEVICE order: type 0 adds a single 0 byte, types 1, 2 and 4 add a length byte of
 * 1 and that value, and any other type adds nothing.
 */
package com.bl.blelibrary.mode;

public class ResetDeviceTxOrder extends TxOrder {
	public ResetDeviceTxOrder(int type) {
		super(Order.TYPE.RESET_DEVICE);
		switch (type) {
		case 0:
			add(new byte[] { 0 });
			break;
		case 1:
			add(new byte[] { 1, 1 });
			break;
		case 2:
			add(new byte[] { 1, 2 });
			break;
		case 4:
			add(new byte[] { 1, 4 });
			break;
		}
	}

}
