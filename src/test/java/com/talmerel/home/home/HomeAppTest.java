package com.talmerel.home.home;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.talmerel.home.AppTest;
import com.talmerel.home.R;
import com.talmerel.home.fragment.MainFragment;
import com.talmerel.home.fragment.home.TabHomeFragment;
import com.talmerel.home.fragment.home.family.FamilyIndexFragment;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;

import server.BthomeServer;

/** Base of the home and "Me" tests: a signed-in account on the main screen, and finding views by their text. */
public abstract class HomeAppTest extends AppTest {
    protected static final String MOBILE = "13800000001";
    protected static final String PASSWORD = "abc12345";
    protected static final String[] BLE_PERMISSIONS = {"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT",
            "android.permission.BLUETOOTH_ADVERTISE", Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    protected long uid;
    protected MainFragment main;

    /** The account on the server (with its default home) and its session in the app; nothing started yet. */
    protected long account() {
        // Signs in and keeps the server's id for the account, which later server rows are keyed
        // by.
        uid = BthomeServer.userId(signedIn(MOBILE, PASSWORD));
        return uid;
    }

    /** Signed in with the BLE and location permissions granted (so no prompt): the main screen. */
    protected MainFragment openMain() {
        // A uid of 0 means account() has not run in this test.
        if (uid == 0) {
            account();
        }
        // Permissions are granted before launch, so the main screen never shows a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(BLE_PERMISSIONS);
        launch();
        main = waitFor(MainFragment.class);
        return main;
    }

    /** Ends the app as the system does, so its screens let go of what they hold (BLE scans, receivers). */
    @After
    public void closeApp() {
        // controller is null when no test step launched the app.
        if (controller != null) {
            controller.pause().stop().destroy();
            // Lets the work posted during teardown run before the next test.
            idle(100);
        }
    }

    /** The main screen's tab of this class. */
    protected <T extends Fragment> T tab(Class<T> type) {
        // Returns the first child fragment of that class, and fails the test if none is attached.
        for (Fragment f : main.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /** From the home tab's title: the home popup, "manage current home". */
    protected FamilyIndexFragment openFamily() {
        openMain();
        TabHomeFragment home = tab(TabHomeFragment.class);
        // The home name in the title shows that the home tab has loaded before its title is
        // clicked.
        waitText(home.getView(), primaryHome().get("name").getAsString());
        click(home.getBinder().llHome);
        click(popup().findViewById(R.id.tv_manage_current_home));
        return waitFor(FamilyIndexFragment.class);
    }

    /** The account's primary home row on the server. */
    protected JsonObject primaryHome() {
        return server.HomeHandlers.primaryHome(uid);
    }

    /** A row added to a server table, as the server's own families store them. */
    protected JsonObject row(String table, Object... keyValues) {
        JsonObject o = new JsonObject();
        // The arguments alternate key, value, so an odd count throws on the last value. A key that
        // is not a String throws on the cast.
        for (int i = 0; i < keyValues.length; i += 2) {
            o.add((String) keyValues[i], BthomeServer.GSON.toJsonTree(keyValues[i + 1]));
        }
        // The insert is made under the server's lock because its handlers read the tables on
        // another thread.
        synchronized (BthomeServer.LOCK) {
            return BthomeServer.table(table).insert(o);
        }
    }

    /** The shown view under root whose text is exactly this, or null. */
    protected static TextView byText(View root, String text) {
        // Matches only views that are shown and whose whole text equals this text, so hidden
        // copies and partial matches are skipped.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = byText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until the view with this text shows under root, and returns it. */
    protected TextView waitText(View root, String text) {
        waitUntil("\"" + text + "\"", () -> byText(root, text) != null);
        return byText(root, text);
    }

    /** Waits until the top screen shows this text, and clicks it (or the row or button holding it). */
    protected void clickText(String text) {
        clickIn(top().getView(), text);
    }

    /** Waits until this text shows under root, and clicks it or the nearest parent that takes clicks. */
    protected void clickIn(View root, String text) {
        View v = waitText(root, text);
        // Climbs until a view with a click listener is found, but never above root.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View && v != root) {
            v = (View) v.getParent();
        }
        click(v);
    }

    /** The content of the popup shown last. */
    protected View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    protected String str(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }
}
