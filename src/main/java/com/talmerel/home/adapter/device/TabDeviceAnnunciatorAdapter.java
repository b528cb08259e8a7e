/*
 * Binds alarm devices into rows: name, status text and colour, battery, signal, location, one
 * sensor reading and the product image. AnnunciatorEnum.parse on the product code picks the
 * reading: smoke shows voltage, gas shows concentration, and any other known type shows a
 * door-contact state. A code it cannot resolve stops binding before that reading and the image.
 * The door-contact tint compares the device's status text with the online string, so it depends on
 * getDeviceStatusContent.
 */
package com.talmerel.home.adapter.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.R;
import com.talmerel.home.databinding.ItemAlarmDeviceBinding;
import com.talmerel.home.enums.AnnunciatorEnum;
import com.talmerel.home.net.entity.response.Device;
import com.talmerel.home.net.entity.response.HomeLocation;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;

import java.util.Objects;

/**
 * 报警器列表
 *
 */
@AdapterBinder(viewBinding = ItemAlarmDeviceBinding.class)
public class TabDeviceAnnunciatorAdapter extends CommonAdapter<ItemAlarmDeviceBinding, Device> {

    @SuppressLint({"SetTextI18n", "StringFormatInvalid"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull ItemAlarmDeviceBinding binding, Device bean) {
        Context context = binding.getRoot().getContext();
        AnnunciatorEnum productType = AnnunciatorEnum.parse(bean.getProductCode());
        binding.tvAlarmDeviceTitle.setText(bean.getDeviceName());
        binding.tvAlarmDeviceStatus.setText(bean.getDeviceStatusContent(context));
        binding.tvAlarmDeviceStatus.setTextColor(bean.getDeviceStringColor(context));
        // A null battery level shows as 0.
        binding.tvAlarmDeviceBattery.setBattery((bean.getBattery() != null) ? bean.getBattery() : 0);
        // A fractional signal such as 0.756 becomes 75 after scaling by 100, because the int cast
        // drops the rest.
        binding.tvAlarmDeviceSignal.setBleSignal((int) (bean.getSignal() * 100), "%");
        HomeLocation homeLocation = bean.getHomeLocation();
        if (homeLocation != null) {
            // TextUtils.isEmpty also catches null, so missing parts print as empty rather than
            // "null". With address "Floor 2" and no room, the text is "Floor 2 " with a trailing
            // space; a missing HomeLocation clears the field.
            binding.tvAlarmDeviceLocation.setText(StringUtils.format("%s %s", TextUtils.isEmpty(homeLocation.getAddress()) ? "" : homeLocation.getAddress(), TextUtils.isEmpty(bean.getRoomName()) ? "" : bean.getRoomName()));
        } else {
            binding.tvAlarmDeviceLocation.setText("");
        }
        // For an unrecognised product code this leaves the reading line and the product image
        // unset by this bind.
        if (productType == null) {
            return;
        }
        if (productType.isSmoke()) {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_voltage);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first; without them the icon would not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.tvAlarmDeviceGas.setCompoundDrawables(drawable, null, null, null);
            // Voltage is divided by 10.0, so a value of 30 shows as 3.0v.
            binding.tvAlarmDeviceGas.setText(bean.getVoltage() / 10.0 + "v");
        } else if (productType.isGas()) {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_device_gas_small);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.tvAlarmDeviceGas.setCompoundDrawables(drawable, null, null, null);
            // A gas value of 12 shows as 12%LEL.
            binding.tvAlarmDeviceGas.setText(bean.getGas() + "%LEL");
        } else {
            // Here doorStatus 1 means open and any other value, null included, means closed; the
            // icon and the text below follow the same test.
            Drawable drawable = context.getResources().getDrawable(Objects.equals(bean.getDoorStatus(), 1) ? R.mipmap.ic_device_doorcontact_small_open : R.mipmap.ic_device_doorcontact_small_close);
            // The tint is coloured only when defenceStatus is 1 and the status text equals the
            // online string: danger colour when open, green when closed. Any other case is grey,
            // so an armed, online, open contact shows the danger colour.
            if (Objects.equals(bean.getDefenceStatus(), 1) && StringUtils.equals(bean.getDeviceStatusContent(context), context.getString(R.string.tips_online))) {
                drawable.setTint(ContextCompat.getColor(context, Objects.equals(bean.getDoorStatus(), 1) ? R.color.danger : R.color.green_58D936));
            } else {
                drawable.setTint(ContextCompat.getColor(context, R.color.hint_9A9A9A));
            }
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.tvAlarmDeviceGas.setCompoundDrawables(drawable, null, null, null);
            binding.tvAlarmDeviceGas.setText(Objects.equals(bean.getDoorStatus(), 1) ? R.string.tips_doorcontact_open : R.string.tips_doorcontact_close);
        }
        Glide.with(binding.ivAlarmDevicePic).load(bean.getProductImgUrl()).into(binding.ivAlarmDevicePic);
    }
}
