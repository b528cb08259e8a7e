/*
 * Each test drives the app's cabinet-lock screens by clicking views, then waits for the expected
 * fragment and checks the result in two places: the `lock` object that CabinetTest provides and
 * the rows of BthomeServer's tables. Every wait polls its condition, because the lock and the
 * server answer asynchronously. The add and delete card flows are split into helpers so that
 * several tests can chain them. `addCourierCard` returns the same list fragment that
 * `deleteCourierCard` later reads. `device` and `records` re-read the server on every call, so the
 * polling lambdas see rows as they change.
 */
package com.talmerel.home.cabinet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bl.blelibrary.utils.ConvertUtils;
import com.google.gson.JsonObject;
import com.talmerel.home.R;
import com.talmerel.home.fragment.MainFragment;
import com.talmerel.home.fragment.home.lock.CabinetLockInfoFragment;
import com.talmerel.home.fragment.home.lock.CabinetLockSyncFragment;
import com.talmerel.home.fragment.home.lock.event.CabinetLockEventCloudFragment;
import com.talmerel.home.fragment.home.lock.LockBindFragment;
import com.talmerel.home.fragment.home.lock.cabinet.CabinetLockCardAddFragment;
import com.talmerel.home.fragment.home.lock.cabinet.CabinetLockCardDetailFragment;
import com.talmerel.home.fragment.home.lock.cabinet.CabinetLockCardFragment;
import com.talmerel.home.fragment.home.lock.cabinet.CabinetLockDetailFragment;
import com.talmerel.home.fragment.home.lock.cabinet.CabinetLockSafeSetFragment;
import com.talmerel.home.fragment.home.lock.cabinet.CabinetLockSetFragment;
import com.talmerel.home.fragment.home.lock.cabinet.CabinetLockActiveFragment;
import com.talmerel.home.fragment.home.lock.cabinet.CabinetLockScanFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cabinetdevice.WlsDeviceService;

import server.BthomeServer;

/** The cabinet-lock jobs, from the home tab to the stand-in lock and the server. */
public class CabinetJobsTest extends CabinetTest {

    /** "+" > cabinet lock > the scanned lock > activation over Bluetooth > bound with what the lock reports. */
    @Test
    public void addingACabinetLockBindsItWithWhatTheLockReports() {
        home();
        // The battery level is set before the scan starts, so the value the lock reports during
        // activation is 77, and the device row checked further down must hold that 77.
        lock.setBattery(77);
        click(activity.findViewById(R.id.iv_add));
        // The add menu is a popup window, so its cabinet-lock entry is looked up in the latest
        // popup's content view and not in the activity's views.
        click(latestPopup().getContentView().findViewById(R.id.tv_cabinet_lock_add));
        waitFor(CabinetLockScanFragment.class);
        // The scan results live in a dialog. Waiting for exactly one row makes the following click
        // hit the single scanned lock; a second row would keep this wait from finishing.
        waitUntil("the scanned lock", () -> latestDialog() != null && latestDialog().isShowing()
                && ((RecyclerView) latestDialog().findViewById(R.id.rv_lock_scan_result)).getChildCount() == 1);
        click(((RecyclerView) latestDialog().findViewById(R.id.rv_lock_scan_result)).getChildAt(0));

        CabinetLockActiveFragment active = waitFor(CabinetLockActiveFragment.class);
        // A visible next button is taken as the end of activation. Only after that is the server's
        // device row read, looked up by the lock's mac.
        waitUntil("the activation", () -> active.getBinder().btnNext.isShown());
        JsonObject device = BthomeServer.table("device").first("mac", lock.mac);
        assertEquals(77, device.get("battery").getAsInt());
        assertEquals("BR38", device.get("productCode").getAsString());
        JsonObject config = device.getAsJsonObject("bleCabinetConfigInfo");
        // The cabinet config is expected to start at open mode 0 and LED time 10. The settings
        // test later flips open mode to 1 and checks both the lock and this config.
        assertEquals(0, config.get("openMode").getAsInt());
        assertEquals(10, config.get("ledTime").getAsInt());
        click(active.getBinder().btnNext);
        waitFor(LockBindFragment.class);
    }

