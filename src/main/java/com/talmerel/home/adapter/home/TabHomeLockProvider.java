/*
 * Builds one home-tab card for a device and appends it to a FloatLayout, choosing the card from
 * the device type: lock, gas, smoke or door-contact alarm, or camera. addView is the single public
 * entry and passes the work to one private builder per card kind. Each builder inflates its
 * binding without attaching it, fills it from the Device, wires click listeners and adds the root
 * to the layout as its last step. Most clicks open a detail fragment through the given GFragment.
 * When getReceivedSpyhole is not 1, the click instead posts a SpyholeReceiveEvent to MainFragment
 * over EventBus. The door-contact card can arm or disarm through the network after a confirm
 * dialog, then posts Update events so the home and device tabs redraw.
 */
package com.talmerel.home.adapter.home;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.talmerel.arch.event.EventMessage;
import com.talmerel.arch.fragment.GFragment;
import com.dalbezo.arch.net.base.XApi;
import com.talmerel.arch.utils.DateUtils;
import com.talmerel.arch.utils.MessageDialogUtils;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.view.custom.FloatLayout;
import com.talmerel.arch.view.dialog.MessageDialog;
import com.talmerel.blelock.lock.entity.result.LockFunResult;
import com.talmerel.home.R;
import com.talmerel.home.databinding.ItemTabHomeCameraBinding;
import com.talmerel.home.databinding.ItemTabHomeDoorcontactBinding;
import com.talmerel.home.databinding.ItemTabHomeGasBinding;
import com.talmerel.home.databinding.ItemTabHomeLockBinding;
import com.talmerel.home.databinding.ItemTabHomeSmokeBinding;
import com.talmerel.home.databinding.ItemTabHomeSpyholeBinding;
import com.talmerel.home.enums.AnnunciatorEnum;
import com.talmerel.home.enums.DeviceRoleEnum;
import com.talmerel.home.enums.DeviceTypeEnum;
import com.talmerel.home.event.SpyholeReceiveEvent;
import com.talmerel.home.fragment.MainFragment;
import com.talmerel.home.fragment.device.TabDeviceFragment;
import com.talmerel.home.fragment.device.annunciator.doorcontact.UserDoorcontactFragment;
import com.talmerel.home.fragment.device.annunciator.gas.UserGasFragment;
import com.talmerel.home.fragment.device.annunciator.smoke.UserSmokeFragment;
import com.talmerel.home.fragment.device.camera.CameraRealtimeFragment;
import com.talmerel.home.fragment.device.camera.UserCameraFragment;
import com.talmerel.home.fragment.device.lock.MkeyCreateFragment;
import com.talmerel.home.fragment.device.lock.UserDeviceFragment;
import com.talmerel.home.fragment.device.lock.offline.UserOfflineLockFragment;
import com.talmerel.home.fragment.device.spyhole.SpyholeRealtimeFragment;
import com.talmerel.home.fragment.home.TabHomeFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.DefenceOperateRequest;
import com.talmerel.home.net.entity.response.Device;
import com.talmerel.home.utils.ItemAliyunDataSyncLoader;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.rxjava.rxlife.RxLife;

import java.util.Date;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Holds only static methods and no fields, so nothing is remembered between calls. Each addView
 * call appends at most one card, and calling it twice for the same device appends two cards.
 */
public class TabHomeLockProvider {

