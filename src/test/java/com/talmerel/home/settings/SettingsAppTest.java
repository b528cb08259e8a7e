package com.talmerel.home.settings;

import android.app.Dialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talmerel.blelock.lock.ota.OTAUpdateUtils;
import com.talmerel.blelock.utils.HexUtils;
import com.talmerel.home.R;
import com.talmerel.home.fragment.MainFragment;
import com.talmerel.home.fragment.device.lock.offline.UserOfflineLockFragment;
import com.talmerel.home.fragment.home.TabHomeFragment;
import com.talmerel.home.fragment.home.lock.LockSetFragment;
import com.talmerel.home.lock.LockAppTest;

import java.nio.charset.StandardCharsets;

import server.BthomeServer;
import server.LockHandlers;
import server.LockSetHandlers;

/** Base of the settings tests: the lock tests' signed-in account and stand-in lock, and the lock's settings hub. */
public abstract class SettingsAppTest extends LockAppTest {

    /** The bound lock's settings, opened from its page's title bar. */
    protected LockSetFragment settings() {
        click(byText(detail().getTitleBar(), activity.getString(R.string.btn_setting)));
        LockSetFragment hub = waitFor(LockSetFragment.class);
        waitText(hub.getBinder().tvLockName, "Smart lock I7");
        return hub;
    }

    /** An offline lock as adding it by its QR code leaves it: bound with its activation code as its key. */
    protected long offlineLock() {
        LockHandlers.addProduct("OFL1", "1", "Offline lock O1");
        // The server-side record must exist before bind, with the same MAC, product code and model
        // as the request below.
        LockHandlers.addOfflineLock("1001-A4C138000099", "A4:C1:38:00:00:99", "OFL1", "1").addProperty("activeCode", "402517");
        JsonObject request = new JsonObject();
        request.addProperty("mac", "A4:C1:38:00:00:99");
        request.addProperty("productCode", "OFL1");
        request.addProperty("productModel", "1");
        request.addProperty("activeCode", "402517");
        // The activation code doubles as the authentication key.
        request.addProperty("authKey", "402517");
        request.addProperty("hasOfflinePwd", 1);
        // The new binding's deviceId, which tests can use to address the device.
        return LockHandlers.bind(uid, request).get("deviceId").getAsLong();
    }

    /** The offline lock's page, opened from its card on the home tab. */
    protected UserOfflineLockFragment offlinePage() {
        TabHomeFragment tab = child(home(), TabHomeFragment.class);
        waitText(tab.getBinder().rvDevice, "Offline lock O1");
        clickRow(() -> tab.getBinder().rvDevice.getChildAt(0));
        UserOfflineLockFragment page = waitFor(UserOfflineLockFragment.class);
        loaded(page);
        return page;
    }

    /** The text field inside a form row. */
    protected static android.widget.EditText editText(android.view.ViewGroup row) {
        for (int i = 0; i < row.getChildCount(); i++) {
            android.view.View v = row.getChildAt(i);
            if (v instanceof android.widget.EditText) {
                return (android.widget.EditText) v;
            }
            // Searches nested groups depth-first and returns the first EditText in child order.
            // Null when there is none, unlike switchIn, which throws.
            if (v instanceof android.view.ViewGroup && editText((android.view.ViewGroup) v) != null) {
                return editText((android.view.ViewGroup) v);
            }
        }
        return null;
    }

    /** Waits until the screen has loaded what it shows (its loading view is gone). */
    protected void loaded(com.dalbezo.arch.fragment.PlugFragment<?, ?> screen) {
        waitUntil(screen.getClass().getSimpleName() + " loaded", () -> !screen.getTransferView().isShown());
    }

    /** The on/off switch of a form row. */
    protected static android.widget.CompoundButton switchIn(android.view.ViewGroup row) {
        // Only direct children are searched, so a switch inside a nested layout is not found.
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof android.widget.CompoundButton) {
                return (android.widget.CompoundButton) row.getChildAt(i);
            }
        }
        throw new AssertionError("no switch in " + row);
    }

    /** The delete dialog answered with the code the server sends to the account's number; back at the home tab. */
    protected void deleteWithTheCodeSent() {
        Dialog code = latestDialog();
        click(code.findViewById(R.id.bt_send_sms));
        // lastCode stays null until the server has sent a code to MOBILE.
        waitUntil("the code sent", () -> BthomeServer.lastCode(MOBILE) != null);
        type(code.findViewById(R.id.et_vcode), BthomeServer.lastCode(MOBILE));
        click(code.findViewById(R.id.btn_next));
        waitFor(MainFragment.class);
    }

    /** A firmware image of this size that brings this version (its content varies byte by byte). */
    protected static byte[] image(String version, int size) {
        byte[] image = new byte[size];
        for (int i = 0; i < size; i++) {
            // The cast keeps the low 8 bits. For example, i = 300 gives 2100 + 1 = 2101, stored as
            // 53. Adding i / 256 shifts each 256-byte block by one, so no two blocks are the same.
            image[i] = (byte) (i * 7 + i / 256);
        }
        // The NUL-terminated version overwrites the image's first bytes. "1.4.0+I7-MAIN" takes 14,
        // and a size smaller than that makes arraycopy throw.
        byte[] v = (version + "\0").getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(v, 0, image, 0, v.length);
        return image;
    }

    /** The update description the vendor publishes for an image: its frames as hex, made with the lock library. */
    protected static String otaJson(byte[] image) {
        JsonObject json = new JsonObject();
        json.addProperty("configFrame", HexUtils.bytesToString(OTAUpdateUtils.createUserConfigFrame(image)));
        JsonArray data = new JsonArray();
        for (OTAUpdateUtils.UserDataFrame frame : OTAUpdateUtils.createUserDataFrame(image)) {
            data.add(HexUtils.bytesToString(frame.getData()));
        }
        json.add("dataFrame", data);
        json.addProperty("checkFrame", HexUtils.bytesToString(OTAUpdateUtils.createUserCheckFrame()));
        json.addProperty("resetFrame", HexUtils.bytesToString(OTAUpdateUtils.createUserResetFrame()));
        return json.toString();
    }

    /** Firmware for the lock's main board, served by the server at the URL its firmware row gives. */
    protected void firmware(String version, String json) {
        String url = BthomeServer.putFile("i7-main-" + version + ".json", json.getBytes(StandardCharsets.UTF_8));
        // Module number 0 is the same key the tests use for the main board's version and its
        // devicePcb row.
        LockSetHandlers.addFirmware(lock.model.productCode, 0, version, "Faster unlocking", url);
    }
}
