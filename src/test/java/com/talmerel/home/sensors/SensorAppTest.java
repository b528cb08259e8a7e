package com.talmerel.home.sensors;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.talmerel.home.fragment.home.TabHomeFragment;
import com.talmerel.home.home.HomeAppTest;

import org.junit.Before;

import server.BthomeServer;
import server.CameraHandlers;
import server.SensorHandlers;

/** Base of the sensor, payment and push tests: the alarm products on sale, sensors on the server, their pages. */
public abstract class SensorAppTest extends HomeAppTest {
    /**
     * Registered as alarm products before every test; sensor() and the pushes use these codes.
     */
    protected static final String SMOKE = "YJ-101BNB-A";
    protected static final String GAS = "YJ-615NB";
    protected static final String DOOR = "PB-69N";

    @Before
    public void alarmProducts() {
        CameraHandlers.addProduct(SMOKE, "Smoke alarm", "alarm");
        CameraHandlers.addProduct(GAS, "Gas alarm", "alarm");
        CameraHandlers.addProduct(DOOR, "Door contact", "alarm");
    }

    /** A sensor the signed-in account has bound (one contact: Li Lei), in its primary home. */
    protected long sensor(String product, String name) {
        // A uid of 0 means no account yet, so a test may start with sensor() alone and get a
        // signed-in account.
        if (uid == 0) {
            account();
        }
        return SensorHandlers.addSensor(uid, product, name).get("deviceId").getAsLong();
    }

    /** The main screen, then the sensor's card on the home tab: its page. */
    protected <T extends QMUIFragment> T openSensor(String name, Class<T> page) {
        openMain();
        clickItem(tab(TabHomeFragment.class).getView(), name);
        return waitFor(page);
    }

    /** Clicks the list row (a RecyclerView's child) that shows this text. */
    protected void clickItem(View root, String text) {
        View v = waitText(root, text);
        // Climbs to the RecyclerView's direct child, which is the row that gets clicked. Text
        // outside any RecyclerView ends in an exception once the climb leaves the views.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        click(v);
    }

    /** A row of a server table, read under the server's lock. */
    protected JsonObject serverRow(String table, long id) {
        synchronized (BthomeServer.LOCK) {
            JsonObject row = BthomeServer.table(table).get(id);
            // Returns a deep copy so the caller reads a stable row after the lock is released.
            return row == null ? null : row.deepCopy();
        }
    }
}
