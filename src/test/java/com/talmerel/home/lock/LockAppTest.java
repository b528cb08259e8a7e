package com.talmerel.home.lock;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.talmerel.home.AppTest;
import com.talmerel.home.fragment.MainFragment;

import org.junit.After;
import org.junit.Before;

import lockdevice.StandInLock;
import server.BthomeServer;
import server.LockHandlers;

/**
 * Base of the lock tests: a signed-in account with the lock products on sale, and a stand-in I7 lock in range of
 * the phone (LockRadio).
 */
public abstract class LockAppTest extends AppTest {
    protected static final String MOBILE = "13800000007";
    protected static final String MAC = "A4:C1:38:5B:00:07";
    protected StandInLock lock;
    protected long uid;
    protected MainFragment main;

    @Before
    public void lockInRange() {
        lock = LockRadio.inRange(MAC, StandInLock.Model.I7);
        // Registers the I7 product code with model "2", the productModel that bound() sends.
        LockHandlers.addProduct(StandInLock.Model.I7.productCode, "2", "Smart lock I7");
        uid = BthomeServer.userId(signedIn(MOBILE, "pass1234"));
    }

    /** Ends the app as the system does, so its screens let go of the scans and links they hold. */
    @After
    public void closeApp() {
        // controller is null when a test never launched the app.
        if (controller != null) {
            // Lifecycle order: pause, then stop, then destroy.
            controller.pause().stop().destroy();
            // Lets the teardown callbacks run before the next test.
            idle(100);
        }
    }

    /** The app at its home tab. */
    protected MainFragment home() {
        launch();
        main = waitFor(MainFragment.class);
        return main;
    }

    /** The lock as adding it leaves it: bound on the server to the account's home, with its auth key. */
    protected long bound() {
        return bound(uid);
    }

    /** The lock as adding it by this account leaves it: what the lock reported, and the settings it holds. */
    protected long bound(long userId) {
        // The lock and the server get the same hex auth key, so the app's link to the lock works
        // with what the server returns.
        String authKey = StandInLock.hex(lock.authKey);
        lock.boundWith(authKey);
        JsonObject request = new JsonObject();
        request.addProperty("mac", lock.mac);
        request.addProperty("productCode", lock.model.productCode);
        request.addProperty("productModel", "2");
        request.addProperty("authKey", authKey);
        request.addProperty("battery", lock.battery);
        // The first of the lock's versions is reported as its software version.
        request.addProperty("softVersion", lock.versions.get(0));
        request.addProperty("pcbVersion", lock.pcbVersion);
        request.addProperty("hasPwd", 1);
        request.addProperty("hasPalmVein", 0);
        request.addProperty("hasCard", 1);
        request.addProperty("hasFinger", 1);
        request.addProperty("hasVoice", 1);
        request.addProperty("hasFace", 0);
        request.addProperty("hasSpyhole", 0);
        request.addProperty("hasNb", 0);
        request.addProperty("functionFlag", lock.functionFlag);
        request.addProperty("originalBleName", lock.name);
        request.addProperty("dualBle", 0);
        request.addProperty("supportOta", 1);
        // the settings the app reads from a lock in its factory state and saves after the bind
        request.add("configInfo", JsonParser.parseString("{torque:0,delayCloseTime:0,volume:3,openDirection:0,"
                + "monitorInterval:0,monitorDistance:0,langType:0,faceStatus:0,antiPryingAlarmStatus:0,safeModeStatus:0,"
                + "radarStatus:0,alarmStatus:0,passStatus:0,voiceStatus:0,openTime:0,exclusiveCardMode:0,obliqueAlarm:0,"
                + "machKeyNotice:1,antiLockNotice:1,openStatus:0,networkOpenStatus:1,remoteOpenStatus:0,faceAntiSpoofing:0,"
                + "spyholePower:0,infraredPower:0,voiceBallPower:0,speechRecognitionPower:0,frontRgbPower:0,rearRgbPower:0,"
                + "electronicInterlocking:0,indoorElectronicInterlocking:0,lockWaitTime:5,infraredDistance:0,defencePower:0,"
                + "faceTrigger:0,fingerPower:0,faceAntiSpoofingInhibitionTime:0,loiteringCaptureThreshold:0,"
                + "radarDetectionResetInterval:1,profileMode:4}"));
        // bind returns the new device row, and its deviceId is given back.
        return LockHandlers.bind(userId, request).get("deviceId").getAsLong();
    }

