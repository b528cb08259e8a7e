/*
 * Binds one row per device board from an OTA upgrade check, showing its name, its current version
 * and the version it can move to, plus a marker when an upgrade file exists.
 */
package com.talmerel.home.adapter.device;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.R;
import com.talmerel.home.databinding.ItemDeviceOtaBinding;
import com.talmerel.home.net.entity.response.DeviceOTACheckUpgradeResponse;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;
import com.talmerel.arch.utils.StringFormat;

@AdapterBinder(viewBinding = ItemDeviceOtaBinding.class)
public class DeviceOTAAdapter extends CommonAdapter<ItemDeviceOtaBinding, DeviceOTACheckUpgradeResponse.DevicePcb> {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, ItemDeviceOtaBinding itemBinding, DeviceOTACheckUpgradeResponse.DevicePcb entity) {
        itemBinding.tvName.setText(entity.getPcb());
        itemBinding.tvVersion.setText(StringFormat.merge(R.string.f_device_ota_version, entity.getVersion()));
        // tvNewVersion first repeats the current version so that a row without an upgrade file
        // still shows a value; when an upgrade file exists, the next branch overwrites it. For
        // example, version 1.0 with an upgrade file at 1.1 shows 1.0 and 1.1 with tvNew visible,
        // while with no file it shows 1.0 twice and tvNew is hidden.
        itemBinding.tvNewVersion.setText(StringFormat.merge(R.string.f_device_ota_new_version_s, entity.getVersion()));
        if (entity.getUpgradeFile() != null) {
            itemBinding.tvNewVersion.setText(StringFormat.merge(R.string.f_device_ota_new_version_s, entity.getUpgradeFile().getVersion()));
            itemBinding.tvNew.setVisibility(View.VISIBLE);
        } else {
            itemBinding.tvNew.setVisibility(View.GONE);
        }
    }
}
