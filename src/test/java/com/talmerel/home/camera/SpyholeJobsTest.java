/*
 * Each test drives the spyhole screens of a lock through clicks and then checks two places:
 * StandInCloud, which holds cloud devices, shares, playback and properties, and BthomeServer's
 * rows. The lockRow, spyhole, spyholeIotId and uid state comes from CameraAppTest. `lockPage`
 * opens a lock from its home card, and `spyholePage` builds on it and returns only once the lock's
 * info has filled the page, so later clicks act on a loaded form. Cloud calls made as another
 * identity are reset to null before the app runs.
 */
package com.talmerel.home.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alipay.sdk.app.PayTask;
import com.aliyun.iot.aep.sdk.StandInCloud;
import com.dalbezo.arch.ui.button.SwitchButton;
import com.google.gson.JsonObject;
import com.talmerel.blelock.lock.enums.LockSettingEnum;
import com.talmerel.home.R;
import com.talmerel.home.fragment.device.spyhole.SpyholeCloudImageFragment;
import com.talmerel.home.fragment.home.TabHomeFragment;
import com.talmerel.home.fragment.home.lock.LockDetailFragment;
import com.talmerel.home.fragment.home.lock.syphole.SpyholeActiveFragment;
import com.talmerel.home.fragment.home.lock.syphole.SpyholeCloudVideoFragment;
import com.talmerel.home.fragment.home.lock.syphole.SpyholeFragment;
import com.talmerel.home.fragment.home.lock.syphole.SpyholeICloudFragment;
import com.talmerel.home.fragment.home.lock.syphole.SpyholeOrderFragment;
import com.talmerel.home.fragment.home.lock.syphole.SpyholeRealtimeFragment;
import com.talmerel.home.fragment.home.lock.syphole.SpyholeSettingFragment;
import com.talmerel.home.fragment.home.lock.syphole.SpyholeWifiInputFragment;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import lockdevice.StandInLock;
import server.BthomeServer;
import server.CameraHandlers;
import server.PayHandlers;

/** Spyholes. */
public class SpyholeJobsTest extends CameraAppTest {

    /** From the home's spyhole card (its name), the lock's page. */
    private LockDetailFragment lockPage(String lock) {
        // home(lock) returns the home tab showing this lock, and the card is found by the lock's
        // name inside it.
        click(byText(home(lock).getView(), lock));
        LockDetailFragment detail = waitFor(LockDetailFragment.class);
        // Waiting for the name on the detail page proves it has loaded this lock, not merely that
        // the fragment exists.
        waitText(detail.getView(), lock);
        return detail;
    }

    /** The lock page's spyhole entry, showing the spyhole and (once the lock's info is in) the lock's video notices on. */
    private SpyholeFragment spyholePage(String lock) {
        click(lockPage(lock).getBinder().llSpyholeManage);
        SpyholeFragment page = waitFor(SpyholeFragment.class);
        waitText(page.getView(), lock);
        // A checked first switch in the video-notice form is the sign that the lock's info has
        // arrived. Callers rely on this before touching other forms.
        waitUntil("lock info", () -> views(page.getBinder().formVideoNotice, SwitchButton.class).get(0).isChecked());
        return page;
    }

    @Test
    public void aSharedSpyholeIsAcceptedOnTheCloudOnFirstAccess() {
        // The lock belongs to a separate owner account, so the test user reaches it only through
        // the deviceUser row added below.
        long owner = BthomeServer.userId(BthomeServer.createAccount("13900000009", "owner123"));
        spyholeLock("Front door", owner);
        account();
        // a sub-administrator with the spyhole permission
        row("deviceUser", "deviceId", lockRow.get("deviceId"), "userId", uid, "role", "user", "authData", "set:spyhole");
        // another sender's camera share, still unanswered
        String neighbour = CameraHandlers.identity(BthomeServer.userId(BthomeServer.createAccount("13900000010", "other123")));
        String camera = StandInCloud.iotIdOf(CAMERA_PK, "Garage");
        StandInCloud.bindDevice(camera, CAMERA_PK, "Garage", neighbour);
        // The share is made while acting as the neighbour's identity. The identity is then
        // cleared, so later cloud calls are not made as the neighbour.
        StandInCloud.setCurrentIdentity(neighbour);
        StandInCloud.call("/uc/shareDevicesAndScenes", Map.of("iotIdList", List.of(camera), "targetIdentityId", identity()));
        StandInCloud.setCurrentIdentity(null);
        openMain();
        TabHomeFragment home = tab(TabHomeFragment.class);
        // The user owns no device, so the own-devices tab shows its empty tip. The lock is reached
        // through the shared-devices tab.
        waitText(home.getView(), str(R.string.tips_no_device));
        click(waitText(home.getBinder().tabLayout, str(R.string.f_tab_home_share_device)));
        click(row(waitText(home.getView(), "Front door")));
        LockDetailFragment detail = waitFor(LockDetailFragment.class);
        waitText(detail.getView(), "Front door");
        click(detail.getBinder().llSpyholeManage);
        waitFor(SpyholeFragment.class);
        // Opening the spyhole page accepts only the spyhole's share. The user joins its cloud
        // users and receivedSpyhole becomes 1, while the unrelated camera share stays unanswered.
        assertTrue(StandInCloud.device(spyholeIotId).users.contains(identity()));
        assertEquals(1, lockRow.get("receivedSpyhole").getAsInt());
        assertFalse(StandInCloud.device(camera).users.contains(identity()));
    }

