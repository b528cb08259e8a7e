package com.talmerel.home.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talmerel.blelock.lock.BleLockInfo;
import com.talmerel.blelock.lock.SingleDataInfo;
import com.talmerel.blelock.lock.device.i7.BleI7LockInfo;
import com.talmerel.blelock.lock.device.i7.I7Converter;
import com.talmerel.blelock.lock.enums.DeviceEnum;
import com.talmerel.blelock.lock.enums.DeviceFunValueOperationEnum;
import com.talmerel.blelock.lock.enums.DeviceFunValueTypeEnum;
import com.talmerel.blelock.lock.enums.LockCombinationSettingEnum;
import com.talmerel.blelock.lock.enums.LockSettingEnum;
import com.talmerel.blelock.lock.ota.CRC16;
import com.talmerel.blelock.lock.ota.OTAUpdateUtils;
import com.talmerel.home.enums.LockHoverResetEnum;
import com.talmerel.home.enums.LockPanelChildModeEnum;
import com.talmerel.home.enums.LockVolumeEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** The rules the settings and firmware jobs rest on: how a setting is sent to the lock, how firmware is cut up. */
@RunWith(RobolectricTestRunner.class)
public class SettingsRulesTest {
    private static final byte[] FACTORY_KEY = "1WbLYNRJ0sukplzA".getBytes(StandardCharsets.US_ASCII);

    /** A setting marks its position in the 24-bit change mask and puts its value in its nibble (even positions
     * low, odd high, the others 2: unchanged), in the lock's units: the volume's level (which unmutes), the panel's
     * child-lock keys, the hover reset's seconds doubled in the function-value command. */
    @Test
    public void aSettingIsSentAtItsPositionInTheLocksUnits() throws Exception {
        I7Converter converter = new I7Converter();
        converter.init(BleI7LockInfo.parse(scanned()));

        // plain decrypts only bytes 2..17, so bytes 0, 1 and any after 17 are read as sent.
        byte[] volume = plain(converter.setDeviceSendData(LockSettingEnum.VOLUME,
                LockVolumeEnum.parseByDisplayName(LockVolumeEnum.INTERVAL1.getMessage()).getType()));
        assertEquals(0x3A, volume[1]);
        // Setting a volume level also marks VOICE_STATUS, since a level unmutes.
        assertEquals(1 << LockSettingEnum.VOLUME.getPos() | 1 << LockSettingEnum.VOICE_STATUS.getPos(), mask(volume));
        // Position p sits in byte 5 + p / 2. Byte 13 holds positions 16 and 17: 0x23 is 3 in the
        // even (low) nibble and 2, unchanged, in the high one.
        assertEquals(0x23, volume[5 + 8] & 0xFF);
        assertEquals(0x20, volume[5 + 2] & 0xFF);
        // 0x22 leaves positions 0 and 1 both unchanged.
        assertEquals(0x22, volume[5] & 0xFF);

        byte[] safe = plain(converter.setDeviceSendData(LockSettingEnum.SAFE_MODE_STATUS, 1));
        assertEquals(1 << 5, mask(safe));
        // SAFE_MODE_STATUS is position 5, which is odd, so its 1 goes in the high nibble of byte 7
        // and gives 0x12.
        assertEquals(0x12, safe[5 + 2] & 0xFF);

        byte[] child = plain(converter.setDeviceCombinationSendData(LockCombinationSettingEnum.CHILD_LOCK,
                LockPanelChildModeEnum.LEFT_AND_RIGHT_LONG_CLICK.getType()));
        assertEquals(0x48, child[1]);
        assertEquals(1 << 1, mask(child));
        // Position 1 of the combination mask puts 7 in the high nibble of byte 5 and leaves
        // position 0 at 2.
        assertEquals(0x72, child[5] & 0xFF);

        byte[] hover = plain(converter.deviceFunValueSendData(DeviceFunValueOperationEnum.SET,
                DeviceFunValueTypeEnum.FACE_WAITING_CAPTURE_DEBOUNCE_TIME, LockHoverResetEnum.RESET_60S.getValue()));
        assertEquals(0x44, hover[1]);
        assertEquals(0x10, hover[3]);
        // RESET_60S goes out as 120, the seconds doubled; halving it gives the setting back.
        assertEquals(120, hover[5 + 4] & 0xFF);
        assertEquals(LockHoverResetEnum.RESET_60S, LockHoverResetEnum.parseByValue(120 / 2));
        for (byte[] frame : List.of(volume, safe, child, hover)) {
            // The XOR of every byte of a decrypted frame is 0.
            assertEquals(0, xor(frame));
        }
    }

