/*
 * Checks the I7, R7 and G7 lock converters and analyzers byte by byte with no radio: converters
 * build 20-byte frames, and analyzers read reply frames that the test assembles. The helpers
 * rebuild the lock's side: AES/ECB without padding over bytes 2..17, an XOR checksum that makes
 * the whole plain frame XOR to zero, BCD times, and an MD5-based signature. In each test one
 * parsed lock info is given to both the converter and the analyzer. Keys the analyzer takes from a
 * reply therefore change how the converter encrypts later frames.
 */
package com.talmerel.home.blelock;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.talmerel.blelock.lock.BleLockInfo;
import com.talmerel.blelock.lock.device.g7.BleG7LockInfo;
import com.talmerel.blelock.lock.device.g7.G7Analyzer;
import com.talmerel.blelock.lock.device.g7.G7Converter;
import com.talmerel.blelock.lock.device.i7.BleI7LockInfo;
import com.talmerel.blelock.lock.device.i7.I7Analyzer;
import com.talmerel.blelock.lock.device.i7.I7Converter;
import com.talmerel.blelock.lock.device.r7.BleR7LockInfo;
import com.talmerel.blelock.lock.device.r7.R7Converter;
import com.talmerel.blelock.lock.entity.LockBind;
import com.talmerel.blelock.lock.entity.result.BleResult;
import com.talmerel.blelock.lock.entity.result.CreateAuthKeyResult;
import com.talmerel.blelock.lock.entity.result.GetAuthKeyResult;
import com.talmerel.blelock.lock.entity.result.LockSetResult;
import com.talmerel.blelock.lock.entity.result.LogItem;
import com.talmerel.blelock.lock.enums.DeviceEnum;
import com.talmerel.blelock.lock.enums.LockSettingEnum;
import com.talmerel.blelock.lock.enums.LogTypeEnum;
import com.talmerel.blelock.lock.enums.OpenLockEnum;
import com.talmerel.blelock.message.I7MessageEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HexFormat;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** The rules of the lock protocols the lock jobs rest on: frames, checksums, encryption, signatures, replies. */
@RunWith(RobolectricTestRunner.class)
public class ProtocolRulesTest {
    /**
     * The same MAC goes into the scanned lock and, with its colons removed, into the signature
     * digest.
     */
    private static final String MAC = "A4:C1:38:5B:00:07";
    /**
     * This is the key used before any session key exists. The test encrypts the first create-auth
     * reply under it and decrypts the signed commands with it.
     */
    private static final byte[] FACTORY_KEY = "1WbLYNRJ0sukplzA".getBytes(StandardCharsets.US_ASCII);
    private static final HexFormat HEX = HexFormat.of();

    @Test
    public void i7AndR7SignedCommandsCarryTheTimeAndTheModelsSignatureUnderTheKey() throws Exception {
        I7Converter i7 = new I7Converter();
        i7.init(BleI7LockInfo.parse(scanned(DeviceEnum.I7)));
        // ADMIN_OPEN_LOCK on an I7 yields the signed frame with command 0x41. The product code
        // passed to assertSigned is the one scanned() advertises for I7, and only the first five
        // ASCII bytes of the last argument enter the digest.
        byte[] open = i7.openLockSendData(OpenLockEnum.ADMIN_OPEN_LOCK).get(0).getData();
        assertSigned(open, 0x41, FACTORY_KEY, "00007DB9", "IQVe5YLswvZOfcEH");

        R7Converter r7 = new R7Converter();
        r7.init(BleR7LockInfo.parse(scanned(DeviceEnum.R7)));
        // R7 scans advertise 000065CA instead, so the R7 signature has to use that code.
        assertSigned(r7.createAuthKeySendData().get(0).getData(), 0x01, FACTORY_KEY, "000065CA", "aBEj9DHpOaKUugML");
    }

