/*
 * Drives the app through lock tasks under Robolectric, from the home tab to the lock and the
 * server. Each test seeds server tables through BthomeServer and the handler helpers, and sets up
 * the `lock` object and `uid` inherited from LockAppTest. It then taps through fragments with
 * click, waitFor and waitUntil, and checks both the screen and what the server or the lock
 * recorded. Edits to rows already in a table are made inside synchronized (BthomeServer.LOCK).
 * Private helpers build a received key, reach the super-key tab, add a room, find a form row's
 * text field and let real time pass in bounded steps.
 */
package com.talmerel.home.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.huawei.hms.hmsscankit.RemoteView;
import com.talmerel.blelock.lock.enums.LockSettingEnum;
import com.talmerel.home.R;
import com.talmerel.home.activity.ScanActivity;
import com.talmerel.home.fragment.home.TabHomeFragment;
import com.talmerel.home.fragment.home.lock.LockActiveFragment;
import com.talmerel.home.fragment.home.lock.LockAddBleFragment;
import com.talmerel.home.fragment.home.lock.LockAddFragment;
import com.talmerel.home.fragment.home.lock.LockAddQrcodeFragment;
import com.talmerel.home.fragment.home.lock.LockBindFragment;
import com.talmerel.home.fragment.home.lock.LockDetailFragment;
import com.talmerel.home.fragment.home.lock.LockSetFragment;
import com.talmerel.home.fragment.home.lock.LockSyncFragment;
import com.talmerel.home.fragment.home.lock.event.LockEventCloudFragment;
import com.talmerel.home.fragment.home.lock.event.LockEventFragment;
import com.talmerel.home.fragment.home.lock.event.LockEventLocalFragment;
import com.talmerel.home.fragment.home.lock.offline.OfflineLockActiveFragment;
import com.talmerel.home.fragment.home.lock.ota.DeviceOTAListFragment;
import com.talmerel.home.fragment.home.mkey.MkeyManageFragment;
import com.talmerel.home.fragment.home.mkey.MkeyOpenFragment;
import com.talmerel.home.fragment.home.mkey.MkeyReceivePageFragment;
import com.talmerel.home.fragment.home.mkey.MkeySuperPageFragment;
import com.talmerel.home.fragment.home.mkey.supermkey.SuperMkeyDeviceManageFragment;
import com.talmerel.home.fragment.home.mkey.supermkey.SuperMkeyDeviceSelectFragment;
import com.talmerel.home.fragment.home.mkey.supermkey.SuperMkeyOpenFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import lockdevice.StandInLock;
import server.BthomeServer;
import server.HomeHandlers;
import server.LockHandlers;
import server.LockSetHandlers;

/** Adding a lock and using it, from the home tab to the stand-in lock and the server. */
public class LockJobsTest extends LockAppTest {