    @Test
    public void remoteUnlockFromTheLiveViewOpensTheSpyholesLock() {
        StandInLock lock = spyholeLock("Front door");
        // The lock is given a credential whose password is the one typed later in the unlock
        // dialog.
        lock.enrol(2, 1, "135790");
        TabHomeFragment home = home("Front door");
        click(row(byText(home.getView(), "Front door")));
        SpyholeRealtimeFragment live = waitFor(SpyholeRealtimeFragment.class);
        waitUntil("live", () -> "live".equals(StandInCloud.device(spyholeIotId).playing));
        assertTrue("the white title is seen", onDark(live.getBinder().toolbar));
        click(live.getBinder().btnUnlock);
        type(latestDialog().findViewById(R.id.et_input), "135790");
        click(latestDialog().findViewById(R.id.btn_confirm));
        // opens is read while holding the lock's monitor, so the read is ordered with any writer
        // that synchronizes on the same object. Exactly one open with the shown value must arrive.
        waitUntil("opened", () -> {
            synchronized (lock) {
                return lock.opens.equals(List.of(0x41));
            }
        });
    }

    @Test
    public void theSpyholeJoinsTheWifiThroughTheLockAndIsBoundToTheAdministrator() {
        StandInLock lock = lockWithSpyhole("Front door", account());
        // When the lock hands the spyhole its info, this callback brings the device online in
        // StandInCloud using three of the info fields. Entry 2 is later checked to be the WiFi
        // password.
        lock.spyhole = info -> StandInCloud.online(info.get(3), info.get(5), info.get(1));
        click(waitText(spyholePage("Front door").getView(), str(R.string.v_spyhole_to_bind)));
        SpyholeWifiInputFragment wifi = waitFor(SpyholeWifiInputFragment.class);
        type(wifi.getBinder().etWifiName, "HomeNet");
        type(wifi.getBinder().etWifiPassword, "wifi-pass");
        click(wifi.getBinder().btnConfirm);
        SpyholeActiveFragment active = waitFor(SpyholeActiveFragment.class);
        waitText(active.getView(), str(R.string.tips_spyhole_binding_complete));
        // The WiFi password typed in the app must reach the lock's copy of the spyhole info.
        assertEquals("wifi-pass", lock.spyholeInfo.get(2));
        JsonObject sp = BthomeServer.table("spyhole").first("lockId", lockRow.get("deviceId"));
        // Binding is proven in three places: the server's spyhole row is marked configured, the
        // cloud device's owner is the user, and the cloud WifiName property holds the typed
        // network.
        assertEquals(1, sp.get("configured").getAsInt());
        StandInCloud.Device cloud = StandInCloud.device(sp.get("iotId").getAsString());
        assertEquals(identity(), cloud.owner);
        assertEquals("HomeNet", cloud.props.getAsJsonObject("WifiName").get("value").getAsString());
    }

