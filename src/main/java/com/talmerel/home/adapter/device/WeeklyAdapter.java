/*
 * Builds fixed lists of selectable day entries and shows each entry as a row whose select icon
 * follows the entry's selected flag. getWeeklyEntityList gives the seven weekdays with indices 1
 * to 7, and getMonthlyEntityList gives days 1 to 31. A tap on a row flips that entry's flag and
 * asks for the row to be bound again. The choice is stored on the WeeklyEntity objects passed to
 * the adapter, so after the user taps, the caller's list holds the selection.
 */
package com.talmerel.home.adapter.device;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.R;
import com.talmerel.home.databinding.ItemWeeklyBinding;
import com.blankj.utilcode.util.ColorUtils;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.StringFormat;

import java.util.ArrayList;
import java.util.List;

@AdapterBinder(viewBinding = ItemWeeklyBinding.class)
public class WeeklyAdapter extends CommonAdapter<ItemWeeklyBinding, WeeklyEntity> {

    public WeeklyAdapter() {

    }

    /**
     * Entries come out in list order Monday (index 1) through Sunday (index 7). Each entry's text
     * is the localized day name from string resources, and each starts unselected.
     */
    public static List<WeeklyEntity> getWeeklyEntityList(Context context) {
        List<WeeklyEntity> entities = new ArrayList<>();

        WeeklyEntity weeklyEntity = new WeeklyEntity();
        weeklyEntity.setIndex(1);
        String weeklyMonday = context.getString(R.string.weekly_monday);
        weeklyEntity.setContent(weeklyMonday);
        entities.add(weeklyEntity);

        weeklyEntity = new WeeklyEntity();
        weeklyEntity.setIndex(2);
        String weeklyTuesday = context.getString(R.string.weekly_tuesday);
        weeklyEntity.setContent(weeklyTuesday);
        entities.add(weeklyEntity);

        weeklyEntity = new WeeklyEntity();
        weeklyEntity.setIndex(3);
        String weeklyWednesday = context.getString(R.string.weekly_wednesday);
        weeklyEntity.setContent(weeklyWednesday);
        entities.add(weeklyEntity);

        weeklyEntity = new WeeklyEntity();
        weeklyEntity.setIndex(4);
        String weeklyThursday = context.getString(R.string.weekly_thursday);
        weeklyEntity.setContent(weeklyThursday);
        entities.add(weeklyEntity);

        weeklyEntity = new WeeklyEntity();
        weeklyEntity.setIndex(5);
        String weeklyFriday = context.getString(R.string.weekly_friday);
        weeklyEntity.setContent(weeklyFriday);
        entities.add(weeklyEntity);

        weeklyEntity = new WeeklyEntity();
        weeklyEntity.setIndex(6);
        String weeklySaturday = context.getString(R.string.weekly_saturday);
        weeklyEntity.setContent(weeklySaturday);
        entities.add(weeklyEntity);

        weeklyEntity = new WeeklyEntity();
        weeklyEntity.setIndex(7);
        String weeklySunday = context.getString(R.string.weekly_sunday);
        weeklyEntity.setContent(weeklySunday);
        entities.add(weeklyEntity);

        return entities;
    }

    /**
     * Always gives 31 entries, with indices 1 to 31, whatever the month's real length. The
     * weekly_day array must hold at least four formats.
     */
    public static List<WeeklyEntity> getMonthlyEntityList(Context context) {
        List<WeeklyEntity> entities = new ArrayList<>();

        for (int i = 0; i < 31; i++) {
            WeeklyEntity weeklyEntity = new WeeklyEntity();
            weeklyEntity.setIndex(i + 1);

            // The first three days have their own day format; all later days share the fourth one
            if (i < 3) {
                // For i = 0 the format at position 0 is merged with day 1. For i = 10 the else
                // branch merges the format at position 3 with day 11.
                String content = StringFormat.merge(context.getResources().getStringArray(R.array.weekly_day)[i], i + 1);
                weeklyEntity.setContent(content);
            } else {
                String content = StringFormat.merge(context.getResources().getStringArray(R.array.weekly_day)[3], i + 1);
                weeklyEntity.setContent(content);
            }
            entities.add(weeklyEntity);
        }

        return entities;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, ItemWeeklyBinding itemBinding, WeeklyEntity weeklyEntity) {
        // Text colour is reset on every bind, so a recycled row never keeps a colour from an
        // earlier use.
        itemBinding.content.setText(weeklyEntity.getContent());
        itemBinding.content.setTextColor(ColorUtils.getColor(R.color.content));
        ImageView iv = itemBinding.ivSelect;
        // Unboxes the flag, so this needs selected to be non-null; new entities start as false.
        iv.setSelected(weeklyEntity.getSelected());
        itemBinding.getRoot().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                // The entity is changed first, then the row is redrawn so the icon shows the new
                // state.
                weeklyEntity.setSelected(!weeklyEntity.getSelected());
                notifyItemChanged(position);
            }
        });
    }
}