    /** "+" > lock > scan > the lock > activation over Bluetooth > name, home and room > saved. */
    @Test
    public void addingALockBindsItToTheChosenRoom() {
        // The room is added before the flow starts, so the bind page's room list, loaded after a
        // home is picked, holds Study. Its row is kept so its id can be compared with the roomId
        // the save writes.
        JsonObject study = room("Study");
        home();
        click(activity.findViewById(R.id.iv_add));
        click(popup().findViewById(R.id.tv_lock_add));
        // The Bluetooth scan page is a child fragment of LockAddFragment, so it is reached through
        // child() once the parent is shown.
        LockAddBleFragment scan = child(waitFor(LockAddFragment.class), LockAddBleFragment.class);
        click(scan.getBinder().btnStartScan);
        // Scan results appear in a dialog. The wait needs that dialog showing and exactly one row
        // in its list before the row is tapped.
        waitUntil("the lock in the scan list", () -> latestDialog() != null && latestDialog().isShowing()
                && ((RecyclerView) latestDialog().findViewById(R.id.rv_lock_scan_result)).getChildCount() == 1);
        // The row is passed as a supplier, so it is looked up when clickRow calls it rather than
        // here.
        clickRow(() -> ((RecyclerView) latestDialog().findViewById(R.id.rv_lock_scan_result)).getChildAt(0));

        LockActiveFragment active = waitFor(LockActiveFragment.class);
        // Activation counts as finished once Next is shown. By then the lock must report bound,
        // and the server's authKey, upper-cased, must equal the lock's key in hex, so both sides
        // hold the same key.
        waitUntil("the activation", () -> active.getBinder().btnNext.isShown());
        assertTrue(lock.bound);
        assertEquals(StandInLock.hex(lock.authKey), device().get("authKey").getAsString().toUpperCase());
        click(active.getBinder().btnNext);

        LockBindFragment bind = waitFor(LockBindFragment.class);
        // The name field is filled in by the app before the test edits it; the wait checks that
        // filled-in name.
        waitUntil("the lock's name", () -> "Smart lock I7".equals(bind.getBinder().ftvDeviceName.getContent()));
        click(bind.getBinder().ftvFamily);
        // Exactly one home row is expected. Tapping it loads that home's rooms into flRoomList,
        // which the next wait checks for Study.
        waitUntil("the homes", () -> ((RecyclerView) latestDialog().findViewById(R.id.rv_family_manage)).getChildCount() == 1);
        click(((RecyclerView) latestDialog().findViewById(R.id.rv_family_manage)).getChildAt(0));
        waitUntil("the rooms", () -> byText(bind.getBinder().flRoomList, "Study") != null);
        click(byText(bind.getBinder().flRoomList, "Study"));
        // ftvDeviceName is a form row, not a text field, so editText digs out the EditText inside
        // it before typing.
        type(editText(bind.getBinder().ftvDeviceName), "Front door");
        click(bind.getBinder().btnConfirmAndSave);
        // The save is done only when the device row has both a roomId and the new name. The roomId
        // is then checked against Study's id.
        waitUntil("saved", () -> device().has("roomId") && "Front door".equals(BthomeServer.str(device(), "deviceName")));
        assertEquals(study.get("id").getAsLong(), device().get("roomId").getAsLong());
    }

    /** "+" > lock > QR code tab > the lock's code scanned > bound, and its activation code shown. */
    @Test
    public void anOfflineLockAddedByItsCodeIsBoundAndShowsItsActivationCode() {
        // The offline lock is registered on the server under the code that is delivered to the
        // scanner below. That same code and mac are used afterwards to find the offlineLock and
        // device rows.
        LockHandlers.addOfflineLock("1001-A4C138000099", "A4:C1:38:00:00:99", "OFL1", "1");
        // Camera permission is granted up front, so the scan button goes straight to the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        home();
        click(activity.findViewById(R.id.iv_add));
        click(popup().findViewById(R.id.tv_lock_add));
        LockAddFragment add = waitFor(LockAddFragment.class);
        // Tab 1 of the add page is the QR code tab.
        click(add.getBinder().tabLayout.getChildAt(1));
        click(child(add, LockAddQrcodeFragment.class).getBinder().btnScanQrcode);

        // The app starts the scanner for a result. The test builds ScanActivity from that intent
        // and delivers the code through RemoteView, which must accept it. After 100 ms of idling,
        // the scanner's result code and intent are handed back to the main activity, as if the
        // scanner had returned.
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        Activity scanner = Robolectric.buildActivity(ScanActivity.class, scan.intent).setup().get();
        assertTrue(RemoteView.deliverCode("1001-A4C138000099"));
        idle(100);
        shadowOf(activity).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());

