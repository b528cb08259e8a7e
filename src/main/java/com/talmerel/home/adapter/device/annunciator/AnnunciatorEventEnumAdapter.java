/*
 * Lists the kinds of annunciator event and shows the row at the adapter's click position in the
 * main colour, with every other row in second black. The device kind is set through
 * setAnnunciatorEnum before binding. For door-contact devices, the H02 and H03 kinds are shown as
 * door open and door close. When no kind is set, each row shows its enum message.
 */
package com.talmerel.home.adapter.device.annunciator;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.R;
import com.talmerel.home.databinding.ItemAnnunciatorEventBinding;
import com.talmerel.home.enums.AnnunciatorEnum;
import com.talmerel.home.enums.AnnunciatorEventEnum;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;

import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

@AdapterBinder(viewBinding = ItemAnnunciatorEventBinding.class)
public class AnnunciatorEventEnumAdapter extends CommonAdapter<ItemAnnunciatorEventBinding, AnnunciatorEventEnum> {

    private AnnunciatorEnum annunciatorEnum;

    public void setAnnunciatorEnum(AnnunciatorEnum annunciatorEnum) {
        this.annunciatorEnum = annunciatorEnum;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, ItemAnnunciatorEventBinding itemBinding, AnnunciatorEventEnum annunciatorEventEnum) {
        Context context = itemBinding.getRoot().getContext();
        // The row is checked when its position equals the click position kept by the base adapter.
        boolean isCheckedItem = Objects.equals(position, getClickPosition());
        itemBinding.tvName.setTextColor(ContextCompat.getColor(context, isCheckedItem ? R.color.main : R.color.second_black));
        // Matching is done by message text and not by enum identity. Any entry whose message
        // equals H02's is also shown with the open-door label.
        if (annunciatorEnum != null && annunciatorEnum.isDoorcontact() && StringUtils.equals(annunciatorEventEnum.getMessage(), AnnunciatorEventEnum.H02.getMessage())) {
            itemBinding.tvName.setText(R.string.tips_open_door);
        } else if (annunciatorEnum != null && annunciatorEnum.isDoorcontact() && StringUtils.equals(annunciatorEventEnum.getMessage(), AnnunciatorEventEnum.H03.getMessage())) {
            itemBinding.tvName.setText(R.string.tips_close_door);
        } else {
            itemBinding.tvName.setText(annunciatorEventEnum.getMessage());
        }
    }
}
