/*
 * Shows the history entries of one annunciator device: event name, time, battery, signal and one
 * reading that depends on the device kind. The kind comes from setAnnunciatorEnum and is read
 * without a null check, so it must be set before the first bind. The event text and the extra
 * reading are both chosen from that kind.
 */
package com.talmerel.home.adapter.device.annunciator;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.R;
import com.talmerel.home.databinding.ItemHistoricalEventBinding;
import com.talmerel.home.enums.AnnunciatorEnum;
import com.talmerel.home.enums.AnnunciatorEventEnum;
import com.talmerel.home.net.entity.response.AnnunciatorEvent;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;

import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

@AdapterBinder(viewBinding = ItemHistoricalEventBinding.class)
public class HistoricalEventAdapter extends CommonAdapter<ItemHistoricalEventBinding, AnnunciatorEvent> {

    private AnnunciatorEnum annunciatorEnum;

    public void setAnnunciatorEnum(AnnunciatorEnum annunciatorEnum) {
        this.annunciatorEnum = annunciatorEnum;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, ItemHistoricalEventBinding binding, AnnunciatorEvent annunciatorEvent) {
        Context context = binding.getRoot().getContext();

        // For door contacts, events named like H02 or H03 are shown as door open or door close;
        // all other names are shown as they are.
        if (annunciatorEnum.isDoorcontact() && StringUtils.equals(annunciatorEvent.getEventTypeName(), AnnunciatorEventEnum.H02.getMessage())) {
            binding.tvEvent.setText(R.string.tips_open_door);
        } else if (annunciatorEnum.isDoorcontact() && StringUtils.equals(annunciatorEvent.getEventTypeName(), AnnunciatorEventEnum.H03.getMessage())) {
            binding.tvEvent.setText(R.string.tips_close_door);
        } else {
            binding.tvEvent.setText(annunciatorEvent.getEventTypeName());
        }

        binding.tvEventDate.setText(annunciatorEvent.getEventTime());
        binding.tvEventBattery.setText(String.format(context.getString(R.string.battery_d), annunciatorEvent.getBattery()));
        // Signal is a ratio, shown as a whole percentage
        binding.tvEventSignal.setText(String.format(context.getString(R.string.signal_d), (int) (annunciatorEvent.getSignal().doubleValue() * 100.0)));
        // Only one reading is shown, checked in order: door contact, then gas, then smoke.
        if (annunciatorEnum.isDoorcontact()) {
            // A doorStatus of 1 means open; any other value, including null, shows closed.
            String status = context.getString(Objects.equals(annunciatorEvent.getDoorStatus(), 1) ? R.string.tips_doorcontact_open : R.string.tips_doorcontact_close);
            binding.tvEventContent.setText(String.format(context.getString(R.string.doorcontact_status), status));
        } else if (annunciatorEnum.isGas()) {
            binding.tvEventContent.setText(String.format(context.getString(R.string.density_d), annunciatorEvent.getGas()));
        } else if (annunciatorEnum.isSmoke()) {
            // The value is cut to a whole number and then divided by ten, so 36 shows as 3.6.
            binding.tvEventContent.setText(String.format(context.getString(R.string.voltage_d), annunciatorEvent.getVoltage().intValue() / 10.0));
        }
    }
}