    /** The lock's card on the home tab > its page connects > open, then close: the lock obeys, the open is logged. */
    @Test
    public void openingTheLockFromItsPageOpensItAndLogsTheOpen() {
        // The id from bound() is the key that records() uses to filter lockRecord rows, so every
        // check here concerns only this lock's records.
        long deviceId = bound();
        CabinetLockDetailFragment page = detail();
        click(page.getBinder().llOpenLock);
        // waitTip blocks until the tip for the given string resource appears, and only then is the
        // lock's open state asserted.
        waitTip(R.string.tips_open_door);
        assertTrue(lock.isOpen());
        // The open is logged to the server after the tip, so the test waits for at least one
        // record before reading index 0.
        waitUntil("the open on the server", () -> !records(deviceId).isEmpty());
        assertEquals("Opened the door with a Bluetooth key", records(deviceId).get(0).get("operateDesc").getAsString());
        idle(1500);
        click(page.getBinder().llCloseLock);
        waitTip(R.string.tips_close_door);
        assertFalse(lock.isOpen());
        click(page.getBinder().llAllLog);
        CabinetLockEventCloudFragment log = waitFor(CabinetLockEventCloudFragment.class);
        // The cloud log page loads its records after it opens, so the open's text is polled for
        // rather than asserted at once.
        waitUntil("the open in the lock's records", () -> shows(log.getView(), "Opened the door with a Bluetooth key"));
    }

    /** The lock refuses an open with a password it does not have: the page says so and the failure is logged. */
    @Test
    public void anOpenTheLockRefusesIsShownAndLoggedAsAFailure() {
        long deviceId = bound();
        // Before the page opens, WlsDeviceService's entry for this mac gets the hex form of KEY
        // with a different password. This makes the page's open mismatch what the lock holds.
        WlsDeviceService.update(lock.mac, ConvertUtils.bytes2HexString(KEY), "246801");
        CabinetLockDetailFragment page = detail();
        click(page.getBinder().llOpenLock);
        waitTip(R.string.tips_operation_failed);
        assertFalse(lock.isOpen());
        waitUntil("the failure on the server", () -> !records(deviceId).isEmpty());
        // A refusal is logged too, with its own description. It is the only record for this
        // device, so it sits at index 0.
        assertEquals("Failed to open the door with a Bluetooth key", records(deviceId).get(0).get("operateDesc").getAsString());
    }

    /** The page's cards > add: the name "Courier", the lock waits for a card, the card 305419896 is held to it. */
    private CabinetLockCardFragment addCourierCard() {
        // Each call starts again from the lock's detail page, which detail() opens, so the helper
        // can be called again after a previous add.
        click(detail().getBinder().llCardManage);
        CabinetLockCardFragment cards = waitFor(CabinetLockCardFragment.class);
        click(courierCardPage(cards).getBinder().btnSave);
        // The card is only presented once lock.waitsForCard() is true, so it reaches the lock
        // while the lock is taking a card.
        waitUntil("the lock waiting for a card", lock::waitsForCard);
        present(305419896L);
        // Being back on the list fragment marks the write as finished. The fragment found before
        // the add is returned, so callers poll its RecyclerView.
        waitFor(CabinetLockCardFragment.class);
        return cards;
    }

    /** The card list's add page, the lock's picture shown and the name "Courier" typed. */
    private CabinetLockCardAddFragment courierCardPage(CabinetLockCardFragment cards) {
        click(find(cards.getView(), TextView.class, str(R.string.btn_add)));
        CabinetLockCardAddFragment add = waitFor(CabinetLockCardAddFragment.class);
        // A drawable in ivProduct shows that the add page has loaded the lock's product, and only
        // then is the name typed.
        waitUntil("the lock's picture", () -> add.getBinder().ivProduct.getDrawable() != null);
        // etCardName is searched with no text filter, so the first EditText inside it receives the
        // typing.
        type(find(add.getBinder().etCardName, EditText.class, null), "Courier");
        return add;
    }

