/*
 * Runs the spyhole page of a lock. Each resume requests the spyhole detail and the lock info, and
 * the presenter's callbacks fill the name, bind hint, online status, product image, switches and
 * firmware version. lockInfo and spyholeId are stored from those callbacks and feed the navigation
 * handlers, so most handlers return early until the lock info arrives. getSpyholeDetailSuccess
 * chains a status query, and getLockInfoSuccess chains the cloud-status query and, on the first
 * lock info only, a quiet version check. An EventBus update addressed to this class reloads the
 * detail, failed switch changes are undone by flipping the switch back, and update prompts lead to
 * a DialogSpyholeUpdate for the spyhole's iot id.
 */
package com.talmerel.home.fragment.home.lock.syphole;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.talmerel.blelock.lock.entity.result.LockFunResult;
import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentSpyholeBinding;
import com.talmerel.home.dialog.BtbutlerBottomTipsDialog;
import com.talmerel.home.enums.DeviceRoleEnum;
import com.talmerel.home.event.EventMessage;
import com.talmerel.home.fragment.device.spyhole.bind.BindWifiEntity;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.net.entity.response.SpyholeDetailResponse;
import com.talmerel.home.presenter.home.lock.syphole.SpyholePresenter;
import com.talmerel.home.utils.MessageDialogUtils;
import com.talmerel.home.utils.TitleBarUtils;
import com.talmerel.home.view.dialog.DialogSpyholeUpdate;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Spyhole page of a lock: settings, cloud storage, live view, push and cloud-record switches,
 * online status and firmware version. Reads "deviceId" (the lock) from its arguments.
 */
@FragmentBinder(viewBinding = FragmentSpyholeBinding.class, presenter = SpyholePresenter.class)
public class SpyholeFragment extends GFragment<FragmentSpyholeBinding, SpyholePresenter> {

    /**
     * Lock id from the arguments; it is sent to the presenter and passed on to the setting, cloud
     * and bind pages.
     */
    private Long deviceId;
    /**
     * Null until getLockInfoSuccess runs; the handlers that need it do nothing until then.
     */
    private LockInfoResult lockInfo;
    /**
     * Spyhole id from the latest detail result. It stays null until then and is handed to the bind
     * page unchanged.
     */
    private Long spyholeId;

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.v_spyhole_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    @Override
    public boolean injectTransfer() {
        return true;
    }

    @Override
    public void initData() {
        deviceId = getArguments().getLong("deviceId");
    }

