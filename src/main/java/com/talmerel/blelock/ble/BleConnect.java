/*
 * Keeps one Link per device address in a shared map and walks each through connecting, service
 * discovery and switching on notifications. connect creates the Link, starts its timeout and opens
 * GATT with the Link as the GATT callback. The Link's callbacks advance it step by step, and fail,
 * close or setReady settle it. A closed Link leaves the map and ignores further events, so a later
 * connect to that address starts a fresh Link. Callers are reached only through UIUtils.post,
 * never directly from a GATT callback.
 */
package com.talmerel.blelock.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.util.Log;

import com.talmerel.blelock.BleLock;
import com.talmerel.blelock.ble.callback.BleConnectCallback;
import com.talmerel.blelock.ble.utils.BleUtils;
import com.talmerel.blelock.message.BleMessageEnum;
import com.talmerel.blelock.utils.UIUtils;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * BLE GATT central, one link per device address. A link is ready once services are discovered,
 * the lock's write characteristic (WRITE or WRITE_NO_RESPONSE) and notify characteristic (NOTIFY
 * or INDICATE, from the same service) are found and notifications are switched on; then
 * connected(gatt, writeCharacteristic) is called and every notification is handed to receive as
 * raw bytes. All callbacks are posted to the main thread.
 */
public class BleConnect {

    private static final String TAG = "BleConnect";

    /**
     * Client Characteristic Configuration descriptor (Bluetooth SIG).
     */
    public static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * A link that is not ready within this time fails with DEVICE_NO_RESPONSE.
     */
    private static final long CONNECT_TIMEOUT = 10000L;

    /**
     * Concurrent because connect and disconnect run on the caller's thread while close, reached
     * from GATT callbacks, removes entries.
     */
    private final Map<String, Link> linkMap = new ConcurrentHashMap<>();

    /**
     * The holder class is initialised on the first getInstance call, and class initialisation
     * publishes the single instance to all threads without locking.
     */
    private static final class InstanceHolder {
        private static final BleConnect instance = new BleConnect();
    }

    public static BleConnect getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Connects, or when the device is already connected reports connected again with the new
     * callback; a second call while connecting only replaces the callback.
     */
    public void connect(BluetoothDevice device, BleConnectCallback callback) {
        // A null device is reported as BLE_FAILURE. Otherwise the adapter must be present and
        // switched on.
        BleMessageEnum state = device == null ? BleMessageEnum.BLE_FAILURE : BleUtils.getBluetoothAdapterState();
        if (!state.isSuccess()) {
            // Posted even here, so the callback never runs inside connect itself.
            UIUtils.post(() -> callback.failure(state));
            return;
        }
        Link link = linkMap.get(device.getAddress());
        // An existing Link, ready or not, is reused. Only its callback changes, so all later
        // events go to the new one.
        if (link != null) {
            link.callback = callback;
            if (link.ready) {
                // Copied to a local because link is reassigned further down and so cannot be
                // captured by the lambda.
                Link readyLink = link;
                UIUtils.post(() -> callback.connected(readyLink.gatt, readyLink.writeCharacteristic));
            }
            return;
        }
        link = new Link(device.getAddress(), callback);
        linkMap.put(device.getAddress(), link);
        // Scheduled before connectGatt so the 10 s limit covers every step up to ready. setReady
        // and close cancel it.
        UIUtils.postDelayed(link.timeout, CONNECT_TIMEOUT);
        Log.d(TAG, "connect: " + device.getAddress());
        // autoConnect false asks for a direct connection now, and TRANSPORT_LE forces a BLE link
        // on dual-mode devices.
        link.gatt = device.connectGatt(BleLock.getContext(), false, link, BluetoothDevice.TRANSPORT_LE);
        if (link.gatt == null) {
            // fail closes the Link, which also cancels the timeout and drops the map entry.
            link.fail(BleMessageEnum.BLE_FAILURE);
        }
    }

    /**
     * Closes the link; a ready link reports disconnected, one still connecting reports DISCONNECTED
     * as a failure.
     */
    public void disconnect(BluetoothDevice device) {
        Link link = device == null ? null : linkMap.get(device.getAddress());
        if (link == null) {
            return;
        }
        if (link.ready) {
            // Closed before posting, so isConnected already returns false when disconnected
            // arrives.
            link.close();
            BleConnectCallback callback = link.callback;
            UIUtils.post(callback::disconnected);
        } else {
            link.fail(BleMessageEnum.DISCONNECTED);
        }
    }

    public boolean isConnected(BluetoothDevice device) {
        Link link = device == null ? null : linkMap.get(device.getAddress());
        return link != null && link.ready;
    }

