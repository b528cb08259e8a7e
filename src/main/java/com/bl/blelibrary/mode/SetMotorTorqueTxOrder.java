/*
 * Builds a SET_MOTOR_TORQUE order: a length byte of 1, then the low byte of the torque.
 */
package com.bl.blelibrary.mode;

public class SetMotorTorqueTxOrder extends TxOrder {
	public SetMotorTorqueTxOrder(int torque) {
		super(Order.TYPE.SET_MOTOR_TORQUE);
		add(new byte[] { ((byte) 1), ((byte) torque) });
	}

}
