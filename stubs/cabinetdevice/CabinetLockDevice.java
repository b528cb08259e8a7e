/* Stand-in for a WLS cabinet lock (a device, not available here): answers the orders com.bl.blelibrary writes to it
 * in the frames WLSAPI parses (16-byte AES-128/ECB frames under the lock's key; the card and record lists in plain
 * frames), keeping its session token, battery, modes, LED, clock, cards and open records. The test's Bluetooth
 * glue hands it what the app writes and notifies the app of what it answers. */
package cabinetdevice;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * An order is [type hi, type lo, content, 4 token bytes, filler]; an answer is [type + 1, length, status or
 * values]. Every order but the token request must carry the session token; one without it is refused with
 * {@link #BAD_TOKEN}. An order the lock does not know, or a frame under another key, gets no answer.
 */
public final class CabinetLockDevice {
    public static final int OK = 0;
    /** Wrong password, unknown card, card already written. */
    public static final int REFUSED = 1;
    public static final int BAD_TOKEN = 2;

    /** Content bytes of each order after its type; the token follows them. */
    private static final Map<Integer, Integer> CONTENT = Map.ofEntries(
            Map.entry(0x0101, 5), Map.entry(0x0103, 2), Map.entry(0x0105, 2), Map.entry(0x0109, 1),
            Map.entry(0x0201, 2), Map.entry(0x0501, 7), Map.entry(0x050C, 2), Map.entry(0x050E, 0),
            Map.entry(0x0607, 2), Map.entry(0x0609, 2), Map.entry(0xFC01, 10), Map.entry(0xFC0B, 9),
            Map.entry(0xFC0D, 0), Map.entry(0xFC10, 0), Map.entry(0xFC12, 0));

    private static final SecureRandom RANDOM = new SecureRandom();

    public final String mac;
    public final String name;
    private final byte[] key;
    private final String password;
    private byte[] token;
    private int battery = 90;
    private boolean open;
    private int openMode;
    private boolean ledOn;
    private int ledTime = 10;
    /** Seconds the lock's clock runs ahead of this machine's, as SET_TIME left it. */
    private long clockOffset;
    private boolean writeMode;
    private final Map<Long, long[]> cards = new LinkedHashMap<>();
    private final List<long[]> records = new ArrayList<>();

    /** A lock as its maker makes it: its key and unlock password (6 characters) are known to the maker's service. */
    public CabinetLockDevice(String mac, String name, byte[] key, String password) {
        this.mac = mac;
        this.name = name;
        this.key = key.clone();
        this.password = password;
        StringBuilder hex = new StringBuilder();
        for (byte b : key) {
            hex.append(String.format("%02X", b));
        }
        WlsDeviceService.update(mac, hex.toString(), password);
    }

    /** A new link: no session token until the app asks for one. */
    public synchronized void connect() {
        token = null;
        writeMode = false;
    }

    /** The frames the lock notifies in answer to one written frame. */
    public synchronized List<byte[]> receive(byte[] frame) {
        List<byte[]> out = new ArrayList<>();
        byte[] f = frame.length == 16 ? aes(Cipher.DECRYPT_MODE, frame) : null;
        if (f == null) {
            return out;
        }
        int type = (f[0] & 0xFF) << 8 | f[1] & 0xFF;
        if (type == 0x0601) {
            token = new byte[4];
            RANDOM.nextBytes(token);
            token[0] |= 1;
            out.add(answer(0x0602, token[0], token[1], token[2], token[3], (byte) (open ? 1 : 0), 1, 2, 0, 0, 0,
                    (byte) (battery >> 8), (byte) battery));
            return out;
        }
        Integer n = CONTENT.get(type);
        if (n == null) {
            return out;
        }
        byte[] c = Arrays.copyOfRange(f, 2, 2 + n);
        if (token == null || !Arrays.equals(token, Arrays.copyOfRange(f, 2 + n, 6 + n))) {
            out.add(answer(type + 1, BAD_TOKEN));
            return out;
        }
        switch (type) {
            case 0x0101:
                clockOffset = le(c, 1, 4) - System.currentTimeMillis() / 1000;
                out.add(answer(0x0102, OK));
                break;
            case 0x0103:
                ledOn = c[1] == 1;
                out.add(answer(0x0104, OK));
                break;
            case 0x0105:
                ledTime = c[1] & 0xFF;
                out.add(answer(0x0106, OK));
                break;
            case 0x0109:
                out.add(answer(0x010A, OK, ledOn ? 1 : 0, ledTime));
                break;
            case 0x0201:
                out.add(answer(0x0202, battery));
                break;
            case 0x0501:
                boolean right = Arrays.equals(Arrays.copyOfRange(c, 1, 7), password.getBytes());
                if (right) {
                    open = true;
                    records.add(new long[]{now(), 0});
                }
                out.add(answer(0x0502, right ? OK : REFUSED));
                break;
            case 0x050C:
                open = false;
                out.add(answer(0x050D, OK));
                break;
            case 0x050E:
                out.add(answer(0x050F, open ? 1 : 0));
                break;
            case 0x0607:
                out.add(answer(0x0608, openMode));
                break;
            case 0x0609:
                openMode = c[1];
                out.add(answer(0x060A, OK));
                break;
            case 0xFC01:
                writeMode = true;
                out.add(answer(0xFC02, OK));
                break;
            case 0xFC0B:
                out.add(answer(0xFC0C, cards.remove(le(c, 1, 8)) != null ? OK : REFUSED));
                break;
            case 0xFC0D:
                out.add(answer(0xFC0E, OK, cards.size()));
                int index = 0;
                for (Map.Entry<Long, long[]> card : cards.entrySet()) {
                    byte[] r = new byte[20];
                    r[0] = (byte) 0xFC;
                    r[1] = 0x0F;
                    r[2] = (byte) ++index;
                    putLe(r, 3, card.getKey(), 8);
                    r[11] = (byte) card.getValue()[0];
                    putLe(r, 12, card.getValue()[1], 4);
                    putLe(r, 16, card.getValue()[2], 4);
                    out.add(r);
                }
                break;
            case 0xFC10:
                cards.clear();
                out.add(answer(0xFC11, OK));
                break;
            default: // 0xFC12, the open records
                out.add(answer(0xFC13, OK, records.size(), records.size() >> 8));
                for (int i = 0; i < records.size(); i++) {
                    long id = records.get(i)[1];
                    int len = Math.max(1, (64 - Long.numberOfLeadingZeros(id) + 7) / 8);
                    byte[] r = new byte[Math.max(16, 11 + len)];
                    r[0] = (byte) 0xFC;
                    r[1] = 0x14;
                    r[2] = (byte) (8 + len);
                    putLe(r, 3, i + 1, 2);
                    putLe(r, 6, records.get(i)[0], 4);
                    r[10] = (byte) len;
                    putLe(r, 11, id, len);
                    out.add(r);
                }
                break;
        }
        return out;
    }

    /**
     * A card held to the lock: written as a new card while the lock waits for one (the answer to WRITE_CARD_MODE),
     * otherwise it opens the lock if the lock knows it. Returns the frames the lock notifies.
     */
    public synchronized List<byte[]> presentCard(long number) {
        List<byte[]> out = new ArrayList<>();
        if (writeMode) {
            writeMode = false;
            if (cards.containsKey(number)) {
                out.add(answer(0xFC82, REFUSED, REFUSED));
            } else {
                cards.put(number, new long[]{0xFF, 0xFFFFFFFFL, 0xFFFFFFFFL});
                int len = Math.max(1, (64 - Long.numberOfLeadingZeros(number) + 7) / 8);
                byte[] a = new byte[len + 1];
                putLe(a, 1, number, len);
                out.add(answer(0xFC82, a));
            }
        } else if (cards.containsKey(number)) {
            open = true;
            records.add(new long[]{now(), number});
        }
        return out;
    }

    /** Waiting for a card to write, since WRITE_CARD_MODE. */
    public synchronized boolean waitsForCard() {
        return writeMode;
    }

    public synchronized List<Long> cards() {
        return new ArrayList<>(cards.keySet());
    }

    /** The open records: [time in seconds, card number (0 for an open over Bluetooth)]. */
    public synchronized List<long[]> records() {
        return new ArrayList<>(records);
    }

    public synchronized boolean isOpen() {
        return open;
    }

    public synchronized int openMode() {
        return openMode;
    }

    public synchronized boolean ledOn() {
        return ledOn;
    }

    public synchronized void setBattery(int battery) {
        this.battery = battery;
    }

    /** The lock's clock, in seconds. */
    public synchronized long now() {
        return System.currentTimeMillis() / 1000 + clockOffset;
    }

    private byte[] answer(int type, int... values) {
        byte[] b = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            b[i] = (byte) values[i];
        }
        return answer(type, b);
    }

    private byte[] answer(int type, byte... values) {
        byte[] a = new byte[16];
        a[0] = (byte) (type >> 8);
        a[1] = (byte) type;
        a[2] = (byte) values.length;
        System.arraycopy(values, 0, a, 3, values.length);
        return aes(Cipher.ENCRYPT_MODE, a);
    }

    private byte[] aes(int mode, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(mode, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            return null;
        }
    }

    private static long le(byte[] b, int from, int n) {
        long v = 0;
        for (int i = n - 1; i >= 0; i--) {
            v = v << 8 | b[from + i] & 0xFF;
        }
        return v;
    }

    private static void putLe(byte[] b, int from, long v, int n) {
        for (int i = 0; i < n; i++) {
            b[from + i] = (byte) (v >> 8 * i);
        }
    }
}
