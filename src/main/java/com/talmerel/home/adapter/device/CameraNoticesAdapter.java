/*
 * Binds camera event rows; each shows the event picture, its description and the time of day it
 * happened.
 */
package com.talmerel.home.adapter.device;

import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.aliyun.iot.response.CustomerEvent;
import com.talmerel.home.databinding.ItemCameraNoticesBinding;
import com.bumptech.glide.Glide;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;
import com.talmerel.arch.utils.DateUtils;

import java.util.Date;

@AdapterBinder(viewBinding = ItemCameraNoticesBinding.class)
public class CameraNoticesAdapter extends CommonAdapter<ItemCameraNoticesBinding, CustomerEvent.Event> {
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, ItemCameraNoticesBinding itemBinding, CustomerEvent.Event entity) {
        // Glide.with on the view ties the load to that view, and into on a recycled ImageView
        // replaces the earlier request, so a reused row does not show the previous event's
        // picture.
        Glide.with(itemBinding.ivSrc).load(entity.getEventPicUrl()).into(itemBinding.ivSrc);
        itemBinding.tvTitle.setText(entity.getEventDesc());
        String eventTime = entity.getEventTime();
        // DateUtils parses the event time string and it is reformatted as HH:mm, which drops the
        // date; events on different days at the same minute show the same text.
        Date parse = DateUtils.parse(eventTime);
        String format = DateUtils.format(parse, "HH:mm");
        itemBinding.tvTime.setText(format);
    }
}