    /** The list's row (the card 305419896) > its detail > delete, confirmed: the card leaves the lock. */
    private void deleteCourierCard(CabinetLockCardFragment cards, int row) {
        // The row is the Courier card's position in the list. It is 0 when the card is alone and 1
        // in the test that also lists the Porter card.
        click(cards.getBinder().rvCard.getChildAt(row));
        CabinetLockCardDetailFragment detail = waitFor(CabinetLockCardDetailFragment.class);
        // The shown card id must match before delete is tapped, so the detail page has loaded the
        // intended card.
        waitUntil("the card's detail", () -> "305419896".equals(detail.getBinder().tvCardId.getContent()));
        click(detail.getBinder().btnDelete);
        // Delete asks for confirmation in a dialog, and the confirm button is taken from the
        // latest dialog.
        click(latestDialog().findViewById(R.id.btn_confirm));
        // The delete counts as done when the lock holds no cards at all, so callers must leave the
        // Courier card as the only card on the lock.
        waitUntil("the card off the lock", () -> lock.cards().isEmpty());
    }

    /** The page's cards > add: a name, the lock waits for a card, the card is held to it > delete it again. */
    @Test
    public void aCardWrittenToTheLockIsKeptThenDeleted() {
        long deviceId = bound();
        CabinetLockCardFragment cards = addCourierCard();
        // Comparing with a one-element list proves the lock holds exactly this card once.
        assertEquals(List.of(305419896L), lock.cards());
        // The authority row is found by deviceId alone, which here can only match the Courier
        // card, the one row for this device.
        JsonObject card = BthomeServer.table("authority").first("deviceId", deviceId);
        assertEquals("Courier", card.get("ownerName").getAsString());
        assertEquals("305419896", card.get("ownerId").getAsString());
        waitUntil("the card in the list", () -> cards.getBinder().rvCard.getChildCount() == 1);

        deleteCourierCard(cards, 0);
        // Removal from the server can finish after removal from the lock, so it gets its own wait.
        waitUntil("the card off the server", () -> BthomeServer.table("authority").first("deviceId", deviceId) == null);
    }

    /** A card the lock already holds, added again: the lock refuses it, the dialog closes and the page says so. */
    @Test
    public void aCardTheLockAlreadyHoldsAddedAgainShowsTheFailure() {
        bound();
        CabinetLockCardFragment cards = addCourierCard();
        CabinetLockCardAddFragment add = courierCardPage(cards);
        // The toast count is read before save, so the later wait reacts only to a toast shown
        // after this second save.
        int toasts = ShadowToast.shownToastCount();
        click(add.getBinder().btnSave);
        // The waiting-for-card dialog is captured right after save, so its closing can be checked
        // even if another dialog opens later.
        Dialog asking = latestDialog();
        waitUntil("the lock waiting for a card", lock::waitsForCard);
        present(305419896L);
        waitUntil("the dialog closed", () -> !asking.isShowing());
        waitUntil("the failure tip", () -> ShadowToast.shownToastCount() > toasts);
        // The newest toast's view must contain the literal failure text the app shows when a write
        // fails.
        assertNotNull(find(ShadowToast.getLatestToast().getView(), TextView.class, "写卡失败"));
        // After the refusal the lock still holds one copy of the card, not two.
        assertEquals(List.of(305419896L), lock.cards());
    }

    /** A card deleted from its detail screen leaves the lock and the server; the list's other cards stay. */
    @Test
    public void deletingACardFromItsDetailKeepsTheOtherCards() {
        long deviceId = bound();
        // The Porter card is inserted only into the server's authority table. The lock still holds
        // just the Courier card, which keeps deleteCourierCard's empty-lock check valid.
        JsonObject porter = new JsonObject();
        porter.addProperty("deviceId", deviceId);
        porter.addProperty("authType", 3);
        porter.addProperty("authMode", 2);
        porter.addProperty("ownerId", "271828");
        porter.addProperty("cardId", "271828");
        porter.addProperty("ownerName", "Porter");
        // The insert holds BthomeServer.LOCK, so it runs one at a time with any other code that
        // synchronizes on that object.
        synchronized (BthomeServer.LOCK) {
            BthomeServer.table("authority").insert(porter);
        }
        CabinetLockCardFragment cards = addCourierCard();
        // Two rows are expected: the Porter card from the server and the Courier card written
        // through the app.
        waitUntil("both cards in the list", () -> cards.getBinder().rvCard.getChildCount() == 2);

        // Row 1 is passed because the Courier card is expected below the Porter card in this list.
        deleteCourierCard(cards, 1);
        waitFor(CabinetLockCardFragment.class);
        waitUntil("the card off the list", () -> !shows(cards.getView(), "Courier"));
        idle(500);
        // Both rows are read once, after the idle, rather than polled: Courier must be gone and
        // Porter must remain.
        assertNull(BthomeServer.table("authority").first("ownerName", "Courier"));
        assertNotNull(BthomeServer.table("authority").first("ownerName", "Porter"));
    }

