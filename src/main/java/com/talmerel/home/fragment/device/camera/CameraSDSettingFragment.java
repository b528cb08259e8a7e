/*
 * Shows a camera's SD card settings screen. initData reads the device id and iot id from start
 * data, and initView puts the transfer view into its loading state and wires the format button.
 * After the enter animation, the camera settings are requested by iot id. Formatting the card goes
 * through a confirmation dialog before the presenter is asked to format it.
 */
package com.talmerel.home.fragment.device.camera;

import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentCameraSdSettingBinding;
import com.talmerel.home.dialog.BtbutlerBottomTipsDialog;
import com.talmerel.home.presenter.device.camera.CameraSDSettingModel;
import com.talmerel.home.utils.MessageDialogUtils;
import com.talmerel.home.utils.TitleBarUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

@FragmentBinder(presenter = CameraSDSettingModel.class, viewBinding = FragmentCameraSdSettingBinding.class)
public class CameraSDSettingFragment extends GFragment<FragmentCameraSdSettingBinding, CameraSDSettingModel> {

    private String iotId;
    private Long deviceId;

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.f_camera_sd_setting_title);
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
        // Start data order is (deviceId, iotId), which matches the startFragmentWithData(...,
        // deviceId, iotId) call in CameraSettingFragment; swapping them would put the Long into
        // the String field.
        deviceId = getStartData(0);
        iotId = getStartData(1);

    }

    @Override
    public void initView() {
        // The transfer view exists only because injectTransfer returns true, and the loading state
        // is set before any request is sent.
        getTransferView().show(TransferView.TYPE_LOADING);

        getBinder().btnFormatCard.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                MessageDialogUtils.createCommonDialog(getActivity(), getString(R.string.tips), getString(R.string.f_camera_sd_setting_format_sdcard_confirm),
                        new BtbutlerBottomTipsDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm(BtbutlerBottomTipsDialog dialog) {
                                // The dialog is closed first, and formatSDCard runs only after the
                                // user confirms, never directly on the button tap.
                                dialog.dismiss();
                                getPresenter().formatSDCard(iotId);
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
        // The request is made here, not in the empty loadData, so it is sent only after the enter
        // animation ends, and iotId is already set by initData.
        getPresenter().getAliyunCameraSetting(iotId);
    }
}
