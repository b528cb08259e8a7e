/*
 * Builds a START_AUTH order whose payload is the data length as one byte, followed by the data
 * itself.
 */
package com.bl.blelibrary.mode;

public class StartAuthLockTxOrder extends TxOrder {


	public StartAuthLockTxOrder(byte[] data) {
		super(Order.TYPE.START_AUTH);
		byte[] wifiName = new byte[1 + data.length];
		wifiName[0] = ((byte) data.length);
		System.arraycopy(data, 0, wifiName, 1, data.length);
		add(wifiName);
	}
}
