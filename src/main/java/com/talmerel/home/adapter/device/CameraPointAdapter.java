/*
 * Lists camera look points with their name and picture. It highlights the row whose position
 * equals getClickPosition, and reports taps on a row's delete view to an optional listener
 * registered through setOnDeleteClickListener.
 */
package com.talmerel.home.adapter.device;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.R;
import com.talmerel.home.databinding.ItemCameraPointBinding;
import com.talmerel.home.net.entity.response.LookPoint;
import com.blankj.utilcode.util.ColorUtils;
import com.bumptech.glide.Glide;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

@AdapterBinder(viewBinding = ItemCameraPointBinding.class)
public class CameraPointAdapter extends CommonAdapter<ItemCameraPointBinding, LookPoint> {

    /**
     * Null until setOnDeleteClickListener is called; delete taps are ignored while it is null.
     */
    private OnDeleteClickListener onDeleteClickListener;

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, ItemCameraPointBinding itemBinding, LookPoint entity) {
        itemBinding.tvPointName.setText(entity.getName());
        Glide.with(itemBinding.ivPoint).load(entity.getPicUrl()).into(itemBinding.ivPoint);
        // A new listener is set on every bind, replacing the one left by the row's previous item,
        // and it captures this bind's position and entity.
        itemBinding.tvDelete.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                if (onDeleteClickListener != null) {
                    onDeleteClickListener.onClick(position, entity);
                }
            }
        });

        // Both branches set a color, so a recycled row that was highlighted goes back to white
        // once it no longer matches the clicked position.
        itemBinding.getRoot().setBackgroundColor(
                ColorUtils.getColor(getClickPosition() == position ? R.color.blue_E9F3FF : R.color.white)
        );
    }

    /**
     * Receives the bound position and LookPoint of the row whose delete view was tapped.
     */
    public interface OnDeleteClickListener {
        void onClick(int position, LookPoint entity);
    }
}
