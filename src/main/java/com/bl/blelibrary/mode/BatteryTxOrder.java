/*
 * Builds the GET_BATTERY order with the fixed payload 1, 1.
 */
package com.bl.blelibrary.mode;

public class BatteryTxOrder extends TxOrder {

	public BatteryTxOrder() {
		super(Order.TYPE.GET_BATTERY);
		add(new byte[] { 1, 1 });
	}
	
}
