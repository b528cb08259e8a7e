/*
 * Shows a camera's information screen, with its name, room, product code and IoT id loaded through
 * the presenter by device id. initView puts up a loading state until data arrives. setCameraInfo
 * stores the result and fills the rows, and the location row depends on that stored result. The
 * info is requested both after the entry animation and on every resume, so a room changed on the
 * selection screen shows up on return.
 */
package com.talmerel.home.fragment.device.camera.detail;

import android.os.Bundle;
import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentCameraInfoBinding;
import com.talmerel.home.dialog.BtbutlerInputDialog;
import com.talmerel.home.enums.DeviceRoleEnum;
import com.talmerel.home.fragment.home.lock.LockInfoRoomSelectFragment;
import com.talmerel.home.net.entity.response.CameraInfo;
import com.talmerel.home.presenter.device.camera.detail.CameraInfoPresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

@FragmentBinder(viewBinding = FragmentCameraInfoBinding.class, presenter = CameraInfoPresenter.class)
public class CameraInfoFragment extends GFragment<FragmentCameraInfoBinding, CameraInfoPresenter> {


    /**
     * From the arguments; Bundle.getLong returns 0 when the key is missing.
     */
    private Long deviceId;
    /**
     * Null until setCameraInfo runs. The location tap handler dereferences it, so that handler
     * relies on the info having arrived first.
     */
    private CameraInfo cameraInfo;

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle("摄像头信息");
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    /**
     * Returning true enables the transfer view that initView switches to its loading state.
     */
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
        getBinder().tvDeviceName.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // The input dialog is prefilled with the name currently shown in the row. On
                // confirm it is dismissed and the entered text is sent with the device id.
                BtbutlerInputDialog dialog = new BtbutlerInputDialog(getContext());
                dialog.setOnConfirmListener(new BtbutlerInputDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(BtbutlerInputDialog dialog, String text) {
                        dialog.dismiss();
                        getPresenter().updateDevice(deviceId, text);
                    }
                });
                dialog.show(R.string.lock_bind_device_name, getBinder().tvDeviceName.getContent(), R.string.lock_bind_device_name_hint);
            }
        });
        getBinder().tvLocation.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Only a user whose role equals the admin type can change the room; for any other
                // role the tap does nothing. The selection screen receives the current room id,
                // the home id and name, and the device id.
                if (StringUtils.equals(cameraInfo.getRole(), DeviceRoleEnum.ADMIN.getType())) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("roomId", cameraInfo.getRoomId());
                    bundle.putLong("homeId", cameraInfo.getHomeId());
                    bundle.putString("homeName", cameraInfo.getHomeName());
                    bundle.putLong("deviceId", deviceId);
                    startFragment(new LockInfoRoomSelectFragment(), bundle);
                }
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {
        getPresenter().getCameraInfo(deviceId);
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().getCameraInfo(deviceId);
    }

    /**
     * Caches the info for the location tap and fills the rows. The device id row shows the product
     * code, and the MAC row shows the IoT id.
     */
    public void setCameraInfo(CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
        getBinder().tvDeviceName.setContent(cameraInfo.getDeviceName());
        getBinder().tvLocation.setContent(cameraInfo.getRoomName());
        getBinder().tvDeviceId.setContent(cameraInfo.getProductCode());
        getBinder().tvDeviceMac.setContent(cameraInfo.getIotId());
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }
}
