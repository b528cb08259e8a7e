/*
 * Drives the credential screens with the CredsAppTest helpers and checks what ends up on
 * StandInLock's credential list and in BthomeServer's tables. A visitor password must carry its
 * validity window to the lock in one format and to the server in another. A password the lock
 * refuses must leave the server with no record. A repeating temporary key must be stored with
 * weekdays and a daily window instead of a start time. Each test binds the lock first and reaches
 * the add screen through the lock's page.
 */
package com.talmerel.home.creds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.JsonObject;
import com.talmerel.blelock.message.I7MessageEnum;
import com.talmerel.home.R;
import com.talmerel.home.databinding.LayoutLockMkeyAddTempKeyBinding;
import com.talmerel.home.fragment.home.lock.mkey.LockMkeyAddFragment;
import com.talmerel.home.fragment.home.lock.mkey.LockMkeyManageFragment;
import com.talmerel.home.fragment.home.lock.mkey.LockMkeyShareFragment;
import com.talmerel.home.fragment.home.lock.password.LockPasswordAddFragment;
import com.talmerel.home.fragment.home.lock.password.LockPasswordManageFragment;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Locale;

import lockdevice.StandInLock;
import server.BthomeServer;

/** The rules the credential jobs rest on: validity of temporary credentials, the lock's refusal. */
public class CredsRulesTest extends CredsAppTest {

    /** A visitor password carries its validity (from now for three hours unless changed) to the lock and the server. */
    @Test
    public void aVisitorPasswordsValidityGoesToTheLockAndTheServer() {
        // No credential kinds are passed, so the lock gets no extra properties.
        boundLock();
        LockPasswordAddFragment add = passwordAdd();
        click(add.getBinder().ftvPasswordType);
        clickText(latestDialog().getWindow().getDecorView(), activity.getString(R.string.lock_password_type_select_visitor));
        String start = add.getBinder().layoutVisitor.tvStartTime.getContent();
        String end = add.getBinder().layoutVisitor.tvEndTime.getContent();
        // The default window is exactly three hours, that is 10,800,000 ms between the two times
        // shown on screen.
        assertEquals(3 * 3600_000L, TimeUtils.string2Millis(end) - TimeUtils.string2Millis(start));
        type(field(add.getBinder().layoutVisitor.etAuthName), "Plumber");
        type(field(add.getBinder().layoutVisitor.etPassword), "975310");
        type(field(add.getBinder().layoutVisitor.etPasswordConfirm), "975310");
        toLock(add.getBinder().btnConfirmAndSave);
        LockPasswordManageFragment manage = waitFor(LockPasswordManageFragment.class);
        // saved waits for "Plumber" in the visitor list and returns the lock's first type-2
        // credential, after checking that the server's ownerId is that credential's id.
        StandInLock.Credential onLock = saved(manage.getBinder().rvVisitor, "Plumber", 2, 2);
        // The visitor password is enrolled on the lock with authMode 4.
        assertEquals(4, onLock.authMode);
        // The lock stores times as ten digits, year through minute; Locale.ROOT keeps the digits
        // ASCII whatever the default locale is.
        SimpleDateFormat lockTime = new SimpleDateFormat("yyMMddHHmm", Locale.ROOT);
        assertEquals(lockTime.format(TimeUtils.string2Date(start)), onLock.start);
        assertEquals(lockTime.format(TimeUtils.string2Date(end)), onLock.end);
        JsonObject onServer = serverAuths(2).get(0);
        // The server keeps the same strings the screen showed, not the lock's format.
        assertEquals(start, onServer.get("startTime").getAsString());
        assertEquals(end, onServer.get("endTime").getAsString());
    }

    /** A password the lock already holds: the lock refuses it, the app says why, and the server keeps nothing. */
    @Test
    public void aPasswordTheLockRefusesIsNotKeptByTheServer() {
        boundLock();
        // The same password is enrolled beforehand so that the app's add collides with it.
        lock.enrol(2, 2, "246810");
        LockPasswordAddFragment add = passwordAdd();
        // No type is chosen, so the default layoutUser form is the one filled in.
        type(field(add.getBinder().layoutUser.etAuthName), "Grandma");
        type(field(add.getBinder().layoutUser.etPassword), "246810");
        type(field(add.getBinder().layoutUser.etPasswordConfirm), "246810");
        toLock(add.getBinder().btnConfirmAndSave);
        // The app shows the lock's MESSAGE_E6 text as the reason.
        waitText(latestDialog().getWindow().getDecorView(), I7MessageEnum.MESSAGE_E6.getMessage());
        // The two-second idle gives any late save time to run before the checks below.
        idle(2000);
        assertTrue(top() == add);
        // The lock still holds only the credential enrolled above.
        assertEquals(1, lock.credentials.size());
        assertTrue(serverAuths(2).isEmpty());
    }

