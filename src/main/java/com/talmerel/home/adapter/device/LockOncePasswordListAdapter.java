/*
 * Lists one-time lock passwords with their expiry time, each masked by default. An eye button
 * toggles between the masked and plain text, and a copy button puts the plain password on the
 * clipboard. At bind, the masked form from StarStringUtils is stored back on the item so that the
 * toggle can restore it later.
 */
package com.talmerel.home.adapter.device;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.R;
import com.talmerel.home.databinding.ItemOncePasswordBinding;
import com.talmerel.home.net.entity.response.LockOncePasswordResult;
import com.talmerel.home.utils.StarStringUtils;
import com.talmerel.home.utils.SystemUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

@AdapterBinder(viewBinding = ItemOncePasswordBinding.class)
public class LockOncePasswordListAdapter extends CommonAdapter<ItemOncePasswordBinding, LockOncePasswordResult> {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, ItemOncePasswordBinding bind, LockOncePasswordResult oncePassword) {
        // Recomputed on every bind, so the stored mask always follows the item's current password.
        oncePassword.setMaskPassword(StarStringUtils.password(oncePassword.getPassword()));
        bind.tvPassword.setText(oncePassword.getMaskPassword());
        bind.tvValidTime.setText(oncePassword.getExpireTime());
        bind.ivEye.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // The hidden state is read from the displayed text: any text that contains four
                // stars counts as masked, so a tap reveals it and swaps the icon to open.
                if (bind.tvPassword.getText().toString().contains("****")) {
                    bind.ivEye.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.ic_password_open));
                    bind.tvPassword.setText(oncePassword.getPassword());
                } else {
                    bind.ivEye.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.ic_password_close));
                    bind.tvPassword.setText(oncePassword.getMaskPassword());
                }
            }
        });
        bind.ivCopy.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // The unmasked password is copied whether or not the row currently shows stars,
                // and then a short toast confirms the copy.
                SystemUtils.copyContentToClipboard(oncePassword.getPassword(), bind.getRoot().getContext());

                ToastUtils.showShort(R.string.tips_repeat_the_password_success);
            }
        });
    }
}
