/*
 * Binds keys shared by the user into item rows, picking status text, colours and background from
 * the parsed auth time and the valid, used and circle flags. After the switch, the right-hand icon
 * is set to an arrow for every row. Taps on that icon pass the row's item to the listener set
 * through the setter; with no listener set, taps do nothing.
 */
package com.talmerel.home.adapter.home.lock.mkey;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.R;
import com.talmerel.home.databinding.ItemMkeyBinding;
import com.talmerel.home.enums.AuthTimeEnum;
import com.talmerel.home.net.entity.response.MkeyResult;
import com.blankj.utilcode.util.LogUtils;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.JsonUtils;

import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

@AdapterBinder(viewBinding = ItemMkeyBinding.class)
public class LockMySharedMkeyAdapter extends CommonAdapter<ItemMkeyBinding, MkeyResult> {

    private OnUnlockClickListener onUnlockClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, ItemMkeyBinding viewBinding, MkeyResult data) {
        Context context = viewBinding.getRoot().getContext();
        AuthTimeEnum authTimeEnum = AuthTimeEnum.parse(data.getAuthTime());
        LogUtils.dTag("LockMkeyAdapter", "onBindViewHolder: " + data.getAuthTime() + " " + JsonUtils.toJson(data));
        switch (authTimeEnum) {
            case ONCE:
                // Shown again because the FOREVER case hides it, and a recycled row may have held
                // such a key.
                viewBinding.tvMkeyTime.setVisibility(View.VISIBLE);
                // Only the start time is checked: a null or empty start shows the fixed no-limit
                // text, otherwise "start - end" is shown.
                if (StringUtils.isNotEmpty(data.getStartTime())) {
                    viewBinding.tvMkeyTime.setText(data.getStartTime() + " - " + data.getEndTime());
                } else {
                    viewBinding.tvMkeyTime.setText("无使用时间期限");
                }
                // A null valid or used flag fails Objects.equals and gives the void look, as does
                // used equal to 1. Only valid 1 with used 0 counts as unused.
                if (Objects.equals(data.getIsValid(), 1) && Objects.equals(data.getIsUsed(), 0)) {
                    viewBinding.tvMkeyName.setTextColor(ContextCompat.getColor(context, R.color.first_black));
                    viewBinding.tvMkeyStatus.setText("未使用");
                    viewBinding.tvMkeyStatus.setTextColor(ContextCompat.getColor(context, R.color.fun_normal));
                    viewBinding.getRoot().setBackgroundResource(R.drawable.bg_white_16_16_16_16);
                } else {
                    viewBinding.tvMkeyName.setTextColor(ContextCompat.getColor(context, R.color.second_black));
                    viewBinding.tvMkeyStatus.setText("已作废");
                    viewBinding.tvMkeyStatus.setTextColor(ContextCompat.getColor(context, R.color.second_black));
                    viewBinding.getRoot().setBackgroundResource(R.drawable.bg_lock_mkey_invalid);
                }
                break;
            case TEMP:
                viewBinding.tvMkeyTime.setVisibility(View.VISIBLE);
                // The times are joined as they are, with no emptiness check.
                viewBinding.tvMkeyTime.setText(data.getStartTime() + " - " + data.getEndTime());
                // The used flag plays no part for temporary keys; valid 1 shows the in-effect text
                // in the danger colour, and anything else shows tips_expired.
                if (Objects.equals(data.getIsValid(), 1)) {
                    viewBinding.tvMkeyName.setTextColor(ContextCompat.getColor(context, R.color.first_black));
                    viewBinding.tvMkeyStatus.setText("临时生效");
                    viewBinding.tvMkeyStatus.setTextColor(ContextCompat.getColor(context, R.color.fun_danger));
                    viewBinding.getRoot().setBackgroundResource(R.drawable.bg_white_16_16_16_16);
                } else {
                    viewBinding.tvMkeyName.setTextColor(ContextCompat.getColor(context, R.color.second_black));
                    viewBinding.tvMkeyStatus.setText(R.string.tips_expired);
                    viewBinding.tvMkeyStatus.setTextColor(ContextCompat.getColor(context, R.color.second_black));
                    viewBinding.getRoot().setBackgroundResource(R.drawable.bg_lock_mkey_invalid);
                }
                break;
            case FOREVER:
                viewBinding.tvMkeyName.setTextColor(ContextCompat.getColor(context, R.color.first_black));
                // isCircle equal to 1 picks the looping label and any other value picks the
                // permanent one; both use the main colour, so only the text differs.
                if (data.getIsCircle() == 1) {
                    viewBinding.tvMkeyStatus.setText("循环有效");
                    viewBinding.tvMkeyStatus.setTextColor(ContextCompat.getColor(context, R.color.main));
                } else {
                    viewBinding.tvMkeyStatus.setText("永久生效");
                    viewBinding.tvMkeyStatus.setTextColor(ContextCompat.getColor(context, R.color.main));
                }
                // INVISIBLE keeps the time line's layout space while hiding it.
                viewBinding.tvMkeyTime.setVisibility(View.INVISIBLE);
                viewBinding.getRoot().setBackgroundResource(R.drawable.bg_white_16_16_16_16);
                break;
        }
        // Set after the switch, outside every branch, so each row shows the arrow whatever its
        // auth time.
        viewBinding.ivMkeyOpen.setImageResource(com.dalbezo.arch.R.mipmap.ic_arrow_right);
        viewBinding.tvMkeyName.setText(data.getMkeyName());
        // Replaced on each bind so a recycled row reports its current item.
        viewBinding.ivMkeyOpen.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                if (onUnlockClickListener != null) {
                    onUnlockClickListener.onUnlockClick(data);
                }
            }
        });
    }

    /**
     * The field is read at tap time, so a listener set later also reaches rows already bound.
     */
    public void setOnUnlockClickListener(OnUnlockClickListener onUnlockClickListener) {
        this.onUnlockClickListener = onUnlockClickListener;
    }

    /**
     * Callback that receives the bound item of the tapped row.
     */
    public interface OnUnlockClickListener {
        void onUnlockClick(MkeyResult data);
    }

}
