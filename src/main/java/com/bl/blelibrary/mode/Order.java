package com.bl.blelibrary.mode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Base of the WLS command frames: the two-byte command type and the content bytes that follow
 * it. The frame text itself is built by generateString in TxOrder and its subclasses.
 */
public abstract class Order {

    /**
     * Command types; the value is sent as two bytes, high byte first. A lock answers a command
     * with the value one higher (e.g. GET_TOKEN 0601 is answered by 0602).
     */
    public enum TYPE {
        /**
         * Every value fits the two bytes the frame gives it, 0x0101 to 0xFE07.
         */
        SET_TIME(0x0101),
        GET_BATTERY(0x0201),
        OPEN_LOCK(0x0501),
        SET_PASSWORD(0x0504),
        GET_DEVICE_ID(0x0509),
        RESET_LOCK(0x050C),
        LOCK_STATUS(0x050E),
        GET_TOKEN(0x0601),
        UPDATE_KEY(0x0701),
        UPDATE_KEY2(0x0703),
        READ_OPEN_LOG(0x080B),
        CMD_READ_OPEN_LOG(0x080D),
        RESET_AQ(0x0A01),
        SET_WIFI_NAME(0x1101),
        SET_WIFI_PASSWORD(0x1201),
        DELETE_PASSWORD(0xE201),
        SET_KEY_PASSWORD(0xE401),
        RESET_DEVICE(0xE801),
        SET_OPEN_DIRECTION(0xE803),
        SET_MOTOR_TORQUE(0xE805),
        SET_LOCK_DELAY(0xE807),
        REGISTER_FINGERPRINT(0xF001),
        QUERY_FINGERPRINT(0xF101),
        DELETE_FINGERPRINT(0xF103),
        FINGERPRINT_CHECK(0xF303),
        RESET_FINGERPRINT(0xF401),
        WRITE_CARD_MODE(0xFC01),
        DELETE_CARD_BY_ID(0xFC0B),
        SELECT_CARD_LIST(0xFC0D),
        CLEAR_DOOR_CARD(0xFC10),
        READ_CARD_MODE(0xFC12),
        SELECT_CARD_RECORD(0xFC12),
        QUERY_ID_CARD_NUMBER(0xFC15),
        STOP_READ(0xFC17),
        WRITE_ID_CARD_NUMBER(0xFC81),
        START_AUTH(0xFE01),
        SEND_DEVICE_INFO(0xFE03),
        END_AUTH(0xFE05),
        DELETE_AUTH(0xFE07);

        private final int value;

        TYPE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private final TYPE type;

    /**
     * Content bytes in frame order, after the type.
     */
    private final List<Byte> content = new ArrayList<>();

    public Order(TYPE type) {
        this.type = type;
    }

    public TYPE getType() {
        return type;
    }

    public void add(byte a) {
        content.add(a);
    }

    public void add(byte... a) {
        for (byte b : a) {
            content.add(b);
        }
    }

    public void add(int index, byte a) {
        content.add(index, a);
    }

    /**
     * The bytes keep their order at index, e.g. content {1,2} with add(1, 9, 8) gives {1,9,8,2}.
     */
    public void add(int index, byte... a) {
        for (int i = 0; i < a.length; i++) {
            content.add(index + i, a[i]);
        }
    }

    /**
     * An int argument selects List.remove(int), so this removes by position, never by byte value.
     */
    public void remove(int index) {
        content.remove(index);
    }

    public void addAll(Collection<? extends Byte> bytes) {
        content.addAll(bytes);
    }

    public void clear() {
        content.clear();
    }

    public int size() {
        return content.size();
    }

    /**
     * Boxed. Unboxing for arithmetic reads it as signed, -128 to 127.
     */
    public Byte get(int index) {
        return content.get(index);
    }

    /**
     * Two upper-case hex digits, e.g. 0x0A gives "0A".
     */
    public static String formatByte2HexStr(byte b) {
        // Formatter adds 256 to a negative byte, so (byte) 0xF0 gives "F0", not "FFFFFFF0".
        return String.format("%02X", b);
    }
}
