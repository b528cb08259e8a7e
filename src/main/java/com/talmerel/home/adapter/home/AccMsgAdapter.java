/*
 * Binds AppUserMessageResult entries into swipeable message rows. On every bind it builds a red
 * rounded CardView and hands it to SwipeRecyclerViewUtils for the row, then fills the item body
 * with the title, creation time and read state. The body view comes from
 * SwipeRecyclerViewUtils.getItemBodyView, so the binding targets that child rather than
 * holder.itemView.
 */
package com.talmerel.home.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.talmerel.arch.adapter.CommonAdapter;
import com.talmerel.arch.adapter.ViewHolder;
import com.talmerel.home.R;
import com.talmerel.home.databinding.ItemMsgBinding;
import com.talmerel.home.net.entity.response.AppUserMessageResult;
import com.talmerel.home.utils.SwipeRecyclerViewUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;

public class AccMsgAdapter extends CommonAdapter<AppUserMessageResult, ItemMsgBinding> {

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        View childView = SwipeRecyclerViewUtils.getItemBodyView(holder.itemView);
        Context context = holder.itemView.getContext();
        // A new CardView is created on each bind, not kept in the holder. The 10dp padding, 8dp
        // radius and 1.5dp elevation are converted to pixels for the current density.
        CardView cardView = new CardView(childView.getContext());
        int dp = SizeUtils.dp2px(10);
        cardView.setContentPadding(dp, dp, dp, dp);
        cardView.setRadius(SizeUtils.dp2px(8));
        cardView.setCardElevation(SizeUtils.dp2px(1.5f));
        // Compat padding adds inset space around the card's content so the shadow has room to
        // draw.
        cardView.setUseCompatPadding(true);
        cardView.setCardBackgroundColor(ColorUtils.getColor(R.color.red_FF3F3F));
        SwipeRecyclerViewUtils.setSwipeItemCardView(holder.itemView, 0, cardView);

        ItemMsgBinding binding = ItemMsgBinding.bind(childView);
        AppUserMessageResult result = getDataList().get(position);

        binding.tvMsgTitle.setText(result.getTitle());
        binding.tvMsgTime.setText(result.getCreateTime());
        // Only exactly 1 counts as read; 0 or any other value shows unread. Read rows use the hint
        // colour and hide the dot with INVISIBLE, which keeps its space so the row does not shift.
        if (result.getIsRead() == 1) {
            binding.tvMsgState.setText(R.string.tips_read);
            binding.tvMsgState.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.hint));
            binding.ivTipsDot.setVisibility(View.INVISIBLE);
        } else {
            binding.tvMsgState.setText(context.getString(R.string.tips_unread));
            binding.tvMsgState.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.content));
            binding.ivTipsDot.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ItemMsgBinding bindView(ViewGroup parent) {
        return ItemMsgBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

}
