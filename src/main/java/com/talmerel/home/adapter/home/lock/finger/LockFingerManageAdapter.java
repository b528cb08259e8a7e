/*
 * Binds fingerprint authorisations into a management list, showing the owner name and an icon
 * picked by comparing the record's auth mode with the USER and HIJACK type codes.
 */
package com.talmerel.home.adapter.home.lock.finger;

import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.blelock.lock.enums.AuthModeEnum;
import com.talmerel.home.R;
import com.talmerel.home.databinding.ItemFingerManageBinding;
import com.talmerel.home.net.entity.response.AuthResult;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;

import java.util.Objects;

@AdapterBinder(viewBinding = ItemFingerManageBinding.class)
public class LockFingerManageAdapter extends CommonAdapter<ItemFingerManageBinding, AuthResult> {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, ItemFingerManageBinding binding, AuthResult item) {
        // Objects.equals lets a null auth mode match neither code; a mode that matches neither
        // leaves the image unchanged, so a recycled row keeps its previous icon.
        if (Objects.equals(item.getAuthMode(), AuthModeEnum.USER.getType())) {
            binding.ivFinger.setImageResource(R.mipmap.ic_lock_finger_user);
        } else if (Objects.equals(item.getAuthMode(), AuthModeEnum.HIJACK.getType())) {
            binding.ivFinger.setImageResource(R.mipmap.ic_lock_finger_hijack);
        }
        binding.tvFinger.setText(item.getOwnerName());
    }
}
