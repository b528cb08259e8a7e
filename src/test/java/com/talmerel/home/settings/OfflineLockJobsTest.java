/*
 * Drives the offline lock's screens as a user would and checks the results against the server's
 * tables. Each test first binds the lock through offlineLock. Every test except the first writes
 * the administrator password onto the device row, and then opens the password generator directly.
 * It never answers the password dialog that the first test fills in. Generated passwords are read
 * back from the offlinePwd table and compared with what the screen shows or copies.
 */
package com.talmerel.home.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.google.gson.JsonObject;
import com.talmerel.home.R;
import com.talmerel.home.fragment.device.lock.offline.NannyModeFragment;
import com.talmerel.home.fragment.device.lock.offline.OfflineLockPasswordFragment;
import com.talmerel.home.fragment.device.lock.offline.OfflineLockSetFragment;
import com.talmerel.home.fragment.device.lock.offline.ShortModeFragment;
import com.talmerel.home.fragment.device.lock.offline.UserOfflineLockFragment;
import com.talmerel.home.fragment.device.lock.offline.VisitorModeFragment;
import com.talmerel.home.fragment.home.TabHomeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import server.BthomeServer;

/** Offline (code-only) locks: their page, administrator password, passwords and settings. */
public class OfflineLockJobsTest extends SettingsAppTest {

    /** The offline lock's page > password: the administrator password typed and remembered is kept on the
     * server, and the password generator opens. */
    @Test
    public void theAdminPasswordRememberedIsKeptAndOpensThePasswords() {
        offlineLock();
        UserOfflineLockFragment page = offlinePage();
        click(page.getBinder().ftvPassword);
        Dialog add = latestDialog();
        type(add.findViewById(R.id.et_password), "135790");
        click(add.findViewById(R.id.btn_confirm));
        waitFor(OfflineLockPasswordFragment.class);
        // The typed password must reach the device row on the server, not just the screen.
        assertEquals("135790", BthomeServer.str(offlineDevice(), "offlineLockAdminPwd"));
    }