    /**
     * Selects the card purely from item's device type, hasSpyhole flag, product code and
     * wideDevice. A device whose type matches none of the three branches adds nothing to the
     * layout.
     */
    public static void addView(GFragment<?, ?> fragment, Device item, LayoutInflater inflater, FloatLayout layout, Boolean wideDevice, ItemAliyunDataSyncLoader loader){

        // Objects.equals lets a null device type fall through every branch without throwing, so
        // that device simply gets no card.
        if (Objects.equals(item.getDeviceType(),  DeviceTypeEnum.LOCK.getType())){
            // A lock gets the large spyhole card only when hasSpyhole equals 1 and the layout is
            // wide. For example, hasSpyhole 1 on a narrow layout still gets the plain lock card.
            if (Objects.equals(item.getHasSpyhole(), 1) && wideDevice){
                addSpyholeView(fragment, item, inflater, layout, loader);
            }else {
                addLockView(fragment, item, inflater, layout);
            }

        }else if (Objects.equals(item.getDeviceType(),  DeviceTypeEnum.ANNUNCIATOR.getType())){
            // The alarm kind comes from the product code and is tested in the order gas, smoke,
            // door contact. The first match wins, and a code matching none of them adds no card.
            AnnunciatorEnum annunciatorEnum = AnnunciatorEnum.parse(item.getProductCode());
            if (annunciatorEnum.isGas()){
                addGasView(fragment, item, inflater, layout);
            }else if (annunciatorEnum.isSmoke()){
                addSmokeView(fragment, item, inflater, layout);
            }else if (annunciatorEnum.isDoorcontact()){
                addDoorcontactView(fragment, item, inflater, layout);
            }

        }else if (Objects.equals(item.getDeviceType(), DeviceTypeEnum.CAMERA.getType())){
            // A wide layout gets the full camera card, which needs the loader. A narrow one gets
            // the compact variant, built from the lock item layout.
            if (wideDevice){
                addCameraView(fragment, item, inflater, layout, loader);
            }else {
                addCameraView(fragment, item, inflater, layout);
            }
        }
    }


