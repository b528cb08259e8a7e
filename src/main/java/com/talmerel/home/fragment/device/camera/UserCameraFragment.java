/*
 * Shows one camera's picture, name and location and routes to its detail, live view, settings,
 * cloud storage and share screens. Device info is fetched on every resume and arrives in
 * getDeviceInfoSuccess, which stores it for the click handlers, fills the header and sets which
 * actions show for the user's role; the first arrival also asks for the firmware version. The
 * presenter's callbacks setSpyholeVersion, spyholeUpdate and spyholeForceUpdate fill the version
 * row or prompt for an update, and both prompts end in the same update dialog for the camera's
 * iotId.
 */
package com.talmerel.home.fragment.device.camera;

import android.os.Bundle;
import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentUserCameraBinding;
import com.talmerel.home.dialog.BtbutlerBottomTipsDialog;
import com.talmerel.home.enums.DeviceRoleEnum;
import com.talmerel.home.enums.DeviceTypeEnum;
import com.talmerel.home.fragment.device.annunciator.DeviceShareFragment;
import com.talmerel.home.fragment.device.camera.detail.CameraFunSetFragment;
import com.talmerel.home.fragment.device.camera.detail.CameraInfoFragment;
import com.talmerel.home.net.entity.response.CameraInfo;
import com.talmerel.home.presenter.device.camera.UserCameraModel;
import com.talmerel.home.utils.MessageDialogUtils;
import com.talmerel.home.utils.TitleBarUtils;
import com.talmerel.home.view.dialog.DialogSpyholeUpdate;
import com.bumptech.glide.Glide;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import org.apache.commons.lang3.StringUtils;

/**
 * Camera page opened from the home tab card. Reads "deviceId" from its arguments. Admins get the
 * settings, cloud storage, share and delete entries; everyone else gets a cancel button.
 */
@FragmentBinder(presenter = UserCameraModel.class, viewBinding = FragmentUserCameraBinding.class)
public class UserCameraFragment extends GFragment<FragmentUserCameraBinding, UserCameraModel> {

    private Long deviceId;
    /**
     * Null until getDeviceInfoSuccess runs; the click handlers need it.
     */
    private CameraInfo cameraInfo;

