/*
 * Binds device page entries, each made of an icon and a name taken from resources plus an optional
 * status text, using the nested DevicePage type as the row data.
 */
package com.talmerel.home.adapter.device;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.databinding.ItemDevicePageBinding;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;

import lombok.AllArgsConstructor;
import lombok.Data;

@AdapterBinder(viewBinding = ItemDevicePageBinding.class)
public class DevicePageAdapter extends CommonAdapter<ItemDevicePageBinding, DevicePageAdapter.DevicePage> {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, ItemDevicePageBinding itemBinding, DevicePage entity) {
        Context context = itemBinding.getRoot().getContext();
        // nameStringId is a string resource id resolved through the row's context, and it must be
        // non-null because it is unboxed for getText.
        itemBinding.tvDevicePageName.setText(context.getText(entity.getNameStringId()));
        String status = entity.getStatus();
        // A null status hides the view, and the text is also cleared so a recycled row that had a
        // status does not keep it.
        if (status != null) {
            itemBinding.tvStatus.setVisibility(View.VISIBLE);
            itemBinding.tvStatus.setText(status);
        } else {
            itemBinding.tvStatus.setVisibility(View.GONE);
            itemBinding.tvStatus.setText("");
        }
        itemBinding.ivDevicePagePic.setImageResource(entity.getDrawableId());
    }

    /**
     * Lombok's Data generates getters, setters, equals, hashCode and toString, and
     * AllArgsConstructor adds a constructor taking drawableId, nameStringId and status in field
     * order.
     */
    @Data
    @AllArgsConstructor
    public static class DevicePage {
        private Integer drawableId;

        private Integer nameStringId;

        private String status;

        /**
         * Two-argument form for entries without a status; status stays null, so the bound row
         * hides tvStatus.
         */
        public DevicePage(Integer drawableId, Integer nameStringId) {
            this.drawableId = drawableId;
            this.nameStringId = nameStringId;
        }

    }
}
