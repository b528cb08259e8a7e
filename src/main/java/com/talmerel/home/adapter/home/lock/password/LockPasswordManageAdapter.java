/*
 * Binds each password row to its owner name and an icon chosen by auth mode.
 */
package com.talmerel.home.adapter.home.lock.password;

import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.blelock.lock.enums.AuthModeEnum;
import com.talmerel.home.R;
import com.talmerel.home.databinding.ItemPasswordManageBinding;
import com.talmerel.home.net.entity.response.AuthResult;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;

import java.util.Objects;

/**
 * 门锁密码管理列表适配器
 */
@AdapterBinder(viewBinding = ItemPasswordManageBinding.class)
public class LockPasswordManageAdapter extends CommonAdapter<ItemPasswordManageBinding, AuthResult> {
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, ItemPasswordManageBinding binding,
                                 AuthResult item) {
        // 设置密码类型
        if (Objects.equals(item.getAuthMode(), AuthModeEnum.USER.getType())) {
            binding.ivPassword.setImageResource(R.mipmap.ic_password_manage_unlock);
        } else if (Objects.equals(item.getAuthMode(), AuthModeEnum.VISITOR.getType())) {
            binding.ivPassword.setImageResource(R.mipmap.ic_password_manage_visitor);
        } else if (Objects.equals(item.getAuthMode(), AuthModeEnum.HIJACK.getType())) {
            binding.ivPassword.setImageResource(R.mipmap.ic_password_manage_danger);
        } else {
            binding.ivPassword.setImageResource(R.mipmap.ic_password_manage_unlock);
        }
        binding.tvPassword.setText(item.getOwnerName());
    }
}