    /** Opens a screen on top of the home tab with the arguments its real caller passes; waits until it shows. */
    protected <T extends QMUIFragment> T open(T screen, Bundle args, Class<T> type) {
        // main must already be set, as home() does; otherwise this fails.
        main.startFragment(screen, args);
        return waitFor(type);
    }

    protected static Bundle args(Object... keyValues) {
        Bundle b = new Bundle();
        // Takes key/value pairs. An odd count fails on the last key. Null values and values of
        // other types are skipped.
        for (int i = 0; i < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            // Long and Integer are tested before Serializable, since they are Serializable too and
            // would otherwise not be put as numbers.
            if (v instanceof Long) {
                b.putLong((String) keyValues[i], (Long) v);
            } else if (v instanceof Integer) {
                b.putInt((String) keyValues[i], (Integer) v);
            } else if (v instanceof Boolean) {
                b.putBoolean((String) keyValues[i], (Boolean) v);
            } else if (v instanceof java.io.Serializable) {
                b.putSerializable((String) keyValues[i], (java.io.Serializable) v);
            }
        }
        return b;
    }

    /** The child screen of this class inside a pager screen. */
    protected <T extends Fragment> T child(Fragment parent, Class<T> type) {
        // Returns the first match in the manager's order, or fails the test if there is none.
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + parent);
    }

    /** Clicks a view of a list that the scan keeps refreshing: the view as it is when the click comes. */
    protected void clickRow(java.util.function.Supplier<android.view.View> view) {
        // Waits first and fetches the view afterwards, so the click goes to the view as it stands
        // after the list's refreshes.
        idle(1100);
        android.view.View v = view.get();
        // A hidden view would take the click without the user being able to, so the test fails
        // instead.
        org.junit.Assert.assertTrue("not shown: " + v, v.isShown());
        v.performClick();
        idle(100);
    }

    /** The shown view under root whose text holds this, or null. */
    protected static android.widget.TextView byText(android.view.View root, String text) {
        // Matches shown views whose text contains the string, so part of a label will do. The
        // first match is found depth-first.
        if (root instanceof android.widget.TextView && ((android.widget.TextView) root).getText().toString().contains(text) && root.isShown()) {
            return (android.widget.TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                android.widget.TextView found = byText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected android.widget.TextView waitText(android.view.View root, String text) {
        waitUntil("\"" + text + "\"", () -> byText(root, text) != null);
        // Looked up again after the wait; it is null if the text vanished in between.
        return byText(root, text);
    }

    /** Waits until this text shows under root, and clicks the nearest view holding it that takes clicks. */
    protected void clickText(android.view.View root, String text) {
        waitText(root, text);
        clickRow(() -> {
            android.view.View v = byText(root, text);
            // Climbs to the nearest ancestor with a click listener. It stops at root, which is
            // then clicked even without a listener.
            while (!v.hasOnClickListeners() && v.getParent() instanceof android.view.View && v != root) {
                v = (android.view.View) v.getParent();
            }
            return v;
        });
    }

    /** The content of the popup shown last. */
    protected android.view.View popup() {
        return org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The lock's page, opened from its card on the home tab. */
    protected com.talmerel.home.fragment.home.lock.LockDetailFragment detail() {
        com.talmerel.home.fragment.home.TabHomeFragment tab = child(home(), com.talmerel.home.fragment.home.TabHomeFragment.class);
        waitText(tab.getBinder().rvDevice, BthomeServer.str(device(), "deviceName"));
        // Clicks the first card, so the lock must be the first device in the list.
        clickRow(() -> tab.getBinder().rvDevice.getChildAt(0));
        return waitFor(com.talmerel.home.fragment.home.lock.LockDetailFragment.class);
    }

    /** The server's records of the lock, oldest first. */
    protected java.util.List<JsonObject> records() {
        // Read under the server's monitor so a handler cannot change the table during the query.
        synchronized (BthomeServer.LOCK) {
            return BthomeServer.table("lockRecord").where("deviceId", device().get("deviceId"));
        }
    }

    /** The server's row of the lock. */
    protected JsonObject device() {
        synchronized (BthomeServer.LOCK) {
            return BthomeServer.table("device").first("mac", lock.mac);
        }
    }
}
