/*
 * Binds each storage entry as a row that shows its lifecycle value followed by a localized day
 * suffix, and highlights the row at the base adapter's click position. onBindViewHolder picks the
 * look for the row, then showSelectUI or showUnSelectUI swaps the root background and recolors the
 * text views under the root. The highlight is decided from getClickPosition() on every bind, so a
 * change of selection only shows once the affected rows are rebound.
 */
package com.talmerel.home.adapter.device;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.R;
import com.talmerel.home.databinding.ItemLifecycleBinding;
import com.talmerel.home.net.entity.response.AliyunStorage;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;

@AdapterBinder(viewBinding = ItemLifecycleBinding.class)
public class LifecycleAdapter extends CommonAdapter<ItemLifecycleBinding, AliyunStorage> {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, ItemLifecycleBinding bind, AliyunStorage alarmModeResult) {
        Context context = bind.getRoot().getContext();
        // The text is built by concatenation, so a lifecycle of 7 reads "7" directly followed by
        // the day string, with no separator added.
        bind.tvLifecycle.setText(alarmModeResult.getLifecycle() + context.getString(R.string.v_spyhole_icloud_day));
        // Both branches must run on every bind because RecyclerView reuses row views; without the
        // else, a recycled row would keep the selected background and white text from an earlier
        // item.
        if (getClickPosition() == position) {
            showSelectUI(bind.getRoot());
        } else {
            showUnSelectUI(bind.getRoot());
        }
    }

    private void showSelectUI(ViewGroup viewGroup) {
        viewGroup.setBackgroundResource(R.drawable.bg_lifecycle_selected_item);
        // Only direct children and grandchildren of the root are scanned, so a TextView nested
        // three or more levels deep keeps its old color.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            if (viewGroup.getChildAt(i) instanceof TextView) {
                ((TextView) viewGroup.getChildAt(i)).setTextColor(ContextCompat.getColor(viewGroup.getContext(), R.color.white));
            } else if (viewGroup.getChildAt(i) instanceof ViewGroup) {
                for (int j = 0; j < ((ViewGroup) viewGroup.getChildAt(i)).getChildCount(); j++) {
                    if (((ViewGroup) viewGroup.getChildAt(i)).getChildAt(j) instanceof TextView) {
                        ((TextView) ((ViewGroup) viewGroup.getChildAt(i)).getChildAt(j)).setTextColor(ContextCompat.getColor(viewGroup.getContext(), R.color.white));
                    }
                }
            }
        }
    }

    private void showUnSelectUI(ViewGroup viewGroup) {
        viewGroup.setBackgroundResource(R.drawable.bg_lifecycle_unselected_item);
        // Mirrors showSelectUI with the unselected background and the main color, which undoes the
        // white text on reused rows.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            if (viewGroup.getChildAt(i) instanceof TextView) {
                ((TextView) viewGroup.getChildAt(i)).setTextColor(ContextCompat.getColor(viewGroup.getContext(), R.color.main));
            } else if (viewGroup.getChildAt(i) instanceof ViewGroup) {
                for (int j = 0; j < ((ViewGroup) viewGroup.getChildAt(i)).getChildCount(); j++) {
                    if (((ViewGroup) viewGroup.getChildAt(i)).getChildAt(j) instanceof TextView) {
                        ((TextView) ((ViewGroup) viewGroup.getChildAt(i)).getChildAt(j)).setTextColor(ContextCompat.getColor(viewGroup.getContext(), R.color.main));
                    }
                }
            }
        }
    }
}
