/*
 * Binds one card per Device: the lock's picture and name, either its credential counts and battery
 * or temporary-password labels, the spyhole's mute, storage and online states, and a screenshot
 * preview. Taps on the lock area go to the inherited onClickListener with the adapter position
 * read at tap time. Mute, spyhole and share taps go to one OnItemChildViewClickListener with the
 * Device captured at bind time. When an ItemAliyunDataSyncLoader has been set, it receives the
 * screenshot and online-status views after this adapter has set their values.
 */
package com.talmerel.home.adapter.device;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talmerel.arch.adapter.CommonAdapter;
import com.talmerel.arch.adapter.ViewHolder;
import com.talmerel.arch.utils.DateUtils;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.home.R;
import com.talmerel.home.databinding.ItemTabHomeSpyholeBinding;
import com.talmerel.home.enums.DeviceRoleEnum;
import com.talmerel.home.net.entity.response.Device;
import com.talmerel.home.utils.ItemAliyunDataSyncLoader;
import com.blankj.utilcode.util.ColorUtils;
import com.bumptech.glide.Glide;

import java.util.Date;
import java.util.Objects;

public class SecurityDeviceAdapter extends CommonAdapter<Device, ItemTabHomeSpyholeBinding> {
    /**
     * Optional; when it is null, the screenshot and online icon keep only what this adapter sets.
     */
    private ItemAliyunDataSyncLoader itemAliyunDataSyncLoader;
    private OnItemChildViewClickListener onItemChildViewClickListener;

    /**
     * One callback set serves all three child buttons and is registered through
     * setOnShareClickListener.
     */
    public interface OnItemChildViewClickListener {
        void onMute(Device device);

        void onSpyhole(Device device);

        void onShare(Device device);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ItemTabHomeSpyholeBinding binding = ItemTabHomeSpyholeBinding.bind(holder.itemView);
        // Reads by the bound position argument.
        Device item = getDataList().get(position);
        Glide.with(holder.itemView).load(item.getProductImgUrl()).into(binding.ivFingerprintLock);

        binding.tvMyDeviceName.setText(item.getDeviceName());

        // hasOfflinePwd equal to 1 switches the card to temporary-password mode. Battery and
        // credential counts become INVISIBLE, so they keep their space, and the share button is
        // relabelled. Any other value, null included, shows the counts.
        if (Objects.equals(item.getHasOfflinePwd(), 1)) {
            binding.tvMyDeviceElectricity.setVisibility(View.INVISIBLE);
            binding.llAuthNum.setVisibility(View.INVISIBLE);

            binding.tvShareTop.setText(R.string.v_tab_device_temporary);
            binding.tvShareBottom.setText(R.string.v_tab_device_password);

        } else {
            binding.tvShareTop.setText(R.string.btn_share);
            binding.tvShareBottom.setText(R.string.v_tab_device_mobile_key);

            binding.tvMyDeviceElectricity.setVisibility(View.VISIBLE);
            binding.llAuthNum.setVisibility(View.VISIBLE);
            // A missing battery level is shown as 0.
            binding.tvMyDeviceElectricity.setBattery(item.getBattery() != null ? item.getBattery() : 0);
            binding.tvMkeyNum.setText(String.valueOf(item.getMkeyNum()));
            binding.tvPwdNum.setText(String.valueOf(item.getPwdNum()));
            binding.tvCardNum.setText(String.valueOf(item.getCardNum()));
            binding.tvFingerNum.setText(String.valueOf(item.getFingerNum()));
            binding.tvPalmVeinNum.setText(String.valueOf(item.getPalmVeinCount()));
            binding.tvFaceNum.setText(String.valueOf(item.getFaceNum()));
        }

