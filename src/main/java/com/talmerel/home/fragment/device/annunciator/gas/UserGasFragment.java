/*
 * Shows the detail page of a gas alarm identified by the deviceId argument. Each onResume asks the
 * presenter for device info, and getDeviceInfoSuccess fills the gas reading, battery, rounded
 * signal, alarm banner and a grid of feature entries. Role decides what is offered: admins see the
 * setting button and five entries, with SMS and voice entries carrying a status line, while other
 * roles see the cancel button and two entries. Grid taps are matched by name string id and open
 * the history, alarm record, SMS, voice or sharing pages, each given the deviceId. initView
 * attaches the adapter created in initData, so it relies on initData running first.
 */
package com.talmerel.home.fragment.device.annunciator.gas;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.talmerel.home.R;
import com.talmerel.home.adapter.device.DevicePageAdapter;
import com.talmerel.home.databinding.FragmentUserGasBinding;
import com.talmerel.home.dialog.BtbutlerBottomTipsDialog;
import com.talmerel.home.enums.DeviceRoleEnum;
import com.talmerel.home.enums.DeviceTypeEnum;
import com.talmerel.home.fragment.device.annunciator.AlarmRecordFragment;
import com.talmerel.home.fragment.device.annunciator.AnnunciatorSetFragment;
import com.talmerel.home.fragment.device.annunciator.DeviceShareFragment;
import com.talmerel.home.fragment.device.annunciator.HistoricalEventFragment;
import com.talmerel.home.fragment.self.SmsChargeFragment;
import com.talmerel.home.fragment.self.VoiceChargeFragment;
import com.talmerel.home.net.entity.response.AnnunciatorInfo;
import com.talmerel.home.presenter.device.annunciator.gas.UserGasModel;
import com.talmerel.home.utils.MessageDialogUtils;
import com.talmerel.home.utils.TitleBarUtils;
import com.bumptech.glide.Glide;
import com.dalbezo.arch.adapter.BaseAdapter;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.StringFormat;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

@FragmentBinder(presenter = UserGasModel.class, viewBinding = FragmentUserGasBinding.class)
public class UserGasFragment extends GFragment<FragmentUserGasBinding, UserGasModel> {
    /**
     * Kept from injectTitle so that getDeviceInfoSuccess can switch its visibility by role.
     */
    private TextView btnSetting;
    /**
     * Read in initData and unboxed wherever it is put into a bundle or passed to the presenter.
     */
    private Long deviceId;
    private DevicePageAdapter devicePageAdapter;
    /**
     * Latest fetched info, read by the history entry for its product code. It is set before any
     * entry exists, because the grid is filled only in getDeviceInfoSuccess.
     */
    private AnnunciatorInfo annunciatorInfo;

