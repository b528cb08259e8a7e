package com.talmerel.home.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.talmerel.blelock.lock.enums.LockCombinationSettingEnum;
import com.talmerel.blelock.lock.enums.LockSettingEnum;
import com.talmerel.home.R;
import com.talmerel.home.fragment.home.TabHomeFragment;
import com.talmerel.home.fragment.home.lock.LockBaseSetFragment;
import com.talmerel.home.fragment.home.lock.LockDetailFragment;
import com.talmerel.home.fragment.home.lock.LockInfoFragment;
import com.talmerel.home.fragment.home.lock.LockInfoRoomSelectFragment;
import com.talmerel.home.fragment.home.lock.LockPanelSettingFragment;
import com.talmerel.home.fragment.home.lock.LockSafeSetFragment;
import com.talmerel.home.fragment.home.lock.LockSetFragment;
import com.talmerel.home.fragment.home.lock.ota.DeviceOTAFragment;
import com.talmerel.home.fragment.home.lock.ota.DeviceOTAListFragment;
import com.talmerel.home.fragment.home.lock.ota.DeviceOTAUpdateDetailFragment;
import com.talmerel.home.net.entity.response.DeviceOTACheckUpgradeResponse;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.BthomeServer;
import server.HomeHandlers;
import server.LockHandlers;

/** The lock's settings, from its page to the stand-in lock and the server. */
public class SettingsJobsTest extends SettingsAppTest {

    /** Settings > delete: a code sent to the account's mobile and typed in; the lock is gone from the server
     * and from the home tab. */
    @Test
    public void theLockDeletedIsGoneFromTheHome() {
        bound();
        click(settings().getBinder().btnDelete);
        deleteWithTheCodeSent();
        assertNull(device());
        assertTrue(BthomeServer.table("mkey").all().isEmpty());
        TabHomeFragment tab = child(main, TabHomeFragment.class);
        waitUntil("the lock gone from the home", () -> tab.getBinder().rvDevice.getChildCount() == 0);
    }

    /** A lock shared with me as its sub-administrator: its settings offer to give it back, which ends the share. */
    @Test
    public void givingBackASharedLockEndsTheShare() {
        long owner = BthomeServer.userId(BthomeServer.createAccount("13900000008", "pass1234"));
        JsonObject request = new JsonObject();
        request.addProperty("mac", lock.mac);
        request.addProperty("productCode", lock.model.productCode);
        request.addProperty("functionFlag", lock.functionFlag);
        JsonObject share = new JsonObject();
        share.add("deviceId", LockHandlers.bind(owner, request).get("deviceId"));
        share.addProperty("userId", uid);
        share.addProperty("role", HomeHandlers.ROLE_SUB_ADMIN);
        BthomeServer.table("deviceUser").insert(share);
        TabHomeFragment tab = child(home(), TabHomeFragment.class);
        waitText(tab.getView(), activity.getString(R.string.tips_no_device));
        clickText(tab.getBinder().tabLayout, activity.getString(R.string.f_tab_home_share_device));
        waitText(tab.getBinder().rvDevice, "Smart lock I7");
        clickRow(() -> tab.getBinder().rvDevice.getChildAt(0));
        click(byText(waitFor(LockDetailFragment.class).getTitleBar(), activity.getString(R.string.btn_setting)));
        LockSetFragment hub = waitFor(LockSetFragment.class);
        waitUntil("the lock's settings", () -> hub.getBinder().btnCancel.isShown());
        click(hub.getBinder().btnCancel);
        click(latestDialog().findViewById(R.id.btn_confirm));
        waitUntil("the share ended", () -> BthomeServer.table("deviceUser").all().isEmpty());
        waitUntil("back on the lock's page", () -> !(top() instanceof LockSetFragment));
    }

    /** Lock info: renamed, and moved to another room of its home. */
    @Test
    public void theLockIsRenamedAndMoved() {
        bound();
        JsonObject room = new JsonObject();
        room.add("homeId", device().get("homeId"));
        room.addProperty("name", "Hall");
        BthomeServer.table("room").insert(room);
        click(settings().getBinder().clLockInfo);
        LockInfoFragment info = waitFor(LockInfoFragment.class);
        waitUntil("the lock's info", () -> "Smart lock I7".equals(info.getBinder().tvLockName.getContent()));
        click(info.getBinder().tvLockName);
        type(latestDialog().findViewById(R.id.et_input), "Front door");
        click(latestDialog().findViewById(R.id.btn_confirm));
        waitUntil("renamed", () -> "Front door".equals(info.getBinder().tvLockName.getContent()));
        assertEquals("Front door", BthomeServer.str(device(), "deviceName"));
        click(info.getBinder().tvLockLocation);
        LockInfoRoomSelectFragment select = waitFor(LockInfoRoomSelectFragment.class);
        click(waitText(select.getBinder().flRoomList, "Hall"));
        click(select.getBinder().btnConfirmAndSave);
        waitUntil("moved", () -> "Hall".equals(info.getBinder().tvLockLocation.getContent()));
        assertEquals(room.get("id").getAsLong(), device().get("roomId").getAsLong());
    }

