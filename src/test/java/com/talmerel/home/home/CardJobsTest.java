/*
 * Checks the voice icon on a lock's home card. Switching the voice on the lock must also change
 * the server's voiceStatus.
 */
package com.talmerel.home.home;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.fragment.home.TabHomeFragment;
import com.talmerel.home.lock.LockAppTest;
import com.talmerel.home.view.dialog.LockWakeUpBottomDialog;

import org.junit.Test;

import server.BthomeServer;

/** The quick actions on the home cards (a lock's voice, with the stand-in lock in range). */
public class CardJobsTest extends LockAppTest {

    @Test
    public void theVoiceIconOnALockCardSwitchesTheLocksVoiceAndTheServerKeepsIt() {
        bound();
        // Both the lock's settings[4] and the server's voiceStatus start at 1, and the click must
        // turn both to 0.
        lock.settings[4] = 1;
        synchronized (BthomeServer.LOCK) {
            device().addProperty("hasSpyhole", 1);
            device().addProperty("voiceStatus", 1);
        }
        home();
        TabHomeFragment tab = child(main, TabHomeFragment.class);
        // The card's voice icon exists only after the device list has loaded, so the test waits
        // for it.
        waitUntil("the lock's card", () -> tab.getBinder().rvDevice.findViewById(R.id.iv_voice) != null);
        View voice = tab.getBinder().rvDevice.findViewById(R.id.iv_voice);
        click(voice);
        Dialog wakeUp = latestDialog();
        // The app may ask to wake the lock first; the dialog is confirmed only when it is showing.
        if (wakeUp instanceof LockWakeUpBottomDialog && wakeUp.isShowing()) {
            click(wakeUp.findViewById(R.id.btn_confirm));
        }
        waitUntil("the lock's voice", () -> lock.settings[4] == 0);
        // BthomeServer.same compares the stored JSON value with 0.
        waitUntil("the server's voice status", () -> BthomeServer.same(device().get("voiceStatus"), 0));
        assertEquals(0, lock.settings[4]);
    }
}
