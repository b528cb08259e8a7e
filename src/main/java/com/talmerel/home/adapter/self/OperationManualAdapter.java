/*
 * Shows OperationManual entries as a title with a detail line. getOperationManual builds the fixed
 * catalogue of eleven entries, each with a localized title, a localized detail and a documentation
 * URL. The URL is stored on each entry but is not shown by the row binding here.
 */
package com.talmerel.home.adapter.self;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.R;
import com.talmerel.home.databinding.ItemOperationManualBinding;
import com.talmerel.home.fragment.self.OperationManual;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;

import java.util.ArrayList;
import java.util.List;

@AdapterBinder(viewBinding = ItemOperationManualBinding.class)
public class OperationManualAdapter extends CommonAdapter<ItemOperationManualBinding, OperationManual> {

    /**
     * Only the title and detail are shown; the URL is left for whoever handles the entry.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, ItemOperationManualBinding binding, OperationManual item) {
        binding.tvTitle.setText(item.getTitle());
        binding.tvContent.setText(item.getDetail());
    }

    /**
     * Builds a new list on each call in a fixed order. The context supplies the localized strings,
     * so the texts follow the locale in force at call time.
     */
    public List<OperationManual> getOperationManual(Context context) {
        List<OperationManual> list = new ArrayList<>();
        // The first entry uses the same string for its title and its detail.
        OperationManual operationManual = new OperationManual();
        operationManual.setTitle(context.getString(R.string.user_operation_manual));
        operationManual.setDetail(context.getString(R.string.user_operation_manual));
        // Each entry's URL differs only in its trailing document id, which rises by one from entry
        // to entry.
        operationManual.setUrl("https://doc.lockvendor.example/docs/show/59");

        list.add(operationManual);

        // A new object is created before each entry; reusing the old one would make every list
        // slot alias the same object.
        operationManual = new OperationManual();
        operationManual.setTitle(context.getString(R.string.home_management));
        operationManual.setDetail(context.getString(R.string.home_add_modify_delete_switch));
        operationManual.setUrl("https://doc.lockvendor.example/docs/show/60");

        list.add(operationManual);

        operationManual = new OperationManual();
        operationManual.setTitle(context.getString(R.string.room_management));
        operationManual.setDetail(context.getString(R.string.room_add_delete_modify));
        operationManual.setUrl("https://doc.lockvendor.example/docs/show/61");

        list.add(operationManual);

        operationManual = new OperationManual();
        operationManual.setTitle(context.getString(R.string.member_manager));
        operationManual.setDetail(context.getString(R.string.member_manager_operate));
        operationManual.setUrl("https://doc.lockvendor.example/docs/show/62");

        list.add(operationManual);

        // The device entry keeps the same three-setter pattern; any new entry should copy it and
        // be added before the return.
        operationManual = new OperationManual();
        operationManual.setTitle(context.getString(R.string.device_management));
        operationManual.setDetail(context.getString(R.string.device_add_delete_check_status));
        operationManual.setUrl("https://doc.lockvendor.example/docs/show/63");

        list.add(operationManual);

        operationManual = new OperationManual();
        operationManual.setTitle(context.getString(R.string.permission_management));
        operationManual.setDetail(context.getString(R.string.auth_manage_list));
        operationManual.setUrl("https://doc.lockvendor.example/docs/show/64");

        list.add(operationManual);

        operationManual = new OperationManual();
        operationManual.setTitle(context.getString(R.string.my_key));
        operationManual.setDetail(context.getString(R.string.mobile_key_operation_detail));
        operationManual.setUrl("https://doc.lockvendor.example/docs/show/65");

        list.add(operationManual);

        // The entries from here on cover the spyhole, cloud recording, alarm device and personal
        // centre pages.
        operationManual = new OperationManual();
        operationManual.setTitle(context.getString(R.string.spyhole_management));
        operationManual.setDetail(context.getString(R.string.spyhole_management_operation_detail));
        operationManual.setUrl("https://doc.lockvendor.example/docs/show/66");

        list.add(operationManual);

        operationManual = new OperationManual();
        operationManual.setTitle(context.getString(R.string.cloud_recording));
        operationManual.setDetail(context.getString(R.string.cloud_recording_operation_detail));
        operationManual.setUrl("https://doc.lockvendor.example/docs/show/67");

        list.add(operationManual);

        operationManual = new OperationManual();
        operationManual.setTitle(context.getString(R.string.alarm_device));
        operationManual.setDetail(context.getString(R.string.alarm_device_manager_operate));
        operationManual.setUrl("https://doc.lockvendor.example/docs/show/68");

        list.add(operationManual);

        // The last entry reuses the personal centre tab title string as its heading.
        operationManual = new OperationManual();
        operationManual.setTitle(context.getString(R.string.f_home_self));
        operationManual.setDetail(context.getString(R.string.personal_center_operation_detail));
        operationManual.setUrl("https://doc.lockvendor.example/docs/show/69");

        list.add(operationManual);

        // Returns eleven entries; the adapter's data is not changed unless the caller sets this
        // list.
        return list;
    }
}