    @Test
    public void theSpyholePageSwitchesCloudRecordingAndUpgradesTheFirmware() {
        spyholeLock("Front door");
        // The firmware offer exists before the page opens, so the page can show its update dialog.
        StandInCloud.offerFirmware(spyholeIotId, "2.0.0", "CONFIRM");
        SpyholeFragment page = spyholePage("Front door");
        waitText(page.getView(), str(R.string.enum_aliyun_device_status_online));
        click(views(page.getBinder().formCloudStatus, SwitchButton.class).get(0));
        // The test waits for the switchOn key to exist before reading it, since reading an absent
        // key would give null.
        waitUntil("recording on", () -> StandInCloud.device(spyholeIotId).data.has("switchOn"));
        assertTrue(StandInCloud.device(spyholeIotId).data.get("switchOn").getAsBoolean());
        // the update the spyhole offers
        click(waitDialogText(str(R.string.tips_spyhole_update_tips)).getRootView().findViewById(R.id.btn_confirm));
        // String.valueOf on a Gson element gives its JSON text, quotes included, so the version is
        // compared with a quoted string.
        waitUntil("upgraded", () -> String.valueOf(StandInCloud.device(spyholeIotId).data.get("version")).equals("\"2.0.0\""));
    }

    @Test
    public void theDoorOpenPermissionGoesToTheLockThenTheServer() {
        StandInLock lock = spyholeLock("Front door");
        click(spyholePage("Front door").getBinder().formSpyholeSetting);
        SpyholeSettingFragment settings = waitFor(SpyholeSettingFragment.class);
        idle(500);
        click(views(settings.getBinder().formSpyholeSwitch, SwitchButton.class).get(0));
        // The lock's settings array is indexed by the OPEN_STATUS position. The lock must change
        // first, then the server's spyhole row.
        waitUntil("lock set", () -> lock.settings[LockSettingEnum.OPEN_STATUS.getPos()] == 1);
        waitUntil("server set", () -> spyhole.get("openStatus").getAsInt() == 1);
    }

    @Test
    public void todaysCloudVideoPlaysAndTheSnapshotsShowByDay() {
        spyholeLock("Front door");
        // The timestamp uses the same pattern the records carry. Its first ten characters, the
        // yyyy-MM-dd part, are what the snapshot page shows for the day.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        for (String name : new String[]{"cloud-0001", "cloud-0002"}) {
            // Both recordings begin and end now, so both fall in today's list, which must show two
            // rows.
            StandInCloud.addToList(spyholeIotId, "recordFileList", object("fileName", name, "beginTime", now, "endTime", now));
        }
        StandInCloud.addToList(spyholeIotId, "pictureList", object("pictureId", "p1", "pictureTime", now,
                "pictureUrl", BthomeServer.putFile("p1.jpg", new byte[]{1}), "thumbUrl", BthomeServer.putFile("p1.jpg", new byte[]{1})));
        click(lockPage("Front door").getBinder().llCloudManage);
        SpyholeCloudVideoFragment video = waitFor(SpyholeCloudVideoFragment.class);
        waitUntil("listed", () -> video.getBinder().rvVideo.getChildCount() == 2);
        click(video.getBinder().rvVideo.getChildAt(1));
        // Tapping row 1 is expected to play cloud-0002, the second name added.
        waitUntil("playing", () -> "cloud-0002".equals(StandInCloud.device(spyholeIotId).playing));
        click(video.getBinder().ivSnap);
        waitText(waitFor(SpyholeCloudImageFragment.class).getView(), now.substring(0, 10));
    }

    @Test
    public void boughtSpyholeStorageCountsOnceAlipayIsPaidAndIsListedInTheOrders() {
        spyholeLock("Front door");
        click(spyholePage("Front door").getBinder().formCloudSave);
        SpyholeICloudFragment cloud = waitFor(SpyholeICloudFragment.class);
        waitUntil("packages and storage", () -> cloud.getBinder().tvMoney.getText().length() > 0
                && cloud.getBinder().tvSetMealDays.getText().length() > 0);
        // The next PayTask result status is preset, so the app's Alipay step ends with its
        // pay-success tip.
        PayTask.setNextResultStatus("9000");
        click(cloud.getBinder().btnBuy);
        waitDialogText(str(R.string.tips_pay_success));
        // The order's success tip, and the storage end time on the spyhole, appear only after the
        // payment provider side marks the user's latest order as paid.
        PayHandlers.providerPaid(PayHandlers.latestOrder(uid).get("orderNo").getAsString());
        waitDialogText(str(R.string.tips_order_pay_success));
        waitUntil("storage", () -> spyhole.has("storageEndTime"));
        click(byText(cloud.getTitleBar(), str(R.string.f_spyhole_order_title)));
        waitText(waitFor(SpyholeOrderFragment.class).getView(), "7-day recording, 1 month(s)");
    }
}
