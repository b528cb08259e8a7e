/*
 * Shows the detail page of a door contact sensor identified by the deviceId argument. Each
 * onResume asks the presenter for device info, and getDeviceInfoSuccess fills the header, the
 * status texts, the alarm banner and the grid of feature entries. The title bar's setting button
 * and the bottom cancel button are switched by role: admins see setting, other roles see cancel,
 * which asks for confirmation and then calls cancelReceived. Grid taps are matched by name string
 * id and open history, renewal or sharing pages, each given the deviceId. initView attaches the
 * adapter created in initData, so it relies on initData running first.
 */
package com.talmerel.home.fragment.device.annunciator.doorcontact;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.talmerel.home.R;
import com.talmerel.home.adapter.device.DevicePageAdapter;
import com.talmerel.home.databinding.FragmentUserDoorcontactBinding;
import com.talmerel.home.dialog.BtbutlerBottomTipsDialog;
import com.talmerel.home.enums.DeviceRoleEnum;
import com.talmerel.home.enums.DeviceTypeEnum;
import com.talmerel.home.fragment.device.annunciator.AnnunciatorSetFragment;
import com.talmerel.home.fragment.device.annunciator.DeviceShareFragment;
import com.talmerel.home.fragment.device.annunciator.HistoricalEventFragment;
import com.talmerel.home.net.entity.response.AnnunciatorInfo;
import com.talmerel.home.presenter.device.annunciator.doorcontact.UserDoorcontactModel;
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

@FragmentBinder(presenter = UserDoorcontactModel.class, viewBinding = FragmentUserDoorcontactBinding.class)
public class UserDoorcontactFragment extends GFragment<FragmentUserDoorcontactBinding, UserDoorcontactModel> {
    /**
     * Kept from injectTitle so that getDeviceInfoSuccess can show it for admins and hide it for
     * other roles, which needs injectTitle to have run before the first successful fetch.
     */
    private TextView btnSetting;
    /**
     * Read once in initData and passed to every page this fragment opens and to both presenter
     * calls.
     */
    private Long deviceId;
    private DevicePageAdapter devicePageAdapter;
    /**
     * Latest fetched device info. The history entry reads its product code, and grid entries exist
     * only after a successful fetch, so this is set whenever such an entry can be tapped.
     */
    private AnnunciatorInfo annunciatorInfo;