    /** A repeating temporary key is sent with its weekdays and daily window instead of a validity period. */
    @Test
    public void aRepeatingKeyIsSentWithItsWeekdaysAndDailyWindow() {
        boundLock();
        LockMkeyManageFragment manage = credentials(R.string.lock_auth_manage_mkey, LockMkeyManageFragment.class);
        click(byText(manage.getTitleBar(), activity.getString(R.string.btn_add)));
        LockMkeyAddFragment add = waitFor(LockMkeyAddFragment.class);
        click(add.getBinder().ftvMkeyType);
        clickText(latestDialog().getWindow().getDecorView(), activity.getString(R.string.dialog_lock_mkey_type_select_temp));
        LayoutLockMkeyAddTempKeyBinding temp = add.getBinder().layoutTempKey;
        type(field(temp.etMkeyName), "Cleaner");
        // The cycle time rows stay hidden until the repeat switch is on, and then the single start
        // time hides instead.
        assertFalse(temp.llCycleStartTime.isShown());
        // switchOf finds the toggle inside the form row, because the row itself is not a
        // CompoundButton.
        click(switchOf(temp.formRepeat));
        assertFalse(temp.tvStartTime.isShown());
        click(temp.formRepeatName);
        View days = latestDialog().getWindow().getDecorView();
        clickText(days, activity.getString(R.string.weekly_monday));
        clickText(days, activity.getString(R.string.weekly_wednesday));
        // Monday and Wednesday are chosen in the weekday dialog and confirmed.
        click(days.findViewById(R.id.btn_confirm));
        click(temp.llCycleStartTime);
        // pickTime waits a second after each pick, because a second click sooner would be dropped.
        pickTime(8, 0);
        click(temp.llCycleEndTime);
        pickTime(18, 30);
        click(add.getBinder().btnConfirmAndSave);
        LockMkeyShareFragment share = waitFor(LockMkeyShareFragment.class);
        waitText(share.getBinder().tvCycleList, activity.getString(R.string.weekly_monday));
        JsonObject key = BthomeServer.table("mkey").first("keyName", "Cleaner");
        assertEquals(1, key.get("isCircle").getAsInt());
        assertEquals(1, key.get("circleType").getAsInt());
        // Monday and Wednesday are stored as the JSON array [1,3].
        assertEquals("[1,3]", key.get("circleDays").toString());
        assertEquals("08:00", key.get("circleStartTime").getAsString());
        assertEquals("18:30", key.get("circleEndTime").getAsString());
        // A repeating key has no startTime field at all on the server.
        assertNull(key.get("startTime"));
    }

    /**
     * Opens the password add screen from the lock's page and waits until its getMac answers, so
     * the lock info is loaded before any field is typed.
     */
    private LockPasswordAddFragment passwordAdd() {
        LockPasswordManageFragment manage = credentials(R.string.lock_auth_manage_password, LockPasswordManageFragment.class);
        click(byText(manage.getTitleBar(), activity.getString(R.string.btn_add)));
        LockPasswordAddFragment add = waitFor(LockPasswordAddFragment.class);
        lockInfo(add::getMac);
        return add;
    }

    /**
     * Searches depth-first for the first CompoundButton at or under row, and returns null if there
     * is none; the loop condition checks for ViewGroup before each cast.
     */
    private static CompoundButton switchOf(View row) {
        if (row instanceof CompoundButton) {
            return (CompoundButton) row;
        }
        for (int i = 0; row instanceof ViewGroup && i < ((ViewGroup) row).getChildCount(); i++) {
            CompoundButton b = switchOf(((ViewGroup) row).getChildAt(i));
            if (b != null) {
                return b;
            }
        }
        return null;
    }
}
