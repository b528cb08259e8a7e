package com.talmerel.home.cabinet;

import static org.junit.Assert.assertTrue;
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
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.blelibrary.BLEService;
import com.bl.blelibrary.WLSAPI;
import com.google.gson.JsonObject;
import com.talmerel.home.AppTest;
import com.talmerel.home.R;
import com.talmerel.home.WLSBleStateReceiver;
import com.talmerel.home.fragment.MainFragment;
import com.talmerel.home.fragment.home.lock.cabinet.CabinetLockDetailFragment;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import cabinetdevice.CabinetLockDevice;
import cabinetdevice.WlsDeviceService;
import server.BthomeServer;
import server.CameraHandlers;
import server.LockHandlers;

/**
 * Base of the cabinet-lock tests: a signed-in account with the lock's product on sale, and a stand-in cabinet lock in
 * range, behind Robolectric's Bluetooth shadows. Its radio answers scans, takes GATT connections (one service: a write
 * and a notify characteristic) and notifies the app of the lock's answers from another thread a moment later, as a
 * lock does. Robolectric records the services the app starts and stops without running them: the started BLEService
 * is run here through a service controller.
 */
public abstract class CabinetTest extends AppTest {
    /**
     * KEY and PASSWORD go into the lock here, and PASSWORD is also sent as the admin code in
     * bound(), so the lock and the server row agree.
     */
    protected static final byte[] KEY = {0x3A, 0x11, 0x5C, 0x07, 0x42, 0x2E, 0x19, 0x60, 0x0B, 0x7D, 0x23, 0x54, 0x6F, 0x01, 0x38, 0x4C};
    protected static final String PASSWORD = "135790";
    private static final UUID SERVICE = UUID.fromString("0000fee7-0000-1000-8000-00805f9b34fb");
    private static final UUID CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    protected CabinetLockDevice lock;
    protected String token;
    private BluetoothDevice radio;
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private BluetoothGattCharacteristic notify;
    /**
     * The scan callbacks already answered. Each registered callback gets one answer for as long as
     * it stays registered.
     */
    private final Set<BluetoothAdapter.LeScanCallback> scanned = new HashSet<>();
    private ServiceController<BLEService> service;
    /**
     * Rises by one for every start command, as the system numbers them: 1, 2, 3 and so on.
     */
    private int startId;
    /**
     * A single thread delivers the lock's answers in the order they were made, off the test
     * thread. As a daemon, a task still sleeping cannot keep the JVM alive.
     */
    private final ExecutorService air = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "cabinet-lock-radio");
        t.setDaemon(true);
        return t;
    });

    @Before
    public void lockInRange() {
        WlsDeviceService.reset();
        Application application = RuntimeEnvironment.getApplication();
        // Both the newer Bluetooth permissions and the location ones are granted, so the app's
        // scan and connect paths pass whichever check they make.
        shadowOf(application).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        lock = new CabinetLockDevice("C1:AB:00:00:00:38", "BR38", KEY, PASSWORD);
        radio = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(lock.mac);
        shadowOf(radio).setName(lock.name);
        // Every GATT connection to this device runs connected(), which gives it the lock's service
        // and relays writes to the lock.
        shadowOf(radio).setGattConnectionInterceptor(this::connected);
        token = signedIn("13800000038", "pass1234");
        CameraHandlers.addProduct("BR38", "Cabinet lock", "bleCabinet");
    }

    /** The app closes, as at the end of a session: its main screen lets go of the lock. */
    @After
    public void closeApp() {
        // The main screen is torn down before pump(), so a stop of BLEService it asks for on the
        // way out is collected and the service destroyed.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        pump();
        if (service != null) {
            service.destroy();
        }
        // This interrupts a relay task still in its 50 ms sleep. That task returns on
        // interruption, so no answer reaches an app already torn down.
        air.shutdownNow();
        // the next test is a new process: its broadcast manager holds none of this one's receivers
        WLSAPI.clearWLSCmdListener();
        // LocalBroadcastManager keeps its singleton in a static field. Clearing it makes the next
        // getInstance build a new one. If the field is absent, the test fails here rather than
        // carrying receivers over.
        try {
            Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    protected void idle(long millis) {
        // Services started or stopped and scans begun during the wait are run before the test
        // looks.
        super.idle(millis);
        pump();
    }

    @Override
    protected void waitUntil(String what, BooleanSupplier condition) {
        // Pumps before every check: the condition may depend on a service or a scan answer the app
        // asked for since the last poll.
        super.waitUntil(what, () -> {
            pump();
            return condition.getAsBoolean();
        });
    }

    /** The app at its home tab (signed in, with the lock's product on sale). */
    protected void home() {
        launch();
        waitFor(MainFragment.class);
    }

    /** The lock as the "add a cabinet lock" job leaves it: bound to the signed-in account. */
    protected long bound() {
        JsonObject request = new JsonObject();
        request.addProperty("mac", lock.mac);
        request.addProperty("productCode", lock.name);
        request.addProperty("productModel", lock.name);
        request.addProperty("adminCode", PASSWORD);
        request.addProperty("hasCard", 1);
        request.addProperty("battery", 90);
        // Product code and model both carry the lock's name, the product code added in
        // lockInRange. Returns the id the server gives the device.
        return LockHandlers.bind(BthomeServer.userId(token), request).get("deviceId").getAsLong();
    }

    /** The app launched, then the lock's page opened from its card on the home tab, once the app holds the lock's session token. */
    protected CabinetLockDetailFragment detail() {
        home();
        RecyclerView devices = activity.findViewById(R.id.rv_device);
        // Exactly one card: the lock bound for this test.
        waitUntil("the lock on the home tab", () -> devices.getChildCount() == 1);
        click(devices.getChildAt(0));
        CabinetLockDetailFragment page = waitFor(CabinetLockDetailFragment.class);
        // The page can show before the lock is talked to. Connect status turns true only once the
        // GATT connection and the session exchange are done.
        waitUntil("the lock's session token", () -> WLSBleStateReceiver.getInstance().getConnectStatus());
        return page;
    }

    protected String str(int res) {
        return activity.getString(res);
    }

    /** The first view under root (itself included) of the class, with this text when given, or null. */
    protected static <T extends View> T find(View root, Class<T> type, String text) {
        // Depth-first, a parent before its children and children in index order. When text is
        // given, only a TextView whose whole text equals it matches.
        if (type.isInstance(root) && (text == null || root instanceof TextView && text.contentEquals(((TextView) root).getText()))) {
            return type.cast(root);
        }
        // The condition tests for a ViewGroup on every round, so a leaf view ends the loop at
        // once.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A text under root contains part. */
    protected static boolean shows(View root, String part) {
        // Unlike find(), this matches part of the text, and on its characters alone, styling
        // ignored.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(part)) {
            return true;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (shows(((ViewGroup) root).getChildAt(i), part)) {
                return true;
            }
        }
        return false;
    }

    /** Waits for the tip (success or failure) the screen shows. */
    protected void waitTip(int res) {
        // Only the dialog shown last is checked, and it is fetched again on each poll, so a tip
        // under a later dialog is not seen.
        waitUntil(str(res), () -> latestDialog() != null && latestDialog().isShowing()
                && find(latestDialog().getWindow().getDecorView(), TextView.class, str(res)) != null);
    }

    /** The popup window last shown (menus anchored to a view). */
    protected PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Holds a card to the lock. */
    protected void present(long card) {
        List<byte[]> out = lock.presentCard(card);
        // The answers are worked out now, on the test thread, and delivered as notifications on
        // the radio thread. This needs a connection first: app, gatt and notify are set only in
        // connected().
        air.execute(() -> out.forEach(a -> app.onCharacteristicChanged(gatt, notify, a)));
        // Gives the radio thread time to deliver, and lets the main looper run what the callbacks
        // post.
        idle(100);
    }

    /** Runs what Robolectric only records: services started and stopped, scans started (the lock answers each). */
    private void pump() {
        Application application = RuntimeEnvironment.getApplication();
        // Stops are drained before starts, so a restart asked for between pumps ends with a
        // freshly created service.
        for (Intent i; (i = shadowOf(application).getNextStoppedService()) != null; ) {
            if (isBle(i) && service != null) {
                service.destroy();
                service = null;
            }
        }
        for (Intent i; (i = shadowOf(application).getNextStartedService()) != null; ) {
            if (isBle(i)) {
                // One instance, as the system keeps: further starts go to the same service as new
                // commands.
                if (service == null) {
                    service = Robolectric.buildService(BLEService.class, i).create();
                }
                // Each command sees its own start's intent and a new start id.
                service.withIntent(i).startCommand(0, ++startId);
            }
        }
        Set<BluetoothAdapter.LeScanCallback> scans = shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks();
        // Callbacks the app has stopped are forgotten, so the same callback registered again is
        // answered again.
        scanned.retainAll(scans);
        // Iterates over a copy, because onLeScan may stop the scan and change the shadow's set
        // meanwhile.
        for (BluetoothAdapter.LeScanCallback scan : scans.toArray(new BluetoothAdapter.LeScanCallback[0])) {
            if (scanned.add(scan)) {
                // An RSSI of -55 and an empty scan record: the app has only the device itself, its
                // address and name, to go by.
                scan.onLeScan(radio, -55, new byte[0]);
            }
        }
    }

    private static boolean isBle(Intent i) {
        return i.getComponent() != null && BLEService.class.getName().equals(i.getComponent().getClassName());
    }

    /** A GATT connection to the lock: its service, and a callback that hands what the app writes to the lock. */
    private void connected(BluetoothGatt g) {
        ShadowBluetoothGatt shadow = shadowOf(g);
        // The app's callback is taken before it is replaced. The wrapper below forwards every
        // event to it.
        BluetoothGattCallback appCallback = shadow.getGattCallback();
        BluetoothGattService s = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(UUID.fromString("000036f5-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic n = new BluetoothGattCharacteristic(UUID.fromString("000036f6-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        // The notify characteristic carries the CCC descriptor, so the app's descriptor write to
        // turn notifications on has a target.
        n.addDescriptor(new BluetoothGattDescriptor(CCC, BluetoothGattDescriptor.PERMISSION_WRITE));
        s.addCharacteristic(write);
        s.addCharacteristic(n);
        shadow.addDiscoverableService(s);
        shadow.allowCharacteristicNotification(n);
        // Kept for present(); a later connection replaces them.
        gatt = g;
        app = appCallback;
        notify = n;
        shadow.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                appCallback.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                appCallback.onServicesDiscovered(g, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
                appCallback.onDescriptorWrite(g, d, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                appCallback.onCharacteristicWrite(g, c, status);
                // The value is copied now, before the app can put its next frame on the same
                // characteristic.
                byte[] frame = c.getValue().clone();
                air.execute(() -> {
                    try {
                        // The answer comes 50 ms later, after the write callback has returned, as
                        // a lock's notification does.
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        // Interrupted only by shutdownNow at teardown: the answer is dropped.
                        return;
                    }
                    // One frame may draw several answers, or none.
                    for (byte[] answer : lock.receive(frame)) {
                        appCallback.onCharacteristicChanged(g, n, answer);
                    }
                });
            }
        });
        // The lock is marked connected before the app hears of the connection, so it can take the
        // app's first write.
        lock.connect();
        shadow.notifyConnection(lock.mac);
        assertTrue(shadow.isConnected());
    }
}