    /**
     * One GATT connection and its state.
     */
    private final class Link extends BluetoothGattCallback {
        private final String address;
        /**
         * Volatile because connect may swap the callback on another thread while GATT callbacks
         * read it.
         */
        private volatile BleConnectCallback callback;
        private BluetoothGatt gatt;
        private BluetoothGattCharacteristic writeCharacteristic;
        /**
         * Volatile for connect and isConnected, which read it outside the GATT callback thread.
         */
        private volatile boolean ready = false;
        private boolean closed = false;
        /**
         * If the Link is still open when this runs, fail reports DEVICE_NO_RESPONSE.
         */
        private final Runnable timeout = () -> fail(BleMessageEnum.DEVICE_NO_RESPONSE);

        Link(String address, BleConnectCallback callback) {
            this.address = address;
            this.callback = callback;
        }

        /**
         * Drops the link from the map and releases the GATT client; later GATT events are ignored.
         */
        synchronized void close() {
            // Together with synchronized, the flag makes the GATT client disconnect and close only
            // once, even when the timeout and a GATT callback race.
            if (closed) {
                return;
            }
            closed = true;
            ready = false;
            UIUtils.removeCallbacks(timeout);
            // The two-argument remove drops the entry only while it still maps to this Link, so a
            // newer Link for the same address stays.
            linkMap.remove(address, this);
            if (gatt != null) {
                gatt.disconnect();
                gatt.close();
            }
        }

        void fail(BleMessageEnum bme) {
            // Only the first failure or close settles the Link, so the caller receives at most one
            // failure.
            if (closed) {
                return;
            }
            close();
            BleConnectCallback cb = callback;
            UIUtils.post(() -> cb.failure(bme));
        }

        private void setReady() {
            // A Link already closed, for instance by the timeout, never turns ready.
            if (closed) {
                return;
            }
            ready = true;
            UIUtils.removeCallbacks(timeout);
            Log.d(TAG, "ready: " + address);
            BleConnectCallback cb = callback;
            UIUtils.post(() -> cb.connected(gatt, writeCharacteristic));
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (closed) {
                return;
            }
            // On a successful connect, the next step happens in onServicesDiscovered.
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED || status != BluetoothGatt.GATT_SUCCESS) {
                if (ready) {
                    close();
                    BleConnectCallback cb = callback;
                    UIUtils.post(cb::disconnected);
                } else {
                    fail(BleMessageEnum.BLE_FAILURE);
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (closed) {
                return;
            }
            BluetoothGattCharacteristic notifyCharacteristic = null;
            // Cleared first so a failed discovery keeps no characteristic from an earlier run.
            writeCharacteristic = null;
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // The first service offering both kinds wins. Inside a service, the first
                // characteristic with each property is taken, and one characteristic with both
                // bits can serve as both. Example: a service with only a writable characteristic
                // is skipped, and the next one holding a write and a notify characteristic is
                // used.
                for (BluetoothGattService service : gatt.getServices()) {
                    BluetoothGattCharacteristic write = null;
                    BluetoothGattCharacteristic notify = null;
                    for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                        int p = c.getProperties();
                        if (write == null && (p & (BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0) {
                            write = c;
                        }
                        if (notify == null && (p & (BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_INDICATE)) != 0) {
                            notify = c;
                        }
                    }
                    if (write != null && notify != null) {
                        writeCharacteristic = write;
                        notifyCharacteristic = notify;
                        break;
                    }
                }
            }
            // notifyCharacteristic is set only together with writeCharacteristic, so null here
            // means no suitable service was found.
            if (notifyCharacteristic == null) {
                fail(BleMessageEnum.BLE_FAILURE);
                return;
            }
            gatt.setCharacteristicNotification(notifyCharacteristic, true);
            BluetoothGattDescriptor descriptor = notifyCharacteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
            // Without the configuration descriptor there is nothing to write, so the link is ready
            // at once.
            if (descriptor == null) {
                setReady();
                return;
            }
            // NOTIFY takes precedence, and a characteristic with only INDICATE gets the indication
            // value.
            descriptor.setValue((notifyCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0
                    ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
            // A false return means the write never started and onDescriptorWrite will not come, so
            // the Link fails now instead of waiting for the timeout.
            if (!gatt.writeDescriptor(descriptor)) {
                fail(BleMessageEnum.BLE_FAILURE);
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // Only the configuration write made during setup counts. Writes of that descriptor
            // after ready are ignored.
            if (CLIENT_CHARACTERISTIC_CONFIG.equals(descriptor.getUuid()) && !ready) {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    setReady();
                } else {
                    fail(BleMessageEnum.BLE_FAILURE);
                }
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
            // The overload that receives the notified value directly.
            receive(value);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // The older overload reads the value from the characteristic, whose buffer later
            // notifications can replace.
            receive(characteristic.getValue());
        }

        private void receive(byte[] value) {
            if (closed || value == null) {
                return;
            }
            // Copied so the posted callback sees the bytes as they arrived, even if the source
            // array changes before it runs.
            byte[] data = value.clone();
            BleConnectCallback cb = callback;
            UIUtils.post(() -> cb.receive(data));
        }
    }
}
