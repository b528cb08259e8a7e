/*
 * Simulates the radio link between the app and StandInLock objects, with all of it running as
 * posted work on the main looper. The first inRange call under a new Application resets the shared
 * static lists. It grants permissions, switches LE on and starts the advertise loop, which
 * re-posts itself every second. Each inRange call registers one lock's device name, scan result
 * and GATT interceptor. When the app connects, connected() builds the lock's service and wraps the
 * app's GATT callback. Each write is then handed to lock.receive, and its replies come back as
 * staggered notifications. All state is static, keyed to the current Application, so it survives
 * across tests in one JVM but is rebuilt for each new test.
 */
package com.talmerel.home.lock;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import lockdevice.StandInLock;

/**
 * The air between the app and the stand-in locks, over Robolectric's Bluetooth shadows: the phone has Bluetooth
 * LE switched on and the Bluetooth and location permissions granted; each lock in range advertises every second
 * to the scans the app runs, and takes GATT connections (one service with a write and a notify characteristic):
 * what the app writes goes to the lock, and the lock's replies come back as notifications a moment later.
 */
public final class LockRadio {
    /**
     * The permissions inRange grants to a new phone. Public, so tests can compare against the list
     * the app asks for.
     */
    public static final String[] PERMISSIONS = {Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * connected() builds its one service from these: WRITE takes the app's writes, NOTIFY carries
     * the lock's replies, and CCC is the descriptor added to NOTIFY.
     */
    private static final UUID SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    private static final UUID WRITE = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    private static final UUID NOTIFY = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    private static final UUID CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * Period of the advertise loop, in ms. The first advert comes one period after the phone is
     * set up.
     */
    private static final long ADVERTISING_INTERVAL = 1000;
    /**
     * Gap in ms between a write and its first reply, and between later replies. Three replies land
     * at 20, 40 and 60 ms. The connection callback is also posted after this delay.
     */
    private static final long REPLY_DELAY = 20;

    /**
     * Shared across tests in the JVM and cleared when inRange sees a new Application. ADVERTS
     * holds the scan results replayed to every running scan.
     */
    private static final List<StandInLock> IN_RANGE = new ArrayList<>();
    private static final List<ScanResult> ADVERTS = new ArrayList<>();
    /**
     * phone is the Application this state belongs to. air posts to the main looper, so adverts and
     * replies only run as the test runs that looper.
     */
    private static Application phone;
    private static Handler air;

    private LockRadio() {
    }

    /** A factory-new lock of this model comes in range. */
    public static StandInLock inRange(String mac, StandInLock.Model model) {
        return inRange(new StandInLock(mac, model));
    }

    public static StandInLock inRange(StandInLock lock) {
        Application application = RuntimeEnvironment.getApplication();
        // A different Application means a new test: earlier locks and adverts are dropped, and a
        // fresh loop is scheduled.
        if (application != phone) {
            // a new test: a new phone, with nothing in range yet
            phone = application;
            IN_RANGE.clear();
            ADVERTS.clear();
            air = new Handler(Looper.getMainLooper());
            shadowOf(application).grantPermissions(PERMISSIONS);
            shadowOf(application.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
            air.postDelayed(LockRadio::advertise, ADVERTISING_INTERVAL);
        }
        // The device for the lock's MAC gets the lock's name. Its GATT connections are intercepted
        // so that connect reaches connected() with this lock.
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(lock.mac);
        shadowOf(device).setName(lock.name);
        shadowOf(device).setGattConnectionInterceptor(gatt -> connected(lock, gatt));
        // The advert is parsed from the lock's own advertisement bytes, with RSSI -58 and the
        // current time. It is both handed to the scanner shadow and kept in ADVERTS for the loop.
        ScanResult advert = new ScanResult(device, ScanRecord.parseFromBytes(lock.advertisement()), -58, SystemClock.elapsedRealtimeNanos());
        shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).addScanResult(advert);
        IN_RANGE.add(lock);
        ADVERTS.add(advert);
        return lock;
    }

    /** Every scan running hears every lock in range, once a second. */
    private static void advertise() {
        // A loop left from an earlier test finds a different Application and stops without
        // re-posting. Only the current test's loop keeps running.
        if (RuntimeEnvironment.getApplication() != phone) {
            return;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // With the adapter switched off no adverts are delivered, but the loop still re-posts, so
        // adverts resume once it is switched on.
        if (adapter.isEnabled()) {
            for (ScanCallback scan : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
                // The list is copied so that a lock coming in range from inside a scan callback
                // does not disturb this iteration.
                for (ScanResult advert : new ArrayList<>(ADVERTS)) {
                    scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, advert);
                }
            }
        }
        air.postDelayed(LockRadio::advertise, ADVERTISING_INTERVAL);
    }

    /** The app connects: the lock's service, and a callback that hands what the app writes to the lock. */
    private static void connected(StandInLock lock, BluetoothGatt gatt) {
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        // The app's callback is taken before the wrapper replaces it, so the wrapper can forward
        // every event to it.
        BluetoothGattCallback app = shadow.getGattCallback();
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CCC, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
        shadow.addDiscoverableService(service);
        // The service becomes discoverable and notifications on NOTIFY are allowed, so the app's
        // discovery and notification setup succeed.
        shadow.allowCharacteristicNotification(notify);
        shadow.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                // On disconnect the lock hears it first, then the app does.
                if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    lock.disconnected();
                }
                app.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                app.onServicesDiscovered(g, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
                app.onDescriptorWrite(g, d, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                // The app gets the write confirmation before any reply is scheduled. The lock
                // receives a clone of the written bytes. Each reply it returns is posted as a
                // change on NOTIFY, REPLY_DELAY further apart.
                app.onCharacteristicWrite(g, c, status);
                long delay = REPLY_DELAY;
                for (byte[] reply : lock.receive(c.getValue().clone())) {
                    air.postDelayed(() -> app.onCharacteristicChanged(g, notify, reply), delay);
                    delay += REPLY_DELAY;
                }
            }
        });
        // The lock is reset with the same call a disconnect makes, before each new link.
        lock.disconnected();
        // The connection is reported REPLY_DELAY ms later, after the callback wrapper is in place.
        air.postDelayed(() -> shadow.notifyConnection(lock.mac), REPLY_DELAY);
    }
}