    /** From the lock's settings, its basic settings, loaded. */
    private LockBaseSetFragment baseSettings() {
        click(settings().getBinder().ftvLockBaseSet);
        LockBaseSetFragment base = waitFor(LockBaseSetFragment.class);
        loaded(base);
        return base;
    }

    /** Basic settings: the rows the lock's function bits name (its auto-lock delay, not a timed lock);
     * volume > middle: the lock takes the level, and the server's config keeps it. */
    @Test
    public void theVolumeSetIsOnTheLockAndInTheConfig() {
        bound();
        LockBaseSetFragment base = baseSettings();
        assertTrue(base.getBinder().formLockClickDelay.isShown());
        assertFalse(base.getBinder().layoutPassMode.getRoot().isShown());
        click(base.getBinder().formVolume);
        clickText(latestDialog().getWindow().getDecorView(), activity.getString(R.string.enum_lock_volume_mid));
        waitUntil("the volume on the lock", () -> lock.settings[LockSettingEnum.VOLUME.getPos()] == 1);
        waitUntil("the volume in the config", () -> device().getAsJsonObject("configInfo").get("volume").getAsInt() == 1);
    }

    /** Basic settings of a lock with a timed lock (function bit 35), auto-locking: its switch turns timed
     * locking off and on again; the lock and the server's config take the delay each time. */
    @Test
    public void timedLockingTurnedOffAndOnAgainIsOnTheLockAndInTheConfig() {
        lock.functionFlag = lock.functionFlag.substring(0, 35) + "1" + lock.functionFlag.substring(36);
        bound();
        LockBaseSetFragment base = baseSettings();
        click(base.getBinder().layoutPassMode.sbTimingLock);
        waitUntil("timed locking off on the lock", () -> lock.functionValues[0] == 0);
        waitUntil("timed locking off in the config", () -> device().getAsJsonObject("configInfo").get("lockWaitTime").getAsInt() == 0);
        waitUntil("the delay hidden", () -> !base.getBinder().layoutPassMode.isbTimingLock.isShown());
        click(base.getBinder().layoutPassMode.sbTimingLock);
        waitUntil("timed locking on the lock", () -> lock.functionValues[0] == 30);
        waitUntil("timed locking in the config", () -> device().getAsJsonObject("configInfo").get("lockWaitTime").getAsInt() == 30);
        waitUntil("the delay shown", () -> base.getBinder().layoutPassMode.isbTimingLock.isShown());
    }

    /** Basic settings > panel functions > child lock: the lock's panel takes the mode, the server keeps it. */
    @Test
    public void theChildLockSetIsOnThePanelAndOnTheServer() {
        lock.functionFlag = lock.functionFlag.substring(0, 44) + "1" + lock.functionFlag.substring(45);
        bound();
        LockBaseSetFragment base = baseSettings();
        click(base.getBinder().formPanelFunction);
        LockPanelSettingFragment panel = waitFor(LockPanelSettingFragment.class);
        click(panel.getBinder().formChildLock);
        clickText(latestDialog().getWindow().getDecorView(), activity.getString(R.string.lock_panel_setting_left_and_right_long_click));
        waitUntil("the child lock on the panel", () -> lock.panel[LockCombinationSettingEnum.CHILD_LOCK.getPos()] == 7);
        waitUntil("the child lock on the server", () -> device().has("combination"));
        assertEquals(7, device().getAsJsonObject("combination").get("childLock").getAsInt());
    }

    /** Panel functions opened while the server is down: the failed load is shown once, and the screen
     * does not keep asking while it stays open. */
    @Test
    public void panelFunctionsThatFailToLoadShowTheFailureOnce() {
        lock.functionFlag = lock.functionFlag.substring(0, 44) + "1" + lock.functionFlag.substring(45);
        bound();
        LockBaseSetFragment base = baseSettings();
        BthomeServer.unavailable(true);
        int before = ShadowToast.shownToastCount();
        click(base.getBinder().formPanelFunction);
        waitFor(LockPanelSettingFragment.class);
        waitUntil("the failure shown", () -> ShadowToast.shownToastCount() > before);
        long end = System.currentTimeMillis() + 2000;
        waitUntil("two seconds on the screen", () -> System.currentTimeMillis() > end);
        assertEquals(before + 1, ShadowToast.shownToastCount());
    }