    /** The page's settings > info, safety (open mode), sync (battery, the lock's open records), delete (unbound once the lock's cards are cleared). */
    @Test
    public void settingsReachTheLockAndTheServer() {
        long deviceId = bound();
        // The battery is changed after binding, so the server only shows 64 once the sync page
        // pulls it from the lock.
        lock.setBattery(64);
        CabinetLockDetailFragment page = detail();
        // One open puts exactly one record on the server. Later, syncing the lock's records can be
        // seen as the count rising to 2.
        click(page.getBinder().llOpenLock);
        waitUntil("the open on the server", () -> records(deviceId).size() == 1);
        click(find(page.getView(), TextView.class, str(R.string.btn_setting)));
        CabinetLockSetFragment set = waitFor(CabinetLockSetFragment.class);
        click(set.getBinder().clLockInfo);
        CabinetLockInfoFragment info = waitFor(CabinetLockInfoFragment.class);
        // The info page has loaded once its MAC field equals the lock's mac.
        waitUntil("the lock's info", () -> lock.mac.equals(info.getBinder().tvLockMac.getContent()));
        activity.onBackPressed();

        // After each back press the settings page is fetched again with waitFor instead of reusing
        // the earlier reference.
        click(waitFor(CabinetLockSetFragment.class).getBinder().ftvLockBaseSet);
        CabinetLockSafeSetFragment safety = waitFor(CabinetLockSafeSetFragment.class);
        // The first CompoundButton in the open-mode form is toggled. Open mode goes from 0, as set
        // at activation, to 1 on both the lock and the server.
        click(find(safety.getBinder().formOpenMode, CompoundButton.class, null));
        waitTip(R.string.tips_set_success);
        waitUntil("the open mode on the lock", () -> lock.openMode() == 1);
        assertEquals(1, device(deviceId).getAsJsonObject("bleCabinetConfigInfo").get("openMode").getAsInt());
        activity.onBackPressed();

        click(waitFor(CabinetLockSetFragment.class).getBinder().ftvLockSyncSet);
        CabinetLockSyncFragment sync = waitFor(CabinetLockSyncFragment.class);
        click(sync.getBinder().clSyncBattery);
        waitUntil("the battery on the server", () -> device(deviceId).get("battery").getAsInt() == 64);
        click(sync.getBinder().clSyncInfo);
        waitUntil("the lock's record on the server", () -> records(deviceId).size() == 2);
        activity.onBackPressed();

        set = waitFor(CabinetLockSetFragment.class);
        click(set.getBinder().btnDelete);
        // Delete first asks for SMS verification: request a code, read it back from the server for
        // the account's number, type it, then confirm in a second dialog.
        Dialog verify = latestDialog();
        click(verify.findViewById(R.id.bt_send_sms));
        // The code exists only after the send request reaches the server, so the test waits until
        // lastCode is no longer null.
        waitUntil("the code", () -> BthomeServer.lastCode("13800000038") != null);
        type(verify.findViewById(R.id.et_vcode), BthomeServer.lastCode("13800000038"));
        click(verify.findViewById(R.id.btn_next));
        click(latestDialog().findViewById(R.id.btn_confirm));
        waitFor(MainFragment.class);
        // The device is unbound once the server has no row for its id.
        assertNull(BthomeServer.table("device").get(deviceId));
    }

    /**
     * Reads the device row anew on each call, so checks inside waitUntil see the server's latest
     * values.
     */
    private static JsonObject device(long deviceId) {
        return BthomeServer.table("device").get(deviceId);
    }

    /**
     * Returns every lockRecord row whose deviceId matches. The list is rebuilt on each call, so
     * polling size or emptiness notices new records.
     */
    private static List<JsonObject> records(long deviceId) {
        return BthomeServer.table("lockRecord").where("deviceId", deviceId);
    }
}
