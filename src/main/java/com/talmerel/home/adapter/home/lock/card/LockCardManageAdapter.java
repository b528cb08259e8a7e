/*
 * Lists AuthResult entries for card management, writing each owner's name into one text view and
 * adding no click handling of its own.
 */
package com.talmerel.home.adapter.home.lock.card;

import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.databinding.ItemCardManageBinding;
import com.talmerel.home.net.entity.response.AuthResult;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;

/**
 * 锁 卡片管理
 */
@AdapterBinder(viewBinding = ItemCardManageBinding.class)
public class LockCardManageAdapter extends CommonAdapter<ItemCardManageBinding, AuthResult> {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, ItemCardManageBinding binding, AuthResult item) {
        // Only the owner name is shown; no other AuthResult field is bound here.
        binding.tvCard.setText(item.getOwnerName());
    }
}