        OfflineLockActiveFragment code = waitFor(OfflineLockActiveFragment.class);
        JsonObject offline = BthomeServer.table("offlineLock").first("codeData", "1001-A4C138000099");
        // The six code boxes, read in order and joined, must spell the server's activeCode
        // exactly.
        assertEquals(offline.get("activeCode").getAsString(), text(code.getBinder().tvCode1) + text(code.getBinder().tvCode2)
                + text(code.getBinder().tvCode3) + text(code.getBinder().tvCode4) + text(code.getBinder().tvCode5) + text(code.getBinder().tvCode6));
        // Binding by code must also create the device row for the mac: hasOfflinePwd is 1 and
        // authKey equals the activeCode.
        JsonObject device = BthomeServer.table("device").first("mac", "A4:C1:38:00:00:99");
        assertEquals(1, device.get("hasOfflinePwd").getAsInt());
        assertEquals(offline.get("activeCode"), device.get("authKey"));
        click(code.getBinder().btnNext);
        waitFor(LockBindFragment.class);
    }

    /** The home tab's lock card opens the lock's page: its name, battery and latest events. */
    @Test
    public void theLockPageShowsTheLockAndItsLatestEvents() {
        bound();
        // One server record is added before the page opens, so the page's latest-events list must
        // show it and its time.
        LockHandlers.record(device(), 1, 2, null, "3", "Grandma", "Opened the door (Password)", "2024-05-01 12:30:00", null);
        LockDetailFragment page = detail();
        waitText(page.getBinder().rvEvent, "Opened the door (Password)");
        assertEquals("2024-05-01 12:30:00", text(page.getBinder().tvEventUpdateTime));
        waitText(page.getTitleBar(), "Smart lock I7");
        // Only requires 88 to appear somewhere in the battery text, not to be the whole text.
        assertTrue(text(page.getBinder().tvBattery).contains("88"));
    }

    /** A lock shared with me as a plain user: its page shows my role, but no battery, credential counts or events. */
    @Test
    public void theLockPageOfAPlainUserShowsNoBatteryCountsOrEvents() {
        // A second account owns the lock. The current user gets only a deviceUser row with
        // ROLE_USER, so the lock reaches them as a shared device.
        long owner = BthomeServer.userId(BthomeServer.createAccount("13800000008", "pass5678"));
        JsonObject share = new JsonObject();
        share.addProperty("deviceId", bound(owner));
        share.addProperty("userId", uid);
        share.addProperty("role", HomeHandlers.ROLE_USER);
        BthomeServer.table("deviceUser").insert(share);
        LockHandlers.record(device(), 1, 2, null, "3", "Grandma", "Opened the door (Password)", "2024-05-01 12:30:00", null);
        TabHomeFragment tab = child(home(), TabHomeFragment.class);
        // The user owns no device, so the home tab first shows the no-device tip. Waiting for it
        // makes sure the tab has loaded before switching to the shared tab.
        waitText(tab.getView(), activity.getString(R.string.tips_no_device));
        clickText(tab.getBinder().tabLayout, activity.getString(R.string.f_tab_home_share_device));
        waitText(tab.getBinder().rvDevice, "Smart lock I7");
        clickRow(() -> tab.getBinder().rvDevice.getChildAt(0));
        LockDetailFragment page = waitFor(LockDetailFragment.class);
        waitText(page.getBinder().tvRole, activity.getString(R.string.enum_device_role_staff_user));
        // Every listed view must be hidden. A failure names the view by its resource entry name,
        // followed by "shown".
        for (View v : new View[]{page.getBinder().tvBattery, page.getBinder().tvMkeyNum, page.getBinder().tvPasswordNum,
                page.getBinder().tvCardNum, page.getBinder().tvFingerNum, page.getBinder().rvEvent, page.getBinder().tvEventUpdateTime,
                page.getBinder().llAllLog}) {
            assertFalse(v.getResources().getResourceEntryName(v.getId()) + " shown", v.isShown());
        }
    }

    /** The owner's key "Front door" to the lock, given to me: the key icon > "received" > its open button. */
    private MkeyOpenFragment openReceivedKey(long owner, long deviceId, String keyId) {
        // The key row links the owner, the device and the current user as receiver. Its name is
        // fixed to Front door, which the received list is waited on below.
        JsonObject key = new JsonObject();
        key.addProperty("keyId", keyId);
        key.addProperty("deviceId", deviceId);
        key.addProperty("userId", owner);
        key.addProperty("receiverId", uid);
        key.addProperty("keyName", "Front door");
        key.addProperty("authTime", 0);
        BthomeServer.table("mkey").insert(key);
        click(child(home(), TabHomeFragment.class).getBinder().ivMkeyManage);
        MkeyManageFragment manage = waitFor(MkeyManageFragment.class);
        // Tab 1 is the received tab. The wait needs MkeyReceivePageFragment resumed before child()
        // looks it up.
        click(manage.getBinder().tabLayout.getChildAt(1));
        waitUntil("the received tab", () -> manage.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MkeyReceivePageFragment && f.isResumed()));
        MkeyReceivePageFragment received = child(manage, MkeyReceivePageFragment.class);
        waitText(received.getBinder().rvMkey, "Front door");
        // Taps the open icon inside the first row, not the row itself.
        click(received.getBinder().rvMkey.getChildAt(0).findViewById(R.id.iv_mkey_open));
        return waitFor(MkeyOpenFragment.class);
    }

    /** A key I received: the key icon > "received" > its open button; once the lock is found, the open button
     * opens it over Bluetooth and the open is recorded. */
    @Test
    public void openingWithAReceivedKeyOpensTheLockAndRecordsTheOpen() {
        long owner = BthomeServer.userId(BthomeServer.createAccount("13800000008", "pass5678"));
        String keyId = "0123456789abcdef";
        MkeyOpenFragment page = openReceivedKey(owner, bound(owner), keyId);
        // The open button has to be both shown and enabled; its enabled state is what marks the
        // lock as found.
        waitUntil("the lock found", () -> page.getBinder().ivOpen.isShown() && page.getBinder().ivOpen.isEnabled());
        click(page.getBinder().ivOpen);
        waitUntil("the open recorded", () -> !records().isEmpty());
        // Exactly one open command, 0x41, must have reached the lock.
        assertEquals(List.of(0x41), lock.opens);
        assertEquals("Opened the door with a Bluetooth key", records().get(0).get("operateDesc").getAsString());
        // The record's ownerId is the key id, which ties the open to the key that was used.
        assertEquals(keyId, records().get(0).get("ownerId").getAsString());
    }

    /** The second Bluetooth of a received key's dual-board lock, asked for and left before that board is
     * in range: the board coming in range later does not stop the app. */
    @Test
    public void aSecondBoardFoundAfterTheKeyPageIsLeftLeavesTheAppRunning() {
        long owner = BthomeServer.userId(BthomeServer.createAccount("13800000008", "pass5678"));
        long id = bound(owner);
        String secondMac = "A4:C1:38:5B:00:08";
        // The device row is given a second mac, so the key page offers the second Bluetooth; no
        // lock is in range for that mac yet.
        synchronized (BthomeServer.LOCK) {
            BthomeServer.table("device").get(id).addProperty("secondMac", secondMac);
        }
        MkeyOpenFragment page = openReceivedKey(owner, id, "0123456789abcdef");
        waitUntil("the second Bluetooth offered", () -> page.getBinder().tvSecondBluetoothUnlock.isShown());
        click(page.getBinder().tvSecondBluetoothUnlock);
        // Confirms the second-Bluetooth dialog, then leaves the page before the second board
        // exists.
        click(latestDialog().findViewById(R.id.btn_confirm));
        activity.onBackPressed();
        waitFor(MkeyManageFragment.class);
        // Only now is the second board brought in range, and 3000 ms of idling gives the app time
        // to meet it. The test passes if key management is still on top and that board got no
        // open.
        StandInLock second = LockRadio.inRange(secondMac, StandInLock.Model.I7);
        idle(3000);
        assertTrue(top() instanceof MkeyManageFragment);
        assertTrue(second.opens.isEmpty());
    }

    /** A super key covering the lock: its unlock button lists the lock in range, and a tap opens it. */
    @Test
    public void aSuperKeyOpensTheLockItCovers() {
        // The super key covers just this lock, through a deviceIdList holding its id.
        long id = bound();
        JsonObject key = new JsonObject();
        key.addProperty("keyId", "5a5a5a5a5a5a5a5a");
        key.addProperty("userId", uid);
        key.addProperty("mkeyName", "All doors");
        JsonArray ids = new JsonArray();
        ids.add(id);
        key.add("deviceIdList", ids);
        BthomeServer.table("superMkey").insert(key);
        MkeySuperPageFragment keys = superKeys();
        waitText(keys.getBinder().rvMkey, "All doors");
        click(keys.getBinder().rvMkey.getChildAt(0).findViewById(R.id.iv_mkey_open));
        SuperMkeyOpenFragment page = waitFor(SuperMkeyOpenFragment.class);
        waitUntil("the lock in range", () -> page.getBinder().rvDevice.getChildCount() == 1);
        // The single row in rvDevice is the covered lock in range; tapping it opens that lock.
        clickRow(() -> page.getBinder().rvDevice.getChildAt(0));
        waitUntil("the open recorded", () -> !records().isEmpty());
        assertEquals(List.of(0x41), lock.opens);
        // The open is recorded under the keyId of the lock's own mkey row, not under the super
        // key's keyId.
        assertEquals(BthomeServer.table("mkey").first("deviceId", id).get("keyId"), records().get(0).get("ownerId"));
    }

    /** A super key is added by name, then covers the locks chosen for it. */
    @Test
    public void aNewSuperKeyCoversTheLocksChosenForIt() {
        long id = bound();
        MkeySuperPageFragment keys = superKeys();
        // The add button is found by its text on whatever fragment is on top. The name is then
        // typed into the dialog's et_input.
        click(byText(top().getView(), activity.getString(R.string.btn_add)));
        type(latestDialog().findViewById(R.id.et_input), "All doors");
        click(latestDialog().findViewById(R.id.btn_confirm));
        clickText(keys.getBinder().rvMkey, "All doors");
        SuperMkeyDeviceManageFragment manage = waitFor(SuperMkeyDeviceManageFragment.class);
        click(byText(manage.getView(), activity.getString(R.string.btn_manage)));
        // Manage, then change in the popup, opens the lock selection list.
        click(popup().findViewById(R.id.tv_change));
        SuperMkeyDeviceSelectFragment select = waitFor(SuperMkeyDeviceSelectFragment.class);
        clickText(select.getBinder().rvSuperMkeySelect, "Smart lock I7");
        click(select.getBinder().btnConfirm);
        waitFor(SuperMkeyDeviceManageFragment.class);
        JsonObject key = BthomeServer.table("superMkey").first("mkeyName", "All doors");
        // The saved super key's first deviceIdList entry must be this lock. The manage page must
        // then list the lock by name.
        assertEquals(id, key.getAsJsonArray("deviceIdList").get(0).getAsLong());
        waitText(manage.getBinder().rvSuperMkeyDevice, "Smart lock I7");
    }

    /** The lock's records: those the server keeps, and those read from the lock, which are uploaded and shown. */
    @Test
    public void theLocksRecordsComeFromTheServerAndFromTheLock() {
        bound();
        LockHandlers.record(device(), 1, 5, null, null, "Grandpa", "Opened the door with a Bluetooth key", "2024-05-01 12:30:00", null);
        // A password credential is enrolled on the lock itself, giving the lock a record of its
        // own to read.
        lock.enrol(2, 2, "246810");
        click(detail().getBinder().llAllLog);
        LockEventFragment events = waitFor(LockEventFragment.class);
        // The server tab is the default child and shows the server record first.
        waitText(child(events, LockEventCloudFragment.class).getView(), "Grandpa");
        // Tab 1 reads from the lock. Its record is uploaded, so the server then holds two. The
        // second must have ownerId "1" and logType 3, and the local tab must describe the
        // credential that was added.
        click(events.getBinder().tabLayout.getChildAt(1));
        waitUntil("the lock's record uploaded", () -> records().size() == 2);
        assertEquals("1", records().get(1).get("ownerId").getAsString());
        assertEquals(3, records().get(1).get("logType").getAsInt());
        waitText(child(events, LockEventLocalFragment.class).getView(), "Added a credential(Password 1)");
    }

    /** The server's records are shown by day, the newest day first. */
    @Test
    public void theLocksRecordsShowTheNewestDayFirst() {
        bound();
        // The three records, one day apart, are written oldest first, so a newest-first order on
        // screen has to come from the app's grouping.
        LockHandlers.record(device(), 1, 5, null, null, "Grandpa", "Opened the door with a Bluetooth key", "2024-04-29 08:00:00", null);
        LockHandlers.record(device(), 1, 5, null, null, "Grandpa", "Opened the door with a Bluetooth key", "2024-04-30 08:00:00", null);
        LockHandlers.record(device(), 1, 5, null, null, "Grandpa", "Opened the door with a Bluetooth key", "2024-05-01 08:00:00", null);
        click(detail().getBinder().llAllLog);
        LockEventCloudFragment cloud = child(waitFor(LockEventFragment.class), LockEventCloudFragment.class);
        // The wait is for the oldest day's group, which is last in the list, so all three are
        // loaded before the titles are read.
        waitText(cloud.getView(), "04月29日");
        List<String> days = new ArrayList<>();
        // Collects tv_group_title from each laid-out row, top to bottom. The assertion expects
        // exactly three titles, one per day, newest first.
        for (int i = 0; i < cloud.getBinder().recyclerView.getChildCount(); i++) {
            days.add(text(cloud.getBinder().recyclerView.getChildAt(i).findViewById(R.id.tv_group_title)));
        }
        assertEquals(List.of("05月01日 Wednesday", "04月30日 Tuesday", "04月29日 Monday"), days);
    }

    /** From the lock's settings, syncing sets the lock's clock to the server's time and takes its battery,
     * credentials and settings to the server. */
    @Test
    public void syncingSetsTheLocksClockAndUploadsItsBatteryCredentialsAndSettings() {
        bound();
        // The lock is given a battery of 66, one credential and a volume of 2 at VOLUME's
        // position. Each sync button below must carry one of these to the server.
        lock.battery = 66;
        lock.enrol(2, 2, "246810");
        lock.settings[LockSettingEnum.VOLUME.getPos()] = 2;
        LockDetailFragment page = detail();
        click(byText(page.getTitleBar(), activity.getString(R.string.btn_setting)));
        LockSetFragment settings = waitFor(LockSetFragment.class);
        waitText(settings.getBinder().tvLockName, "Smart lock I7");
        click(settings.getBinder().tvLockSync);
        LockSyncFragment sync = waitFor(LockSyncFragment.class);
        // The time is taken just before the tap. The clock the lock receives must fall within 5 s
        // of it.
        long before = System.currentTimeMillis();
        click(sync.getBinder().clSyncTime);
        waitUntil("the clock set", () -> lock.clockSet != null);
        assertTrue(Math.abs(lock.clockSet.getTime() - before) < 5000);
        click(sync.getBinder().clSyncBattery);
        waitUntil("the battery uploaded", () -> device().get("battery").getAsInt() == 66);
        click(sync.getBinder().clSyncAuth);
        // The password counts as uploaded once the authority table has a row with ownerId "1".
        waitUntil("the password uploaded", () -> BthomeServer.table("authority").first("ownerId", "1") != null);
        click(sync.getBinder().clSyncInfo);
        waitUntil("the settings uploaded", () -> device().has("configInfo") && device().getAsJsonObject("configInfo").get("volume").getAsInt() == 2);
    }

    /** A lock whose second board is out of range: the firmware check gives up on that board after a while and
     * lists the versions the first board reported. */
    @Test
    public void theFirmwareCheckListsTheFirstBoardWhenTheSecondBoardIsOutOfRange() {
        long id = bound();
        synchronized (BthomeServer.LOCK) {
            // The device gets a second mac, but no lock is brought in range for it, so that board
            // is never found.
            BthomeServer.table("device").get(id).addProperty("secondMac", "A4:C1:38:5B:00:08");
        }
        // The first board reports version 1.3.7 at slot 0, and the server offers 1.4.0 for the
        // same product code and slot 0. The slot matches the modelSerial 0 checked at the end.
        lock.versions.put(0, "1.3.7+I7-MAIN");
        LockSetHandlers.addFirmware(lock.model.productCode, 0, "1.4.0", "Faster unlocking", "http://localhost/i7-main.json");
        click(byText(detail().getTitleBar(), activity.getString(R.string.btn_setting)));
        LockSetFragment settings = waitFor(LockSetFragment.class);
        waitText(settings.getBinder().tvLockName, "Smart lock I7");
        click(settings.getBinder().formOtaUpdate);
        // 15 s of real time gives the check long enough to give up on the second board before the
        // list is expected.
        waitSeconds(15);
        DeviceOTAListFragment list = waitFor(DeviceOTAListFragment.class);
        waitText(list.getBinder().rvDeviceOta, "I7-MAIN");
        // No tips dialog may still be showing on the settings page once the list is up.
        assertFalse(settings.isTipsShowing());
        // The version the first board reported is stored, unchanged, as fullPcb for modelSerial 0.
        assertEquals("1.3.7+I7-MAIN", BthomeServer.table("devicePcb").first("modelSerial", 0).get("fullPcb").getAsString());
    }

    /** Runs the app for this long in real time, as a user waits, in steps that stay within waitUntil's limit. */
    private void waitSeconds(long seconds) {
        // Each waitUntil waits at most 5 s ahead. For example, 15 s runs as steps ending at +5,
        // +10 and +15 s. Math.min stops the last step from running past end.
        long end = System.currentTimeMillis() + seconds * 1000;
        while (System.currentTimeMillis() < end) {
            long step = Math.min(end, System.currentTimeMillis() + 5000);
            waitUntil("the time passed", () -> System.currentTimeMillis() >= step);
        }
    }

    /** The super-key tab of key management, opened from the home tab's key icon. */
    private MkeySuperPageFragment superKeys() {
        click(child(home(), TabHomeFragment.class).getBinder().ivMkeyManage);
        MkeyManageFragment manage = waitFor(MkeyManageFragment.class);
        // Tab 2 of key management is the super-key tab. The wait needs that page resumed before
        // child() looks it up.
        click(manage.getBinder().tabLayout.getChildAt(2));
        waitUntil("the super-key tab", () -> manage.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MkeySuperPageFragment && f.isResumed()));
        return child(manage, MkeySuperPageFragment.class);
    }

    /**
     * Adds a named room to the current user's primary home while holding BthomeServer.LOCK. It
     * returns the row insert gives back, whose id the first test reads.
     */
    private JsonObject room(String name) {
        JsonObject room = new JsonObject();
        room.add("homeId", HomeHandlers.primaryHome(uid).get("id"));
        room.addProperty("name", name);
        synchronized (BthomeServer.LOCK) {
            return BthomeServer.table("room").insert(room);
        }
    }

    /** The text field of a form row. */
    private static EditText editText(ViewGroup group) {
        // Searches depth first in child order and returns the first EditText found, or null if the
        // group holds none.
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof EditText) {
                return (EditText) v;
            }
            // A nested group is searched a second time to return its result, but only once it is
            // known to hold an EditText.
            if (v instanceof ViewGroup && editText((ViewGroup) v) != null) {
                return editText((ViewGroup) v);
            }
        }
        return null;
    }
}
