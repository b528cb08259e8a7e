/*
 * Shows a home's devices as list rows whose layout depends on the device type and on the isCommon
 * mode. getItemViewType maps each Device to one of the view-type constants, onCreateViewHolder
 * inflates the view binding for that constant, and onBindViewHolder picks one of the add...View
 * methods by the binding's class to fill text and images and attach click handlers. Most clicks go
 * to OnItemClickListener, but spyhole voice taps and some camera taps are posted on EventBus. The
 * GetFragment host supplies the ItemAliyunDataSyncLoader that updates screenshot images and status
 * text per iotId. Rows come from setDataList, which replaces the whole list.
 */
package com.talmerel.home.adapter.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talmerel.blelock.lock.entity.result.LockFunResult;
import com.talmerel.home.R;
import com.talmerel.home.databinding.ItemTabHomeCameraBinding;
import com.talmerel.home.databinding.ItemTabHomeCameraSmallBinding;
import com.talmerel.home.databinding.ItemTabHomeDoorcontactBinding;
import com.talmerel.home.databinding.ItemTabHomeGasBinding;
import com.talmerel.home.databinding.ItemTabHomeLockBinding;
import com.talmerel.home.databinding.ItemTabHomeSmokeBinding;
import com.talmerel.home.databinding.ItemTabHomeSpyholeBinding;
import com.talmerel.home.enums.AnnunciatorEnum;
import com.talmerel.home.enums.DeviceTypeEnum;
import com.talmerel.home.event.SpyholeReceiveEvent;
import com.talmerel.home.fragment.device.camera.CameraRealtimeFragment;
import com.talmerel.home.fragment.device.camera.UserCameraFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.DefenceOperateRequest;
import com.talmerel.home.net.entity.response.Device;
import com.talmerel.home.utils.ItemAliyunDataSyncLoader;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.dalbezo.arch.net.base.XApi;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.dalbezo.eventbus.EventBus;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class TabHomeDeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder; a value
     * outside the matched ones, such as -1, gets the lock layout.
     */
    public static final int SPYHOLE_VIEW = 0x1;
    public static final int LOCK_VIEW = 0x2;
    public static final int GAS_VIEW = 0x3;
    public static final int SMOKE_VIEW = 0x4;
    public static final int DOORCONTACT_VIEW = 0x5;
    public static final int CAMERA_BIG_VIEW = 0x6;
    public static final int CAMERA_SMALL_VIEW = 0x7;
    public static final int CABINET_LOCK_VIEW = 0x8;

    /**
     * Owned by the adapter: setDataList copies the caller's items into it, so later changes to the
     * caller's list show up only after another setDataList.
     */
    private final List<Device> dataList = new ArrayList<>();
    /**
     * Optional; the handlers that forward to it check for null first, so without a listener those
     * taps do nothing.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Queried on every bind of spyhole and large camera rows for its loader, so the host must be
     * able to return one by the time rows are bound.
     */
    private final GetFragment getFragment;
    /**
     * When true, locks with a spyhole use the spyhole layout and cameras use the large layout;
     * when false, every lock uses the plain lock layout and cameras use the small one.
     */
    private boolean isCommon = true;

    public TabHomeDeviceAdapter(GetFragment getFragment) {
        this.getFragment = getFragment;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Does not notify the adapter, so rows already bound keep their old layout until the list is
     * refreshed, for example through setDataList.
     */
    public void setCommon(boolean isCommon) {
        this.isCommon = isCommon;
    }

    public boolean isCommon() {
        return isCommon;
    }

    /**
     * Keeps the binding so onBindViewHolder can choose the fill method from the binding's class
     * instead of from the view type.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ViewBinding binding;

        public ViewHolder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Row callbacks. A lock row picks between the cabinet, offline and plain lock callbacks when
     * tapped, and camera rows pick between the list and realtime callbacks by which view was
     * tapped.
     */
    public interface OnItemClickListener {
        void onLockClick(Device item);
        void onOfflineLockClick(Device item);
        void onMkeyCreateClick(Device item);
        void onCabinetLockClick(Device item);
        void onSpyholeClick(Device item);
        void onGasClick(Device item);
        void onSmokeClick(Device item);
        void onDoorcontact(Device item);
        void onCameraClick(Device item);
        void onCameraRealtimeClick(Device item);
    }

    /**
     * Host hooks: the fragment that owns the list and the shared loader for live screenshots and
     * status.
     */
    public interface GetFragment {
        Fragment getFragment();

        ItemAliyunDataSyncLoader getLoader();
    }

    /**
     * 切换设备布防状态：已布防则撤防，否则布防
     */
    private static void defence(Fragment fragment, Device device) {
        (Objects.equals(device.getDefenceStatus(), 1)
                ? BthomeApi.getDeviceOperateService().closeDefence(new DefenceOperateRequest(device.getDeviceId()))
                : BthomeApi.getDeviceOperateService().openDefence(new DefenceOperateRequest(device.getDeviceId())))
                .compose(XApi.getScheduler())
                .to(RxLife.to(fragment))
                .subscribe(new ApiSubscriber<Void>() {
                    // The request comes from defenceStatus: 1 sends closeDefence and any other
                    // value, null included, sends openDefence. RxLife ties the subscription to the
                    // given fragment's lifecycle.
                    @Override
                    protected void onFail(BtbutlerNetException exception) {
                        // A failure only shows the exception message as a short toast.
                        ToastUtils.showShort(exception.getMessage());
                    }

                    // Success does nothing here, so no row is redrawn by this call.
                    @Override
                    protected void onResponse(Void obj) {
                    }
                });
    }

    @Override
    public int getItemViewType(int position) {
        Device device = dataList.get(position);
        // Example: a lock with hasSpyhole 1 gets SPYHOLE_VIEW while isCommon is true and LOCK_VIEW
        // once setCommon(false) has been applied.
        if (Objects.equals(device.getDeviceType(), DeviceTypeEnum.LOCK.getType())) {
            if (Objects.equals(device.getHasSpyhole(), 1) && isCommon) {
                return SPYHOLE_VIEW;
            } else {
                return LOCK_VIEW;
            }
        } else if (Objects.equals(device.getDeviceType(), DeviceTypeEnum.ANNUNCIATOR.getType())) {
            // Gas, smoke and door contact are tested in that order, so the first match decides the
            // layout; an alarm matching none of them falls through to -1.
            AnnunciatorEnum annunciator = AnnunciatorEnum.parse(device.getProductCode());
            if (annunciator.isGas()) {
                return GAS_VIEW;
            } else if (annunciator.isSmoke()) {
                return SMOKE_VIEW;
            } else if (annunciator.isDoorcontact()) {
                return DOORCONTACT_VIEW;
            }
        } else if (Objects.equals(device.getDeviceType(), DeviceTypeEnum.CAMERA.getType())) {
            if (isCommon) {
                return CAMERA_BIG_VIEW;
            } else {
                return CAMERA_SMALL_VIEW;
            }
        }

        // -1 covers unmatched alarms and any other device type; onCreateViewHolder then inflates
        // the lock layout and the row is filled as a lock.
        return -1;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view type gets its own binding class; this matters because onBindViewHolder chooses
        // the fill method by that class.
        if (viewType == SMOKE_VIEW) {
            return new ViewHolder(ItemTabHomeSmokeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == GAS_VIEW) {
            return new ViewHolder(ItemTabHomeGasBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == DOORCONTACT_VIEW) {
            return new ViewHolder(ItemTabHomeDoorcontactBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == LOCK_VIEW) {
            return new ViewHolder(ItemTabHomeLockBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == CAMERA_SMALL_VIEW) {
            return new ViewHolder(ItemTabHomeCameraSmallBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == CAMERA_BIG_VIEW) {
            return new ViewHolder(ItemTabHomeCameraBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == SPYHOLE_VIEW) {
            return new ViewHolder(ItemTabHomeSpyholeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        // Fallback for -1 and any other unmatched code.
        return new ViewHolder(ItemTabHomeLockBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns this adapter's ViewHolder.
        ViewBinding binding = ((ViewHolder)holder).binding;
        Device device = dataList.get(position);
        // Every binding class inflated above has a branch here, so each created row is filled.
        if (binding instanceof ItemTabHomeSmokeBinding) {
            addSmokeView((ItemTabHomeSmokeBinding) binding, device);
        } else if (binding instanceof ItemTabHomeGasBinding) {
            addGasView((ItemTabHomeGasBinding) binding, device);
        } else if (binding instanceof ItemTabHomeDoorcontactBinding) {
            addDoorcontactView((ItemTabHomeDoorcontactBinding) binding, device);
        } else if (binding instanceof ItemTabHomeLockBinding) {
            addLockView((ItemTabHomeLockBinding) binding, device);
        } else if (binding instanceof ItemTabHomeSpyholeBinding) {
            addSpyholeView((ItemTabHomeSpyholeBinding) binding, device);
        } else if (binding instanceof ItemTabHomeCameraSmallBinding) {
            addSmallCameraView((ItemTabHomeCameraSmallBinding) binding, device);
        } else if (binding instanceof ItemTabHomeCameraBinding) {
            addCameraView((ItemTabHomeCameraBinding) binding, device);
        }
    }

    /**
     * Smoke row: tapping forwards to onSmokeClick, and the row shows the name, the product image
     * loaded by Glide and a status icon taken from the device.
     */
    private void addSmokeView(ItemTabHomeSmokeBinding binding, Device item) {
        // Setting the listener on each bind replaces the one a recycled view had, so the tap
        // always refers to the device now bound.
        binding.getRoot().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onSmokeClick(item);
                }
            }
        });
        binding.tvName.setText(item.getDeviceName());
        Context context = binding.getRoot().getContext();
        Glide.with(binding.ivProductImg)
                .load(item.getProductImgUrl())
                .into(binding.ivProductImg);
        binding.ivStatus.setImageResource(item.getDeviceDrawableRes(context));
    }

    /**
     * Gas row, built the same way as the smoke row but forwarding to onGasClick.
     */
    private void addGasView(ItemTabHomeGasBinding binding, Device item) {
        binding.getRoot().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onGasClick(item);
                }
            }
        });
        binding.tvName.setText(item.getDeviceName());
        Context context = binding.getRoot().getContext();
        Glide.with(binding.ivProductImg)
                .load(item.getProductImgUrl())
                .into(binding.ivProductImg);
        binding.ivStatus.setImageResource(item.getDeviceDrawableRes(context));
    }

    /**
     * Door contact row, built the same way but forwarding to onDoorcontact.
     */
    private void addDoorcontactView(ItemTabHomeDoorcontactBinding binding, Device item) {
        binding.getRoot().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onDoorcontact(item);
                }
            }
        });
        binding.tvName.setText(item.getDeviceName());
        Context context = binding.getRoot().getContext();
        Glide.with(binding.ivProductImg)
                .load(item.getProductImgUrl())
                .into(binding.ivProductImg);
        binding.ivStatus.setImageResource(item.getDeviceDrawableRes(context));
    }

    /**
     * Lock row: same name, image and status icon; only the tap routing differs from the alarm
     * rows.
     */
    private void addLockView(ItemTabHomeLockBinding binding, Device item) {
        binding.getRoot().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Product code BR38 is tested first, then hasOfflinePwd. Example: a BR38 lock with
                // hasOfflinePwd 1 still goes to onCabinetLockClick; a non-BR38 lock with
                // hasOfflinePwd 0 or null goes to onLockClick.
                if (StringUtils.equals(item.getProductCode(), "BR38")) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onCabinetLockClick(item);
                    }
                } else {
                    if (Objects.equals(item.getHasOfflinePwd(), 1)) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onOfflineLockClick(item);
                        }
                    } else {
                        if (onItemClickListener != null) {
                            onItemClickListener.onLockClick(item);
                        }
                    }
                }
            }
        });
        binding.tvName.setText(item.getDeviceName());
        Context context = binding.getRoot().getContext();
        Glide.with(binding.ivProductImg)
                .load(item.getProductImgUrl())
                .into(binding.ivProductImg);
        binding.ivStatus.setImageResource(item.getDeviceDrawableRes(context));
    }

    /**
     * Spyhole row: one row with three tap targets. The name opens the lock, the voice icon toggles
     * mute through EventBus, and the rest of the row opens the spyhole.
     */
    private void addSpyholeView(ItemTabHomeSpyholeBinding binding, Device item) {
        Context context = binding.getRoot().getContext();
        Glide.with(binding.ivProductImg)
                .load(item.getProductImgUrl())
                .into(binding.ivProductImg);
        binding.tvName.setText(item.getDeviceName());
        // The name has its own listener, so a tap on it calls onLockClick instead of the row's
        // spyhole handler.
        binding.tvName.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onLockClick(item);
                }
            }
        });
        // voiceStatus 1 shows the muted icon; any other value, null included, shows the normal
        // voice icon.
        binding.ivVoice.setImageResource(Objects.equals(item.getVoiceStatus(), 1) ? R.mipmap.ic_tab_home_item_voice_mute : R.mipmap.ic_tab_home_item_voice);
        binding.ivVoice.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Goes around OnItemClickListener: the device is posted under this tag, and the
                // subscriber to that tag handles the mute change.
                EventBus.getDefault().post("EVENT_TAG_LOCK_MUTE_SET", item);
            }
        });
        binding.getRoot().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // The lock's functionFlag is decoded into LockFunResult. If it reports spyhole
                // power support and spyholePower is 0, only a tip is shown. A null spyholePower
                // does not equal 0, so that row still opens the spyhole.
                LockFunResult lockFun = new LockFunResult();
                lockFun.setFunList(item.getFunctionFlag());
                if (lockFun.getSupportSpyholePower()) {
                    if (Objects.equals(item.getSpyholePower(), 0)) {
                        ToastUtils.showShort(R.string.tips_not_support_spyhole_power);
                        return;
                    }
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onSpyholeClick(item);
                }
            }
        });
        // The layout's neutral picture is the placeholder, so a recycled row does not show the
        // previous device's image while the screenshot loads. The loader call below may then
        // replace the image again for this iotId.
        Glide.with(binding.ivScreenshot).load(item.getScreenshot(context))
                .placeholder(R.mipmap.ic_device_screenshot)
                .into(binding.ivScreenshot);
        // Hands the image view to the loader keyed by iotId, after Glide's load was started.
        getFragment.getLoader().giveImage(item.getIotId(), binding.ivScreenshot);
    }

    /**
     * Small camera row, used when isCommon is false: a plain row whose tap forwards to
     * onCameraClick.
     */
    private void addSmallCameraView(ItemTabHomeCameraSmallBinding binding, Device item) {
        binding.getRoot().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onCameraClick(item);
                }
            }
        });
        binding.tvName.setText(item.getDeviceName());
        Context context = binding.getRoot().getContext();
        Glide.with(binding.ivProductImg)
                .load(item.getProductImgUrl())
                .into(binding.ivProductImg);
        binding.ivStatus.setImageResource(item.getDeviceDrawableRes(context));
    }

    /**
     * Large camera row: the name and the screenshot are separate tap targets, and each acts
     * differently depending on getReceivedSpyhole.
     */
    private void addCameraView(ItemTabHomeCameraBinding binding, Device item) {
        Context context = binding.getRoot().getContext();
        Glide.with(binding.ivProductImg)
                .load(item.getProductImgUrl())
                .into(binding.ivProductImg);
        binding.tvName.setText(item.getDeviceName());
        binding.tvName.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // When getReceivedSpyhole is false, the tap posts a SpyholeReceiveEvent instead of
                // calling the listener. The event carries UserCameraFragment with a deviceId
                // bundle, plus the iotId and deviceId.
                if (item.getReceivedSpyhole())  {
                    if (onItemClickListener != null) {
                        onItemClickListener.onCameraClick(item);
                    }
                } else {
                    SpyholeReceiveEvent events = new SpyholeReceiveEvent();
                    Bundle bundle = new Bundle();
                    bundle.putLong("deviceId", item.getDeviceId());
                    events.startFragmentWithParams(UserCameraFragment.class, bundle);
                    events.setIotId(item.getIotId());
                    events.setDeviceId(item.getDeviceId());
                    EventBus.getDefault().post("EVENT_TAG_SPYHOLE_RECEIVE_EVENT", events);
                }
            }
        });
        binding.ivScreenshot.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Same split as the name tap, but the event targets CameraRealtimeFragment with an
                // iotId bundle, and the listener path calls onCameraRealtimeClick.
                if (item.getReceivedSpyhole()) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onCameraRealtimeClick(item);
                    }
                } else {
                    SpyholeReceiveEvent events = new SpyholeReceiveEvent();
                    Bundle bundle = new Bundle();
                    bundle.putString("iotId", item.getIotId());
                    events.startFragmentWithParams(CameraRealtimeFragment.class, bundle);
                    events.setIotId(item.getIotId());
                    events.setDeviceId(item.getDeviceId());
                    EventBus.getDefault().post("EVENT_TAG_SPYHOLE_RECEIVE_EVENT", events);
                }
            }
        });
        // Same placeholder as the spyhole row, so a recycled row does not briefly show the
        // previous camera's screenshot.
        Glide.with(binding.ivScreenshot).load(item.getScreenshot(context))
                .placeholder(R.mipmap.ic_device_screenshot)
                .into(binding.ivScreenshot);
        getFragment.getLoader().giveImage(item.getIotId(), binding.ivScreenshot);
        // The loader also owns the status text for this iotId, so the row never sets tvStatus
        // itself.
        getFragment.getLoader().giveStatus(item.getIotId(), binding.tvStatus);
    }

    /**
     * Clears and then copies, and notifyDataSetChanged rebinds every row; passing null throws from
     * addAll after the list has already been emptied.
     */
    public void setDataList(List<Device> dataList) {
        this.dataList.clear();
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * Empties the list and redraws, leaving no rows.
     */
    public void removeAllDataList() {
        this.dataList.clear();
        notifyDataSetChanged();
    }
}
