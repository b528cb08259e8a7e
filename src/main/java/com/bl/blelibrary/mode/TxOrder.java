/*
 * Base for outgoing lock orders. Subclasses fill the byte payload through the inherited add
 * methods. generateString turns the payload into a hex frame of type, payload, the first four
 * token bytes, and random filler up to 16 bytes. The token is read from GlobalParameterUtils on
 * every call, so it must be set before any order is rendered.
 */
package com.bl.blelibrary.mode;

import com.bl.blelibrary.utils.GlobalParameterUtils;

import java.util.Collection;
import java.util.Random;

public class TxOrder extends Order {

	private Random random;

	public TxOrder(TYPE type) {
		super(type);
		random = new Random();
	}

	/**
	 * These overrides only forward to Order.
	 */
	@Override
	public void add(byte a) {
		super.add(a);
	}

	@Override
	public void add(byte... a) {
		super.add(a);
	}

	@Override
	public void add(int index, byte a) {
		super.add(index, a);
	}

	@Override
	public void add(int index, byte... a) {
		super.add(index, a);
	}

	@Override
	public void remove(int index) {
		super.remove(index);
	}

	@Override
	public void addAll(Collection<? extends Byte> bytes) {
		super.addAll(bytes);
	}

	@Override
	public void clear() {
		super.clear();
	}

	public String generateString() {
		StringBuilder builder = new StringBuilder();
		// 报文类型
		int type = getType().getValue();
		// The type value is split into a high byte and a low byte, in that order.
		builder.append(formatByte2HexStr((byte) ((type >> 8) & 0xFF)));// 高八位
		builder.append(formatByte2HexStr((byte) (type & 0xFF)));// 低八位
		// 内容
		for (int i = 0; i < size(); i++) {
			builder.append(formatByte2HexStr((byte) get(i).intValue()));
		}

		// 报文密钥（token 前4字节）
		for (int i = 0; i < 4; i++) {
			// getToken() must hold at least four bytes, or the indexing throws.
			builder.append(formatByte2HexStr(GlobalParameterUtils
					.getInstance().getToken()[i]));
		}

		// 填充16字节随机数
		if (builder.length() / 2 < 16) {
			// Example: a 2-byte payload gives 2 + 2 + 4 = 8 bytes, so 8 filler bytes of 0 to 126
			// follow. A frame that is already 16 bytes or longer gets none.
			for (int i = builder.length() / 2; i < 16; i++) {
				builder.append(formatByte2HexStr((byte) (random.nextInt(127))));
			}
		}

		return builder.toString();
	}

	/**
	 * Renders a fresh frame, so each call draws new random filler.
	 */
	@Override
	public String toString() {
		return "TxOrder [generateString()=" + generateString() + "]";
	}

}
