/*
 * Builds the byte frames of a firmware update: a config frame carrying the firmware size and
 * checksum, fixed check and reset frames, and one data frame per 512-byte firmware segment. Each
 * frame is a hex header, a CRC16-CCITT of the bytes before it, and a closing 0x16 byte. Segments
 * shorter than 512 bytes are padded with 0xFF. UserDataFrame then cuts each built frame into
 * chunks of at most 20 bytes for sending.
 */
package com.talmerel.blelock.lock.ota;

import com.talmerel.blelock.utils.HexUtils;

import java.util.ArrayList;
import java.util.List;

public class OTAUpdateUtils {

    /**
     * OTA升级固件
     *
     * @param firm 固件数组
     */
    public static byte[] createUserConfigFrame(byte[] firm) {
        // Firmware length in hex, left-padded to 8 digits so it fills four bytes; 70000 bytes
        // gives 11170, padded to 00011170.
        String size = Integer.toHexString(firm.length);
        StringBuilder sizeStrBuilder = new StringBuilder(size);
        if (sizeStrBuilder.length() < 8) {
            for (int i = 0, nums = 8 - sizeStrBuilder.length(); i < nums; i++) {
                sizeStrBuilder.insert(0, "0");
            }
        }
        // The checksum is left-padded to 4 hex digits so it always fills two bytes.
        String crc16 = Integer.toHexString(CRC16.CRC16_CCITT(firm));
        while (crc16.length() < 4) {
            crc16 = "0" + crc16;
        }

        // The firmware CRC is written twice, between the size field and the fixed trailing bytes.
        String oriData = "6800186816" + "01" + "4133304644420002" + "0000" + sizeStrBuilder + crc16 + crc16 + "00004000";
        byte[] oriBytes = HexUtils.stringToBytes(oriData);
        // The frame checksum covers the whole header built above and is placed after it, with the
        // 0x16 end byte last, so the output is three bytes longer than oriBytes.
        String oriDataCrc16 = Integer.toHexString(CRC16.CRC16_CCITT(oriBytes));
        while (oriDataCrc16.length() < 4) {
            oriDataCrc16 = "0" + oriDataCrc16;
        }

        byte[] datas = new byte[oriBytes.length + HexUtils.stringToBytes(oriDataCrc16).length + 1];
        System.arraycopy(oriBytes, 0, datas, 0, oriBytes.length);
        System.arraycopy(HexUtils.stringToBytes(oriDataCrc16), 0, datas, oriBytes.length, HexUtils.stringToBytes(oriDataCrc16).length);
        datas[datas.length - 1] = 0x16;
        return datas;
    }

    /**
     * OTA升级固件检查数据
     */
    public static byte[] createUserCheckFrame() {
        String oriData = "680008681603413330464442";
        byte[] oriBytes = HexUtils.stringToBytes(oriData);
        String oriDataCrc16 = Integer.toHexString(CRC16.CRC16_CCITT(oriBytes));
        // An odd-length hex string gets one leading zero so stringToBytes receives whole bytes.
        if (oriDataCrc16.length() % 2 != 0) {
            oriDataCrc16 = "0" + oriDataCrc16;
        }
        byte[] datas = new byte[oriBytes.length + HexUtils.stringToBytes(oriDataCrc16).length + 1];
        System.arraycopy(oriBytes, 0, datas, 0, oriBytes.length);
        System.arraycopy(HexUtils.stringToBytes(oriDataCrc16), 0, datas, oriBytes.length, HexUtils.stringToBytes(oriDataCrc16).length);
        datas[datas.length - 1] = 0x16;
        return datas;
    }

    /**
     * OTA复位命令
     */
    public static byte[] createUserResetFrame() {
        // Same layout as the check frame except for the byte after 6816, which is 00 here and 03
        // there.
        String oriData = "680008681600413330464442";
        byte[] oriBytes = HexUtils.stringToBytes(oriData);
        String oriDataCrc16 = Integer.toHexString(CRC16.CRC16_CCITT(oriBytes));
        if (oriDataCrc16.length() % 2 != 0) {
            oriDataCrc16 = "0" + oriDataCrc16;
        }
        byte[] datas = new byte[oriBytes.length + HexUtils.stringToBytes(oriDataCrc16).length + 1];
        System.arraycopy(oriBytes, 0, datas, 0, oriBytes.length);
        System.arraycopy(HexUtils.stringToBytes(oriDataCrc16), 0, datas, oriBytes.length, HexUtils.stringToBytes(oriDataCrc16).length);
        datas[datas.length - 1] = 0x16;
        return datas;
    }

    /**
     * Copies data into a buffer rounded up to a multiple of 512 and fills the rest with 0xFF; 1000
     * bytes become 1024 with bytes 1000 to 1023 set to 0xFF, and empty input gives an empty array.
     */
    public static byte[] get512Data(byte[] data) {
        int allLength = data.length;
        int num = allLength % 512 == 0 ? allLength / 512 : allLength / 512 + 1;
        byte[] bytes = new byte[num * 512];
        System.arraycopy(data, 0, bytes, 0, allLength);
        for (int j = allLength; j < bytes.length; j++) {
            bytes[j] = (byte) 0xFF;
        }
        return bytes;
    }

