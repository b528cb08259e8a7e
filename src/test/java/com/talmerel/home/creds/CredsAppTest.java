package com.talmerel.home.creds;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.talmerel.home.R;
import com.talmerel.home.fragment.home.lock.LockAuthManageFragment;
import com.talmerel.home.fragment.home.lock.LockDetailFragment;
import com.talmerel.home.lock.LockAppTest;
import com.talmerel.home.view.dialog.LockWakeUpBottomDialog;

import java.util.ArrayList;
import java.util.List;

import lockdevice.StandInLock;
import server.BthomeServer;

/** Base of the credential and lock-user tests: the bound stand-in lock, its page, and the helpers the screens share. */
public abstract class CredsAppTest extends LockAppTest {
    protected long deviceId;

    /** The lock bound to the account, with the kinds of credential it takes. */
    protected void boundLock(String... has) {
        deviceId = bound();
        synchronized (BthomeServer.LOCK) {
            for (String h : has) {
                device().addProperty(h, 1);
            }
        }
    }

    /** The lock's page, once its info has arrived. */
    protected LockDetailFragment page() {
        LockDetailFragment page = detail();
        waitText(page.getTitleBar(), "Smart lock I7");
        return page;
    }

    /** The lock's page > "auth manage" > the row of this title: the screen of that kind of credential. */
    protected <T extends com.qmuiteam.qmui.arch.QMUIFragment> T credentials(int title, Class<T> screen) {
        click(page().getBinder().llLockAuthManage);
        clickText(waitFor(LockAuthManageFragment.class).getBinder().rvLockAuthManage, activity.getString(title));
        return waitFor(screen);
    }

    /** The text field of a form row. */
    protected static EditText field(View row) {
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
                return mac.get() != null;
            } catch (NullPointerException e) {
                return false;
            }
        });
    }
}
