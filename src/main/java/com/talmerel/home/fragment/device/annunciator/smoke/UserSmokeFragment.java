/*
 * Shows one smoke alarm's detail page and routes the user to its sub-pages. initData reads
 * deviceId and sets up the page-grid click routing. onResume asks the presenter for device info
 * every time the page resumes, and the presenter reports back through getDeviceInfoSuccess. That
 * callback stores the info, fills the header views and builds the grid entries according to the
 * user's role. The title-bar setting button and the cancel button start only the device settings
 * page or the cancel flow; the grid items open history, alarm records, SMS and voice charging, or
 * sharing.
 */
package com.talmerel.home.fragment.device.annunciator.smoke;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.talmerel.home.R;
import com.talmerel.home.adapter.device.DevicePageAdapter;
import com.talmerel.home.databinding.FragmentUserSmokeBinding;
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
import com.talmerel.home.presenter.device.annunciator.smoke.UserSmokeModel;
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

@FragmentBinder(presenter = UserSmokeModel.class, viewBinding = FragmentUserSmokeBinding.class)
public class UserSmokeFragment extends GFragment<FragmentUserSmokeBinding, UserSmokeModel> {

    /**
     * Read from the "deviceId" argument in initData, and passed on as "deviceId" to every page
     * this fragment opens.
     */
    private Long deviceId;
    /**
     * Created in injectTitle; getDeviceInfoSuccess shows it only for the admin role.
     */
    private TextView btnSetting;
    /**
     * Latest info from the presenter. It is replaced on each getDeviceInfoSuccess call, and the
     * historical-event click reads its product code.
     */
    private AnnunciatorInfo annunciatorInfo;
    /**
     * One adapter instance kept for the fragment's life; getDeviceInfoSuccess swaps its data list
     * on each refresh.
     */
    private DevicePageAdapter devicePageAdapter;