    @Override
    public void initView() {
        // Covers the page until setStatus hides it or showLayoutError replaces it with an error.
        getTransferView().show(TransferView.TYPE_LOADING);

        getBinder().formSpyholeSetting.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (lockInfo == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putLong("deviceId", deviceId);
                // The setting page gets the lock's MAC address along with the lock id.
                bundle.putString("mac", lockInfo.getMac());
                startFragment(new SpyholeSettingFragment(), bundle);
            }
        });
        getBinder().formCloudSave.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                Bundle bundle = new Bundle();
                bundle.putLong("deviceId", deviceId);
                // Cloud storage needs only the lock id, so this row works even before the lock
                // info arrives.
                startFragment(new SpyholeICloudFragment(), bundle);
            }
        });
        getBinder().formRealtimeMonitor.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (lockInfo == null) {
                    return;
                }
                // Live view is refused only when the lock reports spyhole-power support and the
                // spyhole power is off.
                LockFunResult lockFun = new LockFunResult();
                // setFunList loads the lock's function flag into LockFunResult, which then answers
                // getSupportSpyholePower.
                lockFun.setFunList(lockInfo.getFunctionFlag());
                // For example, support true with spyhole power 0 shows the toast, while power 1, a
                // null config or no support opens the live view.
                if (lockFun.getSupportSpyholePower() && lockInfo.getConfigInfo() != null
                        && Objects.equals(lockInfo.getConfigInfo().getSpyholePower(), 0)) {
                    ToastUtils.showShort(R.string.tips_not_support_spyhole_power);
                    return;
                }
                Bundle bundle = new Bundle();
                // The live view is addressed by the spyhole's iot id, not by the lock id.
                bundle.putString("iotId", lockInfo.getSpyholeIotId());
                startFragment(new SpyholeRealtimeFragment(), bundle);
            }
        });
        getBinder().formVideoNotice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Sends each change at once; if the presenter reports failure,
                // changePushStatusFail flips the switch back.
                getPresenter().setPushStatus(deviceId, isChecked);
            }
        });
        getBinder().formCloudStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (lockInfo == null) {
                    return;
                }
                // The cloud-record setting is keyed by the spyhole iot id; setCloudStatusFail
                // flips the switch back on failure.
                getPresenter().setCloudStatus(lockInfo.getSpyholeIotId(), isChecked);
            }
        });
        getBinder().formCheckVersion.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (lockInfo == null) {
                    return;
                }
                // Passes true for a check the user started, while the automatic check in
                // getLockInfoSuccess passes false.
                getPresenter().getSpyholeVersion(lockInfo.getSpyholeIotId(), true);
            }
        });
        getBinder().tvNotBind.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (lockInfo == null) {
                    return;
                }
                // The bind page gets the lock id, the lock MAC and the current spyhole id, plus
                // the whole lock info under "lockInfo".
                BindWifiEntity bindWifiEntity = new BindWifiEntity();
                bindWifiEntity.setLockId(deviceId);
                bindWifiEntity.setLockMac(lockInfo.getMac());
                bindWifiEntity.setSpyholeId(spyholeId);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bindWifi", bindWifiEntity);
                bundle.putSerializable("lockInfo", lockInfo);
                startFragment(new SpyholeWifiInputFragment(), bundle);
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every resume, so returning from the setting, bind or cloud pages shows the
        // new state.
        getPresenter().getSpyholeDetail(deviceId);
        getPresenter().getLockInfo(deviceId);
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMessage eventMessage) {
        // Only messages addressed to this fragment's class are handled; anything else posted on
        // the bus is ignored.
        if (eventMessage.getClazz() != getClass()) {
            return;
        }
        // An update refreshes only the spyhole detail, which also re-runs the status query; the
        // lock info is not reloaded.
        if (eventMessage.getMessage() instanceof EventMessage.Update) {
            getPresenter().getSpyholeDetail(deviceId);
        }
    }

    public void showLayoutError(BtbutlerNetException e) {
        // Replaces the loading view with the exception's message.
        getTransferView().show(TransferView.TYPE_ERROR, e.getMessage());
    }

    /**
     * Keeps the spyhole id for the bind page, shows the bind entry and maps the server status to
     * setStatus codes (ONLINE 1, OFFLINE 3, UNACTIVE 0, DISABLE 8, anything else offline).
     */
    public void getSpyholeDetailSuccess(SpyholeDetailResponse response) {
        // The id is stored before any view work so the bind handler sees the latest value.
        this.spyholeId = response.getId();
        getBinder().tvDeviceName.setText(response.getDeviceName());
        // Bind entry: configured 1 with network open 1 hides it; configured 1 with any other
        // network value shows the rebind text; any other configured value, null included, shows
        // the bind prompt.
        if (Objects.equals(response.getConfigured(), 1)) {
            if (Objects.equals(response.getNetworkOpenStatus(), 1)) {
                getBinder().tvNotBind.setVisibility(View.GONE);
            } else {
                getBinder().tvNotBind.setVisibility(View.VISIBLE);
                getBinder().tvNotBind.setText(R.string.tips_rebind);
            }
        } else {
            getBinder().tvNotBind.setVisibility(View.VISIBLE);
            getBinder().tvNotBind.setText(R.string.v_spyhole_to_bind);
        }

        // StringUtils.equals accepts null, so a null status falls through to the offline branch,
        // which is code 3.
        if (StringUtils.equals(response.getStatus(), "ONLINE")) {
            setStatus(1);
        } else if (StringUtils.equals(response.getStatus(), "UNACTIVE")) {
            setStatus(0);
        } else if (StringUtils.equals(response.getStatus(), "DISABLE")) {
            setStatus(8);
        } else {
            setStatus(3);
        }
        // After the server status is shown, the status is queried again by the spyhole's iot id.
        getPresenter().getSpyholeStatus(response.getIotId());
    }

    /**
     * Fills the push switch and role-dependent rows, then loads the cloud-record switch and checks
     * the firmware quietly.
     */
    public void getLockInfoSuccess(LockInfoResult lockInfo) {
        // True only for the first lock info this fragment instance receives, so later resumes skip
        // the automatic version check.
        boolean first = this.lockInfo == null;
        this.lockInfo = lockInfo;
        // Glide is tied to the image view, so the image request follows that view.
        Glide.with(getBinder().ivUserDevice).load(lockInfo.getProductImgUrl()).into(getBinder().ivUserDevice);
        if (lockInfo.getConfigInfo() != null) {
            // The push switch is left as it is when configInfo is null.
            getBinder().formVideoNotice.setChecked(Objects.equals(lockInfo.getConfigInfo().getPushStatus(), 1));
        }
        // Sub-admins lose settings, cloud storage, video notice and cloud status.
        if (StringUtils.equals(lockInfo.getRole(), DeviceRoleEnum.SUB_ADMIN.getType())) {
            getBinder().formSpyholeSetting.setVisibility(View.GONE);
            getBinder().formCloudSave.setVisibility(View.GONE);
            getBinder().formVideoNotice.setVisibility(View.GONE);
            getBinder().formCloudStatus.setVisibility(View.GONE);
        }
        // Requested on every lock info result, so the cloud-record switch is refreshed on each
        // resume.
        getPresenter().getCloudStatus(lockInfo.getSpyholeIotId());
        if (first) {
            getPresenter().getSpyholeVersion(lockInfo.getSpyholeIotId(), false);
        }
    }

    public void changePushStatusFail() {
        // Undoes the user's toggle by inverting whatever the switch shows now.
        getBinder().formVideoNotice.setChecked(!getBinder().formVideoNotice.isChecked());
    }

    public void getCloudStatusSuccess(Boolean status) {
        // A null status counts as off.
        getBinder().formCloudStatus.setChecked(Boolean.TRUE.equals(status));
    }

    public void setCloudStatusFail() {
        getBinder().formCloudStatus.setChecked(!getBinder().formCloudStatus.isChecked());
    }

    /**
     * Hides the loading view; codes other than 1, 3, 0 and 8 leave the status text unchanged.
     */
    public void setStatus(Integer status) {
        getTransferView().hide();
        // For example, an ONLINE detail gives code 1, which sets the online text in green; codes 3
        // and 8 use the danger color, and 0 uses the hint color.
        if (Objects.equals(status, 1)) {
            getBinder().tvStatus.setText(R.string.enum_aliyun_device_status_online);
            getBinder().tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.green_26BA3A));
        } else if (Objects.equals(status, 3)) {
            getBinder().tvStatus.setText(R.string.enum_aliyun_device_status_offline);
            getBinder().tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.danger));
        } else if (Objects.equals(status, 0)) {
            getBinder().tvStatus.setText(R.string.enum_aliyun_device_status_inactive);
            getBinder().tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.hint));
        } else if (Objects.equals(status, 8)) {
            getBinder().tvStatus.setText(R.string.enum_aliyun_device_status_disabled);
            getBinder().tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.danger));
        }
    }

    public void setSpyholeVersion(String version) {
        // Fills the version row from either version check.
        getBinder().formCheckVersion.setContent(version);
    }

    /**
     * Optional update: the dialog can be dismissed without updating.
     */
    public void spyholeUpdate() {
        // Confirming dismisses this prompt and opens the update dialog.
        MessageDialogUtils.createCommonDialog(getContext(), R.string.tips, Integer.valueOf(R.string.tips_spyhole_update_tips), new BtbutlerBottomTipsDialog.OnConfirmListener() {
            @Override
            public void onConfirm(BtbutlerBottomTipsDialog dialog) {
                dialog.dismiss();
                showUpdateDialog();
            }
        }).show();
    }

    /**
     * Forced update: only a confirm button is offered.
     */
    public void spyholeForceUpdate() {
        // The only button both closes the prompt and opens the update dialog.
        MessageDialogUtils.createOnlyConfirmDialog(getContext(), R.string.tips, Integer.valueOf(R.string.tips_spyhole_update_tips), new BtbutlerBottomTipsDialog.OnConfirmListener() {
            @Override
            public void onConfirm(BtbutlerBottomTipsDialog dialog) {
                dialog.dismiss();
                showUpdateDialog();
            }
        }).show();
    }

    /**
     * Relies on lockInfo being set. The update prompts come from version checks, and the shown
     * code starts those only after lock info has arrived.
     */
    private void showUpdateDialog() {
        DialogSpyholeUpdate update = new DialogSpyholeUpdate(getContext());
        // The dialog is given the spyhole iot id from the current lock info.
        update.setIotId(lockInfo.getSpyholeIotId());
        update.show();
    }
}
