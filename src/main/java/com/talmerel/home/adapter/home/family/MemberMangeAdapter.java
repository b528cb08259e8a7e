/*
 * Shows family members, one row per HomePerson, with the name as the title and the mobile number
 * as the content; these rows carry no click handling.
 */
package com.talmerel.home.adapter.home.family;

import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.databinding.ItemMemberManageBinding;
import com.talmerel.home.net.entity.response.HomePerson;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;

/**
 * <pre>
 *     desc  : 成员管理
 * </pre>
 */
@AdapterBinder(viewBinding = ItemMemberManageBinding.class)
public class MemberMangeAdapter extends CommonAdapter<ItemMemberManageBinding, HomePerson> {
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, ItemMemberManageBinding binding, HomePerson item) {
        // Both fields are set on every bind, so a recycled row never keeps the previous person's
        // text.
        binding.getRoot().setTitle(item.getName());
        binding.getRoot().setContent(item.getMobile());
    }
}