    /**
     * Returning true goes with initView's getTransferView() call, which shows the loading state.
     */
    @Override
    public boolean injectTransfer() {
        return true;
    }

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.f_user_smoke_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        // Admin-only action (its visibility is set in getDeviceInfoSuccess) that opens the
        // settings page for this device.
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
    public void initData() {
        // Bundle.getLong returns 0 when the "deviceId" key is absent, so a missing argument
        // becomes device 0.
        deviceId = getArguments().getLong("deviceId");

        devicePageAdapter = new DevicePageAdapter();
        // Routes each click by comparing the item's name string id against the ids used when
        // getDeviceInfoSuccess builds the list. An item whose id matches none of the five branches
        // does nothing.
        devicePageAdapter.setOnClickListener(new BaseAdapter.OnClickListener<DevicePageAdapter.DevicePage>() {
            @Override
            public void onClick(int position, DevicePageAdapter.DevicePage item) {
                if (Objects.equals(item.getNameStringId(), R.string.f_user_smoke_historical_event)) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("deviceId", deviceId);
                    // Reads the stored annunciatorInfo, which getDeviceInfoSuccess sets in the
                    // same pass that creates this item.
                    bundle.putString("productCode", UserSmokeFragment.this.annunciatorInfo.getProductCode());
                    startFragment(new HistoricalEventFragment(), bundle);
                } else if (Objects.equals(item.getNameStringId(), R.string.f_user_smoke_alarm_record)) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("deviceId", deviceId);
                    startFragment(new AlarmRecordFragment(), bundle);
                } else if (Objects.equals(item.getNameStringId(), R.string.f_user_smoke_sms_notification)) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("deviceId", deviceId);
                    startFragment(new SmsChargeFragment(), bundle);
                } else if (Objects.equals(item.getNameStringId(), R.string.f_user_smoke_voice_notification)) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("deviceId", deviceId);
                    startFragment(new VoiceChargeFragment(), bundle);
                } else if (Objects.equals(item.getNameStringId(), R.string.f_user_smoke_device_sharing)) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("deviceId", deviceId);
                    // The sharing page is generic, so it also receives the annunciator device
                    // type, not just the id.
                    bundle.putInt("deviceType", DeviceTypeEnum.ANNUNCIATOR.getType());
                    startFragment(new DeviceShareFragment(), bundle);
                }
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {

    }

    @Override
    public void initView() {
        // Shows the loading state before the first device info arrives.
        getTransferView().show(TransferView.TYPE_LOADING);
        // Two-column grid, so five admin entries fill three rows and two non-admin entries fill
        // one row.
        getBinder().rvDevicePage.setLayoutManager(new GridLayoutManager(getContext(), 2));
        getBinder().rvDevicePage.setAdapter(devicePageAdapter);
        getBinder().btnCancel.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Asks for confirmation first; the cancel request is sent only from the confirm
                // callback.
                MessageDialogUtils.createCommonDialog(getContext(), R.string.tips, R.string.tips_annunciator_cancel_or_not, new BtbutlerBottomTipsDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(BtbutlerBottomTipsDialog dialog) {
                        dialog.dismiss();
                        // The dialog is dismissed before the presenter call, so the result arrives
                        // with the dialog already closed.
                        getPresenter().cancelReceived(deviceId);
                    }
                }).show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches on every resume, not only the first time, so the header and grid show current
        // values after returning from any page pushed from here.
        getPresenter().getDeviceInfo(deviceId);
    }

    /**
     * Called by the presenter with fresh device info. It rebuilds the entire page state from that
     * object, so repeated calls overwrite earlier text, visibility and grid data.
     */
    public void getDeviceInfoSuccess(AnnunciatorInfo annunciatorInfo) {
        this.annunciatorInfo = annunciatorInfo;
        getTitleBar().setTitle(annunciatorInfo.getDeviceName());

        Glide.with(getBinder().ivDevicePic).load(annunciatorInfo.getProductImgUrl()).into(getBinder().ivDevicePic);

        // Places the update time into a fixed label format.
        getBinder().tvAlarmTime.setText(StringFormat.merge("更新时间：%s", annunciatorInfo.getUpdateTime()));
        // Home and room are joined with a hyphen, for example "Home-Kitchen".
        getBinder().tvLocation.setText(annunciatorInfo.getHomeName() + "-" + annunciatorInfo.getRoomName());
        getBinder().tvDeviceNetworkStatus.setText(annunciatorInfo.getDeviceStatusContent(getContext(), true));
        // Voltage is divided by ten, so a value of 36 shows as "3.6v".
        getBinder().tvDeviceStatus.setText(annunciatorInfo.getVoltage() / 10.0 + "v");
        // A null battery value shows as "0" rather than "null".
        getBinder().tvDeviceBattery.setText((annunciatorInfo.getBattery() != null ? annunciatorInfo.getBattery() : 0) + "");
        // Signal is multiplied by 100 as a double, so 0.85 shows as "85.0%".
        getBinder().tvDeviceSignal.setText(annunciatorInfo.getSignal() * 100.0 + "%");

        // Status 3 shows the alarm text and status 4 the malfunction text. Any other status hides
        // the message.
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

        // Admins get the setting button and lose the cancel button; every other role gets the
        // reverse.
        if (StringUtils.equals(DeviceRoleEnum.ADMIN.getType(), annunciatorInfo.getRole())) {
            getBinder().btnCancel.setVisibility(View.GONE);
            btnSetting.setVisibility(View.VISIBLE);
        } else {
            getBinder().btnCancel.setVisibility(View.VISIBLE);
            btnSetting.setVisibility(View.GONE);
        }

        // The first two entries appear for every role.
        List<DevicePageAdapter.DevicePage> list = new ArrayList<>();
        list.add(new DevicePageAdapter.DevicePage(R.mipmap.ic_device_page_log, R.string.f_user_smoke_historical_event));
        list.add(new DevicePageAdapter.DevicePage(R.mipmap.ic_device_page_alarm, R.string.f_user_smoke_alarm_record));

        // The admin branch adds the SMS, voice and sharing entries, giving five entries in total.
        if (StringUtils.equals(annunciatorInfo.getRole(), DeviceRoleEnum.ADMIN.getType())) {
            // A remaining notice count above zero gives "enabled", otherwise "disabled". A
            // positive free amount replaces that text; for example, smsNoticeRest 0 with smsAmount
            // 5 shows the free-remaining text with 5.
            String smsValue = getString(annunciatorInfo.getSmsNoticeRest() > 0 ? R.string.tips_enabled : R.string.tips_disabled);
            if (annunciatorInfo.getSmsAmount() != null && annunciatorInfo.getSmsAmount() > 0) {
                smsValue = StringFormat.merge(R.string.f_user_smoke_last_free_s, annunciatorInfo.getSmsAmount());
            }
            // Follows the same rule as the SMS value: the free amount, when positive, takes
            // priority over the enabled/disabled text.
            String voiceValue = getString(annunciatorInfo.getVoiceNoticeRest() > 0 ? R.string.tips_enabled : R.string.tips_disabled);
            if (annunciatorInfo.getVoiceAmount() != null && annunciatorInfo.getVoiceAmount() > 0) {
                voiceValue = StringFormat.merge(R.string.f_user_smoke_last_free_s, annunciatorInfo.getVoiceAmount());
            }
            list.add(new DevicePageAdapter.DevicePage(R.mipmap.ic_device_page_sms, R.string.f_user_smoke_sms_notification, smsValue));
            list.add(new DevicePageAdapter.DevicePage(R.mipmap.ic_device_page_voice, R.string.f_user_smoke_voice_notification, voiceValue));
            list.add(new DevicePageAdapter.DevicePage(R.mipmap.ic_device_page_share, R.string.f_user_smoke_device_sharing));
        }

        // Replaces the whole grid with the new list on each refresh.
        devicePageAdapter.setDataList(list);
    }

}