    /**
     * Smoke-alarm card: name, product image, status text and colour, voice and SMS indicators,
     * status dot and alarm icon. Tapping it opens UserSmokeFragment with the device id.
     */
    private static void addSmokeView(GFragment<?, ?> fragment, Device item, LayoutInflater inflater, FloatLayout layout){
        ItemTabHomeSmokeBinding binding = ItemTabHomeSmokeBinding.inflate(inflater, layout, false);

        binding.tvMyDeviceName.setText(item.getDeviceName());
        // The fragment's context resolves the status text, its colour and the online string used
        // in the checks below.
        Context context = fragment.getContext();
        Glide.with(binding.ivFingerprintLock).load(item.getProductImgUrl()).into(binding.ivFingerprintLock);
        binding.tvStatus.setText(item.getDeviceStatusContent(context));
        binding.tvStatus.setTextColor(item.getDeviceStringColor(context));

        // Voice shows as on (success tint) only when voiceNoticeRest or voiceAmount is non-null
        // and above zero, and the status text equals the online string. Example: rest 0 and amount
        // 5 while online gives on. Rest 3 with any other status text gives off, grey.
        if (((item.getVoiceNoticeRest() != null && item.getVoiceNoticeRest() > 0)
                || (item.getVoiceAmount() != null && item.getVoiceAmount() > 0))
                && StringUtils.equals(item.getDeviceStatusContent(context), context.getString(R.string.tips_online))){
            binding.ivVoice.setImageTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.success)));
            binding.ivVoice.setImageResource(R.mipmap.ic_tab_home_voice_on);
        }else {
            binding.ivVoice.setImageTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.grey_A8A8A8)));
            binding.ivVoice.setImageResource(R.mipmap.ic_tab_home_voice_off);
        }

        // The SMS icon follows the same rule with smsNoticeRest and smsAmount. A null in either
        // field just counts as not positive.
        if (((item.getSmsNoticeRest() != null && item.getSmsNoticeRest() > 0)
                || (item.getSmsAmount() != null && item.getSmsAmount() > 0))
                && StringUtils.equals(item.getDeviceStatusContent(context), context.getString(R.string.tips_online))){
            binding.ivSms.setImageTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.success)));
            binding.ivSms.setImageResource(R.mipmap.ic_tab_home_sms_on);
        }else {
            binding.ivSms.setImageTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.grey_A8A8A8)));
            binding.ivSms.setImageResource(R.mipmap.ic_tab_home_sms_off);
        }

        //设备状态指示器
        binding.vPoint.setVisibility(Objects.equals(item.getDeviceStatus(), 3) ? View.VISIBLE : View.GONE);
        //告警状态
        binding.ivAlarm.setVisibility(Objects.equals(item.getDeviceStatus(), 4) ? View.VISIBLE : View.GONE);

        // The listener captures this same Device object, so the click opens the fragment for the
        // id held by item when tapped.
        binding.getRoot().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                fragment.startFragmentWithData(new UserSmokeFragment(), item.getDeviceId());
            }
        });

        layout.addView(binding.getRoot());
    }

    /**
     * Gas-alarm card, identical in content and rules to the smoke card, but opening
     * UserGasFragment. Here the click listener is wired before the voice and SMS icons, which
     * changes nothing visible.
     */
    private static void addGasView(GFragment<?, ?> fragment, Device item, LayoutInflater inflater, FloatLayout layout){
        ItemTabHomeGasBinding binding = ItemTabHomeGasBinding.inflate(inflater, layout, false);

        Glide.with(binding.ivFingerprintLock).load(item.getProductImgUrl()).into(binding.ivFingerprintLock);
        Context context = fragment.getContext();
        binding.tvMyDeviceName.setText(item.getDeviceName());
        binding.tvStatus.setText(item.getDeviceStatusContent(context));
        binding.tvStatus.setTextColor(item.getDeviceStringColor(context));
        //设备状态指示器
        binding.vPoint.setVisibility(Objects.equals(item.getDeviceStatus(), 3) ? View.VISIBLE : View.GONE);
        //告警状态
        binding.ivAlarm.setVisibility(Objects.equals(item.getDeviceStatus(), 4) ? View.VISIBLE : View.GONE);

        binding.getRoot().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                fragment.startFragmentWithData(new UserGasFragment(), item.getDeviceId());
            }
        });


        // Same voice rule as the smoke card: remaining or purchased voice notices, plus the online
        // status text.
        if (((item.getVoiceNoticeRest() != null && item.getVoiceNoticeRest() > 0)
                || (item.getVoiceAmount() != null && item.getVoiceAmount() > 0))
                && StringUtils.equals(item.getDeviceStatusContent(context), context.getString(R.string.tips_online))){
            binding.ivVoice.setImageTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.success)));
            binding.ivVoice.setImageResource(R.mipmap.ic_tab_home_voice_on);
        }else {
            binding.ivVoice.setImageTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.grey_A8A8A8)));
            binding.ivVoice.setImageResource(R.mipmap.ic_tab_home_voice_off);
        }

        if (((item.getSmsNoticeRest() != null && item.getSmsNoticeRest() > 0)
                || (item.getSmsAmount() != null && item.getSmsAmount() > 0))
                && StringUtils.equals(item.getDeviceStatusContent(context), context.getString(R.string.tips_online))){
            binding.ivSms.setImageTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.success)));
            binding.ivSms.setImageResource(R.mipmap.ic_tab_home_sms_on);
        }else {
            binding.ivSms.setImageTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.grey_A8A8A8)));
            binding.ivSms.setImageResource(R.mipmap.ic_tab_home_sms_off);
        }

        layout.addView(binding.getRoot());
    }

    /**
     * Door-contact card, with status dot, alarm icon, an armed-state icon and a door open/closed
     * icon. Tapping the armed-state icon toggles arming after a confirmation dialog.
     */
    private static void addDoorcontactView(GFragment<?, ?> fragment, Device item, LayoutInflater inflater, FloatLayout layout){
        ItemTabHomeDoorcontactBinding binding = ItemTabHomeDoorcontactBinding.inflate(inflater, layout, false);

        Glide.with(binding.ivFingerprintLock).load(item.getProductImgUrl()).into(binding.ivFingerprintLock);
        Context context = fragment.getContext();
        binding.tvMyDeviceName.setText(item.getDeviceName());
        binding.tvStatus.setText(item.getDeviceStatusContent(context));
        binding.tvStatus.setTextColor(item.getDeviceStringColor(context));
        //设备状态指示器
        binding.vPoint.setVisibility(Objects.equals(item.getDeviceStatus(), 3) ? View.VISIBLE : View.GONE);
        //门磁告警状态
        binding.ivAlarm.setVisibility(Objects.equals(item.getDeviceStatus(), 4) ? View.VISIBLE : View.GONE);

        binding.getRoot().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                fragment.startFragmentWithData(new UserDoorcontactFragment(), item.getDeviceId());
            }
        });


        // The coloured state appears only when defenceStatus is 1 and the status text is the
        // online string. In every other case both icons are tinted grey, and the door icon keeps
        // the image from the layout.
        if (Objects.equals(item.getDefenceStatus(), 1) && StringUtils.equals(item.getDeviceStatusContent(context), context.getString(R.string.tips_online))){
            binding.ivSafe.setImageTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.success)));

            // doorStatus 1 shows the open icon in danger colour. Any other value, null included,
            // shows the closed icon in success colour.
            if (Objects.equals(item.getDoorStatus(), 1)){
                binding.ivDoorStatus.setImageTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.danger)));
                binding.ivDoorStatus.setImageResource(R.mipmap.ic_device_doorcontact_small_open);
            }else {
                binding.ivDoorStatus.setImageTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.success)));
                binding.ivDoorStatus.setImageResource(R.mipmap.ic_device_doorcontact_small_close);
            }
        }else {
            binding.ivSafe.setImageTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.grey_A8A8A8)));
            binding.ivDoorStatus.setImageTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.grey_A8A8A8)));
        }

        // Tapping the armed-state icon always asks for confirmation first. The prompt depends on
        // the current defenceStatus: 1 asks to disarm, anything else asks to arm.
        binding.ivSafe.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {

                String tips = Objects.equals(item.getDefenceStatus(), 1) ? fragment.getString(R.string.tips_confirm_disarm_security) : fragment.getString(R.string.tips_confirm_arm_security);

                MessageDialogUtils.createCommonDialog(
                        fragment.getContext(),
                        fragment.getString(R.string.tips), tips,
                        new MessageDialog.OnConfirmListener<Void>() {
                            @Override
                            public void onConfirm(MessageDialog<Void> dialog, Void result) {
                                // The dialog closes before the request starts. defence reads
                                // defenceStatus again, so the dialog wording and the request it
                                // sends both come from the same item field.
                                dialog.dismiss();
                                defence(fragment, item);
                            }
                        }).show();
            }
        });
        layout.addView(binding.getRoot());
    }


    /**
     * Sends the toggle request: closeDefence when defenceStatus is 1, otherwise openDefence, each
     * with the device id. RxLife.to(fragment) ties the subscription to the fragment's lifecycle.
     * This method changes neither the card nor item; the new state arrives only when the tabs
     * redraw.
     */
    private static void defence(GFragment<?, ?> fragment, Device item){
        (Objects.equals(item.getDefenceStatus(), 1) ? BthomeApi.getDeviceOperateService().closeDefence(new DefenceOperateRequest(item.getDeviceId())) : BthomeApi.getDeviceOperateService().openDefence(new DefenceOperateRequest(item.getDeviceId())))
                .compose(XApi.getScheduler())
                .to(RxLife.to(fragment))
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void result) {
                        // On success both TabHomeFragment and TabDeviceFragment receive an Update
                        // message, so each reloads and rebuilds its cards with the new armed
                        // state.
                        EventBus.getDefault().post(EventMessage.create(TabHomeFragment.class, new EventMessage.Update()));
                        EventBus.getDefault().post(EventMessage.create(TabDeviceFragment.class, new EventMessage.Update()));
                    }

                    @Override
                    protected void onFail(NetException e) {
                        // On failure the message from the NetException is shown as a short toast,
                        // and nothing else changes.
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }


    /**
     * Compact lock card with image and name. Its battery view and click target depend on whether
     * the lock uses offline passwords.
     */
    private static void addLockView(GFragment<?, ?> fragment, Device item, LayoutInflater inflater, FloatLayout layout){
        ItemTabHomeLockBinding binding = ItemTabHomeLockBinding.inflate(inflater, layout, false);
        Glide.with(layout).load(item.getProductImgUrl()).into(binding.ivFingerprintLock);
        binding.tvMyDeviceName.setText(item.getDeviceName());

        // hasOfflinePwd 1 hides the battery view with INVISIBLE, which keeps its space, and opens
        // UserOfflineLockFragment. Any other value shows the battery and opens UserDeviceFragment.
        if (Objects.equals(item.getHasOfflinePwd(), 1)) {
            binding.tvMyDeviceElectricity.setVisibility(View.INVISIBLE);
            binding.getRoot().setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onClickEvent(View v) {
                    fragment.startFragmentWithData(new UserOfflineLockFragment(), item.getDeviceId());
                }
            });

        }else {
            binding.tvMyDeviceElectricity.setVisibility(View.VISIBLE);
            // A null battery level is drawn as 0 rather than left unset.
            binding.tvMyDeviceElectricity.setBattery(item.getBattery() != null ? item.getBattery() : 0);
            binding.getRoot().setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onClickEvent(View v) {
                    fragment.startFragmentWithData(new UserDeviceFragment(), item.getDeviceId());
                }
            });
        }
        layout.addView(binding.getRoot());
    }

    /**
     * Wide lock-with-spyhole card: lock credential counts, mute toggle, live-view entry, share
     * entry, preview image, storage validity and online icon. It also hands two views to the
     * loader.
     */
    private static void addSpyholeView(GFragment<?, ?> fragment, Device item, LayoutInflater inflater, FloatLayout layout, ItemAliyunDataSyncLoader loader){
        ItemTabHomeSpyholeBinding binding = ItemTabHomeSpyholeBinding.inflate(inflater, layout, false);
        Glide.with(layout).load(item.getProductImgUrl()).into(binding.ivFingerprintLock);
        binding.tvMyDeviceName.setText(item.getDeviceName());
        // As on the plain lock card, a null battery is drawn as 0.
        binding.tvMyDeviceElectricity.setBattery(item.getBattery() != null ? item.getBattery() : 0);
        // Every count is written. Only the mkey count stays visible unconditionally; the others
        // are hidden further down by the matching getHas* flags.
        binding.tvMkeyNum.setText(String.valueOf(item.getMkeyNum()));
        binding.tvPwdNum.setText(String.valueOf(item.getPwdNum()));
        binding.tvCardNum.setText(String.valueOf(item.getCardNum()));
        binding.tvFingerNum.setText(String.valueOf(item.getFingerNum()));
        binding.tvPalmVeinNum.setText(String.valueOf(item.getPalmVeinCount()));
        binding.tvFaceNum.setText(String.valueOf(item.getFaceNum()));

        // The lock area opens UserDeviceFragment, unlike the spyhole area, which goes to live
        // view.
        binding.llLock.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                fragment.startFragmentWithData(new UserDeviceFragment(), item.getDeviceId());
            }
        });

        //猫眼静音状态
        binding.ivSpyholeIsMute.setVisibility(item.showVoiceIcon() ? View.VISIBLE : View.GONE);
        // voiceStatus 1 selects the mute image with the hint tint. Any other value selects the
        // un-mute image with the success tint. showVoiceIcon alone decides visibility.
        binding.ivSpyholeIsMute.setImageResource(Objects.equals(item.getVoiceStatus(), 1) ? R.mipmap.ic_item_spyhole_mute : R.mipmap.ic_item_spyhole_un_mute);
        binding.ivSpyholeIsMute.setImageTintList(ColorStateList.valueOf(ColorUtils.getColor(Objects.equals(item.getVoiceStatus(), 1) ? R.color.hint : R.color.success)));
        // The mute icon does not act itself. It posts the whole Device to MainFragment, which
        // handles it there.
        binding.ivSpyholeIsMute.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                EventBus.getDefault().post(EventMessage.create(MainFragment.class, item));
            }
        });

        binding.flSpyhole.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Rebuilds the capability set from functionFlag on every tap. When spyhole power
                // is supported and spyholePower equals 0, a toast is shown and the tap stops. A
                // null spyholePower does not block.
                LockFunResult lockFunResult = new LockFunResult();
                lockFunResult.setFunList(item.getFunctionFlag());
                if (lockFunResult.getSupportSpyholePower() && Objects.equals(item.getSpyholePower(), 0)){
                    ToastUtils.showShort(R.string.tips_not_support_spyhole_power);
                    return;
                }

                // With receivedSpyhole 1, live view opens directly with the iotId. Otherwise
                // MainFragment gets an event carrying the target fragment, the iotId and the
                // device id, so it can run its own step before opening.
                if (Objects.equals(item.getReceivedSpyhole(), 1)){
                    fragment.startFragmentWithData(new SpyholeRealtimeFragment(), item.getIotId());
                }else {
                    SpyholeReceiveEvent event = new SpyholeReceiveEvent();
                    event.startFragmentWithParams(SpyholeRealtimeFragment.class, item.getIotId());
                    event.setIotId(item.getIotId());
                    event.setDeviceId(item.getDeviceId());
                    EventBus.getDefault().post(EventMessage.create(MainFragment.class, event));
                }
            }
        });

        // The share entry opens MkeyCreateFragment for this device. Its visibility is decided by
        // role further down.
        binding.llShare.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                fragment.startFragmentWithData(new MkeyCreateFragment(), item.getDeviceId());
            }
        });

        // The binding was just inflated, so the placeholder is whatever image the layout gave
        // ivSpyhole. It stays visible until the screenshot loads.
        RequestBuilder<Drawable> builder = Glide.with(binding.ivSpyhole).load(item.getScreenshot(layout.getContext()));
        Drawable drawable = binding.ivSpyhole.getDrawable();
        builder.placeholder(drawable).into(binding.ivSpyhole);


        // Starts from expired in red, which gives three outcomes. An empty expiry shows not
        // opened, red. An expiry later than now shows in effect, green. A past or equal expiry
        // keeps expired.
        binding.ivSpyholeStatus.setImageTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.red_FF5931)));
        binding.tvSpyholeStatus.setText(R.string.tips_expired);
        if (!TextUtils.isEmpty(item.getStorageExpireTime())){
            // DateUtils.parse turns the stored text into a Date, which is compared with the
            // current time on every rebuild of the card.
            if (DateUtils.parse(item.getStorageExpireTime()).after(new Date())){
                binding.ivSpyholeStatus.setImageTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.success)));
                binding.tvSpyholeStatus.setText(R.string.tips_in_effect);
            }
        }else {
            binding.ivSpyholeStatus.setImageTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.red_FF5931)));
            binding.tvSpyholeStatus.setText(R.string.tips_not_opened);
        }

        // The online icon gets the success tint only when spyholeStatus is exactly "ONLINE". Null
        // or any other text gets the hint tint. The same view is then handed to the loader.
        binding.ivSpyholeIsOnline.setImageTintList(ColorStateList.valueOf(ColorUtils.getColor(TextUtils.equals(item.getSpyholeStatus(), "ONLINE") ? R.color.success : R.color.hint)));

        // 判断非管理员是否显示分享
        if (item.getRole().equals(DeviceRoleEnum.USER.getType())) {
            // Only the USER role hides sharing. Every other role value sees the share entry.
            binding.llShare.setVisibility(View.GONE);
        } else {
            binding.llShare.setVisibility(View.VISIBLE);
        }

        // Each credential count shows only when its getHas* flag is true, so a missing capability
        // removes its counter from the row.
        binding.tvPwdNum.setVisibility(item.getHasPwd() ? View.VISIBLE : View.GONE);
        binding.tvCardNum.setVisibility(item.getHasCard() ? View.VISIBLE : View.GONE);
        binding.tvFingerNum.setVisibility(item.getHasFinger() ? View.VISIBLE :  View.GONE);
        binding.tvPalmVeinNum.setVisibility(item.getHasPalmVein() ? View.VISIBLE :  View.GONE);
        binding.tvFaceNum.setVisibility(item.getHasFace() ? View.VISIBLE : View.GONE);

        // Both views go to the loader under this device's iotId after the local image load and
        // tint are set.
        loader.giveImage(item.getIotId(), binding.ivSpyhole);
        loader.giveStatus(item.getIotId(), binding.ivSpyholeIsOnline);

        layout.addView(binding.getRoot());
    }


    /**
     * Narrow camera card. It reuses the lock item layout with the battery view made INVISIBLE, and
     * only the name and image are filled.
     */
    private static void addCameraView(GFragment<?, ?> fragment, Device item, LayoutInflater inflater, FloatLayout layout){
        ItemTabHomeLockBinding binding = ItemTabHomeLockBinding.inflate(inflater, layout, false);
        Glide.with(layout).load(item.getProductImgUrl()).into(binding.ivFingerprintLock);
        binding.tvMyDeviceName.setText(item.getDeviceName());
        binding.tvMyDeviceElectricity.setVisibility(View.INVISIBLE);
        binding.getRoot().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Opens UserCameraFragment directly when receivedSpyhole is 1 or the role is
                // ADMIN. Otherwise the route goes through MainFragment with the device id, not the
                // iotId used by the live-view paths.
                if (Objects.equals(item.getReceivedSpyhole(), 1) || StringUtils.equals(item.getRole(),  DeviceRoleEnum.ADMIN.getType())){
                    fragment.startFragmentWithData(new UserCameraFragment(), item.getDeviceId());
                }else {
                    SpyholeReceiveEvent event = new SpyholeReceiveEvent();
                    event.startFragmentWithParams(UserCameraFragment.class, item.getDeviceId());
                    event.setIotId(item.getIotId());
                    event.setDeviceId(item.getDeviceId());
                    EventBus.getDefault().post(EventMessage.create(MainFragment.class, event));
                }
            }
        });
        layout.addView(binding.getRoot());
    }


    /**
     * Wide camera card: the device area opens the camera page, and the preview area opens live
     * view. Storage validity and online text follow the spyhole card's rules.
     */
    private static void addCameraView(GFragment<?, ?> fragment, Device item, LayoutInflater inflater, FloatLayout layout, ItemAliyunDataSyncLoader loader){
        ItemTabHomeCameraBinding binding = ItemTabHomeCameraBinding.inflate(inflater, layout, false);
        Glide.with(layout).load(item.getProductImgUrl()).into(binding.ivCamera);
        binding.tvDeviceName.setText(item.getDeviceName());
        binding.llLock.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Same routing as the narrow camera card: received or admin opens directly, any
                // other case goes through MainFragment.
                if (Objects.equals(item.getReceivedSpyhole(), 1) || StringUtils.equals(item.getRole(),  DeviceRoleEnum.ADMIN.getType())){
                    fragment.startFragmentWithData(new UserCameraFragment(), item.getDeviceId());
                }else {
                    SpyholeReceiveEvent event = new SpyholeReceiveEvent();
                    event.startFragmentWithParams(UserCameraFragment.class, item.getDeviceId());
                    event.setIotId(item.getIotId());
                    event.setDeviceId(item.getDeviceId());
                    EventBus.getDefault().post(EventMessage.create(MainFragment.class, event));
                }
            }
        });

        binding.flSpyhole.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {

                // The live-view tap checks only receivedSpyhole. The ADMIN role does not skip the
                // MainFragment route here, unlike the device area above.
                if (Objects.equals(item.getReceivedSpyhole(), 1)){
                    fragment.startFragmentWithData(new CameraRealtimeFragment(), item.getIotId());
                }else {
                    SpyholeReceiveEvent event = new SpyholeReceiveEvent();
                    event.startFragmentWithParams(CameraRealtimeFragment.class, item.getIotId());
                    event.setIotId(item.getIotId());
                    event.setDeviceId(item.getDeviceId());
                    EventBus.getDefault().post(EventMessage.create(MainFragment.class, event));
                }
            }
        });

        // As on the spyhole card, the freshly inflated view's own image is the placeholder until
        // the screenshot arrives.
        RequestBuilder<Drawable> builder = Glide.with(binding.ivSpyhole).load(item.getScreenshot(layout.getContext()));
        Drawable drawable = binding.ivSpyhole.getDrawable();
        builder.placeholder(drawable).into(binding.ivSpyhole);

        // Same three outcomes as the spyhole card: not opened for an empty expiry, in effect for a
        // future date, expired otherwise.
        binding.ivSpyholeStatus.setImageTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.red_FF5931)));
        binding.tvSpyholeStatus.setText(R.string.tips_expired);
        if (!TextUtils.isEmpty(item.getStorageExpireTime())){
            if (DateUtils.parse(item.getStorageExpireTime()).after(new Date())){
                binding.ivSpyholeStatus.setImageTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.success)));
                binding.tvSpyholeStatus.setText(R.string.tips_in_effect);
            }
        }else {
            binding.ivSpyholeStatus.setImageTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.red_FF5931)));
            binding.tvSpyholeStatus.setText(R.string.tips_not_opened);
        }

        loader.giveImage(item.getIotId(), binding.ivSpyhole);
        // Here the loader receives the tvOnlineStatus text view rather than an icon, and this
        // method sets no local ONLINE tint on it first.
        loader.giveStatus(item.getIotId(), binding.tvOnlineStatus);

        layout.addView(binding.getRoot());
    }

}
