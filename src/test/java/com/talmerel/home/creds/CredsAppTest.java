package com.talmerel.home.creds;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talmerel.home.R;
import com.talmerel.home.fragment.home.lock.LockAuthManageFragment;
import com.talmerel.home.fragment.home.lock.LockDetailFragment;
import com.talmerel.home.fragment.home.lock.user.LockAllUserManageFragment;
import com.talmerel.home.lock.LockAppTest;
import com.talmerel.home.view.dialog.LockWakeUpBottomDialog;

import java.util.ArrayList;
import java.util.List;

import lockdevice.StandInLock;
import server.BthomeServer;

/** Base of the credential and lock-user tests: the bound stand-in lock, its page, and the helpers the screens share. */
public abstract class CredsAppTest extends LockAppTest {
    /**
     * Set by boundLock: the server id of the bound lock. Server lookups and inserted rows use it.
     */
    protected long deviceId;

    /** The lock bound to the account, with the kinds of credential it takes. */
    protected void boundLock(String... has) {
        deviceId = bound();
        synchronized (BthomeServer.LOCK) {
            for (String h : has) {
                // Each named flag is set to 1 on the device row, under the server's lock. For
                // example, "hasFace" marks the lock as taking faces.
                device().addProperty(h, 1);
            }
        }
    }

    /** The lock's page, once its info has arrived. */
    protected LockDetailFragment page() {
        LockDetailFragment page = detail();
        // The model name in the title bar shows the lock's info has arrived.
        waitText(page.getTitleBar(), "Smart lock I7");
        return page;
    }

    /** The lock's page > "auth manage" > the row of this title: the screen of that kind of credential. */
    protected <T extends com.qmuiteam.qmui.arch.QMUIFragment> T credentials(int title, Class<T> screen) {
        click(page().getBinder().llLockAuthManage);
        clickItem(waitFor(LockAuthManageFragment.class).getBinder().rvLockAuthManage, activity.getString(title));
        return waitFor(screen);
    }

    /** Clicks the row of a list that holds this text, scrolling the list to it. */
    protected void clickItem(RecyclerView list, String text) {
        waitUntil("\"" + text + "\" in the list", () -> {
            // A RecyclerView has views only for rows near the screen, so byText cannot see rows
            // further down. The loop scrolls one row at a time until the text is bound or the
            // items run out; with no adapter it does not scroll at all.
            for (int i = 0; byText(list, text) == null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                idle(20);
            }
            // If the text is still not found, waitUntil runs the whole scan again.
            return byText(list, text) != null;
        });
        clickText(list, text);
    }