    @Override
    public boolean injectTransfer() {
        // Returning true gives this page a transfer view, which initView uses to show the loading
        // state.
        return true;
    }

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.f_user_camera_title);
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
        // Bundle.getLong gives 0 when the key is absent; the id is passed unchanged to the info,
        // cloud storage and share screens and to the cancel and delete calls.
        deviceId = getArguments().getLong("deviceId");
    }

    @Override
    public void initView() {
        // The loading state is shown before any data is requested; onResume then starts the info
        // fetch.
        getTransferView().show(TransferView.TYPE_LOADING);
        getBinder().clInfo.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                Bundle bundle = new Bundle();
                bundle.putLong("deviceId", deviceId);
                startFragment(new CameraInfoFragment(), bundle);
            }
        });
        getBinder().tvRealtime.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                Bundle bundle = new Bundle();
                // Live view and settings address the camera by the iotId from the loaded info,
                // while the other screens take deviceId.
                bundle.putString("iotId", cameraInfo.getIotId());
                startFragment(new CameraRealtimeFragment(), bundle);
            }
        });
        getBinder().tvSetting.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                Bundle bundle = new Bundle();
                bundle.putLong("deviceId", deviceId);
                bundle.putString("iotId", cameraInfo.getIotId());
                startFragment(new CameraFunSetFragment(), bundle);
            }
        });
        getBinder().formCloudSave.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                Bundle bundle = new Bundle();
                bundle.putLong("deviceId", deviceId);
                startFragment(new CameraICloudFragment(), bundle);
            }
        });
        getBinder().tvShare.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                Bundle bundle = new Bundle();
                bundle.putLong("deviceId", deviceId);
                bundle.putInt("deviceType", DeviceTypeEnum.CAMERA.getType());
                startFragment(new DeviceShareFragment(), bundle);
            }
        });
        getBinder().tvVersion.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // A tap on the version row passes true, unlike the automatic check after the first
                // info load, which passes false.
                getPresenter().getSpyholeVersion(cameraInfo.getIotId(), true);
            }
        });
        getBinder().btnCancel.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                MessageDialogUtils.createCommonDialog(getContext(), R.string.tips, R.string.tips_camera_cancel_or_not, new BtbutlerBottomTipsDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(BtbutlerBottomTipsDialog dialog) {
                        dialog.dismiss();
                        // Only non-admins see this button; confirming dismisses the dialog and
                        // hands the device id to cancelReceived.
                        getPresenter().cancelReceived(deviceId);
                    }
                }).show();
            }
        });
        getBinder().btnDelete.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                MessageDialogUtils.createCommonDialog(getContext(), R.string.tips, R.string.tips_confirm_delete_camera, new BtbutlerBottomTipsDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(BtbutlerBottomTipsDialog dialog) {
                        dialog.dismiss();
                        // Only admins see the delete button, and the camera is deleted by device
                        // id only after confirmation.
                        getPresenter().cameraDelete(deviceId);
                    }
                }).show();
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
    public void onResume() {
        super.onResume();
        // Reloaded on every resume so renames and room changes made on pushed screens show.
        getPresenter().getDeviceInfo(deviceId);
    }

    public void getDeviceInfoSuccess(CameraInfo cameraInfo) {
        // Checked before the field is overwritten: null means this is the first info result since
        // the page was created, so the version check below runs once and not on each resume.
        boolean first = this.cameraInfo == null;
        this.cameraInfo = cameraInfo;
        // The device name replaces the title resource set in injectTitle.
        getTitleBar().setTitle(cameraInfo.getDeviceName());
        Glide.with(getBinder().ivDevicePic).load(cameraInfo.getProductImgurl()).into(getBinder().ivDevicePic);
        getBinder().tvDeviceName.setText(cameraInfo.getDeviceName());
        // Home and room are joined by a dash, so home "Flat" and room "Study" show as
        // "Flat-Study".
        getBinder().tvLockLocation.setText(cameraInfo.getHomeName() + "-" + cameraInfo.getRoomName());

        // StringUtils.equals is null-safe, so a missing role counts as not admin and shows the
        // cancel button.
        boolean admin = StringUtils.equals(cameraInfo.getRole(), DeviceRoleEnum.ADMIN.getType());
        // One visibility value drives all four admin-only views, and the cancel button always
        // takes the opposite value, so exactly one of cancel and delete shows.
        int adminOnly = admin ? View.VISIBLE : View.GONE;
        getBinder().tvSetting.setVisibility(adminOnly);
        getBinder().formCloudSave.setVisibility(adminOnly);
        getBinder().tvShare.setVisibility(adminOnly);
        getBinder().btnDelete.setVisibility(adminOnly);
        getBinder().btnCancel.setVisibility(admin ? View.GONE : View.VISIBLE);

        if (first) {
            getPresenter().getSpyholeVersion(cameraInfo.getIotId(), false);
        }
    }

    public void setSpyholeVersion(String version) {
        // The version goes into the version row, whose click asks the presenter again.
        getBinder().tvVersion.setContent(version);
    }

    public void spyholeForceUpdate() {
        // Unlike spyholeUpdate, this prompt is built with createOnlyConfirmDialog; both confirm
        // paths dismiss the prompt and open the update dialog.
        MessageDialogUtils.createOnlyConfirmDialog(getContext(), R.string.tips, Integer.valueOf(R.string.tips_spyhole_update_tips), new BtbutlerBottomTipsDialog.OnConfirmListener() {
            @Override
            public void onConfirm(BtbutlerBottomTipsDialog dialog) {
                dialog.dismiss();
                showUpdateDialog();
            }
        }).show();
    }

    public void spyholeUpdate() {
        // Same prompt text as spyholeForceUpdate, but built with createCommonDialog, the builder
        // the cancel and delete confirmations also use.
        MessageDialogUtils.createCommonDialog(getContext(), R.string.tips, Integer.valueOf(R.string.tips_spyhole_update_tips), new BtbutlerBottomTipsDialog.OnConfirmListener() {
            @Override
            public void onConfirm(BtbutlerBottomTipsDialog dialog) {
                dialog.dismiss();
                showUpdateDialog();
            }
        }).show();
    }

    private void showUpdateDialog() {
        DialogSpyholeUpdate dialogSpyholeUpdate = new DialogSpyholeUpdate(getContext());
        // The update is addressed by the camera's iotId, so this needs cameraInfo to have loaded.
        dialogSpyholeUpdate.setIotId(cameraInfo.getIotId());
        dialogSpyholeUpdate.show();
    }
}