    @Override
    public boolean injectTransfer() {
        return true;
    }

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.f_user_doorcontact_title);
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
                // The boxed deviceId is unboxed here, so it must have been set by initData before
                // the button is tapped.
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
        // Bundle.getLong returns 0 when the key is absent, so a missing argument turns into a
        // fetch for device 0.
        deviceId = getArguments().getLong("deviceId");

        devicePageAdapter = new DevicePageAdapter();
        // Entries are matched by name string id, not position, because the list differs by role;
        // for a non-admin, position 1 does not exist at all.
        devicePageAdapter.setOnClickListener(new BaseAdapter.OnClickListener<DevicePageAdapter.DevicePage>() {
            @Override
            public void onClick(int position, DevicePageAdapter.DevicePage t) {
                if (Objects.equals(t.getNameStringId(), R.string.f_user_doorcontact_historical_event)) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("deviceId", deviceId);
                    bundle.putString("productCode", annunciatorInfo.getProductCode());
                    startFragment(new HistoricalEventFragment(), bundle);
                } else if (Objects.equals(t.getNameStringId(), R.string.f_user_doorcontact_renew_title)) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("deviceId", deviceId);
                    startFragment(new DoorcontactRenewFragment(), bundle);
                } else if (Objects.equals(t.getNameStringId(), R.string.f_user_doorcontact_device_sharing)) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("deviceId", deviceId);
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

        // Two columns: an admin's three entries fill one full row and a half row.
        getBinder().rvDevicePage.setLayoutManager(new GridLayoutManager(getContext(), 2));
        getBinder().rvDevicePage.setAdapter(devicePageAdapter);

        getBinder().btnCancel.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // The cancel request goes out only after the user confirms, and the dialog is
                // dismissed before the call.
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
        // Refetching on every resume means returning from the setting, renewal or sharing pages
        // shows current values.
        getPresenter().getDeviceInfo(deviceId);
    }

    public void getDeviceInfoSuccess(AnnunciatorInfo annunciatorInfo) {
        this.annunciatorInfo = annunciatorInfo;
        getTitleBar().setTitle(annunciatorInfo.getDeviceName());
        Glide.with(getBinder().ivDevicePic).load(annunciatorInfo.getProductImgUrl()).into(getBinder().ivDevicePic);
        getBinder().tvAlarmTime.setText(StringFormat.merge("更新时间：%s", annunciatorInfo.getUpdateTime()));
        getBinder().tvLocation.setText(annunciatorInfo.getHomeName() + "-" + annunciatorInfo.getRoomName());
        // Passes true as the second argument; the door status check below uses the one-argument
        // form and compares that result with the online text.
        getBinder().tvDeviceNetworkStatus.setText(annunciatorInfo.getDeviceStatusContent(getContext(), true));

        // Status 3 shows the alarm text, status 4 shows the malfunction text, and any other value,
        // including null, hides the banner.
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

        // The icon depends only on doorStatus being 1. The text reads open only when doorStatus is
        // 1 and the status content equals the online string; otherwise it reads closed, even when
        // doorStatus is 1.
        Drawable drawable = getContext().getResources().getDrawable(Objects.equals(annunciatorInfo.getDoorStatus(), 1) ? R.mipmap.ic_device_doorcontact_small_open : R.mipmap.ic_device_doorcontact_small_close);
        if (Objects.equals(annunciatorInfo.getDoorStatus(), 1) && StringUtils.equals(annunciatorInfo.getDeviceStatusContent(getContext()), getString(R.string.tips_online))) {
            getBinder().tvDeviceStatus.setText(R.string.tips_doorcontact_open);
        } else {
            getBinder().tvDeviceStatus.setText(R.string.tips_doorcontact_close);
        }

        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first or the icon would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        getBinder().tvDeviceStatus.setCompoundDrawables(drawable, null, null, null);
        // A null battery shows 0; otherwise intValue drops any fraction before the value is shown
        // as plain text with no unit.
        getBinder().tvDeviceBattery.setText((annunciatorInfo.getBattery() != null ? annunciatorInfo.getBattery().intValue() : 0) + "");
        // The fraction is multiplied by 100 and printed with no rounding, then suffixed with a
        // percent sign.
        getBinder().tvDeviceSignal.setText(annunciatorInfo.getSignal() * 100 + "%");

        // Admins get the setting button; every other role, including a null role, gets the cancel
        // button instead.
        if (StringUtils.equals(DeviceRoleEnum.ADMIN.getType(), annunciatorInfo.getRole())) {
            getBinder().btnCancel.setVisibility(View.GONE);
            btnSetting.setVisibility(View.VISIBLE);
        } else {
            getBinder().btnCancel.setVisibility(View.VISIBLE);
            btnSetting.setVisibility(View.GONE);
        }

        List<DevicePageAdapter.DevicePage> list = new ArrayList<>();
        list.add(new DevicePageAdapter.DevicePage(R.mipmap.ic_device_page_log, R.string.f_user_doorcontact_historical_event));
        // Renewal and sharing are offered to admins only. Every role gets the historical event entry.
        if (StringUtils.equals(annunciatorInfo.getRole(), DeviceRoleEnum.ADMIN.getType())) {
            list.add(new DevicePageAdapter.DevicePage(R.mipmap.ic_device_page_renew, R.string.f_user_doorcontact_renew_title));
            list.add(new DevicePageAdapter.DevicePage(R.mipmap.ic_device_page_share, R.string.f_user_doorcontact_device_sharing));
        }
        // Replaces the adapter's whole list, so each resume rebuilds the grid instead of appending
        // to it.
        devicePageAdapter.setDataList(list);
    }
}
