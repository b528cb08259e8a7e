/*
 * Shows and toggles a lock's spyhole permissions. After the entry animation the presenter loads
 * the spyhole info by deviceId, and getSpyholeInfoSuccess sets the three switches. Each switch's
 * change listener sends 1 or 0 to the presenter. The presenter's answer comes back through a
 * success method, which sets the switch to the confirmed value, or a fail method, which flips it
 * back. getMac exposes the mac argument.
 */
package com.talmerel.home.fragment.home.lock.syphole;

import android.view.View;
import android.widget.CompoundButton;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentSpyholeSettingBinding;
import com.talmerel.home.net.entity.response.SpyholeDetailResponse;
import com.talmerel.home.presenter.home.lock.syphole.SpyholeSettingPresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.util.Objects;

/**
 * Spyhole permissions of a lock: door open, remote wake-up and network (online mode). Reads
 * "deviceId" (the lock) and "mac" from its arguments; each switch goes to the lock over BLE.
 */
@FragmentBinder(viewBinding = FragmentSpyholeSettingBinding.class, presenter = SpyholeSettingPresenter.class)
public class SpyholeSettingFragment extends GFragment<FragmentSpyholeSettingBinding, SpyholeSettingPresenter> {

    private Long deviceId;
    /**
     * Lock MAC from the arguments; in this class only getMac reads it.
     */
    private String mac;

    public String getMac() {
        return mac;
    }

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.f_spyhole_setting_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    @Override
    public boolean injectTransfer() {
        return true;
    }

    @Override
    public void initData() {
        deviceId = getArguments().getLong("deviceId");
        mac = getArguments().getString("mac");
    }

    @Override
    public void initView() {
        // Loading stays until hideLayoutEmptyView is called.
        getTransferView().show(TransferView.TYPE_LOADING);
        getBinder().formSpyholeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // On maps to 1 and off to 0; the result returns through setSpyholeSwitchSuccess or
                // setSpyholeSwitchFail.
                getPresenter().setSpyholeSwitchClick(isChecked ? 1 : 0);
            }
        });
        getBinder().formWakeup.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same mapping; results return through setSpyholeWolSwitchSuccess or
                // setSpyholeWolSwitchFail.
                getPresenter().setSpyholeWolSwitchClick(isChecked ? 1 : 0);
            }
        });
        getBinder().formOnlineMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Sends the switch state as shown; the presenter handles the inversion against the
                // server value.
                getPresenter().setSpyholeOnlineModeSwitchClick(isChecked ? 1 : 0);
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {
        // loadData is empty, so the info is fetched only here, after the entry animation.
        getPresenter().getSpyholeInfo(deviceId);
    }

    public void hideLayoutEmptyView() {
        getTransferView().hide();
    }

    /**
     * The server keeps the network flag inverted from the lock's online-mode value (see the
     * presenter), so the switch shows on when the server holds 0.
     */
    public void getSpyholeInfoSuccess(SpyholeDetailResponse response) {
        // A switch is checked only when its status is exactly 1; null or any other value leaves it
        // off.
        getBinder().formSpyholeSwitch.setChecked(Objects.equals(response.getOpenStatus(), 1));
        getBinder().formWakeup.setChecked(Objects.equals(response.getRemoteOpenStatus(), 1));
        // A null network status also leaves online mode off, since only 0 checks it.
        getBinder().formOnlineMode.setChecked(Objects.equals(response.getNetworkOpenStatus(), 0));
    }

    public void setSpyholeSwitchSuccess(int value) {
        // Shows the value the presenter confirms, so the switch ends on 1 or anything else as off.
        getBinder().formSpyholeSwitch.setChecked(value == 1);
    }

    public void setSpyholeSwitchFail() {
        // Flips the switch back, undoing the user's change when the presenter reports failure.
        getBinder().formSpyholeSwitch.setChecked(!getBinder().formSpyholeSwitch.isChecked());
    }

    public void setSpyholeWolSwitchSuccess(int value) {
        getBinder().formWakeup.setChecked(value == 1);
    }

    public void setSpyholeWolSwitchFail() {
        getBinder().formWakeup.setChecked(!getBinder().formWakeup.isChecked());
    }

    public void setSpyholeOnlineModeSwitchSuccess(int value) {
        getBinder().formOnlineMode.setChecked(value == 1);
    }

    public void setSpyholeOnlineModeSwitchFail() {
        getBinder().formOnlineMode.setChecked(!getBinder().formOnlineMode.isChecked());
    }
}
