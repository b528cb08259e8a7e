package com.talmerel.home.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.talmerel.home.enums.AnnunciatorEnum;
import com.talmerel.home.enums.DeviceTypeEnum;
import com.talmerel.home.event.EventMessage;
import com.talmerel.home.event.NotificationEvent;
import com.talmerel.home.fragment.MainFragment;
import com.talmerel.home.fragment.SplashFragment;
import com.talmerel.home.fragment.device.annunciator.doorcontact.UserDoorcontactFragment;
import com.talmerel.home.fragment.device.annunciator.gas.UserGasFragment;
import com.talmerel.home.fragment.device.annunciator.smoke.UserSmokeFragment;
import com.talmerel.home.fragment.home.lock.LockDetailFragment;
import com.talmerel.home.utils.PhotoChooseUtils;
import com.dalbezo.arch.activity.GActivity;
import com.talmerel.arch.utils.JsonUtils;
import com.google.gson.JsonParseException;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.tencent.mmkv.MMKV;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The launcher. Hosts the fragment stack, starting at the splash screen, and opens the screen a
 * push message points to.
 */
public class MainActivity extends GActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the stack; starting the splash again
        // would put a second one on top.
        if (savedInstanceState == null) {
            startFragment(new SplashFragment());
        }
        // This is greenrobot's bus, which the event method below is annotated for. It is kept from
        // onCreate to onDestroy, so payloads also arrive while the activity is stopped.
        EventBus.getDefault().register(this);
    }

    /** The avatar picker (PhotoChooseUtils) is started from this activity, so its result arrives here. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PhotoChooseUtils.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Push payloads, from GtIntentService and from TabHomeFragment.checkPayload. Until the main
     * screen is up (splash or login showing) the payload waits under the MMKV key "payload", which
     * checkPayload posts back here when the home tab resumes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMessage message) {
        // EventMessage is shared across screens; only messages addressed to this class with a
        // NotificationEvent are handled.
        if (!Objects.equals(message.getClazz(), MainActivity.class) || !(message.getMessage() instanceof NotificationEvent)) {
            return;
        }
        String payload = ((NotificationEvent) message.getMessage()).getPayload();
        if (!isMainShown()) {
            // Only one payload waits; a later one replaces it.
            MMKV.defaultMMKV().putString("payload", payload);
            return;
        }
        openPayload(payload);
    }

    private boolean isMainShown() {
        // Any MainFragment in the container counts, even with other pages stacked above it.
        for (Fragment fragment : getContainerFragmentManager().getFragments()) {
            if (fragment instanceof MainFragment) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens the device page the payload names, the way the message list does for a lock or an
     * alarm device; a payload naming no such device opens nothing.
     */
    private void openPayload(String payload) {
        Payload.PayloadParams params = null;
        try {
            Payload parsed = JsonUtils.parse(payload, Payload.class);
            params = parsed == null ? null : parsed.getParams();
        } catch (JsonParseException e) {
            // Not a JSON payload: it names no device.
        }
        QMUIFragment target = null;
        if (params != null && params.getDeviceId() != null) {
            if (Objects.equals(params.getDeviceType(), DeviceTypeEnum.LOCK.getType())) {
                target = new LockDetailFragment();
            } else if (Objects.equals(params.getDeviceType(), DeviceTypeEnum.ANNUNCIATOR.getType())) {
                // An unknown product code gives null and opens nothing.
                AnnunciatorEnum product = AnnunciatorEnum.parse(params.getProductCode());
                if (product != null) {
                    // Any known product that is neither door contact nor gas opens the smoke page.
                    target = product.isDoorcontact() ? new UserDoorcontactFragment()
                            : product.isGas() ? new UserGasFragment() : new UserSmokeFragment();
                }
            }
        }
        if (target == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // target is set only when params and its deviceId are non-null.
        bundle.putLong("deviceId", params.getDeviceId());
        startFragment(target, bundle);
    }
}
