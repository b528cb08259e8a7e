/*
 * Builds the READ_OPEN_LOG order with the fixed payload 1, 1.
 */
package com.bl.blelibrary.mode;

public class ReadOpenLogTxOrder extends TxOrder {
	
	public ReadOpenLogTxOrder() {
		super(Order.TYPE.READ_OPEN_LOG);
		add(new byte[] { 1, 1 });
	}
	
}
