package com.talmerel.home;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talmerel.home.adapter.home.lock.cabinet.CabinetLock;
import com.talmerel.home.wls.WLSGetCardIdResult;
import com.talmerel.home.wls.WLSGetOpenLogResult;
import com.talmerel.home.wls.WLSGetPowerResult;
import com.talmerel.home.wls.WLSWriteCardResult;
import com.bl.blelibrary.BLEService;
import com.bl.blelibrary.WLSAPI;
import com.bl.blelibrary.inter.IBLEResponseListener;
import com.bl.blelibrary.utils.BLEUtils;
import com.bl.blelibrary.utils.GlobalParameterUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.dalbezo.eventbus.EventBus;

/**
 * The cabinet locks' (WLS library) counterpart of BleStateReceiver: scans for them, keeps the lock
 * whose page is open (setCurrentDevice) connected, and turns the library's replies into the
 * EVENT_TAG_WLS_* events the cabinet lock screens subscribe to. MainFragment registers it for
 * BluetoothAdapter.ACTION_STATE_CHANGED.
 */
public class WLSBleStateReceiver extends BroadcastReceiver implements IBLEResponseListener {
    /**
     * Log tag of the connection-failure line.
     */
    private static final String TAG = "WLSBleStateReceiver";

    /**
     * The activity the library's reply listener is registered against.
     */
    private Activity activity;

    /**
     * True between onCreate and onDestroy; no scan runs outside that span.
     */
    private boolean created;

    private boolean foreground = true;

    /**
     * A screen asked for the scan (adding a lock).
     */
    private boolean userScan;

    /**
     * Whether leScanCallback is started. updateScan changes it only after it really started or
     * stopped the scan.
     */
    private boolean scanning;

    /**
     * This receiver started the connection to the current device, so it also asks for the token.
     */
    private boolean connecting;

    /**
     * The link to the previous device is being dropped; the library may report it connected until
     * its service has stopped.
     */
    private boolean dropping;

    /**
     * Used only in the log line.
     */
    private Long deviceId;

    /**
     * MAC of the current lock; null means there is no current lock, and the scan runs only for
     * userScan.
     */
    private String mac;

