/*
 * Shows the version and release notes of one upgrade file and moves on to DeviceOTAFragment when
 * the user confirms. initData reads the device id, both MAC addresses and the serialized
 * UpgradeFile from the arguments that DeviceOTAListFragment builds. initView then renders the file
 * and wires the update button. The button passes all four values on unchanged and opens the update
 * screen through startFragmentAndDestroyCurrent.
 */
package com.talmerel.home.fragment.home.lock.ota;

import android.os.Bundle;
import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentDeviceOtaUpdateDetailBinding;
import com.talmerel.home.net.entity.response.DeviceOTACheckUpgradeResponse;
import com.talmerel.home.presenter.home.lock.ota.DeviceOTAUpdateDetailPresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.StringFormat;

@FragmentBinder(viewBinding = FragmentDeviceOtaUpdateDetailBinding.class,
        presenter = DeviceOTAUpdateDetailPresenter.class)
public class DeviceOTAUpdateDetailFragment extends GFragment<FragmentDeviceOtaUpdateDetailBinding, DeviceOTAUpdateDetailPresenter> {


    /**
     * Read with Bundle.getLong, so a missing "deviceId" argument becomes 0.
     */
    private Long deviceId;

    private String mac;

    String secondMac;
    /**
     * Cast from the "upgradeFile" argument. initView dereferences it at once, so that argument
     * must be present.
     */
    private DeviceOTACheckUpgradeResponse.UpgradeFile upgradeFile;

    public String getMac() {
        return mac;
    }

    public String getSecondMac() {
        return secondMac;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.f_device_ota_title);
        // 标题栏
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
        mac = getArguments().getString("mac");
        secondMac = getArguments().getString("secondMac");
        upgradeFile = (DeviceOTACheckUpgradeResponse.UpgradeFile) getArguments().getSerializable("upgradeFile");
    }

    @Override
    public void initView() {
        // The version string is merged into the formatted title resource.
        getBinder().tvUpdateTitle.setText(StringFormat.merge(R.string.device_ota_update_detail_update_update_version, upgradeFile.getVersion()));
        // The file's remark text is shown as the update log.
        getBinder().tvUpdateLog.setText(upgradeFile.getRemark());
        getBinder().btnUpdateNow.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Rebuilds the bundle under the same keys this screen received, so
                // DeviceOTAFragment gets identical arguments.
                Bundle bundle = new Bundle();
                bundle.putLong("deviceId", deviceId);
                bundle.putString("mac", mac);
                bundle.putString("secondMac", secondMac);
                bundle.putSerializable("upgradeFile", upgradeFile);
                // The button is wrapped in OnNoDoubleClickListener, which guards this hand-off
                // against quick repeated taps.
                startFragmentAndDestroyCurrent(new DeviceOTAFragment(), bundle);
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {

    }
}