        binding.llLock.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (onClickListener != null) {
                    // getAdapterPosition is read at click time, so it reflects moves since
                    // binding, while item stays the Device bound here.
                    onClickListener.onClick(holder.getAdapterPosition(), item);
                }
            }
        });

        // voiceStatus 1 gives the mute icon with the hint tint; any other value, null included,
        // gives the un-mute icon with the success tint.
        binding.ivSpyholeIsMute.setVisibility(item.showVoiceIcon() ? View.VISIBLE : View.GONE);
        binding.ivSpyholeIsMute.setImageResource(Objects.equals(item.getVoiceStatus(), 1) ? R.mipmap.ic_item_spyhole_mute : R.mipmap.ic_item_spyhole_un_mute);
        binding.ivSpyholeIsMute.setImageTintList(ColorStateList.valueOf(ColorUtils.getColor(Objects.equals(item.getVoiceStatus(), 1) ? R.color.hint : R.color.success)));

        binding.ivSpyholeIsMute.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (onItemChildViewClickListener != null) {
                    onItemChildViewClickListener.onMute(item);
                }
            }
        });

        binding.flSpyhole.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (onItemChildViewClickListener != null) {
                    onItemChildViewClickListener.onSpyhole(item);
                }
            }
        });

        binding.llShare.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (onItemChildViewClickListener != null) {
                    onItemChildViewClickListener.onShare(item);
                }
            }
        });

        // Storage status starts as expired. A non-empty expiry time later than now turns it green
        // and in effect. A non-empty time at or before now keeps it expired, and an empty or null
        // time shows not opened.
        binding.ivSpyholeStatus.setImageTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.red_FF5931)));
        binding.tvSpyholeStatus.setText(R.string.tips_expired);

        if (!TextUtils.isEmpty(item.getStorageExpireTime())) {
            if (DateUtils.parse(item.getStorageExpireTime()).after(new Date())) {
                binding.ivSpyholeStatus.setImageTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.success)));
                binding.tvSpyholeStatus.setText(R.string.tips_in_effect);
            }

        } else {
            binding.ivSpyholeStatus.setImageTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.red_FF5931)));
            binding.tvSpyholeStatus.setText(R.string.tips_not_opened);
        }

        // Only the exact string ONLINE gives the success tint; TextUtils.equals also takes null,
        // which gets the hint tint.
        binding.ivSpyholeIsOnline.setImageTintList(ColorStateList.valueOf(ColorUtils.getColor(TextUtils.equals(item.getSpyholeStatus(), "ONLINE") ? R.color.success : R.color.hint)));

        // A device whose role equals the USER type gets no share button; any other role shows it.
        if (item.getRole().equals(DeviceRoleEnum.USER.getType())) {
            binding.llShare.setVisibility(View.GONE);
        } else {
            binding.llShare.setVisibility(View.VISIBLE);
        }
        // Each per-method flag hides its count entirely with GONE, on top of any INVISIBLE state
        // the offline-password branch set on the container.
        binding.tvPwdNum.setVisibility(item.getHasPwd() ? View.VISIBLE : View.GONE);
        binding.tvCardNum.setVisibility(item.getHasCard() ? View.VISIBLE : View.GONE);
        binding.tvFingerNum.setVisibility(item.getHasFinger() ? View.VISIBLE : View.GONE);
        binding.tvPalmVeinNum.setVisibility(item.getHasPalmVein() ? View.VISIBLE : View.GONE);
        binding.tvFaceNum.setVisibility(item.getHasFace() ? View.VISIBLE : View.GONE);
        // Only hasSpyhole equal to 0 hides the online icon, divider and spyhole frame; null or any
        // other value shows them.
        if (Objects.equals(item.getHasSpyhole(), 0)) {
            binding.ivSpyholeIsOnline.setVisibility(View.GONE);
            binding.divider.setVisibility(View.GONE);
            binding.flSpyhole.setVisibility(View.GONE);
        } else {
            binding.ivSpyholeIsOnline.setVisibility(View.VISIBLE);
            binding.divider.setVisibility(View.VISIBLE);
            binding.flSpyhole.setVisibility(View.VISIBLE);
        }
        // The neutral screenshot picture is the placeholder and the animation is turned off, so a
        // rebind neither flashes an empty image nor keeps the previous device's screenshot.
        Glide.with(binding.ivSpyhole).load(item.getScreenshot(holder.itemView.getContext())).placeholder(R.mipmap.ic_device_screenshot).dontAnimate().into(binding.ivSpyhole);
        // The loader is called after the Glide request and the online tint, keyed by the device's
        // iotId, so it starts from the values set above.
        if (itemAliyunDataSyncLoader != null) {
            itemAliyunDataSyncLoader.giveImage(item.getIotId(), binding.ivSpyhole);
            itemAliyunDataSyncLoader.giveStatus(item.getIotId(), binding.ivSpyholeIsOnline);
        }
    }

    @Override
    public ItemTabHomeSpyholeBinding bindView(ViewGroup parent) {
        return ItemTabHomeSpyholeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    public void setItemAliyunDataSyncLoader(ItemAliyunDataSyncLoader itemAliyunDataSyncLoader) {
        this.itemAliyunDataSyncLoader = itemAliyunDataSyncLoader;
    }

    /**
     * Although named for sharing, this sets the listener for mute and spyhole taps as well as
     * share.
     */
    public void setOnShareClickListener(OnItemChildViewClickListener onItemChildViewClickListener) {
        this.onItemChildViewClickListener = onItemChildViewClickListener;
    }
}