    /**
     * The callback may arrive off the main thread; moving to the UI thread keeps every field here
     * on one thread.
     */
    private final BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            ThreadUtils.runOnUiThread(() -> found(device, rssi));
        }
    };

    /**
     * The holder class makes creation lazy and thread-safe.
     */
    private static final class InstanceHolder {
        private static final WLSBleStateReceiver instance = new WLSBleStateReceiver();
    }

    public static WLSBleStateReceiver getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
            return;
        }
        // A missing extra reads as ERROR, which matches neither branch and is ignored.
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        if (state == BluetoothAdapter.STATE_TURNING_OFF || state == BluetoothAdapter.STATE_OFF) {
            // The adapter stops every scan and drops every link by itself.
            scanning = false;
            connecting = false;
        } else if (state == BluetoothAdapter.STATE_ON) {
            // The flags cleared on TURNING_OFF or OFF let the scan start again here.
            updateScan();
        }
    }

    public void onCreate() {
        created = true;
        foreground = true;
        activity = ActivityUtils.getTopActivity();
        if (activity != null) {
            WLSAPI.addWLSCmdListener(activity, this);
        }
        // With no top activity there is no listener, and updateScan will not start a scan.
        updateScan();
    }

    public void onDestroy() {
        created = false;
        // Cleared before updateScan so the scan stops even if a screen had asked for it.
        userScan = false;
        updateScan();
        if (activity != null) {
            WLSAPI.removeWLSCmdListener(activity);
            BLEUtils.disconnectBLE(activity);
        }
        activity = null;
        connecting = false;
        dropping = false;
        deviceId = null;
        mac = null;
    }

    public void onForeground() {
        foreground = true;
        updateScan();
    }

    public void onBackground() {
        foreground = false;
        updateScan();
    }

    public void startScan() {
        userScan = true;
        updateScan();
    }

    public void stopScan() {
        userScan = false;
        updateScan();
    }

    /**
     * The cabinet lock whose page opened: it is connected as soon as the scan sees it.
     */
    public void setCurrentDevice(Long deviceId, String mac) {
        // Setting the same MAC again keeps the link and any connect in progress.
        if (!TextUtils.equals(this.mac, mac)) {
            if (this.mac != null && activity != null) {
                BLEUtils.disconnectBLE(activity);
                // Makes updateScan ignore a connected status that may still belong to the old
                // lock.
                dropping = true;
            }
            // Lets found() connect the new lock; a connect already started for the old lock will
            // not ask for a token.
            connecting = false;
        }
        this.deviceId = deviceId;
        this.mac = mac;
        updateScan();
    }

    /**
     * Connected, and for type 0 locks also holding the session token.
     */
    public boolean getConnectStatus() {
        if (GlobalParameterUtils.getInstance().getType() == 0) {
            return BLEUtils.getConnectStatus() == BLEService.STATE_CONNECTED && BLEUtils.isGetToken();
        }
        return BLEUtils.getConnectStatus() == BLEService.STATE_CONNECTED;
    }

    /**
     * Runs the scan while a screen wants it, or while the current device is not connected, with
     * the main screen up, the app in front and Bluetooth on.
     */
    private void updateScan() {
        // Example: created, in front, no userScan and a current MAC while connecting is false →
        // scan only if dropping or not connected.
        boolean want = created && foreground && (userScan || (mac != null && !connecting && (dropping || !getConnectStatus())));
        if (want == scanning) {
            return;
        }
        if (want) {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            // Returns with scanning still false, so a later call, such as the STATE_ON broadcast,
            // tries again.
            if (activity == null || adapter == null || !adapter.isEnabled()) {
                return;
            }
            BLEUtils.startLeScan(activity, leScanCallback);
        } else {
            BLEUtils.stopLeScan(leScanCallback);
        }
        scanning = want;
    }

    private void found(BluetoothDevice device, int rssi) {
        // Nameless advertisements are neither listed nor connected.
        if (TextUtils.isEmpty(device.getName())) {
            return;
        }
        if (userScan) {
            EventBus.getDefault().post("EVENT_TAG_WLS_SCAN_CALLBACK", new CabinetLock(device, rssi));
        }
        // connecting stops repeated sightings of the same lock from starting a second connect.
        if (activity != null && !connecting && TextUtils.equals(device.getAddress(), mac) && !getConnectStatus()) {
            connecting = true;
            // The new link belongs to the current lock, so its connected status counts again.
            dropping = false;
            // Without a key the library fetches this lock's key and password by its MAC.
            BLEUtils.connectLockByBLE(activity, device);
            // connecting is now true, so the scan stops unless a screen still wants it.
            updateScan();
        }
    }

    @Override
    public void wlsBleConnectionSucceeded(int status) {
        if (connecting) {
            // Only a connection this receiver started asks for the token.
            WLSAPI.GET_TOKEN(1000L);
        }
    }

    @Override
    public void wlsBleConnectionFailed(int error) {
        LogUtils.dTag(TAG, "connection failed", deviceId, error);
        // Cleared so the next sighting retries; updateScan restarts the scan for it.
        connecting = false;
        updateScan();
    }

    @Override
    public void wlsBleConnecting(int connectType) {
    }

    @Override
    public void wlsCmdTimeOut() {
    }

    @Override
    public void wlsGetToken(byte[] token, String IMEI) {
        connecting = false;
    }

    @Override
    public void wlsSetTime(boolean isSuccess, int mode) {
        // The boolean is boxed to Boolean and also reaches subscribers declared with a boolean
        // parameter.
        EventBus.getDefault().post("EVENT_TAG_WLS_SET_TIME", isSuccess);
    }

    @Override
    public void wlsGetPower(boolean isSuccess, int power) {
        WLSGetPowerResult result = new WLSGetPowerResult();
        result.setSuccess(isSuccess);
        result.setBattery(power);
        EventBus.getDefault().post("EVENT_TAG_WLS_SYNC_POWER", result);
    }

    /**
     * The number of cards on the lock; with none, the card list sync ends with card id "0".
     */
    @Override
    public void wlsSelectCardResult(boolean isSuccess, int cardNumber) {
        // A non-zero count posts nothing here; the cards arrive one by one through the overload
        // below.
        if (cardNumber == 0) {
            WLSGetCardIdResult result = new WLSGetCardIdResult();
            result.setSuccess(isSuccess);
            result.setCardId("0");
            EventBus.getDefault().post("EVENT_TAG_WLS_GET_CARD_LIST", result);
        }
    }

    /**
     * One card record of the card list sync.
     */
    @Override
    public void wlsSelectCardResult(boolean isLastCard, int cardType, int cardIndex, int cardNumber, String str, String sno, long s, long t) {
        WLSGetCardIdResult result = new WLSGetCardIdResult();
        result.setSuccess(true);
        result.setCardId(str);
        // One event per card; the subscriber builds the list.
        EventBus.getDefault().post("EVENT_TAG_WLS_GET_CARD_LIST", result);
    }

    @Override
    public void wlsReadOpenLogV2(boolean isFinished, int progress) {
        if (isFinished) {
            // Posted with null data: parameterless subscribers and those with a reference
            // parameter are called.
            EventBus.getDefault().post("EVENT_TAG_WLS_GET_OPEN_LOG");
        }
    }

    @Override
    public void wlsReadOpenLogV2(int lHind, int lTime, long stamp, String id) {
        WLSGetOpenLogResult result = new WLSGetOpenLogResult();
        result.setTime(stamp);
        result.setCardId(id);
        EventBus.getDefault().post("EVENT_TAG_WLS_GET_OPEN_LOG_DATA", result);
    }

    @Override
    public void wlsWriteCardResult(boolean isSuccess, int cardNumber, int cardType, String sno) {
        WLSWriteCardResult result = new WLSWriteCardResult();
        result.setSuccess(isSuccess);
        result.setCode(cardNumber);
        result.setId(cardType);
        result.setNumber(sno);
        EventBus.getDefault().post("EVENT_TAG_WLS_WRITE_CARD", result);
    }

    @Override
    public void wlsDeleteCardById(boolean isSuccess, int cardNumber) {
        EventBus.getDefault().post("EVENT_TAG_WLS_DELETE_CARD", isSuccess);
    }

    /**
     * The reply to clearing all cards (CLEAR_DOOR_CARD).
     */
    @Override
    public void wlsResetDevice(boolean isSuccess, int mode) {
        EventBus.getDefault().post("EVENT_TAG_WLS_DELETE_ALL_CARD", isSuccess);
    }

    @Override
    public void wlsSetNormalMode(boolean isSuccess, byte status) {
    }

    @Override
    public void wlsQueryNormalMode(byte mode) {
    }

    @Override
    public void wlsLock(boolean isSuccess, int lockStatus) {
    }

    @Override
    public void wlsUnlock(boolean isSuccess, int unlockMode) {
        EventBus.getDefault().post("EVENT_TAG_WLS_UNLOCK", isSuccess);
    }

    @Override
    public void wlsSwitchLed(boolean isSuccess) {
    }

    @Override
    public void wlsResetCloseLock(boolean isSuccess, int resetTime) {
        EventBus.getDefault().post("EVENT_TAG_WLS_RESET_CLOSE_LOCK", isSuccess);
    }

    @Override
    public void wlsWriteCardMode(boolean isSuccess, int result) {
    }

    @Override
    public void wlsTimeLed(boolean isSuccess) {
    }

    @Override
    public void wlsGetLockStatus(int LockStatus) {
    }

    @Override
    public void wlsStatusLed(boolean b, boolean isSuccess, int cmd) {
    }

    @Override
    public void wlsUndefinedFeedback(String tail, byte[] data) {
    }
}
