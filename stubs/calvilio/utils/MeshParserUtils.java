/* Stand-in for a helper of the Genie mesh SDK (not served) missing from the project's calvilio island: hex text of
 * bytes and the octets of a Bluetooth mesh opcode. */
package calvilio.utils;

public class MeshParserUtils {

    public static String bytesToHex(byte[] bytes, boolean add0x) {
        if (bytes == null) return "";
        StringBuilder sb = new StringBuilder(add0x ? "0x" : "");
        for (byte b : bytes) sb.append(String.format("%02X", b & 0xFF));
        return sb.toString();
    }

    /** 1 octet (0xxxxxxx), 2 octets (10xxxxxx xxxxxxxx) or 3 octets (11xxxxxx + company id), big-endian. */
    public static byte[] getOpCodes(int opcode) {
        if ((opcode & 0xC00000) == 0xC00000) {
            return new byte[]{(byte) (opcode >> 16), (byte) (opcode >> 8), (byte) opcode};
        } else if ((opcode & 0x8000) == 0x8000) {
            return new byte[]{(byte) (opcode >> 8), (byte) opcode};
        }
        return new byte[]{(byte) opcode};
    }
}