    @Test
    public void theSessionKeyTheLockHandsOutEncryptsTheFollowingCommands() throws Exception {
        BleI7LockInfo info = BleI7LockInfo.parse(scanned(DeviceEnum.I7));
        I7Converter converter = new I7Converter();
        converter.init(info);
        I7Analyzer analyzer = new I7Analyzer();
        analyzer.init(info);
        byte[] session = HEX.parseHex("00112233445566778899aabbccddeeff");
        // The reply's payload is the session key encrypted under the factory key, with status E0.
        // Later converter frames decrypt under this session key, so the analyzer passes it to the
        // converter through the shared info.
        CreateAuthKeyResult created = analyzer.createAuthKeyAnalytic(List.of(reply(0x01, 0xE0, aes(Cipher.ENCRYPT_MODE, FACTORY_KEY, session))));
        assertTrue(created.isSuccess());
        // With status E0 the analyzer leaves needSyncAuth false; the F0 reply below sets it.
        assertFalse(info.getNeedSyncAuth());

        Date date = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).parse("20240501123045");
        byte[] plain = decrypt(converter.setDatetimeSendData(date).get(0).getData(), session);
        // Bytes 2..9 of the decrypted frame hold the date as BCD, 20 24 05 01 12 30 45, followed
        // by a zero byte, so the hex reads 2024050112304500.
        assertEquals("2024050112304500", HEX.formatHex(plain, 2, 10));
        // The XOR of all 20 plain bytes is zero, which means byte 19 is the XOR of bytes 0..18.
        assertEquals(0, xor(plain));
        // plain commands travel as they are: the start, the command, 17 bytes and the checksum
        byte[] battery = converter.getBatterySendData().get(0).getData();
        // The 17 middle bytes are zero, so the checksum is 0xEA XOR 0x32 = 0xD8.
        assertArrayEquals(HEX.parseHex("ea320000000000000000000000000000000000d8"), battery);