    /** Safety settings > safe mode on: the lock takes it, the server's config keeps it. */
    @Test
    public void theSafeModeSetIsOnTheLockAndInTheConfig() {
        bound();
        click(settings().getBinder().ftvLockSafeSet);
        LockSafeSetFragment safe = waitFor(LockSafeSetFragment.class);
        loaded(safe);
        click(switchIn(safe.getBinder().formSafeMode));
        waitUntil("safe mode on the lock", () -> lock.settings[LockSettingEnum.SAFE_MODE_STATUS.getPos()] == 1);
        waitUntil("safe mode in the config", () -> device().getAsJsonObject("configInfo").get("safeModeStatus").getAsInt() == 1);
    }

    /** Firmware update: the lock's module versions reported, the main board's new firmware downloaded and
     * sent to the lock frame by frame; the lock checks it and restarts. */
    @Test
    public void theFirmwareBytesAllReachTheLock() {
        // the app starts each read of the lock's versions on an RxJava IO thread while the main looper hands the
        // lock's adverts to the same unguarded map of locks (Lock); an advert in between can leave the read waiting
        // for a lock it never gets, so here the reads start on the test's thread
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline());
        bound();
        lock.versions.put(0, "1.3.7+I7-MAIN");
        byte[] image = image("1.4.0+I7-MAIN", 1500);
        firmware("1.4.0", otaJson(image));
        LockSetFragment hub = settings();
        click(hub.getBinder().formOtaUpdate);
        DeviceOTAListFragment list = waitFor(DeviceOTAListFragment.class);
        waitText(list.getBinder().rvDeviceOta, "I7-MAIN");
        clickRow(() -> list.getBinder().rvDeviceOta.getChildAt(0));
        DeviceOTAUpdateDetailFragment detail = waitFor(DeviceOTAUpdateDetailFragment.class);
        click(detail.getBinder().btnUpdateNow);
        DeviceOTAFragment ota = waitFor(DeviceOTAFragment.class);
        click(ota.getBinder().btnConfirm);
        waitUntil("the firmware downloaded", () -> ota.getBinder().btnConfirm.isEnabled());
        click(ota.getBinder().btnConfirm);
        waitUntil("the lock updated", () -> ota.getBinder().btnConfirm.isEnabled()
                && text(ota.getBinder().btnConfirm).equals(activity.getString(R.string.f_device_ota_btn_update_app_config)));
        assertArrayEquals(image, lock.firmware.get(0));
        assertNull(lock.otaModule);
        click(ota.getBinder().btnConfirm);
        waitUntil("the versions reported again", () -> text(ota.getBinder().btnConfirm).equals(activity.getString(R.string.f_device_ota_btn_finish)));
        assertEquals("1.4.0", BthomeServer.table("devicePcb").first("modelSerial", 0).get("version").getAsString());
    }

    /** RxJava's IO threads back for the tests after this one. */
    @After
    public void ioThreadsBack() {
        RxJavaPlugins.setIoSchedulerHandler(null);
    }

    /** A firmware file spoilt on its way: the lock refuses the frame, the update shows its failure, the lock
     * is told to restart and keeps its firmware, and the update can be tried again. */
    @Test
    public void aFrameTheLockRefusesFailsTheUpdate() {
        bound();
        String json = otaJson(image("1.4.0+I7-MAIN", 1500));
        int at = json.indexOf("dataFrame") + 200;
        firmware("1.4.0", json.substring(0, at) + (json.charAt(at) == '0' ? '1' : '0') + json.substring(at + 1));
        home();
        DeviceOTACheckUpgradeResponse.UpgradeFile file = new DeviceOTACheckUpgradeResponse.UpgradeFile();
        file.setModelSerial(0);
        file.setVersion("1.4.0");
        file.setUpgradeJsonUrl(BthomeServer.table("firmware").all().get(0).get("upgradeJsonUrl").getAsString());
        DeviceOTAFragment ota = open(new DeviceOTAFragment(), args("deviceId", device().get("deviceId").getAsLong(),
                "mac", lock.mac, "secondMac", lock.mac, "upgradeFile", file), DeviceOTAFragment.class);
        click(ota.getBinder().btnConfirm);
        waitUntil("the firmware downloaded", () -> ota.getBinder().btnConfirm.isEnabled());
        click(ota.getBinder().btnConfirm);
        waitUntil("the failure shown", () -> ota.getBinder().btnConfirm.isEnabled());
        assertEquals("固件更新失败", text(ota.getBinder().tvStatus));
        assertEquals(activity.getString(R.string.f_device_ota_btn_update_lock), text(ota.getBinder().btnConfirm));
        waitUntil("the lock restarted", () -> lock.otaModule == null);
        assertTrue(lock.firmware.isEmpty());
    }
}
