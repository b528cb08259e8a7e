/*
 * Binds each City to a picker row, showing its label and marking the row at the adapter's clicked
 * position as selected.
 */
package com.talmerel.home.dialog.citypicker.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.databinding.ItemCityPickerBinding;
import com.talmerel.home.dialog.citypicker.entity.City;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;

@AdapterBinder(viewBinding = ItemCityPickerBinding.class)
public class CityAdapter extends CommonAdapter<ItemCityPickerBinding, City> {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, ItemCityPickerBinding binding, City bean) {
        binding.name.setText(bean.getLabel());
        // Only the row whose index equals the position CommonAdapter reports as clicked counts as
        // selected; every other row hides the tick image and keeps its name enabled.
        boolean isClick = position == getClickPosition();
        binding.name.setEnabled(!isClick);
        binding.selectImg.setVisibility(isClick ? View.VISIBLE : View.GONE);
    }

}
