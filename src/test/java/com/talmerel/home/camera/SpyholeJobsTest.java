package com.talmerel.home.camera;

import static org.junit.Assert.assertTrue;

import com.aliyun.iot.aep.sdk.StandInCloud;
import com.talmerel.home.R;
import com.talmerel.home.fragment.home.TabHomeFragment;
import com.dalbezo.arch.ui.button.SwitchButton;
import com.talmerel.home.fragment.home.lock.LockDetailFragment;
import com.talmerel.home.fragment.home.lock.syphole.SpyholeFragment;
import com.talmerel.home.fragment.home.lock.syphole.SpyholeRealtimeFragment;

import lockdevice.StandInLock;

import org.junit.Test;

import java.util.List;

/** A4, K1–K6: spyholes. */
public class SpyholeJobsTest extends CameraAppTest {

    /** From the home's spyhole card, the lock's page and its spyhole entry. */
    private SpyholeFragment spyholePage(String lock) {
        click(byText(home(lock).getView(), lock));
        LockDetailFragment detail = waitFor(LockDetailFragment.class);
        waitText(detail.getView(), lock);
        click(detail.getBinder().llSpyholeManage);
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
        waitUntil("upgraded", () -> "2.0.0".equals(StandInCloud.device(spyholeIotId).data.get("version").getAsString()));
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
