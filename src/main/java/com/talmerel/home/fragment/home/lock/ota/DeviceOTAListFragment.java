/*
 * Shows a device's firmware boards in a list and lets the user open the upgrade detail for one of
 * them. initData reads the device id and both MAC addresses from the fragment arguments. Each
 * onResume asks the presenter for the upgrade list, and setUpgradeFileList and showUpdateTips are
 * the entry points that fill the screen. The loading view shown in initView stays up until a
 * non-empty list arrives; an empty or null list closes the screen instead. Tapping a row forwards
 * the same three arguments, plus that row's upgrade file, to DeviceOTAUpdateDetailFragment.
 */
package com.talmerel.home.fragment.home.lock.ota;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.home.R;
import com.talmerel.home.adapter.device.DeviceOTAAdapter;
import com.talmerel.home.databinding.FragmentDeviceOtaListBinding;
import com.talmerel.home.net.entity.response.DeviceOTACheckUpgradeResponse;
import com.talmerel.home.presenter.home.lock.ota.DeviceOTAListPresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.adapter.BaseAdapter;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

@FragmentBinder(viewBinding = FragmentDeviceOtaListBinding.class,
        presenter = DeviceOTAListPresenter.class)
public class DeviceOTAListFragment extends GFragment<FragmentDeviceOtaListBinding, DeviceOTAListPresenter> {

    /**
     * Read from the "deviceId" argument with Bundle.getLong, which yields 0 rather than null when
     * the key is absent.
     */
    private Long deviceId;

    private String mac;

    private String secondMac;

    private DeviceOTAAdapter adapter;

    /**
     * The getters return the argument values and are null until initData has run.
     */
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
        // The right-hand text button asks the presenter for the OTA version, independent of the
        // list loaded in onResume.
        titleBar.addRightTextButton(R.string.f_device_ota_right_text, R.color.main, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // 跳入检查版本
                getPresenter().getOTAVersion();
            }
        });

        return titleBar;
    }

    @Override
    public void initData() {
        deviceId = getArguments().getLong("deviceId");
        mac = getArguments().getString("mac");
        secondMac = getArguments().getString("secondMac");
        // initView attaches this adapter to the RecyclerView, so it has to exist before initView
        // runs.
        adapter = new DeviceOTAAdapter();
        adapter.setOnClickListener(new BaseAdapter.OnClickListener<DeviceOTACheckUpgradeResponse.DevicePcb>() {
            @Override
            public void onClick(int position, DeviceOTACheckUpgradeResponse.DevicePcb device) {
                // A board without an upgrade file has nothing to install, so the user gets a toast
                // and stays on the list.
                if (null == device.getUpgradeFile()) {
                    ToastUtils.showShort(R.string.tips_ota_no_update);
                    return;
                }

                // Uses the same keys that DeviceOTAUpdateDetailFragment.initData reads back,
                // including the upgrade file passed as a Serializable.
                Bundle bundle = new Bundle();
                bundle.putLong("deviceId", deviceId);
                bundle.putString("mac", mac);
                bundle.putString("secondMac", secondMac);
                bundle.putSerializable("upgradeFile", device.getUpgradeFile());
                startFragment(new DeviceOTAUpdateDetailFragment(), bundle);
            }
        });
    }

    @Override
    public void initView() {
        // The loading overlay is hidden only in setUpgradeFileList, once a non-empty list arrives.
        getTransferView().show(TransferView.TYPE_LOADING);
        getBinder().rvDeviceOta.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinder().rvDeviceOta.setAdapter(adapter);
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
        // Runs on every resume, not once, so the list is fetched again each time the user comes
        // back from a later screen.
        getPresenter().getUpgradeFileList(deviceId);
    }

    public void setUpgradeFileList(List<DeviceOTACheckUpgradeResponse.DevicePcb> devicePcbList) {
        // Null and empty are handled alike by CollectionUtils.isEmpty. The loading view is left up
        // because the screen is closed anyway.
        if (CollectionUtils.isEmpty(devicePcbList)) {
            ToastUtils.showShort(R.string.tips_ota_no_update);
            popBack();
            return;
        }
        getTransferView().hide();
        // Hands the whole list to the adapter; nothing is merged with earlier data.
        adapter.setDataList(devicePcbList);
    }

    /**
     * GONE, not INVISIBLE, so a hidden tip takes no layout space.
     */
    public void showUpdateTips(boolean show) {
        getBinder().tvUpdateTips.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Kept true because initView and setUpgradeFileList both rely on getTransferView.
     */
    @Override
    public boolean injectTransfer() {
        return true;
    }
}
