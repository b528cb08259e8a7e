/*
 * Binds a key result into a management row that shows only the key name and an icon chosen from
 * its raw auth time.
 */
package com.talmerel.home.adapter.home.lock.mkey;

import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.R;
import com.talmerel.home.databinding.ItemMkeyManageBinding;
import com.talmerel.home.enums.AuthTimeEnum;
import com.talmerel.home.net.entity.response.MkeyResult;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;

import java.util.Objects;

@AdapterBinder(viewBinding = ItemMkeyManageBinding.class)
public class LockMkeyManageAdapter extends CommonAdapter<ItemMkeyManageBinding, MkeyResult> {
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, ItemMkeyManageBinding viewBinding, MkeyResult data) {
        // The raw auth time is compared with each enum's status through Objects.equals, so a null
        // value never throws. A null value, or any value that matches none of the three statuses,
        // falls to the last branch and gets the permanent icon, the same as FOREVER.
        if (Objects.equals(data.getAuthTime(), AuthTimeEnum.FOREVER.getStatus())) {
            viewBinding.ivMkeyIcon.setImageResource(R.mipmap.ic_lock_mkey_permanent);
        } else if (Objects.equals(data.getAuthTime(), AuthTimeEnum.ONCE.getStatus())) {
            viewBinding.ivMkeyIcon.setImageResource(R.mipmap.ic_lock_mkey_once);
        } else if (Objects.equals(data.getAuthTime(), AuthTimeEnum.TEMP.getStatus())) {
            viewBinding.ivMkeyIcon.setImageResource(R.mipmap.ic_lock_mkey_temp);
        } else {
            viewBinding.ivMkeyIcon.setImageResource(R.mipmap.ic_lock_mkey_permanent);
        }
        viewBinding.tvMkeyName.setText(data.getMkeyName());
    }
}