    /**
     * 将数据分割为512
     */
    public static List<byte[]> getSegmentData(byte[] data) {
        int length = data.length;
        // Ceiling division: 1300 bytes give 2 full segments plus a remainder of 276, so 3
        // segments.
        int segNums = length / 512;
        int segRemainder = length % 512;
        if (segRemainder != 0) {
            segNums++;
        }
        List<byte[]> dataSegment = new ArrayList<>();
        for (int i = 0; i < segNums; i++) {
            byte[] temp = new byte[512];
            // Only the last segment can be partial; for 1300 bytes it takes 276 data bytes and 236
            // bytes of 0xFF, while an exact multiple of 512 copies a full block.
            if (i == segNums - 1) {
                if (segRemainder == 0) {
                    System.arraycopy(data, i * 512, temp, 0, 512);
                } else {
                    System.arraycopy(data, i * 512, temp, 0, segRemainder);
                    for (int j = segRemainder; j < 512; j++) {
                        temp[j] = (byte) 0xFF;
                    }
                }
            } else {
                System.arraycopy(data, i * 512, temp, 0, 512);
            }
            dataSegment.add(temp);
        }
        return dataSegment;
    }

    /**
     * 创建OTA升级使用数据
     */
    public static List<UserDataFrame> createUserDataFrame(byte[] data) {
        List<byte[]> segment = getSegmentData(data);
        List<UserDataFrame> frames = new ArrayList<>();
        for (byte[] seg : segment) {
            // indexOf compares array references, so it returns this segment's own position and the
            // offset field is that position times 512, e.g. 1024 for the third segment; the length
            // field is the 512-byte segment plus 12.
            String oriData = "68" + HexUtils.intToString(seg.length + 12, 2) + "6816" + "02" + "413330464442" + HexUtils.intToString(segment.indexOf(seg) * 512, 4);
            byte[] oriBytes = HexUtils.stringToBytes(oriData);
            byte[] oriMergeBytes = new byte[oriBytes.length + seg.length];
            System.arraycopy(oriBytes, 0, oriMergeBytes, 0, oriBytes.length);
            System.arraycopy(seg, 0, oriMergeBytes, oriBytes.length, seg.length);
            // The checksum covers the header and the segment together.
            String oriDataCrc16 = HexUtils.intToString(CRC16.CRC16_CCITT(oriMergeBytes), 2);

            byte[] datas = new byte[oriMergeBytes.length + HexUtils.stringToBytes(oriDataCrc16).length + 1];
            System.arraycopy(oriMergeBytes, 0, datas, 0, oriMergeBytes.length);
            System.arraycopy(HexUtils.stringToBytes(oriDataCrc16), 0, datas, oriMergeBytes.length, HexUtils.stringToBytes(oriDataCrc16).length);
            datas[datas.length - 1] = 0x16;
            UserDataFrame frame = new UserDataFrame();
            frame.setData(datas);
            frames.add(frame);
        }
        return frames;
    }

    /**
     * OTA升级固件
     */
    public static class UserDataFrame {
        /**
         * The complete frame built by createUserDataFrame, including its checksum and end byte.
         */
        private byte[] data;

        public void setData(byte[] data) {
            this.data = data;
        }

        public byte[] getData() {
            return this.data;
        }

        /**
         * Cuts data into consecutive chunks: a chunk closes after 20 bytes, at the final byte, or
         * right after a 0x01 that is followed by 0xFC, so the 0xFC starts the next chunk. A
         * 45-byte frame without that pair gives chunks of 20, 20 and 5; empty data gives an empty
         * list.
         */
        public List<byte[]> getFrameList() {
            List<byte[]> value = new ArrayList<>();
            // lastIndex always equals i + 1 when tested, so lastIndex - length is the start of the
            // current chunk.
            int lastIndex = 0;
            int length = 0;
            for (int i = 0; i < this.data.length; i++) {
                length++;
                lastIndex++;
                // The i + 1 bound keeps the lookahead inside the array; this test is checked
                // before the 20-byte limit when both hold.
                if (i + 1 < this.data.length && data[i] == 0x01 && data[i + 1] == (byte) 0xFC) {
                    byte[] values = new byte[length];
                    System.arraycopy(this.data, lastIndex - length, values, 0, length);
                    value.add(values);
                    length = 0;
                } else if (length == 20) {
                    byte[] values = new byte[length];
                    System.arraycopy(this.data, lastIndex - length, values, 0, length);
                    value.add(values);
                    length = 0;
                } else if (i == this.data.length - 1) {
                    byte[] values = new byte[length];
                    System.arraycopy(this.data, lastIndex - length, values, 0, length);
                    value.add(values);
                    length = 0;
                }
            }
            return value;
        }
    }
}
