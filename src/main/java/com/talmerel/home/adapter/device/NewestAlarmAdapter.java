/*
 * Shows recent alarm events with a "device-event" title, a formatted time, one reading chosen by
 * product type, and the battery and signal levels. AnnunciatorEnum.parse maps the product code to
 * a kind. Smoke alarms show a voltage, gas alarms show a gas concentration, and every other kind
 * is shown as a door contact with an open or closed label.
 */
package com.talmerel.home.adapter.device;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.R;
import com.talmerel.home.databinding.ItemNewestAlarmBinding;
import com.talmerel.home.enums.AnnunciatorEnum;
import com.talmerel.home.net.entity.response.AnnunciatorEvent;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;
import com.talmerel.arch.utils.StringFormat;

import java.util.Objects;

@AdapterBinder(viewBinding = ItemNewestAlarmBinding.class)
public class NewestAlarmAdapter extends CommonAdapter<ItemNewestAlarmBinding, AnnunciatorEvent> {
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, ItemNewestAlarmBinding bind, AnnunciatorEvent alarm) {
        Context context = bind.getRoot().getContext();
        // Example: the device "Kitchen" with the event "Alarm" gives the title "Kitchen-Alarm".
        bind.tvNewestAlarmTitle.setText(StringFormat.merge("%s-%s", alarm.getDeviceName(), alarm.getEventTypeName()));

        bind.tvNewestAlarmTime.setText(StringFormat.merge(R.string.newest_alarm_time_s, alarm.getEventTime()));

        AnnunciatorEnum ae = AnnunciatorEnum.parse(alarm.getProductCode());
        if (ae.isSmoke()) {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_voltage);
            // setCompoundDrawables needs the bounds set first, so each branch sizes its icon to
            // the drawable's minimum width and height.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            bind.tvNewestAlarmGas.setCompoundDrawables(drawable, null, null, null);
            // The raw voltage is treated as tenths of a volt, so 30 is shown as "3.0v".
            bind.tvNewestAlarmGas.setText((alarm.getVoltage()/10.0)+"v");
        } else if (ae.isGas()) {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_device_gas_small);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            bind.tvNewestAlarmGas.setCompoundDrawables(drawable, null, null, null);
            bind.tvNewestAlarmGas.setText(alarm.getGas() + "%LEL");
        } else {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_device_doorcontact_small_open);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            bind.tvNewestAlarmGas.setCompoundDrawables(drawable, null, null, null);
            // Only a door status equal to 1 shows as open; null or any other value shows the
            // closed label.
            bind.tvNewestAlarmGas.setText(Objects.equals(alarm.getDoorStatus(), Integer.valueOf(1)) ?
                    R.string.tips_doorcontact_open : R.string.tips_doorcontact_close);
        }

        bind.tvNewestAlarmBattery.setBattery(alarm.getBattery());
        // The signal is scaled by 100 and truncated by the int cast, so 0.756 is shown as 75 with
        // "%".
        bind.tvNewestAlarmSignal.setBleSignal((int) (alarm.getSignal() * 100), "%");
    }
}
