/*
 * Shows each annunciator event as a row with its time, its event type name and a confirmation
 * status. Confirmed events also show the confirm type in brackets and a success colour; all other
 * events show the unconfirmed text in grey.
 */
package com.talmerel.home.adapter.device.annunciator;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.R;
import com.talmerel.home.databinding.ItemAlarmRecordBinding;
import com.talmerel.home.enums.AnnunciatorEventConfirmTypeEnum;
import com.talmerel.home.net.entity.response.AnnunciatorEvent;
import com.blankj.utilcode.util.ColorUtils;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;

import java.util.Objects;

@AdapterBinder(viewBinding = ItemAlarmRecordBinding.class)
public class AnnunciatorEventAdapter extends CommonAdapter<ItemAlarmRecordBinding, AnnunciatorEvent> {

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, ItemAlarmRecordBinding binding, AnnunciatorEvent annunciatorEvent) {
        binding.tvAlarmTime.setText(annunciatorEvent.getEventTime());
        binding.tvAlarmResult.setText(annunciatorEvent.getEventTypeName());

        // Only a confirmStatus equal to 1 counts as confirmed. Any other value, including null,
        // takes the unconfirmed branch.
        if (Objects.equals(annunciatorEvent.getConfirmStatus(), 1)) {
            binding.tvStatusType.setVisibility(View.VISIBLE);
            // The confirm type is looked up through the enum, and its message is wrapped as
            // "(message)".
            binding.tvStatusType.setText(String.format("(%s)", AnnunciatorEventConfirmTypeEnum.parse(annunciatorEvent.getConfirmType()).getMessage()));
            binding.tvAlarmStatus.setText(R.string.tips_confirmed);
            binding.tvAlarmStatus.setTextColor(ColorUtils.getColor(R.color.success));
        } else {
            // Both branches set visibility, text and colour, because a recycled row may carry
            // state from a confirmed event. GONE also frees the label's space.
            binding.tvStatusType.setVisibility(View.GONE);
            binding.tvAlarmStatus.setText(R.string.tips_unconfirm);
            binding.tvAlarmStatus.setTextColor(ColorUtils.getColor(R.color.gray_979797));
        }
    }
}
