/*
 * Drives one BLE connection at a time, from connectGatt through service discovery and notification
 * setup to the connected state, then passes command frames out and notifications back. Every GATT
 * callback and every write is posted to a main-looper handler, so gatt, writeCharacteristic and
 * the state change on one thread. Callbacks from a gatt that has since been closed are dropped by
 * checking identity against the current field. The static instance lets sendCmd reach the running
 * service. Two timers guard the flow: the connect timer until state 7, and the command timer from
 * each write until the next notification.
 */
package com.bl.blelibrary;

import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.bl.blelibrary.utils.CMDUtils;
import com.bl.blelibrary.utils.GlobalParameterUtils;
import com.bl.blelibrary.utils.Logger;

import java.util.UUID;

/**
 * GATT client of the WLS lock. Started by BLEUtils with the device in extra "CONNECT_DEVICE" and
 * stopped to disconnect. It writes each frame of sendCmd to the lock's write characteristic and
 * hands every notification to WLSAPI as a local broadcast "com.nokelock.y.ble_data" (bytes in
 * "com.nokelock.y.ble_data_byte"); connection progress goes out as
 * "com.nokelock.y.ble_connect_state_change" with the state in "com.nokelock.y.ble_connect_state".
 * The write characteristic (WRITE / WRITE_NO_RESPONSE) and notify characteristic (NOTIFY /
 * INDICATE) are the first pair found in one service.
 */
public class BLEService extends Service {

    private static final String TAG = "BLEService";

    public static final String EXTRA_DEVICE = "CONNECT_DEVICE";
    public static final String ACTION_DATA = "com.nokelock.y.ble_data";
    public static final String EXTRA_DATA = "com.nokelock.y.ble_data_byte";
    public static final String ACTION_CONNECT_STATE = "com.nokelock.y.ble_connect_state_change";
    public static final String EXTRA_CONNECT_STATE = "com.nokelock.y.ble_connect_state";

    /**
     * Connection states (WLSAPI: -2 command timeout, 1-6 connecting, 7 connected, 8-11 failed).
     */
    public static final int STATE_CMD_TIMEOUT = -2;
    public static final int STATE_IDLE = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_DISCOVERING = 2;
    public static final int STATE_ENABLING_NOTIFY = 3;
    public static final int STATE_CONNECTED = 7;
    public static final int STATE_CONNECT_FAILED = 8;
    public static final int STATE_DISCONNECTED = 9;
    public static final int STATE_NO_SERVICE = 10;
    public static final int STATE_CONNECT_TIMEOUT = 11;

    /**
     * Client Characteristic Configuration descriptor (Bluetooth SIG).
     */
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * If state 7 is not reached within these 10000 ms, connectTimeout closes the gatt and reports
     * 11.
     */
    private static final long CONNECT_TIMEOUT = 10000L;

    /**
     * A command with no notification within this time is reported as timed out.
     */
    private static final long CMD_TIMEOUT = 5000L;

    /**
     * Static and volatile so getConnectState can read it from any thread; it is written only on
     * the main thread, by setState and onDestroy.
     */
    private static volatile int connectState = STATE_IDLE;

    /**
     * Set through setGetToken by GlobalParameterUtils.setToken, so connect's setToken(null) turns
     * it false at each new connection.
     */
    private static volatile boolean getToken = false;

    /**
     * Set in onCreate and cleared in onDestroy; sendCmd reports state -2 at once while it is null.
     */
    private static volatile BLEService instance;

    /**
     * GATT callbacks arrive on binder threads; posting them here orders them with writes and
     * timeouts on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private BluetoothGatt gatt;

    private BluetoothGattCharacteristic writeCharacteristic;

    private final Runnable connectTimeout = () -> fail(STATE_CONNECT_TIMEOUT);

    /**
     * Only reports -2; the connection stays open.
     */
    private final Runnable cmdTimeout = () -> broadcastState(STATE_CMD_TIMEOUT);

    /**
     * Writes one frame to the connected lock; with no connection the command times out at once.
     */
    public static void sendCmd(Context context, byte[] data) {
        // The volatile field is read once, so the null check and the post both use the same
        // service.
        BLEService service = instance;
        if (service == null || data == null) {
            Logger.show(TAG, "sendCmd without connection");
            broadcastState(STATE_CMD_TIMEOUT);
            return;
        }
        // Posted rather than called, so a write never runs alongside a callback that is changing
        // gatt or the state.
        service.handler.post(() -> service.write(data));
    }

    public static int getConnectState() {
        return connectState;
    }

    public static boolean isGetToken() {
        return getToken;
    }

