package com.talmerel.home.settings;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.talmerel.blelock.lock.enums.LockSettingEnum;
import com.talmerel.home.R;
import com.talmerel.home.fragment.home.lock.LockBaseSetFragment;
import com.talmerel.home.fragment.home.lock.LockSetFragment;
import com.talmerel.home.lock.LockAppTest;

import org.junit.Test;

/** Issue 12: the lock's settings, from its page to the stand-in lock and the server. */
public class SettingsJobsTest extends LockAppTest {

    /** I3: basic settings > volume > low: the lock takes the level, and the server's config keeps it. */
    @Test
    public void theVolumeSetIsOnTheLockAndInTheConfig() {
        bound();
        LockSetFragment hub = settings();
        click(hub.getBinder().ftvLockBaseSet);
        LockBaseSetFragment base = waitFor(LockBaseSetFragment.class);
        waitUntil("the lock's settings", () -> base.getBinder().formVolume.isShown());
        click(base.getBinder().formVolume);
        clickText(latestDialog().getWindow().getDecorView(), activity.getString(R.string.enum_lock_volume_low));
        waitUntil("the volume on the lock", () -> lock.settings[LockSettingEnum.VOLUME.getPos()] == 3);
        waitUntil("the volume in the config", () -> device().has("configInfo") && device().getAsJsonObject("configInfo").has("volume"));
        assertEquals(3, device().getAsJsonObject("configInfo").get("volume").getAsInt());
    }

    private LockSetFragment settings() {
        click(byText(detail().getTitleBar(), activity.getString(R.string.btn_setting)));
        LockSetFragment hub = waitFor(LockSetFragment.class);
        waitText(hub.getBinder().tvLockName, "Smart lock I7");
        return hub;
    }
}
