package com.talmerel.home.camera;

import static org.junit.Assert.assertTrue;

import com.aliyun.iot.aep.sdk.StandInCloud;
import com.talmerel.home.R;
import com.talmerel.home.fragment.home.TabHomeFragment;
import com.dalbezo.arch.ui.button.SwitchButton;
import com.talmerel.home.fragment.home.lock.LockDetailFragment;
import com.talmerel.home.fragment.home.lock.syphole.SpyholeFragment;
import com.talmerel.home.fragment.home.lock.syphole.SpyholeICloudFragment;
import com.talmerel.home.fragment.home.lock.syphole.SpyholeOrderFragment;
import com.talmerel.home.fragment.home.lock.syphole.SpyholeRealtimeFragment;
import com.talmerel.home.fragment.home.lock.syphole.SpyholeSettingFragment;
import com.alipay.sdk.app.PayTask;
import com.talmerel.blelock.lock.enums.LockSettingEnum;

import com.talmerel.home.fragment.device.spyhole.SpyholeCloudImageFragment;
import com.talmerel.home.fragment.home.lock.syphole.SpyholeCloudVideoFragment;

import lockdevice.StandInLock;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import server.BthomeServer;
import server.PayHandlers;

/** A4, K1–K6: spyholes. */
public class SpyholeJobsTest extends CameraAppTest {

    /** From the home's spyhole card (its name), the lock's page. */
    private LockDetailFragment lockPage(String lock) {
        click(byText(home(lock).getView(), lock));
        LockDetailFragment detail = waitFor(LockDetailFragment.class);
        waitText(detail.getView(), lock);
        return detail;
    }

    /** The lock page's spyhole entry. */
    private SpyholeFragment spyholePage(String lock) {
        click(lockPage(lock).getBinder().llSpyholeManage);
        SpyholeFragment page = waitFor(SpyholeFragment.class);
        waitText(page.getView(), str(R.string.enum_aliyun_device_status_online));
        return page;
    }

    @Test
    public void theSpyholePageSwitchesCloudRecordingAndUpgradesTheFirmware() {
        spyholeLock("Front door");
        StandInCloud.offerFirmware(spyholeIotId, "2.0.0", "CONFIRM");
        SpyholeFragment page = spyholePage("Front door");
        click(views(page.getBinder().formCloudStatus, SwitchButton.class).get(0));
        waitUntil("recording on", () -> StandInCloud.device(spyholeIotId).data.has("switchOn"));
        assertTrue(StandInCloud.device(spyholeIotId).data.get("switchOn").getAsBoolean());
        // the update the spyhole offers
        click(waitDialogText(str(R.string.tips_spyhole_update_tips)).getRootView().findViewById(R.id.btn_confirm));
        waitUntil("upgraded", () -> String.valueOf(StandInCloud.device(spyholeIotId).data.get("version")).equals("\"2.0.0\""));
    }

    @Test
    public void todaysCloudVideoPlaysAndTheSnapshotsShowByDay() {
        spyholeLock("Front door");
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        for (String name : new String[]{"cloud-0001", "cloud-0002"}) {
            StandInCloud.addToList(spyholeIotId, "recordFileList", object("fileName", name, "beginTime", now, "endTime", now));
        }
        StandInCloud.addToList(spyholeIotId, "pictureList", object("pictureId", "p1", "pictureTime", now,
                "pictureUrl", BthomeServer.putFile("p1.jpg", new byte[]{1}), "thumbUrl", BthomeServer.putFile("p1.jpg", new byte[]{1})));
        click(lockPage("Front door").getBinder().llCloudManage);
        SpyholeCloudVideoFragment video = waitFor(SpyholeCloudVideoFragment.class);
        waitUntil("listed", () -> video.getBinder().rvVideo.getChildCount() == 2);
        click(video.getBinder().rvVideo.getChildAt(1));
        waitUntil("playing", () -> "cloud-0002".equals(StandInCloud.device(spyholeIotId).playing));
        click(video.getBinder().ivSnap);
        waitText(waitFor(SpyholeCloudImageFragment.class).getView(), now.substring(0, 10));
    }

    @Test
    public void theDoorOpenPermissionGoesToTheLockThenTheServer() {
        StandInLock lock = spyholeLock("Front door");
        click(spyholePage("Front door").getBinder().formSpyholeSetting);
        SpyholeSettingFragment settings = waitFor(SpyholeSettingFragment.class);
        idle(500);
        click(views(settings.getBinder().formSpyholeSwitch, SwitchButton.class).get(0));
        waitUntil("lock set", () -> lock.settings[LockSettingEnum.OPEN_STATUS.getType()] == 1);
        waitUntil("server set", () -> spyhole.get("openStatus").getAsInt() == 1);
    }

    @Test
    public void boughtSpyholeStorageCountsOnceAlipayIsPaidAndIsListedInTheOrders() {
        spyholeLock("Front door");
        click(spyholePage("Front door").getBinder().formCloudSave);
        SpyholeICloudFragment cloud = waitFor(SpyholeICloudFragment.class);
        waitUntil("packages", () -> cloud.getBinder().tvMoney.getText().length() > 0);
        PayTask.setNextResultStatus("9000");
        click(cloud.getBinder().btnBuy);
        waitDialogText(str(R.string.tips_pay_success));
        PayHandlers.providerPaid(PayHandlers.latestOrder(uid).get("orderNo").getAsString());
        waitDialogText(str(R.string.tips_order_pay_success));
        waitUntil("storage", () -> spyhole.has("storageEndTime"));
        click(byText(cloud.getTitleBar(), str(R.string.f_spyhole_order_title)));
        waitText(waitFor(SpyholeOrderFragment.class).getView(), "7-day recording, 1 month(s)");
    }

    @Test
    public void remoteUnlockFromTheLiveViewOpensTheSpyholesLock() {
        StandInLock lock = spyholeLock("Front door");
        lock.enrol(2, 1, "135790");
        TabHomeFragment home = home("Front door");
        click(row(byText(home.getView(), "Front door")));
        SpyholeRealtimeFragment live = waitFor(SpyholeRealtimeFragment.class);
        waitUntil("live", () -> "live".equals(StandInCloud.device(spyholeIotId).playing));
        click(live.getBinder().btnUnlock);
        type(latestDialog().findViewById(R.id.et_input), "135790");
        click(latestDialog().findViewById(R.id.btn_confirm));
        waitUntil("opened", () -> lock.opens.equals(List.of(0x41)));
    }
}