    /** A visitor's password: copying it puts the password shown (the server's) on the clipboard. */
    @Test
    public void aVisitorPasswordCopiedIsThePasswordShown() {
        offlineLock();
        // With the administrator password already stored, the password button leads straight to
        // the generator, with no dialog.
        BthomeServer.table("device").first("mac", "A4:C1:38:00:00:99").addProperty("offlineLockAdminPwd", "135790");
        click(offlinePage().getBinder().ftvPassword);
        OfflineLockPasswordFragment passwords = waitFor(OfflineLockPasswordFragment.class);
        VisitorModeFragment visitor = child(passwords, VisitorModeFragment.class);
        // The visitor tab is a child fragment, and its buttons are pressed only once it has
        // resumed.
        waitUntil("the visitor page", visitor::isResumed);
        click(visitor.getBinder().btnGeneratePassword);
        // The last of the eight digit views being filled means the whole password is shown.
        waitUntil("the password", () -> !text(visitor.getBinder().tvPassword8).isEmpty());
        click(visitor.getBinder().btnCopyPassword);

        // Only one password has been generated, so the first row is the one copied.
        String made = BthomeServer.table("offlinePwd").all().get(0).get("pwd").getAsString();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(made, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** A short-term password for the first guest, over the window shown (from this minute to the same minute
     * tomorrow): the server's password for that window and guest is shown. */
    @Test
    public void aShortTermPasswordIsMadeForTheWindowShown() {
        offlineLock();
        BthomeServer.table("device").first("mac", "A4:C1:38:00:00:99").addProperty("offlineLockAdminPwd", "135790");
        click(offlinePage().getBinder().ftvPassword);
        OfflineLockPasswordFragment passwords = waitFor(OfflineLockPasswordFragment.class);
        // Tab 1 is the short-term page, and tab 2 is the nanny page.
        click(passwords.getBinder().tabLayout.getChildAt(1));
        ShortModeFragment shortTerm = child(passwords, ShortModeFragment.class);
        waitUntil("the short-term page", shortTerm::isResumed);
        type(editText(shortTerm.getBinder().etPeopleInfo), "Room 2");
        click(shortTerm.getBinder().btnGeneratePassword);
        waitUntil("the password", () -> !text(shortTerm.getBinder().layoutPeopleOne.tvOpenLockPassword).isEmpty());

        JsonObject made = BthomeServer.table("offlinePwd").all().get(0);
        assertEquals(text(shortTerm.getBinder().layoutPeopleOne.tvOpenLockPassword), made.get("pwd").getAsString());
        assertEquals("Room 2", text(shortTerm.getBinder().layoutPeopleOne.tvPeopleInfo));
        // Number 1 is the first guest's slot.
        assertEquals(1, made.get("pwdNo").getAsInt());
        SimpleDateFormat minutes = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        String from = made.get("startTime").getAsString();
        Calendar window = Calendar.getInstance();
        // The start is cut to the minute, so it must lie less than two minutes before now. For
        // example, a start of 10:15 checked at 10:16:30 gives 90 000 ms.
        assertTrue(window.getTimeInMillis() - parse(minutes, from) < 120_000);
        window.setTimeInMillis(parse(minutes, from));
        // Adding a calendar day keeps the same clock minute. A start of 10:15 must end at 10:15 on
        // the next day.
        window.add(Calendar.DATE, 1);
        assertEquals(minutes.format(window.getTime()), made.get("endTime").getAsString());
        // The valid time shows the start and the end on two lines.
        assertEquals(from + "\n" + made.get("endTime").getAsString(), text(shortTerm.getBinder().layoutPeopleOne.tvValidTime));
    }

    /** The nanny's weekly window: the day and hours chosen are the password's window; a window that ends
     * before it starts is refused with the server's message and no password. */
    @Test
    public void aNannyPasswordHoldsForTheDayAndHoursChosen() {
        offlineLock();
        BthomeServer.table("device").first("mac", "A4:C1:38:00:00:99").addProperty("offlineLockAdminPwd", "135790");
        click(offlinePage().getBinder().ftvPassword);
        OfflineLockPasswordFragment passwords = waitFor(OfflineLockPasswordFragment.class);
        click(passwords.getBinder().tabLayout.getChildAt(2));
        NannyModeFragment nanny = child(passwords, NannyModeFragment.class);
        waitUntil("the nanny page", nanny::isResumed);
        // Wheel positions map straight to values: day position 1 becomes recycleType 1, and hour
        // position 20 becomes "20:00".
        pick(nanny.getBinder().ftvValidDate, 1);
        pick(nanny.getBinder().ftvValidTime, 20);
        // An end at 8 and a start at 20 is the refused case.
        pick(nanny.getBinder().ftvInvalidTime, 8);
        click(nanny.getBinder().btnGeneratePassword);
        waitUntil("the refusal", () -> "The end time must be after the start time".equals(toast()));
        // The refusal must leave no password on the server and no digits on the screen.
        assertTrue(BthomeServer.table("offlinePwd").all().isEmpty());
        assertEquals("", text(nanny.getBinder().tvPassword1));

        // Moving the end to 22 makes the window valid: 20:00 to 22:00.
        pick(nanny.getBinder().ftvInvalidTime, 22);
        click(nanny.getBinder().btnGeneratePassword);
        waitUntil("the password", () -> !text(nanny.getBinder().tvPassword8).isEmpty());
        JsonObject made = BthomeServer.table("offlinePwd").all().get(0);
        assertEquals(1, made.get("recycleType").getAsInt());
        assertEquals("20:00", made.get("startTime").getAsString());
        assertEquals("22:00", made.get("endTime").getAsString());
        StringBuilder shown = new StringBuilder();
        // The eight digit views, read in order, must spell the stored password.
        for (android.widget.TextView digit : new android.widget.TextView[]{nanny.getBinder().tvPassword1, nanny.getBinder().tvPassword2,
                nanny.getBinder().tvPassword3, nanny.getBinder().tvPassword4, nanny.getBinder().tvPassword5,
                nanny.getBinder().tvPassword6, nanny.getBinder().tvPassword7, nanny.getBinder().tvPassword8}) {
            shown.append(text(digit));
        }
        assertEquals(made.get("pwd").getAsString(), shown.toString());
    }

    /** The offline lock's settings show its activation code; deleting it (with a code sent to the account)
     * takes it off the server and the home. */
    @Test
    public void theOfflineLockDeletedIsGoneFromTheHome() {
        offlineLock();
        // The settings open from the set button in the offline page's title bar.
        click(byText(offlinePage().getTitleBar(), activity.getString(R.string.btn_set)));
        OfflineLockSetFragment settings = waitFor(OfflineLockSetFragment.class);
        loaded(settings);
        // The form shows the activation code that the binding stored.
        assertEquals("402517", settings.getBinder().formActiveCode.getContent());
        click(settings.getBinder().btnDeleteDevice);
        deleteWithTheCodeSent();
        // After the delete, the lookup by the lock's mac finds no device row.
        assertNull(offlineDevice());
        TabHomeFragment tab = child(main, TabHomeFragment.class);
        // The home tab's list is refreshed and must end up empty.
        waitUntil("the lock gone from the home", () -> tab.getBinder().rvDevice.getChildCount() == 0);
    }

    /** The text of the toast shown last (the app's toasts carry their own text view). */
    private static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        // Returns null when no toast has been shown. A toast with no custom view gives the
        // shadow's text. A custom view gives the first text found inside it.
        return t == null ? null : t.getView() == null ? ShadowToast.getTextOfLatestToast() : textIn(t.getView());
    }

    /**
     * Searches depth first, in child order, and returns the first TextView's text, or null if the
     * tree has none.
     */
    private static String textIn(android.view.View v) {
        if (v instanceof android.widget.TextView) {
            return ((android.widget.TextView) v).getText().toString();
        }
        // The instanceof test in the condition skips the loop for a plain View, so a leaf that is
        // not a TextView returns null.
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            String text = textIn(((android.view.ViewGroup) v).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    /** Opens a row's wheel, turns it to this position and confirms. */
    private void pick(android.view.View row, int position) {
        click(row);
        // The wheel dialog is the latest one, and its value must be set before confirm is clicked,
        // so that confirm reads the new position.
        Dialog wheel = latestDialog();
        ((WheelView) wheel.findViewById(R.id.wheelview)).setValue(position);
        click(wheel.findViewById(R.id.btn_confirm));
    }

    private static JsonObject offlineDevice() {
        // The table is read while holding the server's LOCK monitor, so the read does not
        // interleave with code that synchronizes on it.
        synchronized (BthomeServer.LOCK) {
            return BthomeServer.table("device").first("mac", "A4:C1:38:00:00:99");
        }
    }

    private static long parse(SimpleDateFormat format, String time) {
        try {
            // A time that fails to parse becomes an AssertionError, which fails the test without a
            // throws clause.
            return format.parse(time).getTime();
        } catch (java.text.ParseException e) {
            throw new AssertionError(e);
        }
    }
}
