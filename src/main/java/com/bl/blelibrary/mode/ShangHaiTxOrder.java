/*
 * Builds a command frame outside the Order hierarchy. The frame is the cmdId text, at most 16 data
 * bytes, and zero bytes up to 17 bytes. The first three bytes of Hmacmd5.encryptHMAC over that
 * frame, keyed by the global HMAC key, are then appended. Each generateString call recomputes the
 * digest.
 */
package com.bl.blelibrary.mode;

import com.bl.blelibrary.utils.ConvertUtils;
import com.bl.blelibrary.utils.GlobalParameterUtils;
import com.bl.blelibrary.utils.Hmacmd5;

import java.util.Random;

public class ShangHaiTxOrder {
    private Random random;
    String cmdId;
    byte[] bytes;

    public ShangHaiTxOrder(String cmdId, byte[] bytes) {
        random = new Random();
        this.cmdId = cmdId;
        this.bytes = bytes;
    }

    public String generateString() {
        StringBuilder builder = new StringBuilder();

        builder.append(cmdId);
        // Data bytes past the 16th are dropped.
        for (int i = 0; i < (bytes.length > 16 ? 16 : bytes.length); i++) {
            builder.append(formatByte2HexStr(bytes[i]));
        }

        // Example: cmdId "01" plus 4 data bytes is 5 bytes, so 12 zero bytes follow. With the 3
        // digest bytes the result is 20 bytes, or 40 characters.
        if (builder.length() / 2 < 17) {
            for (int i = builder.length() / 2; i < 17; i++) {
                builder.append(formatByte2HexStr((byte) 0));
            }
        }
        byte[] hexBytes = ConvertUtils.hexString2Bytes(builder.toString());
        byte[] digest = Hmacmd5.encryptHMAC(hexBytes, GlobalParameterUtils.getInstance().getHmacKey());
        // When the digest is null, the frame is returned without its three-byte tail.
        if (digest != null) {
            for (int i = 0; i < 3; i++) {
                builder.append(formatByte2HexStr(digest[i]));
            }
        }

        return builder.toString();
    }

    @Override
    public String toString() {
        return "TxOrder [generateString()=" + generateString() + "]";
    }

    /**
     * Gives two uppercase hex digits per byte. A negative byte prints its low 8 bits, so -1
     * becomes FF.
     */
    public static String formatByte2HexStr(byte b) {
        return String.format("%02X", b);
    }
}
