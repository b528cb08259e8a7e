/*
 * Shows the details of one device: name, room, registration time, model and network identifiers.
 * The details are fetched on every resume and written into the form rows by getDeviceInfoSuccess.
 * getDeviceInfoSuccess also picks the type label and title from the product code. The name and
 * room rows open the rename and room-picker screens only when the stored role is ADMIN, and the
 * same check decides whether those rows show an arrow.
 */
package com.talmerel.home.fragment.device.annunciator;

import android.os.Bundle;
import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentAnnunciatorInfoBinding;
import com.talmerel.home.enums.AnnunciatorEnum;
import com.talmerel.home.enums.DeviceRoleEnum;
import com.talmerel.home.fragment.home.lock.LockInfoRoomSelectFragment;
import com.talmerel.home.net.entity.response.AnnunciatorInfo;
import com.talmerel.home.presenter.device.annunciator.AnnunciatorInfoModel;
import com.talmerel.home.utils.TitleBarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

@FragmentBinder(viewBinding = FragmentAnnunciatorInfoBinding.class, presenter = AnnunciatorInfoModel.class)
public class AnnunciatorInfoFragment extends GFragment<FragmentAnnunciatorInfoBinding, AnnunciatorInfoModel> {

    private Long deviceId;

    /**
     * Set by getDeviceInfoSuccess; both click handlers read the role from it.
     */
    private AnnunciatorInfo annunciatorInfo;

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        // Starts with the gas title; getDeviceInfoSuccess may change it once the product code is
        // known.
        titleBar.setTitle(R.string.v_annunciator_set_device_gas_title);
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
    public void initData() {
        deviceId = getArguments().getLong("deviceId");
    }

    @Override
    public void initView() {
        getTransferView().show(TransferView.TYPE_LOADING);

        getBinder().formDeviceName.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Users who are not admins can tap these rows, but nothing happens.
                if (StringUtils.equals(annunciatorInfo.getRole(), DeviceRoleEnum.ADMIN.getType())) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("deviceId", deviceId);
                    bundle.putString("deviceName", annunciatorInfo.getDeviceName());
                    startFragment(new AnnunciatorEditFragment(), bundle);
                }
            }
        });

        getBinder().formDeviceLocation.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (StringUtils.equals(annunciatorInfo.getRole(), DeviceRoleEnum.ADMIN.getType())) {
                    Bundle bundle = new Bundle();
                    // Passes the current room and home so the picker knows what is selected now,
                    // along with the device to move.
                    bundle.putLong("roomId", annunciatorInfo.getRoomId());
                    bundle.putLong("homeId", annunciatorInfo.getHomeId());
                    bundle.putString("homeName", annunciatorInfo.getHomeName());
                    bundle.putLong("deviceId", deviceId);
                    startFragment(new LockInfoRoomSelectFragment(), bundle);
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-fetches on every resume, so a new name or room set on the pushed screens shows up
        // when the user returns.
        getPresenter().getDeviceInfo(deviceId);
    }

    @Override
    public void loadData() {

    }

    @Override
    public boolean injectTransfer() {
        return true;
    }

    @Override
    public void loadDataAfterAnimation() {

    }


    public void getDeviceInfoSuccess(AnnunciatorInfo annunciatorInfo) {
        this.annunciatorInfo = annunciatorInfo;

        // The product code picks the branch below. Gas and smoke devices get the same type label
        // and differ only in title. If no branch matches, the type row and title keep their
        // earlier values.
        AnnunciatorEnum annunciatorEnum = AnnunciatorEnum.parse(annunciatorInfo.getProductCode());
        getBinder().formDeviceName.setContent(annunciatorInfo.getDeviceName());
        getBinder().formDeviceLocation.setContent(annunciatorInfo.getRoomName());
        getBinder().formRegTime.setContent(annunciatorInfo.getRegTime());
        getBinder().formDeviceModel.setContent(annunciatorInfo.getProductCode());
        getBinder().formImei.setContent(annunciatorInfo.getImei());
        getBinder().formImsi.setContent(annunciatorInfo.getImsi());
        getBinder().formIccid.setContent(annunciatorInfo.getIccid());

        if (annunciatorEnum.isGas()) {
            getBinder().formDeviceType.setContent(getString(R.string.f_alarm_confirm_annunciator_series));
            getTitleBar().setTitle(R.string.v_annunciator_set_device_gas_title);
        } else if (annunciatorEnum.isSmoke()) {
            getBinder().formDeviceType.setContent(getString(R.string.f_alarm_confirm_annunciator_series));
            getTitleBar().setTitle(R.string.v_annunciator_set_device_smoke_title);
        } else if (annunciatorEnum.isDoorcontact()) {
            getBinder().formDeviceType.setContent(getString(R.string.btn_door_contact));
            getTitleBar().setTitle(R.string.v_annunciator_set_device_door_magnetic_title);
        }

        // Arrows appear only on rows that the click handlers will act on.
        if (StringUtils.equals(annunciatorInfo.getRole(), DeviceRoleEnum.ADMIN.getType())) {
            getBinder().formDeviceName.setShowRightIcon(true);
            getBinder().formDeviceLocation.setShowRightIcon(true);
        } else {
            getBinder().formDeviceName.setShowRightIcon(false);
            getBinder().formDeviceLocation.setShowRightIcon(false);
        }
    }
}
