package com.talmerel.home.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talmerel.home.R;
import com.talmerel.home.fragment.home.lock.LockActiveFragment;
import com.talmerel.home.fragment.home.lock.LockAddBleFragment;
import com.talmerel.home.fragment.home.lock.LockAddFragment;
import com.talmerel.home.fragment.home.lock.LockBindFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import lockdevice.StandInLock;
import server.BthomeServer;
import server.HomeHandlers;

import static org.robolectric.Shadows.shadowOf;

/** Issue 6: adding a lock and using it, from the home tab to the stand-in lock and the server. */
public class LockJobsTest extends LockAppTest {

    /** E1: "+" > lock > scan > the lock > activation over Bluetooth > name, home and room > saved. */
    @Test
    public void addingALockBindsItToTheChosenRoom() {
        JsonObject study = room("Study");
        home();
        click(activity.findViewById(R.id.iv_add));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_lock_add));
        LockAddBleFragment scan = child(waitFor(LockAddFragment.class), LockAddBleFragment.class);
        click(scan.getBinder().btnStartScan);
        waitUntil("the lock in the scan list", () -> latestDialog() != null && latestDialog().isShowing()
                && ((RecyclerView) latestDialog().findViewById(R.id.rv_lock_scan_result)).getChildCount() == 1);
        click(((RecyclerView) latestDialog().findViewById(R.id.rv_lock_scan_result)).getChildAt(0));

        LockActiveFragment active = waitFor(LockActiveFragment.class);
        waitUntil("the activation", () -> active.getBinder().btnNext.isShown());
        assertTrue(lock.bound);
        assertEquals(StandInLock.hex(lock.authKey), device().get("authKey").getAsString().toUpperCase());
        click(active.getBinder().btnNext);

        LockBindFragment bind = waitFor(LockBindFragment.class);
        waitUntil("the lock's name", () -> "Smart lock I7".equals(bind.getBinder().ftvDeviceName.getContent()));
        click(bind.getBinder().ftvFamily);
        waitUntil("the homes", () -> ((RecyclerView) latestDialog().findViewById(R.id.rv_family_manage)).getChildCount() == 1);
        click(((RecyclerView) latestDialog().findViewById(R.id.rv_family_manage)).getChildAt(0));
        waitUntil("the rooms", () -> withText(bind.getBinder().flRoomList, "Study") != null);
        click(withText(bind.getBinder().flRoomList, "Study"));
        type(editText(bind.getBinder().ftvDeviceName), "Front door");
        click(bind.getBinder().btnConfirmAndSave);
        waitUntil("saved", () -> device().has("roomId") && "Front door".equals(BthomeServer.str(device(), "deviceName")));
        assertEquals(study.get("id").getAsLong(), device().get("roomId").getAsLong());
    }

    private JsonObject room(String name) {
        JsonObject room = new JsonObject();
        room.add("homeId", HomeHandlers.primaryHome(uid).get("id"));
        room.addProperty("name", name);
        synchronized (BthomeServer.LOCK) {
            return BthomeServer.table("room").insert(room);
        }
    }

    private static android.widget.EditText editText(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof android.widget.EditText) {
                return (android.widget.EditText) v;
            }
            if (v instanceof ViewGroup && editText((ViewGroup) v) != null) {
                return editText((ViewGroup) v);
            }
        }
        return null;
    }

    private static View withText(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                return v;
            }
        }
        return null;
    }
}
