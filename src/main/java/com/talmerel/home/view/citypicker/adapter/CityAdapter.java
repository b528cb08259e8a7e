/*
 * Binds City items into ItemCityPickerBinding rows for a RecyclerView list, showing each label and
 * marking the row at the adapter's click position as the selected one.
 */
package com.talmerel.home.view.citypicker.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.databinding.ItemCityPickerBinding;
import com.talmerel.home.view.citypicker.entity.City;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;

@AdapterBinder(viewBinding = ItemCityPickerBinding.class)
public class CityAdapter extends CommonAdapter<ItemCityPickerBinding, City> {


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull ItemCityPickerBinding viewBinding, City data) {
        viewBinding.name.setText(data.getLabel());
        // Both branches write the enabled state and the visibility, so a recycled row never keeps
        // the selection look of a previous position.
        boolean isSelect = position == getClickPosition();
        viewBinding.name.setEnabled(!isSelect);
        viewBinding.selectImg.setVisibility(isSelect ? View.VISIBLE : View.GONE);
    }

}
