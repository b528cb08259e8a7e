/*
 * Shows a sensor's live readings and lets a door contact be armed or disarmed. initData reads
 * deviceId, initView shows the loading state and hooks the one-key switch to the presenter's
 * defence call, and loadData requests the device info. getDeviceInfoSuccess then picks the product
 * type from the product code and fills every row, hiding the gas row for non-gas sensors and the
 * switch for anything but a door contact.
 */
package com.talmerel.home.fragment.device.annunciator;

import android.view.View;
import android.widget.CompoundButton;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentAnnunciatorStatusBinding;
import com.talmerel.home.enums.AnnunciatorEnum;
import com.talmerel.home.net.entity.response.AnnunciatorInfo;
import com.talmerel.home.presenter.device.annunciator.AnnunciatorStatusModel;
import com.talmerel.home.utils.TitleBarUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.util.Objects;

/**
 * Live status of a sensor (online state, alarm state, gas level, battery, voltage, signal) and the
 * one-key arm/disarm switch of the door contact.
 */
@FragmentBinder(viewBinding = FragmentAnnunciatorStatusBinding.class, presenter = AnnunciatorStatusModel.class)
public class AnnunciatorStatusFragment extends GFragment<FragmentAnnunciatorStatusBinding, AnnunciatorStatusModel> {

    private Long deviceId;

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.f_annunciator_status_title);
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
    }

    @Override
    public void initView() {
        getTransferView().show(TransferView.TYPE_LOADING);
        // setChecked does not fire this listener, so the presenter's revert sends nothing.
        getBinder().formOneKey.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isChecked true asks to arm, matching the load-time rule that defenceStatus 1
                // shows the switch on.
                getPresenter().defence(deviceId, isChecked);
            }
        });
    }

    @Override
    public void loadData() {
        // Unlike the settings hub, the info is requested here rather than on every resume.
        getPresenter().getDeviceInfo(deviceId);
    }

    @Override
    public void loadDataAfterAnimation() {

    }

    public void getDeviceInfoSuccess(AnnunciatorInfo annunciatorInfo) {
        AnnunciatorEnum annunciatorEnum = AnnunciatorEnum.parse(annunciatorInfo.getProductCode());
        // parse can give null for an unknown product code; both flags are then false, so the page
        // falls back to the plain status text and hides the gas row and the switch.
        boolean isDoorcontact = annunciatorEnum != null && annunciatorEnum.isDoorcontact();
        boolean isGas = annunciatorEnum != null && annunciatorEnum.isGas();

        getBinder().formDeviceOnlineStatus.setContent(annunciatorInfo.getDeviceStatusContent(getContext(), true));
        // Objects.equals compares the boxed status without unboxing, so a null status skips both
        // codes instead of throwing. Codes 3 and 4 win over the door state: a door contact with
        // status 3 and doorStatus 1 shows the alarm text, not open.
        if (Objects.equals(annunciatorInfo.getDeviceStatus(), 3)) {
            getBinder().formDeviceStatus.setContent(getString(R.string.tips_annunciator_alarm));
        } else if (Objects.equals(annunciatorInfo.getDeviceStatus(), 4)) {
            getBinder().formDeviceStatus.setContent(getString(R.string.tips_annunciator_malfunction));
        } else if (isDoorcontact) {
            getBinder().formDeviceStatus.setContent(getString(Objects.equals(annunciatorInfo.getDoorStatus(), 1) ? R.string.tips_doorcontact_open : R.string.tips_doorcontact_close));
        } else {
            getBinder().formDeviceStatus.setContent(getString(R.string.normal));
        }

        getBinder().formGas.setVisibility(isGas ? View.VISIBLE : View.GONE);
        getBinder().formGas.setContent(annunciatorInfo.getGas() + "%LEL");
        // A null battery shows 0%; a value of 85 shows 85%.
        getBinder().formBattery.setContent((annunciatorInfo.getBattery() != null ? annunciatorInfo.getBattery() : 0) + "%");
        // Voltage is reported in tenths of a volt, as on the device tab.
        getBinder().formVoltage.setContent(annunciatorInfo.getVoltage() != null ? annunciatorInfo.getVoltage() / 10.0 + "v" : "");
        // Scales to a percent with two decimals: a signal of 0.87654 gives 8765.4, rounds to 8765,
        // then 87.65%. Null leaves the row empty.
        getBinder().formSignal.setContent(annunciatorInfo.getSignal() != null ? Math.round(annunciatorInfo.getSignal() * 10000) / 100.0 + "%" : "");

        // Arming exists only for the door contact.
        getBinder().formOneKey.setVisibility(isDoorcontact ? View.VISIBLE : View.GONE);
        getBinder().formOneKey.setChecked(Objects.equals(annunciatorInfo.getDefenceStatus(), 1));
    }
}
