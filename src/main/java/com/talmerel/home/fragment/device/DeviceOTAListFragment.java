/*
 * Lists the DevicePcb entries returned for one device and opens the upgrade detail screen for a
 * chosen entry. initData reads the device id and MAC and builds the adapter, and initView shows a
 * loading layout. Every onResume asks the model for the list again with the device id.
 * setUpgradeFileList either closes the screen when nothing comes back or hides the loading layout
 * and fills the adapter. The title's right text triggers a separate version request on the model.
 */
package com.talmerel.home.fragment.device;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.arch.adapter.BaseAdapter;
import com.talmerel.arch.annotation.ViewBind;
import com.talmerel.arch.annotation.ViewModel;
import com.talmerel.arch.fragment.GFragment;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.TitleHelper;
import com.talmerel.home.R;
import com.talmerel.home.adapter.device.DeviceOTAAdapter;
import com.talmerel.home.databinding.FragmentDeviceOtaListBinding;
import com.talmerel.home.model.device.DeviceOTAListModel;
import com.talmerel.home.net.entity.response.DeviceOTACheckUpgradeResponse;
import com.blankj.utilcode.util.ToastUtils;
import com.talmerel.arch.view.custom.EmptyView;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

@ViewBind(FragmentDeviceOtaListBinding.class)
@ViewModel(DeviceOTAListModel.class)
public class DeviceOTAListFragment extends GFragment<FragmentDeviceOtaListBinding, DeviceOTAListModel> {

    private DeviceOTAAdapter adapter;

    private Long deviceId;
    private String mac;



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
                .setRightText(R.string.f_device_ota_right_text, R.color.white, new OnNoDoubleClickListener() {
                    @Override
                    public void onClickEvent(View v) {
                        getModel().getOTAVersion();
                    }
                })
                .release();
    }

    @Override
    public void initData() {
        deviceId = (Long) getStartData(0);
        mac = (String) getStartData(1);

        adapter = new DeviceOTAAdapter();
        adapter.setOnClickListener(new BaseAdapter.OnClickListener<DeviceOTACheckUpgradeResponse.DevicePcb>() {
            @Override
            public void onClick(int position, DeviceOTACheckUpgradeResponse.DevicePcb data) {
                // Entries without an upgrade file only show a toast, so the detail screen never
                // receives a null file, which its initView would dereference.
                if (data.getUpgradeFile() == null) {
                    ToastUtils.showShort(R.string.tips_ota_no_update);
                    return;
                }
                // Array order must match the detail fragment's getStartData indices: 0 device id,
                // 1 MAC, 2 upgrade file.
                startFragmentWithData(new DeviceOTAUpdateDetailFragment(), new Object[] {
                        deviceId,
                        mac,
                        data.getUpgradeFile()
                });
            }
        });
    }

    @Override
    public void initView() {
        getTransfer().show(EmptyView.LAYOUT_LOADING);


        //设置列表适配器
        getBind().rvDeviceOta.setLayoutManager(new LinearLayoutManager(getContext()));
        getBind().rvDeviceOta.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the detail screen, so the list reloads
        // each time the fragment becomes visible again.
        getModel().getUpgradeFileList(deviceId);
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

    @Override
    public boolean injectTransfer() {
        return true;
    }

    /** 设置版本列表 **/
    public void setUpgradeFileList(List<DeviceOTACheckUpgradeResponse.DevicePcb> devicePcbList) {
        // Null and empty lists are treated alike: the user is told there is no update, and the
        // screen closes without hiding the loading layout.
        if (CollectionUtils.isEmpty(devicePcbList)) {
            ToastUtils.showShort(R.string.tips_ota_no_update);
            popBack();
            return;
        }
        getTransfer().hide();
        adapter.setDataList(devicePcbList);
    }


    public void showUpdateTips(boolean show) {

        getBind().tvUpdateTips.setVisibility(show ? View.VISIBLE : View.GONE);

    }


    public Long getDeviceId() {
        return deviceId;
    }

    public String getMac() {
        return mac;
    }
}
