/*
 * Shows the lines of the lock activation log as text rows, coloring only the last row by progress.
 * setResult stores whether the process finished and whether it succeeded, then rebinds the last
 * two rows so the last one takes the result color.
 */
package com.talmerel.home.adapter.home.lock;

import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.R;
import com.talmerel.home.databinding.ItemLockActiveInfoBinding;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;

/**
 * <pre>
 *     desc  : 锁激活数据
 * </pre>
 */
@AdapterBinder(viewBinding = ItemLockActiveInfoBinding.class)
public class LockActiveInfoAdapter extends CommonAdapter<ItemLockActiveInfoBinding, String> {
    /**
     * 是否结束
     */
    private boolean isFinish = false;
    /**
     * 是否成功
     */
    private boolean isSuccess = false;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, ItemLockActiveInfoBinding binding, String data) {
        binding.getRoot().setText(data);
        // The last row is first_black while unfinished, then fun_success or fun_danger after
        // setResult; every earlier row is third_black.
        if (position == getItemCount() - 1) {
            if (isFinish) {
                if (isSuccess) {
                    binding.getRoot().setTextColor(binding.getRoot().getResources().getColor(R.color.fun_success));
                } else {
                    binding.getRoot().setTextColor(binding.getRoot().getResources().getColor(R.color.fun_danger));
                }
            } else {
                binding.getRoot().setTextColor(binding.getRoot().getResources().getColor(R.color.first_black));
            }
        } else {
            binding.getRoot().setTextColor(binding.getRoot().getResources().getColor(R.color.third_black));
        }
    }

    public void setResult(boolean isFinish, boolean isSuccess) {
        this.isFinish = isFinish;
        this.isSuccess = isSuccess;

        // The row before the last is refreshed too; e.g. with 5 lines, rows 3 and 4 are rebound.
        notifyItemChanged(getItemCount() - 2);
        notifyItemChanged(getItemCount() - 1);
    }
}
