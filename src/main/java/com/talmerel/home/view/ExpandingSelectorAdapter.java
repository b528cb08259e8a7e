/*
 * Shows each object of a list as one text row, reading the row text through reflection from a
 * field whose name is passed with the data. setDataList must supply that field name before rows
 * bind. If the field is missing or cannot be read, the row shows an empty string.
 */
package com.talmerel.home.view;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.talmerel.arch.adapter.CommonAdapter;
import com.talmerel.arch.adapter.ViewHolder;
import com.talmerel.home.databinding.ItemBaseBinding;

import java.lang.reflect.Field;
import java.util.List;

public class ExpandingSelectorAdapter extends CommonAdapter<Object, ItemBaseBinding> {

    private String paramsName;

    @Override
    public ItemBaseBinding bindView(ViewGroup parent) {
        return ItemBaseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ItemBaseBinding binding = ItemBaseBinding.bind(holder.itemView);
        Object object = getDataList().get(position);
        String value = "";
        // Read the display text from the field named by paramsName
        try {
            // getDeclaredField finds only fields declared on the object's own class, not inherited
            // ones. A miss lands in the catch and leaves the text empty.
            Field field = object.getClass().getDeclaredField(paramsName);
            field.setAccessible(true);
            value = (String) field.get(object);
            Log.d("ExpandingSelector","value:"+value);
        }  catch (IllegalAccessException | NoSuchFieldException e) {
            e.printStackTrace();
        }
        binding.getRoot().setText(value);
    }


    /**
     * The field name is stored before the list reaches the base class, so rows bound afterwards
     * read the new field.
     */
    public void setDataList(String paramsName, List<Object> mDataList) {
        this.paramsName = paramsName;
        super.setDataList(mDataList);
    }
}
