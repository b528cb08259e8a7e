/*
 * Builds the GET_DEVICE_ID order with the fixed payload 1, 1.
 */
package com.bl.blelibrary.mode;

public class GetDeviceId extends TxOrder {

	public GetDeviceId() {
		super(Order.TYPE.GET_DEVICE_ID);
		add(new byte[] { 1, 1 });
	}
}
