package com.talmerel.home.cabinet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.bl.blelibrary.BLEService;
import com.bl.blelibrary.WLSAPI;
import com.bl.blelibrary.inter.IBLEResponseListener;
import com.bl.blelibrary.mode.DeleteCardByIdTxOrder;
import com.bl.blelibrary.mode.GetTokenTxOrder;
import com.bl.blelibrary.mode.OpenLockTxOrder;
import com.bl.blelibrary.mode.SetTimeTxOrder;
import com.bl.blelibrary.mode.TxOrder;
import com.bl.blelibrary.mode.WriteCardModeTxOrder;
import com.bl.blelibrary.utils.CMDUtils;
import com.bl.blelibrary.utils.ConvertUtils;
import com.bl.blelibrary.utils.GlobalParameterUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** The WLS protocol as com.bl.blelibrary speaks it: the frames of the orders, the token handshake, the answers. */
@RunWith(RobolectricTestRunner.class)
public class CabinetRulesTest {
    private static final byte[] KEY = CabinetTest.KEY;
    /** Every listener call, as "method(arg, arg, ...)". */
    private final List<String> heard = new ArrayList<>();
    private Activity activity;

    @Before
    public void session() {
        WLSAPI.init(RuntimeEnvironment.getApplication());
        GlobalParameterUtils.getInstance().setType(0);
        GlobalParameterUtils.getInstance().setKey(KEY);
        // The library's settings live in a shared instance, so clearing the token makes each test
        // start before the handshake.
        GlobalParameterUtils.getInstance().setToken(null);
        activity = Robolectric.buildActivity(Activity.class).get();
        // A proxy records every callback by name and arguments without implementing the interface
        // method by method.
        WLSAPI.addWLSCmdListener(activity, (IBLEResponseListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IBLEResponseListener.class}, (proxy, method, args) -> {
                    // deepToString gives "[false, 1]", and swapping the brackets reads
                    // "wlsUnlock(false, 1)".
                    heard.add(method.getName() + Arrays.deepToString(args).replace('[', '(').replace(']', ')'));
                    return null;
                }));
    }

    @After
    public void close() {
        WLSAPI.removeWLSCmdListener(activity);
    }

    @Test
    public void ordersCarryTheirTypeContentAndTheSessionToken() {
        // This must come first: every order below is expected to carry the token A1B2C3D4 taken
        // from this answer.
        answer(encrypt("0602" + "0C" + "A1B2C3D4" + "00" + "0102" + "000000" + "005A"));
        assertEquals("A1B2C3D4", ConvertUtils.bytes2HexString(GlobalParameterUtils.getInstance().getToken()));
        assertTrue(BLEService.isGetToken());

        // the token request is the one order without the token
        assertEquals("06010101", frame(new GetTokenTxOrder()).substring(0, 8));
        // card numbers go little-endian, zero-padded to 8 bytes
        assertEquals("FC0B08" + "7856341200000000" + "A1B2C3D4", frame(new DeleteCardByIdTxOrder("305419896")).substring(0, 30));
        // a write-card window without times is all 0xFF
        assertEquals("FC0109FF" + "FFFFFFFFFFFFFFFF" + "A1B2C3D4", frame(new WriteCardModeTxOrder(-1L, -1L)).substring(0, 32));
        // the unlock password as 6 characters, 12 hex digits or 6 decimal bytes
        assertEquals("050106313335373930A1B2C3D4", frame(new OpenLockTxOrder("135790")).substring(0, 26));
        assertEquals("0501060A0B0C0D0E0FA1B2C3D4", frame(new OpenLockTxOrder("0a0b0c0d0e0f")).substring(0, 26));
        assertEquals("050106010203040506A1B2C3D4", frame(new OpenLockTxOrder("1,2,3,4,5,6")).substring(0, 26));
        // the clock in seconds, little-endian
        String time = frame(new SetTimeTxOrder());
        // Hex characters 6 to 14 are the four clock bytes after the 3-byte header "010104"; 5
        // seconds covers the time between building the frame and this check.
        long seconds = ConvertUtils.BytesToLong(ConvertUtils.hexString2Bytes(time.substring(6, 14)));
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - seconds) < 5);
        assertEquals("010104", time.substring(0, 6));
        assertEquals("A1B2C3D4", time.substring(14, 22));
    }

    @Test
    public void answersAreReadFromTheirFrames() {
        // a card written: its number little-endian after the status
        answer(encrypt("FC82" + "05" + "00" + "78563412"));
        // the card list: the count, then a plain 20-byte frame per card, an 8-byte little-endian number read unsigned
        answer(encrypt("FC0E" + "02" + "00" + "01"));
        // Eight FF bytes read unsigned give 18446744073709551615, not -1; FFFFFFFF gives
        // 4294967295, and 10000000 little-endian gives 16.
        answer(plain("FC0F" + "01" + "FFFFFFFFFFFFFFFF" + "FF" + "FFFFFFFF" + "10000000"));
        // the open records: the count, then a plain frame per record: index, time, the card number's length and bytes
        answer(encrypt("FC13" + "03" + "00" + "0100"));
        // 00E1F505 little-endian is 0x05F5E100, the time 100000000; 78563412 is 0x12345678, the
        // card 305419896.
        answer(plain("FC14" + "0C" + "0100" + "00" + "00E1F505" + "04" + "78563412" + "00"));
        // an order the lock refused: the status is the error
        answer(encrypt("0502" + "01" + "01"));
        answer(encrypt("FC0C" + "01" + "01"));
        // Callbacks are heard in the order the answers were sent.
        assertEquals(List.of(
                "wlsWriteCardResult(true, 0, 305419896, 305419896)",
                "wlsSelectCardResult(true, 1)",
                "wlsSelectCardResult(true, -1, 1, 1, 18446744073709551615, 11111111, 4294967295, 16)",
                "wlsReadOpenLogV2(true, 1)",
                "wlsReadOpenLogV2(1, 0, 100000000, 305419896)",
                "wlsUnlock(false, 1)",
                "wlsDeleteCardById(false, 1)"), heard);
    }

    @Test
    public void anOpenRecordWithAnEightByteCardNumberIsReadUnsigned() {
        answer(plain("FC14" + "10" + "0100" + "00" + "00E1F505" + "08" + "FFFFFFFFFFFFFFFF" + "00"));
        assertEquals(List.of("wlsReadOpenLogV2(1, 0, 100000000, 18446744073709551615)"), heard);
    }

    @Test
    public void aFrameUnderAnotherKeyOrCutShortIsNoAnswer() {
        GlobalParameterUtils.getInstance().setKey(new byte[16]);
        answer(encrypt("0502" + "01" + "00"));
        // The answer is cut to 12 bytes, under the one 16-byte block that encrypt() makes.
        answer(Arrays.copyOf(encrypt("0502" + "01" + "00"), 12));
        assertTrue(heard.toString(), heard.stream().noneMatch(h -> h.startsWith("wlsUnlock")));
    }

    /** The frame the library writes for the order, as the lock reads it under the key. */
    private static String frame(TxOrder order) {
        // Decrypting under KEY gives what the lock reads; callers compare only a leading part of
        // it.
        return ConvertUtils.bytes2HexString(aes(Cipher.DECRYPT_MODE, CMDUtils.exchangeInfo(order)));
    }

    /** The lock notifies: the bytes go to WLSAPI as BLEService hands them on. */
    private static void answer(byte[] value) {
        WLSAPI.sendBroadcast(new Intent(BLEService.ACTION_DATA).putExtra(BLEService.EXTRA_DATA, value));
        // Runs the main looper so the broadcast is delivered before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static byte[] encrypt(String hex) {
        // The bytes are zero-padded or cut to exactly one 16-byte block, as AES/ECB/NoPadding
        // takes.
        return aes(Cipher.ENCRYPT_MODE, Arrays.copyOf(ConvertUtils.hexString2Bytes(hex), 16));
    }

    private static byte[] plain(String hex) {
        byte[] b = ConvertUtils.hexString2Bytes(hex);
        // Padded to at least 16 bytes, while a longer frame keeps its full length.
        return Arrays.copyOf(b, Math.max(16, b.length));
    }

    private static byte[] aes(int mode, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(mode, new SecretKeySpec(KEY, "AES"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            // Crypto exceptions become a test failure.
            throw new AssertionError(e);
        }
    }
}