    /** Firmware goes in 512-byte blocks padded with 0xFF, each in a frame with its offset and a CRC; a frame is
     * written in pieces of up to 20 bytes (a piece also ends at a 0x01 before 0xFC), and only a frame's last
     * piece waits for the lock's answer, except the restart frame's, which is not answered. */
    @Test
    public void firmwareIsCutIntoTheFramesAndPiecesTheLockTakes() {
        byte[] image = SettingsAppTest.image("1.4.0", 1000);
        // A 0x01 followed by 0xFC inside the image forces a piece to start at that 0xFC, which is
        // checked below.
        image[100] = 0x01;
        image[101] = (byte) 0xFC;
        List<OTAUpdateUtils.UserDataFrame> frames = OTAUpdateUtils.createUserDataFrame(image);
        // 1000 bytes need two 512-byte blocks; the second holds 488 image bytes and 24 bytes of
        // 0xFF padding.
        assertEquals(2, frames.size());
        ByteArrayOutputStream blocks = new ByteArrayOutputStream();
        for (int i = 0; i < 2; i++) {
            byte[] f = frames.get(i).getData();
            // 16 header bytes and 512 block bytes make 528, then a 2-byte CRC of those 528, then
            // 0x16: 531 in all.
            assertEquals(4 + 524 + 3, f.length);
            // Only the last two header bytes differ: the block's offset, big-endian, 0x0000 and
            // then 0x0200 = 512.
            assertEquals("68020c68160241333046444200000" + (i == 0 ? "000" : "200"), HexFormat.of().formatHex(f, 0, 16));
            assertEquals(CRC16.CRC16_CCITT(Arrays.copyOf(f, 528)), ((f[528] & 0xFF) << 8) | (f[529] & 0xFF));
            assertEquals(0x16, f[530]);
            blocks.write(f, 16, 512);
        }
        byte[] sent = blocks.toByteArray();
        assertArrayEquals(image, Arrays.copyOf(sent, 1000));
        for (int i = 1000; i < 1024; i++) {
            assertEquals((byte) 0xFF, sent[i]);
        }

        byte[] config = OTAUpdateUtils.createUserConfigFrame(image);
        // The config frame gives the unpadded length, 1000 (0x03E8), and the CRC of the image
        // without its padding.
        assertEquals(1000, ((config[18] & 0xFF) << 8) | (config[19] & 0xFF));
        assertEquals(CRC16.CRC16_CCITT(image), ((config[20] & 0xFF) << 8) | (config[21] & 0xFF));

        I7Converter converter = new I7Converter();
        converter.init(BleI7LockInfo.parse(scanned()));
        byte[] first = frames.get(0).getData();
        List<SingleDataInfo> pieces = converter.createSendOtaData(first);
        ByteArrayOutputStream joined = new ByteArrayOutputStream();
        for (int i = 0; i < pieces.size(); i++) {
            byte[] piece = pieces.get(i).getData();
            assertTrue(piece.length <= 20);
            assertEquals(i == pieces.size() - 1, pieces.get(i).isHasCallback());
            joined.write(piece, 0, piece.length);
        }
        // Joined back, the pieces give the frame exactly, so cutting adds and drops nothing.
        assertArrayEquals(first, joined.toByteArray());
        assertTrue(pieces.stream().anyMatch(p -> p.getData()[0] == (byte) 0xFC));
        for (SingleDataInfo restart : converter.createSendOtaData(OTAUpdateUtils.createUserResetFrame())) {
            assertFalse(restart.isHasCallback());
        }
    }

    // ---- helpers ----

    private static BleLockInfo scanned() {
        BleLockInfo info = new BleLockInfo();
        info.setMac("A4:C1:38:5B:00:07");
        info.setName("HW-I7-FMTY-0007");
        info.setDeviceEnum(DeviceEnum.I7);
        info.setBroadcastData(HexFormat.of().parseHex("a4c1385b000700007db9484557550502"));
        return info;
    }

    /** A command as the lock reads it: bytes 2..17 decrypted under the key (the factory key, before a session). */
    private static byte[] plain(List<SingleDataInfo> sent) throws Exception {
        // Decrypting this copy leaves the sent data as it was.
        byte[] frame = sent.get(0).getData().clone();
        // The decrypted part is exactly one 16-byte block, hence NoPadding.
        Cipher aes = Cipher.getInstance("AES/ECB/NoPadding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(FACTORY_KEY, "AES"));
        System.arraycopy(aes.doFinal(frame, 2, 16), 0, frame, 2, 16);
        return frame;
    }

    private static int mask(byte[] frame) {
        // Bytes 2..4 are read big-endian, so position 5 alone gives 0x000020.
        return (frame[2] & 0xFF) << 16 | (frame[3] & 0xFF) << 8 | frame[4] & 0xFF;
    }

    private static int xor(byte[] frame) {
        int x = 0;
        for (byte b : frame) {
            // Bytes widen with their sign. When the low 8 bits end at 0, the number of negative
            // bytes is even and their high bits cancel, so 0 here means the bytes XOR to 0.
            x ^= b;
        }
        return x;
    }
}
