/*
 * Binds each alarm event to a list row: Glide loads the event picture URL into the row image, and
 * the event description and time strings go into the two text views. The row binding type is named
 * in the AdapterBinder annotation, so only the bind step is written here.
 */
package com.talmerel.home.adapter.device.camera;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.aliyun.iot.response.CustomerEvent;
import com.talmerel.home.databinding.ItemCameraAlarmBinding;
import com.bumptech.glide.Glide;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;

@AdapterBinder(viewBinding = ItemCameraAlarmBinding.class)
public class CameraAlarmAdapter extends CommonAdapter<ItemCameraAlarmBinding, CustomerEvent.Event> {

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos, @NonNull ItemCameraAlarmBinding binding, CustomerEvent.Event item) {
        Glide.with(binding.ivAlarm)
                .load(item.getEventPicUrl())
                .into(binding.ivAlarm);
        binding.tvAlarmTitle.setText(item.getEventDesc());
        binding.tvAlarmTime.setText(item.getEventTime());
    }
}