    public static void setGetToken(boolean getToken) {
        BLEService.getToken = getToken;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start without a device leaves any current connection as it is.
        BluetoothDevice device = intent == null ? null : intent.getParcelableExtra(EXTRA_DEVICE);
        if (device != null) {
            connect(device);
        }
        // If the process is killed, the service is not recreated; a new start with a device is
        // needed.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // No state broadcast goes out here; only the stored state returns to 0.
        close();
        connectState = STATE_IDLE;
        // Only cleared if still this service, so a newer service's instance is not wiped.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void connect(BluetoothDevice device) {
        // Drops any previous gatt and pending timers, so a start with another device replaces the
        // connection.
        close();
        GlobalParameterUtils.getInstance().setToken(null);
        setState(STATE_CONNECTING);
        // Armed before connectGatt, so a callback that never arrives still ends in state 11.
        handler.postDelayed(connectTimeout, CONNECT_TIMEOUT);
        // autoConnect false makes a direct connection attempt over LE only.
        gatt = device.connectGatt(this, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
        if (gatt == null) {
            fail(STATE_CONNECT_FAILED);
        }
    }

    private void write(byte[] data) {
        if (gatt == null || writeCharacteristic == null || connectState != STATE_CONNECTED) {
            broadcastState(STATE_CMD_TIMEOUT);
            return;
        }
        Logger.show(TAG, "write " + CMDUtils.toHexString(data));
        if (CMDUtils.sLogListener != null) {
            CMDUtils.sLogListener.logDetail(CMDUtils.toHexString(data), true);
        }
        // The timer is restarted on each write: with writes 1 s apart, it fires 5 s after the
        // second unless a notification comes first.
        handler.removeCallbacks(cmdTimeout);
        handler.postDelayed(cmdTimeout, CMD_TIMEOUT);
        writeCharacteristic.setValue(data);
        gatt.writeCharacteristic(writeCharacteristic);
    }

    private void close() {
        handler.removeCallbacks(connectTimeout);
        handler.removeCallbacks(cmdTimeout);
        writeCharacteristic = null;
        // gatt is set to null before disconnect, so any callback the old gatt still sends fails
        // the identity check.
        if (gatt != null) {
            BluetoothGatt old = gatt;
            gatt = null;
            old.disconnect();
            old.close();
        }
    }

    private void fail(int state) {
        // Closing first means listeners that hear the failure state already see no gatt.
        close();
        setState(state);
    }

    private void setState(int state) {
        connectState = state;
        // Failure states need no removal here, because fail reaches them through close, which
        // removes both timers.
        if (state == STATE_CONNECTED) {
            handler.removeCallbacks(connectTimeout);
        }
        broadcastState(state);
    }

    /**
     * Static so sendCmd can report a timeout when no service exists.
     */
    private static void broadcastState(int state) {
        Intent intent = new Intent(ACTION_CONNECT_STATE);
        intent.putExtra(EXTRA_CONNECT_STATE, state);
        WLSAPI.sendBroadcast(intent);
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            handler.post(() -> {
                if (g != gatt) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                    setState(STATE_DISCOVERING);
                    g.discoverServices();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED || status != BluetoothGatt.GATT_SUCCESS) {
                    // A link lost after state 7 reports 9; one lost earlier, e.g. during discovery
                    // in state 2, reports 8.
                    fail(connectState == STATE_CONNECTED ? STATE_DISCONNECTED : STATE_CONNECT_FAILED);
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            handler.post(() -> {
                if (g != gatt) {
                    return;
                }
                BluetoothGattCharacteristic notify = null;
                // The first service that has both a writable and a notifiable characteristic wins;
                // within it, the first of each kind is taken.
                for (BluetoothGattService service : g.getServices()) {
                    BluetoothGattCharacteristic w = null;
                    BluetoothGattCharacteristic n = null;
                    for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                        int p = c.getProperties();
                        if (w == null && (p & (BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0) {
                            w = c;
                        }
                        if (n == null && (p & (BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_INDICATE)) != 0) {
                            n = c;
                        }
                    }
                    if (w != null && n != null) {
                        writeCharacteristic = w;
                        notify = n;
                        break;
                    }
                }
                // Checked after the loop, so writeCharacteristic may already be set; fail clears
                // it again through close.
                if (status != BluetoothGatt.GATT_SUCCESS || notify == null) {
                    fail(STATE_NO_SERVICE);
                    return;
                }
                setState(STATE_ENABLING_NOTIFY);
                // Enables delivery on this side; the lock only starts sending after the descriptor
                // write below.
                g.setCharacteristicNotification(notify, true);
                BluetoothGattDescriptor descriptor = notify.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
                if (descriptor == null) {
                    // With no configuration descriptor, the connection counts as ready without a
                    // descriptor write.
                    setState(STATE_CONNECTED);
                    return;
                }
                // When both properties are set, notification is chosen over indication.
                descriptor.setValue((notify.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0
                        ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
                if (!g.writeDescriptor(descriptor)) {
                    // A descriptor write that cannot start never gets a callback, so it fails here
                    // at once.
                    fail(STATE_NO_SERVICE);
                }
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            handler.post(() -> {
                // Only acted on during state 3, so descriptor writes at any other time do not
                // change the state.
                if (g == gatt && connectState == STATE_ENABLING_NOTIFY) {
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        setState(STATE_CONNECTED);
                    } else {
                        fail(STATE_NO_SERVICE);
                    }
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value) {
            // Newer Android versions call this overload with the value; older ones call the one
            // below. Both end in receive.
            receive(g, value);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            receive(g, characteristic.getValue());
        }

        private void receive(BluetoothGatt g, byte[] value) {
            if (value == null) {
                return;
            }
            // Copied before posting, so the broadcast keeps these bytes even if the
            // characteristic's value changes before the task runs.
            byte[] data = value.clone();
            handler.post(() -> {
                if (g != gatt) {
                    return;
                }
                // Any notification from the current gatt stops the command timer, whether or not
                // it answers the last command.
                handler.removeCallbacks(cmdTimeout);
                Intent intent = new Intent(ACTION_DATA);
                intent.putExtra(EXTRA_DATA, data);
                WLSAPI.sendBroadcast(intent);
            });
        }
    };
}
