/*
 * Shows the version and change notes of one upgrade file and hands off to DeviceOTAFragment when
 * the user confirms. initData takes the device id, MAC and upgrade file from start data slots 0 to
 * 2. initView fills the text views from the file, and the update button passes the same three
 * values on unchanged.
 */
package com.talmerel.home.fragment.device;

import android.view.View;

import com.talmerel.arch.annotation.ViewBind;
import com.talmerel.arch.annotation.ViewModel;
import com.talmerel.arch.fragment.GFragment;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.StringFormat;
import com.talmerel.arch.utils.TitleHelper;
import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentDeviceOtaUpdateDetailBinding;
import com.talmerel.home.model.device.DeviceOTAUpdateDetailPresent;
import com.talmerel.home.net.entity.response.DeviceOTACheckUpgradeResponse;

@ViewBind(FragmentDeviceOtaUpdateDetailBinding.class)
@ViewModel(DeviceOTAUpdateDetailPresent.class)
public class DeviceOTAUpdateDetailFragment extends GFragment<FragmentDeviceOtaUpdateDetailBinding, DeviceOTAUpdateDetailPresent> {

    private Long deviceId;
    private String mac;

    private DeviceOTACheckUpgradeResponse.UpgradeFile upgradeFile;

    @Override
    public void setTitle(TitleHelper helper) {
        helper.setTitle(R.string.f_device_ota_title, R.color.white)
                .setBackgroundColor(R.color.main, false)
                .setBack(R.color.white, new OnNoDoubleClickListener() {
                    @Override
                    public void onClickEvent(View v) {
                        popBack();
                    }
                })
                .release();
    }

    @Override
    public void initData() {
        deviceId = (Long) getStartData(0);
        mac = (String) getStartData(1);
        // Must be non-null, since initView reads its version and remark without a check;
        // DeviceOTAListFragment only navigates here when the file exists.
        upgradeFile = (DeviceOTACheckUpgradeResponse.UpgradeFile) getStartData(2);
    }

    @Override
    public void initView() {
        getBind().tvUpdateTitle.setText(StringFormat.merge(
                R.string.device_ota_update_detail_update_update_version,
                upgradeFile.getVersion()
        ));
        getBind().tvUpdateLog.setText(upgradeFile.getRemark());

        //更新按钮点击
        getBind().btnUpdateNow.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Keeps the slot order that DeviceOTAFragment.initData reads: 0 device id, 1 MAC,
                // 2 upgrade file. Unlike the list screen, it starts the next fragment with the
                // destroying variant.
                startAndDestroyFragmentWithData(new DeviceOTAFragment(), new Object[] {
                        deviceId,
                        mac,
                        upgradeFile
                });
            }
        });
    }

    @Override
    public boolean injectTitle() {
        return true;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {

    }

    public Long getDeviceId() {
        return deviceId;
    }

    public String getMac() {
        return mac;
    }
}
