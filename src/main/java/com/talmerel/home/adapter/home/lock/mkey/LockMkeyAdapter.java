/*
 * Binds each key result into an item row, choosing status text, colours, icon and background from
 * the parsed auth time. For one-time and temporary keys, the valid and used flags also decide the
 * look. Each case of the switch sets name colour, status text and colour, icon and background
 * anew, so a recycled row keeps nothing from the key it showed before. Taps on the open icon pass
 * the row's item to one listener registered through the setter; with no listener set, taps do
 * nothing.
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
public class LockMkeyAdapter extends CommonAdapter<ItemMkeyBinding, MkeyResult> {

    /**
     * Receives open-icon taps; it stays null until the setter is called, and while null every tap
     * is ignored.
     */
    private OnUnlockClickListener onUnlockClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, ItemMkeyBinding viewBinding, MkeyResult data) {
        // The context comes from the row's root view and is used only to resolve colour resources.
        Context context = viewBinding.getRoot().getContext();
        AuthTimeEnum authTimeEnum = AuthTimeEnum.parse(data.getAuthTime());
        // Debug log of the raw auth time next to the whole item serialized as JSON.
        LogUtils.dTag("LockMkeyAdapter", "onBindViewHolder: " + data.getAuthTime() + " " + JsonUtils.toJson(data));
        switch (authTimeEnum) {
            case ONCE:
                // Made visible again because the permanent case hides this view, and a recycled
                // row may have come from such a key.
                viewBinding.tvMkeyTime.setVisibility(View.VISIBLE);
                // Only the start time is checked: a null or empty start shows the fixed no-limit
                // text, otherwise start and end are joined, so start A and end B give "A - B".
                if (StringUtils.isNotEmpty(data.getStartTime())) {
                    viewBinding.tvMkeyTime.setText(data.getStartTime() + " - " + data.getEndTime());
                } else {
                    viewBinding.tvMkeyTime.setText("无使用时间期限");
                }
                // Objects.equals keeps null flags from throwing: a null valid or used flag fails
                // the test and the key is drawn as void. Valid 1 with used 0 gives the active
                // look; valid 1 with used 1 gives the void look.
                if (Objects.equals(data.getIsValid(), 1) && Objects.equals(data.getIsUsed(), 0)) {
                    viewBinding.tvMkeyName.setTextColor(ContextCompat.getColor(context, R.color.first_black));
                    viewBinding.tvMkeyStatus.setText("未使用");
                    viewBinding.tvMkeyStatus.setTextColor(ContextCompat.getColor(context, R.color.fun_normal));
                    viewBinding.ivMkeyOpen.setImageResource(R.mipmap.ic_mkey_list_mkey_valid);
                    viewBinding.getRoot().setBackgroundResource(R.drawable.bg_white_16_16_16_16);
                } else {
                    viewBinding.tvMkeyName.setTextColor(ContextCompat.getColor(context, R.color.second_black));
                    viewBinding.tvMkeyStatus.setText("已作废");
                    viewBinding.tvMkeyStatus.setTextColor(ContextCompat.getColor(context, R.color.second_black));
                    viewBinding.ivMkeyOpen.setImageResource(R.mipmap.ic_mkey_list_mkey_invalid);
                    viewBinding.getRoot().setBackgroundResource(R.drawable.bg_lock_mkey_invalid);
                }
                break;
            case TEMP:
                viewBinding.tvMkeyTime.setVisibility(View.VISIBLE);
                // Unlike the one-time case, the times are joined without an emptiness check.
                viewBinding.tvMkeyTime.setText(data.getStartTime() + " - " + data.getEndTime());
                // Temporary keys ignore the used flag; only valid equal to 1 shows them as in
                // effect, and any other value, null included, shows them as expired.
                if (Objects.equals(data.getIsValid(), 1)) {
                    viewBinding.tvMkeyName.setTextColor(ContextCompat.getColor(context, R.color.first_black));
                    viewBinding.tvMkeyStatus.setText("临时生效");
                    viewBinding.tvMkeyStatus.setTextColor(ContextCompat.getColor(context, R.color.fun_danger));
                    viewBinding.ivMkeyOpen.setImageResource(R.mipmap.ic_mkey_list_mkey_valid);
                    viewBinding.getRoot().setBackgroundResource(R.drawable.bg_white_16_16_16_16);
                } else {
                    viewBinding.tvMkeyName.setTextColor(ContextCompat.getColor(context, R.color.second_black));
                    viewBinding.tvMkeyStatus.setText(R.string.tips_expired);
                    viewBinding.tvMkeyStatus.setTextColor(ContextCompat.getColor(context, R.color.second_black));
                    viewBinding.ivMkeyOpen.setImageResource(R.mipmap.ic_mkey_list_mkey_invalid);
                    viewBinding.getRoot().setBackgroundResource(R.drawable.bg_lock_mkey_invalid);
                }
                break;
            case MY:
            // MY and FOREVER share the permanent look. The time line is hidden with INVISIBLE
            // rather than GONE, so it still takes its layout space.
            case FOREVER:
                viewBinding.tvMkeyName.setTextColor(ContextCompat.getColor(context, R.color.first_black));
                viewBinding.tvMkeyStatus.setText("永久生效");
                viewBinding.tvMkeyStatus.setTextColor(ContextCompat.getColor(context, R.color.main));
                viewBinding.tvMkeyTime.setVisibility(View.INVISIBLE);
                viewBinding.ivMkeyOpen.setImageResource(R.mipmap.ic_mkey_list_mkey_valid);
                viewBinding.getRoot().setBackgroundResource(R.drawable.bg_white_16_16_16_16);
                break;
        }
        viewBinding.tvMkeyName.setText(data.getMkeyName());
        // A new listener replaces the previous item's one on every bind, so a tap always delivers
        // the item the row shows now.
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
     * The field is read at tap time, so a listener set later also applies to rows already bound.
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
