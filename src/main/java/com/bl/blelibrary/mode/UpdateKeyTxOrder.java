/*
 * Builds an UPDATE_KEY order when pw is 1 and UPDATE_KEY2 otherwise. The payload is byte 8
 * followed by the key bytes.
 */
package com.bl.blelibrary.mode;

public class UpdateKeyTxOrder extends TxOrder {

	public UpdateKeyTxOrder(byte[] key,int pw) {
		super(pw == 1?TYPE.UPDATE_KEY:TYPE.UPDATE_KEY2);
		byte[] wifiName = new byte[1];
		wifiName[0] = ((byte) 8);
		add(wifiName);
		add(key);
	}

}
