/*
 * Binds storage plan options into selectable cards showing the plan name, resolved with the row's
 * context, and its price. The card at getClickPosition() gets the selected background with white
 * text; every other card gets the unselected background with the main colour. One of the two
 * styles is applied on every bind, so a recycled card never keeps the look of its previous
 * position.
 */
package com.talmerel.home.adapter.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.R;
import com.talmerel.home.databinding.ItemSetMealBinding;
import com.talmerel.home.net.entity.response.AliyunStorage;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;

@AdapterBinder(viewBinding = ItemSetMealBinding.class)
public class SpyholeStorageListAdapter extends CommonAdapter<ItemSetMealBinding, AliyunStorage.LifecycleStorage> {
    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull ItemSetMealBinding binding, AliyunStorage.LifecycleStorage bean) {
        Context context = holder.itemView.getContext();
        binding.tvTime.setText(bean.getStorageName(context));
        // String.valueOf keeps a numeric price from reaching setText(int), which would look the
        // number up as a string resource.
        binding.tvMoney.setText(String.valueOf(bean.getPrice()));

        if (getClickPosition() == position) {
            showSelectUI(binding.getRoot());
        } else {
            showUnSelectUI(binding.getRoot());
        }
    }

    private void showSelectUI(ViewGroup layout) {
        layout.setBackgroundResource(R.drawable.bg_set_meal_selected_item);
        // Only the root's direct children and their direct children are checked. A TextView nested
        // three levels deep keeps its colour, so a deeper layout needs another loop here and in
        // showUnSelectUI.
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof TextView) {
                ((TextView) layout.getChildAt(i)).setTextColor(ContextCompat.getColor(layout.getContext(), R.color.white));
            } else if (layout.getChildAt(i) instanceof ViewGroup) {
                for (int j = 0; j < ((ViewGroup) layout.getChildAt(i)).getChildCount(); j++) {
                    if (((ViewGroup) layout.getChildAt(i)).getChildAt(j) instanceof TextView) {
                        ((TextView) ((ViewGroup) layout.getChildAt(i)).getChildAt(j)).setTextColor(ContextCompat.getColor(layout.getContext(), R.color.white));
                    }
                }
            }
        }
    }

    /**
     * Mirrors showSelectUI with the unselected background and the main colour, and walks the same
     * two levels.
     */
    private void showUnSelectUI(ViewGroup layout) {
        layout.setBackgroundResource(R.drawable.bg_set_meal_unselected_item);
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof TextView) {
                ((TextView) layout.getChildAt(i)).setTextColor(ContextCompat.getColor(layout.getContext(), R.color.main));
            } else if (layout.getChildAt(i) instanceof ViewGroup) {
                for (int j = 0; j < ((ViewGroup) layout.getChildAt(i)).getChildCount(); j++) {
                    if (((ViewGroup) layout.getChildAt(i)).getChildAt(j) instanceof TextView) {
                        ((TextView) ((ViewGroup) layout.getChildAt(i)).getChildAt(j)).setTextColor(ContextCompat.getColor(layout.getContext(), R.color.main));
                    }
                }
            }
        }
    }
}