    @Override
    public boolean injectTransfer() {
        return true;
    }

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.f_user_gas_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });

        btnSetting = titleBar.addRightTextButton(R.string.btn_set, R.color.main, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                Bundle bundle = new Bundle();
                bundle.putLong("deviceId", deviceId);
                startFragment(new AnnunciatorSetFragment(), bundle);
            }
        });

        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initData() {
        // Bundle.getLong returns 0 when the key is missing, so without the argument the page
        // fetches device 0.
        deviceId = getArguments().getLong("deviceId");

        devicePageAdapter = new DevicePageAdapter();
        // Dispatch uses the entry's name string id because entry positions shift with role: a
        // non-admin sees only history and alarm record.
        devicePageAdapter.setOnClickListener(new BaseAdapter.OnClickListener<DevicePageAdapter.DevicePage>() {
            @Override
            public void onClick(int position, DevicePageAdapter.DevicePage t) {
                if (Objects.equals(t.getNameStringId(), R.string.f_user_gas_historical_event)) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("deviceId", deviceId);
                    bundle.putString("productCode", annunciatorInfo.getProductCode());
                    startFragment(new HistoricalEventFragment(), bundle);
                } else if (Objects.equals(t.getNameStringId(), R.string.f_user_gas_alarm_record)) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("deviceId", deviceId);
                    startFragment(new AlarmRecordFragment(), bundle);
                } else if (Objects.equals(t.getNameStringId(), R.string.f_user_gas_sms_notification)) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("deviceId", deviceId);
                    startFragment(new SmsChargeFragment(), bundle);
                } else if (Objects.equals(t.getNameStringId(), R.string.f_user_gas_voice_notification)) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("deviceId", deviceId);
                    startFragment(new VoiceChargeFragment(), bundle);
                } else if (Objects.equals(t.getNameStringId(), R.string.f_user_gas_device_sharing)) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("deviceId", deviceId);
                    // Sharing also sends the device type taken from the annunciator enum.
                    bundle.putInt("deviceType", DeviceTypeEnum.ANNUNCIATOR.getType());
                    startFragment(new DeviceShareFragment(), bundle);
                }
            }
        });
    }

    @Override
    public void loadDataAfterAnimation() {

    }

    @Override
    public void initView() {
        // The loading state is available because injectTransfer returns true.
        getTransferView().show(TransferView.TYPE_LOADING);

        getBinder().rvDevicePage.setLayoutManager(new GridLayoutManager(getContext(), 2));
        getBinder().rvDevicePage.setAdapter(devicePageAdapter);

        getBinder().btnCancel.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // cancelReceived runs only after confirmation, and the dialog is dismissed before
                // the call.
                MessageDialogUtils.createCommonDialog(getContext(), R.string.tips, R.string.tips_annunciator_cancel_or_not, new BtbutlerBottomTipsDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(BtbutlerBottomTipsDialog dialog) {
                        dialog.dismiss();
                        getPresenter().cancelReceived(deviceId);
                    }
                }).show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so counts changed on the SMS or voice pages show when the
        // user comes back.
        getPresenter().getDeviceInfo(deviceId);
    }

    public void getDeviceInfoSuccess(AnnunciatorInfo annunciatorInfo) {
        this.annunciatorInfo = annunciatorInfo;
        getTitleBar().setTitle(annunciatorInfo.getDeviceName());
        Glide.with(getBinder().ivDevicePic).load(annunciatorInfo.getProductImgUrl()).into(getBinder().ivDevicePic);
        getBinder().tvAlarmTime.setText(StringFormat.merge("更新时间：%s", annunciatorInfo.getUpdateTime()));
        getBinder().tvLocation.setText(annunciatorInfo.getHomeName() + "-" + annunciatorInfo.getRoomName());
        getBinder().tvDeviceNetworkStatus.setText(annunciatorInfo.getDeviceStatusContent(getContext(), true));

        // The gas reading is printed as is with a %LEL suffix, for example 12 becomes "12%LEL".
        getBinder().tvDeviceStatus.setText(annunciatorInfo.getGas() + "%LEL");
        // A null battery shows 0; otherwise intValue drops any fraction.
        getBinder().tvDeviceBattery.setText((annunciatorInfo.getBattery() != null ? annunciatorInfo.getBattery().intValue() : 0) + "");
        // Converts the fraction to a percent with two decimals: 0.8567 gives round(8567) / 100.0 =
        // 85.67, shown as "85.67%".
        double signal = Math.round(annunciatorInfo.getSignal() * 10000) / 100.0;
        getBinder().tvDeviceSignal.setText(signal + "%");

        // Status 3 shows the alarm text, status 4 shows the malfunction text, and any other value
        // hides the banner.
        if (Objects.equals(annunciatorInfo.getDeviceStatus(), 3) || Objects.equals(annunciatorInfo.getDeviceStatus(), 4)) {
            getBinder().tvAlarmMessage.setVisibility(View.VISIBLE);
            if (Objects.equals(annunciatorInfo.getDeviceStatus(), 3)) {
                getBinder().tvAlarmMessage.setText(R.string.tips_annunciator_alarm);
            } else {
                getBinder().tvAlarmMessage.setText(R.string.tips_annunciator_malfunction);
            }
        } else {
            getBinder().tvAlarmMessage.setVisibility(View.GONE);
        }

        // Admins get the setting button; every other role, including a null role, gets the cancel
        // button.
        if (StringUtils.equals(DeviceRoleEnum.ADMIN.getType(), annunciatorInfo.getRole())) {
            getBinder().btnCancel.setVisibility(View.GONE);
            btnSetting.setVisibility(View.VISIBLE);
        } else {
            getBinder().btnCancel.setVisibility(View.VISIBLE);
            btnSetting.setVisibility(View.GONE);
        }

        List<DevicePageAdapter.DevicePage> list = new ArrayList<>();
        list.add(new DevicePageAdapter.DevicePage(R.mipmap.ic_device_page_log, R.string.f_user_gas_historical_event));
        list.add(new DevicePageAdapter.DevicePage(R.mipmap.ic_device_page_alarm, R.string.f_user_gas_alarm_record));

        // Only admins get the SMS, voice and sharing entries.
        if (StringUtils.equals(annunciatorInfo.getRole(), DeviceRoleEnum.ADMIN.getType())) {
            // Shows enabled when paid SMS notices remain; a positive free count then replaces that
            // text. For example, a rest of 0 and an SMS amount of 5 shows the free-remaining text
            // with 5. The rest value is unboxed here, so it must be present.
            String smsContent = getString(annunciatorInfo.getSmsNoticeRest() > 0 ? R.string.tips_enabled : R.string.tips_disabled);
            if (annunciatorInfo.getSmsAmount() != null && annunciatorInfo.getSmsAmount() > 0) {
                smsContent = StringFormat.merge(R.string.f_user_gas_last_free_s, annunciatorInfo.getSmsAmount());
            }

            // Applies the same rule as SMS: enabled or disabled from the remaining voice notices,
            // replaced by the free-remaining text when the voice amount is positive.
            String voiceContent = getString(annunciatorInfo.getVoiceNoticeRest() > 0 ? R.string.tips_enabled : R.string.tips_disabled);
            if (annunciatorInfo.getVoiceAmount() != null && annunciatorInfo.getVoiceAmount() > 0) {
                voiceContent = StringFormat.merge(R.string.f_user_gas_last_free_s, annunciatorInfo.getVoiceAmount());
            }

            list.add(new DevicePageAdapter.DevicePage(R.mipmap.ic_device_page_sms, R.string.f_user_gas_sms_notification, smsContent));
            list.add(new DevicePageAdapter.DevicePage(R.mipmap.ic_device_page_voice, R.string.f_user_gas_voice_notification, voiceContent));
            list.add(new DevicePageAdapter.DevicePage(R.mipmap.ic_device_page_share, R.string.f_user_gas_device_sharing));
        }
        // Replaces the whole list, so repeated resumes rebuild the grid instead of adding
        // duplicate entries.
        devicePageAdapter.setDataList(list);
    }
}
