/*
 * Binds face authorisations into a management list that shows each record's owner name and sets no
 * click handling in this class.
 */
package com.talmerel.home.adapter.home.lock.face;

import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.databinding.ItemFaceManageBinding;
import com.talmerel.home.net.entity.response.AuthResult;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;

@AdapterBinder(viewBinding = ItemFaceManageBinding.class)
public class LockFaceManageAdapter extends CommonAdapter<ItemFaceManageBinding, AuthResult> {
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, ItemFaceManageBinding binding, AuthResult item) {
        binding.tvFace.setText(item.getOwnerName());
    }
}