    /** The text field of a form row. */
    protected static EditText field(View row) {
        // Depth-first search: it returns the first EditText at any depth, or null if the row holds
        // none.
        if (row instanceof EditText) {
            return (EditText) row;
        }
        if (row instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
                EditText e = field(((ViewGroup) row).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    /** Clicks a button that talks to the lock, and wakes the lock when the app asks to. */
    protected void toLock(View button) {
        click(button);
        Dialog d = latestDialog();
        // The wake-up prompt is confirmed only when it is the latest dialog and showing. Otherwise
        // the click alone stands.
        if (d instanceof LockWakeUpBottomDialog && d.isShowing()) {
            click(d.findViewById(R.id.btn_confirm));
        }
    }

    /** Confirms the bottom dialog shown last (a delete), waking the lock when the app asks to. */
    protected void confirm() {
        toLock(latestDialog().findViewById(R.id.btn_confirm));
    }

    /** The server's credentials of the lock, of one type. */
    protected List<JsonObject> serverAuths(int authType) {
        List<JsonObject> out = new ArrayList<>();
        // Every table read here holds BthomeServer.LOCK, as the writes do.
        synchronized (BthomeServer.LOCK) {
            for (JsonObject a : BthomeServer.table("authority").where("deviceId", deviceId)) {
                if (a.get("authType").getAsInt() == authType) {
                    out.add(a);
                }
            }
        }
        return out;
    }

    /** The stand-in lock's credentials of one unlock type. */
    protected List<StandInLock.Credential> lockAuths(int unlockType) {
        List<StandInLock.Credential> out = new ArrayList<>();
        // The lock's credentials are read while holding its monitor.
        synchronized (lock) {
            for (StandInLock.Credential c : lock.credentials) {
                if (c.unlockType == unlockType) {
                    out.add(c);
                }
            }
        }
        return out;
    }

    /** Waits until a screen's lock info has come (its getMac() answers). */
    protected void lockInfo(java.util.function.Supplier<String> mac) {
        waitUntil("the lock's info", () -> {
            try {
                // Before the screen has its device, getMac() may throw NullPointerException. That
                // counts as not there yet.
                return mac.get() != null;
            } catch (NullPointerException e) {
                return false;
            }
        });
    }

    /** Waits for the screen that shows the credential's name in its list, and checks the credential is on the lock
     * (of this unlock type) and on the server (of this auth type) under the id the lock gave it. */
    protected StandInLock.Credential saved(View list, String name, int unlockType, int authType) {
        waitText(list, name);
        // Only the first credential of each kind is checked, so callers expect just one of that
        // kind on each side.
        StandInLock.Credential onLock = lockAuths(unlockType).get(0);
        JsonObject onServer = serverAuths(authType).get(0);
        // The server keeps the id the lock gave the credential, as a string, under ownerId.
        org.junit.Assert.assertEquals(String.valueOf(onLock.id), onServer.get("ownerId").getAsString());
        org.junit.Assert.assertEquals(name, onServer.get("ownerName").getAsString());
        return onLock;
    }

    /** Opens the credential of this name from a list, deletes it on its detail screen, and waits until it is gone. */
    protected <D extends com.dalbezo.arch.fragment.GFragment<?, ?>> void delete(View list, String name, Class<D> detail,
                                                                       java.util.function.Function<D, String> mac) {
        clickText(list, name);
        D d = waitFor(detail);
        lockInfo(() -> mac.apply(d));
        click(byText(d.getTitleBar(), activity.getString(R.string.btn_delete)));
        confirm();
        // Both must hold: the detail screen has left the top, and the name is no longer in the
        // list.
        waitUntil("\"" + name + "\" gone", () -> top() != d && byText(list, name) == null);
    }

    /** Nothing of this kind is left on the lock or on the server. */
    protected void gone(int unlockType, int authType) {
        org.junit.Assert.assertTrue(lockAuths(unlockType).isEmpty());
        org.junit.Assert.assertTrue(serverAuths(authType).isEmpty());
    }

    /** The lock's page > "user manage": the overview of its users. */
    protected LockAllUserManageFragment users() {
        click(page().getBinder().llUserManage);
        return waitFor(LockAllUserManageFragment.class);
    }

    /** An account that uses the lock in a role ("staff" user, "user" sub-admin) under a name, as an add leaves it. */
    protected long lockUser(String mobile, String role, String name, String authData) {
        // The account, then a deviceUser row like the one an add in the app leaves behind.
        long id = BthomeServer.userId(BthomeServer.createAccount(mobile, "pass0000"));
        JsonObject du = new JsonObject();
        du.addProperty("deviceId", deviceId);
        du.addProperty("userId", id);
        du.addProperty("role", role);
        du.addProperty("name", name);
        du.addProperty("authData", authData);
        synchronized (BthomeServer.LOCK) {
            BthomeServer.table("deviceUser").insert(du);
        }
        return id;
    }

    /** A credential the user added from their phone: enrolled on the lock, then kept by the server as theirs. */
    protected void credentialOf(long userId, int type, String password) {
        // Enrolled on the lock with mode 2. The server row mirrors it with authMode 2 and the
        // lock's id as ownerId, as saved() expects.
        StandInLock.Credential c = lock.enrol(type, 2, password);
        JsonObject a = new JsonObject();
        a.addProperty("deviceId", deviceId);
        a.addProperty("authType", type);
        a.addProperty("authMode", 2);
        a.addProperty("ownerId", String.valueOf(c.id));
        a.addProperty("ownerName", "Credential " + c.id);
        a.addProperty("userId", userId);
        synchronized (BthomeServer.LOCK) {
            BthomeServer.table("authority").insert(a);
        }
    }

    /** The server's row of the lock's user. */
    protected JsonObject deviceUser(long userId) {
        synchronized (BthomeServer.LOCK) {
            return BthomeServer.table("deviceUser").first("userId", userId);
        }
    }

    /** Picks a time on the time picker shown last and confirms it. */
    protected void pickTime(int hour, int minute) {
        ((com.github.gzuliyujiang.wheelpicker.TimePicker) latestDialog()).getWheelLayout()
                .setDefaultValue(com.github.gzuliyujiang.wheelpicker.entity.TimeEntity.target(hour, minute, 0));
        click(byText(latestDialog().getWindow().getDecorView(), activity.getString(android.R.string.ok)));
        try {
            Thread.sleep(1000); // the time fields share one listener, which drops a click within a second of the last
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