        // the admin's key comes back under the session key; a status of F0 asks for the credentials to be synced
        byte[] authKey = HEX.parseHex("0fabf4db4fc9e28984e52b5d08b5f9df");
        // The payload is encrypted under the session key, so this only decodes because the
        // analyzer kept the key from the earlier reply.
        GetAuthKeyResult got = analyzer.getAuthKeyAnalytic(List.of(reply(0x02, 0xE0, aes(Cipher.ENCRYPT_MODE, session, authKey))));
        // Both sides are uppercased, so the hex case the analyzer returns does not matter.
        assertEquals(HEX.formatHex(authKey).toUpperCase(), got.getAuthKey().toUpperCase());
        // This time the session key is encrypted under the info's init key, and status F0 makes
        // the analyzer flag needSyncAuth.
        analyzer.createAuthKeyAnalytic(List.of(reply(0x01, 0xF0, aes(Cipher.ENCRYPT_MODE, info.getInitKey(), session))));
        assertTrue(info.getNeedSyncAuth());
    }

    @Test
    public void i7RepliesDecodeIntoSettingsRecordsAndCredentialIds() throws Exception {
        I7Analyzer analyzer = new I7Analyzer();
        analyzer.init(BleI7LockInfo.parse(scanned(DeviceEnum.I7)));
        // settings: position p is the low (even p) or high (odd p) nibble of byte 6 + p / 2
        byte[] settings = new byte[16];
        // Data index i lands at frame byte 3 + i, so index 3 is frame byte 6. 0x10 puts 0 in the
        // low nibble (position 0) and 1 in the high nibble (position 1).
        settings[3] = 0x10; // alarm status (0) 0, oblique alarm (1) 1
        // VOLUME is position 16: index 3 + 8 = 11, frame byte 14. Position 16 is even, so 0x04
        // gives 4 in the low nibble.
        settings[3 + LockSettingEnum.VOLUME.getPos() / 2] = 0x04; // volume (16) 4
        // LANG_TYPE is position 7: index 3 + 3 = 6, frame byte 9. Position 7 is odd, so 0x20 gives
        // 2 in the high nibble.
        settings[3 + LockSettingEnum.LANG_TYPE.getPos() / 2] = 0x20; // language (7) 2
        LockSetResult set = analyzer.setDeviceAnalytic(List.of(reply(0x3A, 0xE0, settings)));
        assertEquals(Integer.valueOf(0), set.getAlarmStatus());
        assertEquals(Integer.valueOf(1), set.getObliqueAlarm());
        assertEquals(Integer.valueOf(4), set.getVolume());
        assertEquals(Integer.valueOf(2), set.getLangType());

        // a record a frame: type, mode, credential type, id, BCD time, battery; a frame of 0xFF is no record
        byte[] record = HEX.parseHex("01010201022405011230005700000000");
        byte[] none = HEX.parseHex("ffffffffffff00000000000000000000");
        List<LogItem> log = analyzer.getLogAnalytic(List.of(reply(0x52, 0xE0, record), reply(0x52, 0xE0, none))).getLogList();
        // The all-0xFF frame yields no item, so two replies give one record.
        assertEquals(1, log.size());
        assertEquals(LogTypeEnum.OpenRecord, log.get(0).getLogType());
        assertEquals(258, (int) log.get(0).getAuthId());
        assertEquals(87, (int) log.get(0).getBattery());
        assertEquals("2024-05-01 12:30:00", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(log.get(0).getOperateTime()));

        // credential ids: a bitmap from the id in bytes 4..5, bit 7 of byte 6 first
        byte[] ids = new byte[16];
        ids[2] = 10;
        // Bytes 4..5 are 00 0A, so the bitmap starts at id 10. 0x81 has bit 7 set, giving id 10,
        // and bit 0 set, giving id 10 + 7 = 17.
        ids[3] = (byte) 0x81;
        assertEquals(List.of(10, 17), analyzer.getAuthAnalytic(List.of(reply(0x13, 0xE0, ids))).getAuthIds());
    }

    @Test
    public void anErrorStatusGivesAFailedResultWithTheLocksMessage() {
        BleI7LockInfo info = BleI7LockInfo.parse(scanned(DeviceEnum.I7));
        I7Analyzer analyzer = new I7Analyzer();
        analyzer.init(info);
        // A reply with no data and status E4: the open fails, and its code and message come from
        // that status.
        BleResult open = analyzer.openLockAnalytic(List.of(reply(0x41, 0xE4)));
        assertFalse(open.isSuccess());
        assertEquals(0xE4, open.getCode());
        assertEquals(I7MessageEnum.MESSAGE_E4.getMessage(), open.getMessage());
        // ED on create-auth likewise gives a failed result.
        assertFalse(analyzer.createAuthKeyAnalytic(List.of(reply(0x01, 0xED))).isSuccess());

        // a bind fails with its last step, whatever the steps before it answered
        LockBind bind = (LockBind) analyzer.bindBleLockAnalytic(List.of(reply(0x33, 0xE0, (byte) 2, (byte) 'V', (byte) '1'),
                reply(0x32, 0xE0, (byte) 90), reply(0x02, 0xE0, new byte[16]), reply(0x03, 0xE2)));
        assertFalse(bind.isSuccess());
        // The earlier steps still fill the bind: battery 90 from the 0x32 reply, and the version
        // "V1" from the 0x33 reply's bytes 2, 'V', '1'.
        assertEquals(Integer.valueOf(90), bind.getBattery());
        assertEquals("V1", bind.getPcbVersion());
    }

    @Test
    public void g7SessionsUseTheLocksRandomKeyAndItsRepliesCarryTheAdminKeys() {
        BleLockInfo scanned = scanned(DeviceEnum.G7);
        // The G7 parse is given six zero bytes of broadcast data in place of the advertising that
        // scanned() sets.
        scanned.setBroadcastData(new byte[6]);
        BleG7LockInfo info = BleG7LockInfo.parse(scanned);
        G7Converter converter = new G7Converter();
        converter.init(info);
        G7Analyzer analyzer = new G7Analyzer();
        analyzer.init(info);
        // the session request goes plain; the lock answers with function 0x09 and its random key
        byte[] request = converter.createAuthKeySendData().get(0).getData();
        // The frame ends in 00 even though 0xDA XOR 0x05 is not zero, so the I7 checksum rule does
        // not hold for this G7 frame.
        assertArrayEquals(HEX.parseHex("da05000000000000000000000000000000000000"), request);
        byte[] session = new byte[20];
        session[1] = 0x05;
        session[2] = 0x09;
        System.arraycopy(HEX.parseHex("a1b2c3d4"), 0, session, 3, 4);
        // With byte 8 set to 1, the analyzer reports needSyncAuth as true below.
        session[8] = 1;
        assertTrue(analyzer.createAuthKeyAnalytic(List.of(session)).isSuccess());
        assertArrayEquals(HEX.parseHex("a1b2c3d4"), info.getRandomKey());
        assertTrue(info.getNeedSyncAuth());

        // the admin's code and key come back with function 0x10; later frames are encrypted under them
        byte[] keys = new byte[20];
        keys[1] = 0x02;
        keys[2] = 0x10;
        // Fourteen bytes starting at byte 3: the first six come back as the admin code and the
        // next eight as the auth key, both as hex.
        System.arraycopy(HEX.parseHex("0102030405061112131415161718"), 0, keys, 3, 14);
        GetAuthKeyResult got = analyzer.getAuthKeyAnalytic(List.of(keys));
        assertEquals("010203040506", got.getAdminCode().toLowerCase());
        assertEquals("1112131415161718", got.getAuthKey().toLowerCase());
        // The converter sees this auth key through the shared info.
        info.setAuthKey(got.getAuthKey());
        byte[] frame = converter.getBatterySendData().get(0).getData();
        assertEquals((byte) 0xDA, frame[0]);
        assertEquals(0x11, frame[1]);
        // Removing every '0' from the hex of bytes 2..17 still leaves characters, so the payload
        // is no longer all zero as it was in the plain request.
        assertNotEquals(0, HEX.formatHex(frame, 2, 18).replace("0", "").length());
        info.setRandomKey(HEX.parseHex("00000001"));
        // Changing only the random key changes the battery frame, which shows the random key feeds
        // the encryption.
        assertFalse(Arrays.equals(frame, converter.getBatterySendData().get(0).getData()));

        // status 0 is success; anything else fails
        byte[] refused = new byte[20];
        refused[1] = 0x03;
        // Here the status sits in byte 3, after byte 2's function byte. 0x01 makes setDatetime
        // fail.
        refused[3] = 0x01;
        assertFalse(analyzer.setDatetimeAnalytic(List.of(refused)).isSuccess());
    }

    // ---- helpers ----

    /** A lock as the scan sees it: MAC, name, advertised data (MAC, product code, "HEWU", flags, model I7). */
    private static BleLockInfo scanned(DeviceEnum type) {
        BleLockInfo info = new BleLockInfo();
        info.setMac(MAC);
        // G7 locks get a different name pattern; I7 and R7 share one name.
        info.setName(type == DeviceEnum.G7 ? "BLE-LOCK-A4C1" : "HW-I7-FMTY-0007");
        info.setDeviceEnum(type);
        // The product code is 000065ca for R7 and 00007db9 otherwise, and assertSigned must be
        // given the matching code.
        info.setBroadcastData(HEX.parseHex("a4c1385b0007" + (type == DeviceEnum.R7 ? "000065ca" : "00007db9") + "484557550502"));
        return info;
    }

    /** Asserts a signed I7-family command: start, command, and under the key a BCD time and MD5(time, code, MAC, nonce). */
    private static void assertSigned(byte[] frame, int command, byte[] key, String productCode, String nonce) throws Exception {
        assertEquals(20, frame.length);
        assertEquals((byte) 0xEA, frame[0]);
        assertEquals((byte) command, frame[1]);
        // Only bytes 2..17 are encrypted, which is why the start and command bytes are checked
        // before decrypting.
        byte[] plain = decrypt(frame, key);
        assertEquals("checksum", 0, xor(plain));
        long now = System.currentTimeMillis();
        // Bytes 2..6 hold yyMMddHHmm as BCD: five bytes, ten hex digits.
        String time = HEX.formatHex(plain, 2, 7);
        SimpleDateFormat bcd = new SimpleDateFormat("yyMMddHHmm", Locale.ROOT);
        // Both the current and the previous minute are accepted, since the frame may have been
        // built just before the minute turned.
        assertTrue(time, time.equals(bcd.format(new Date(now))) || time.equals(bcd.format(new Date(now - 60_000))));
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        // The digest input is the 5 time bytes, the 4 product code bytes, the 6 MAC bytes and the
        // first 5 nonce bytes. Its first 12 bytes must equal frame bytes 7..18, which leaves byte
        // 19 for the checksum.
        md5.update(plain, 2, 5);
        md5.update(HEX.parseHex(productCode.toLowerCase()));
        md5.update(HEX.parseHex(MAC.replace(":", "").toLowerCase()));
        md5.update(nonce.getBytes(StandardCharsets.US_ASCII), 0, 5);
        assertArrayEquals(Arrays.copyOf(md5.digest(), 12), Arrays.copyOfRange(plain, 7, 19));
    }

    /**
     * Builds a lock reply: 0xE3, command, status, up to 16 data bytes (extra bytes are dropped),
     * zero fill, and byte 19 set so all 20 bytes XOR to zero. The data goes in as given, so
     * callers pass bytes they have already encrypted.
     */
    private static byte[] reply(int command, int status, byte... data) {
        byte[] r = new byte[20];
        r[0] = (byte) 0xE3;
        r[1] = (byte) command;
        r[2] = (byte) status;
        System.arraycopy(data, 0, r, 3, Math.min(16, data.length));
        r[19] = xor(Arrays.copyOf(r, 19));
        return r;
    }

    /**
     * Works on a copy: only bytes 2..17 are replaced by their decryption, and bytes 0, 1, 18 and
     * 19 stay as they were.
     */
    private static byte[] decrypt(byte[] frame, byte[] key) throws Exception {
        byte[] plain = frame.clone();
        System.arraycopy(aes(Cipher.DECRYPT_MODE, key, Arrays.copyOfRange(frame, 2, 18)), 0, plain, 2, 16);
        return plain;
    }

    /**
     * ECB without padding needs input in multiples of 16 bytes, and every call here passes exactly
     * 16. Any failure becomes an AssertionError, so callers need no checked exception handling.
     */
    private static byte[] aes(int mode, byte[] key, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(mode, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Returns 0 for an empty array.
     */
    private static byte xor(byte[] bytes) {
        byte x = 0;
        for (byte b : bytes) {
            x ^= b;
        }
        return x;
    }
}
