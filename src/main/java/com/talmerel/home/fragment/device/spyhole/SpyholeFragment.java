/*
 * Shows a door lock's spyhole camera screen: its name, online state, network binding state and
 * firmware version, plus rows that open the setting, cloud save, live monitor and WiFi binding
 * screens. initData reads the lock info and lock id passed in at start, and initView wires every
 * row to those values. onResume, and Update events addressed to this class, ask SpyholeModel for
 * detail, lock info, status and version. The public Success, Fail and setter methods then apply
 * those results to the views. spyholeId only exists once getSpyholeDetailSuccess has run.
 */
package com.talmerel.home.fragment.device.spyhole;

import android.Manifest;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.talmerel.arch.annotation.ViewBind;
import com.talmerel.arch.annotation.ViewModel;
import com.talmerel.arch.event.EventMessage;
import com.talmerel.arch.fragment.GFragment;
import com.talmerel.arch.utils.MessageDialogUtils;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.TitleHelper;
import com.talmerel.arch.view.dialog.MessageDialog;
import com.talmerel.blelock.lock.entity.result.LockFunResult;
import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentSpyholeBinding;
import com.talmerel.home.enums.DeviceRoleEnum;
import com.talmerel.home.fragment.device.spyhole.bind.BindWifiEntity;
import com.talmerel.home.model.device.spyhole.SpyholeModel;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.net.entity.response.SpyholeDetailResponse;
import com.talmerel.home.utils.DisposableDialog;
import com.talmerel.home.view.dialog.DialogSpyholeUpdate;
import com.blankj.utilcode.util.ToastUtils;

import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ViewBind(FragmentSpyholeBinding.class)
@ViewModel(SpyholeModel.class)
public class SpyholeFragment extends GFragment<FragmentSpyholeBinding, SpyholeModel> {
    /**
     * Lock id taken from start data slot 1 and used for model requests and as start data for child
     * screens.
     */
    private Long deviceId;
    /**
     * Lock details taken from start data slot 0; the listeners, onResume and the update dialogs
     * read it without a null check.
     */
    private LockInfoResult lockInfo;
    /**
     * Filled from the detail response, so it is null until getSpyholeDetailSuccess runs; a tap on
     * cloud save or bind before then passes null on.
     */
    private Long spyholeId;

    @Override
    public void initData() {
        // Callers must pass the lock info first and the lock id second, because the slots are read
        // in that order.
        this.lockInfo = getStartData(0);
        this.deviceId = getStartData(1);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {
        // The layout stays in state 1 until setStatus hides it or showLayoutError switches it to
        // state 2.
        getBind().emptyLayout.show(1);

        TitleHelper.setTitle(getBind().toolbar, R.string.v_spyhole_title);
        TitleHelper.showWhiteBack(getBind().toolbar, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        getBind().formSpyholeSetting.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                startFragmentWithData(new SpyholeSettingFragment(), deviceId, lockInfo.getMac());
            }
        });
        getBind().formCloudSave.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                startFragmentWithData(new SpyholeICloudFragment(), deviceId, spyholeId);
            }
        });
        getBind().formRealtimeMonitor.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {

                LockFunResult lockFunResult = new LockFunResult();
                lockFunResult.setFunList(lockInfo.getFunctionFlag());
                // Live view is refused only when the lock's function flags report spyhole power
                // support and the spyhole power value equals 0. Example: supported with power 0
                // shows the toast. An unsupported lock, or a null power value, opens the live
                // screen.
                if (lockFunResult.getSupportSpyholePower() && Objects.equals(lockInfo.getSpyholePower(), 0)) {
                    ToastUtils.showShort(R.string.tips_not_support_spyhole_power);
                    return;
                }

                startFragmentWithData(new SpyholeRealtimeFragment(), lockInfo.getSpyholeIotId());
            }
        });
        // Android also runs this listener when setChecked changes the state, so
        // getLockPushStatusSuccess and changePushStatusFail each send a setPushStatus request too.
        getBind().formVideoNotice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                getModel().setPushStatus(deviceId, isChecked);
            }
        });
        getBind().formCloudStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                getModel().setCloudStatus(lockInfo.getSpyholeIotId(), isChecked);
            }
        });
        getBind().formCheckVersion.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Passes true for a tap, while onResume passes false for the same request.
                getModel().getSpyholeVersion(lockInfo.getSpyholeIotId(), true);
            }
        });
        getBind().llToBind.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // The binding screen gets the lock id, the lock MAC and the spyhole id in one
                // entity.
                BindWifiEntity bindWifiEntity = new BindWifiEntity();
                bindWifiEntity.setLockId(deviceId);
                bindWifiEntity.setLockMac(lockInfo.getMac());
                bindWifiEntity.setSpyholeId(spyholeId);
                startFragmentWithData(new SpyholeBindWifiFragment(), bindWifiEntity);
            }
        });

        // Sub-admins lose the setting, cloud save, video notice and cloud status rows, but keep
        // live monitor, version check and binding.
        if (StringUtils.equals(lockInfo.getRole(), DeviceRoleEnum.SUB_ADMIN.getType())) {
            getBind().formSpyholeSetting.setVisibility(View.GONE);
            getBind().formCloudSave.setVisibility(View.GONE);
            getBind().formVideoNotice.setVisibility(View.GONE);
            getBind().formCloudStatus.setVisibility(View.GONE);
        }

        // TODO 隐藏云存储------------------------------------------------
        getBind().formCloudStatus.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including a return from a child screen, so edits made there show
        // up here.
        getModel().getSpyholeDetail(deviceId);
        getModel().getLockInfo(deviceId);
        getModel().getSpyholeStatus(lockInfo.getSpyholeIotId());
        getModel().getCloudStatus(lockInfo.getSpyholeIotId());

        getModel().getSpyholeVersion(lockInfo.getSpyholeIotId(), false);
    }

    @Override
    public void loadDataAfterAnimation() {
        // If the permission prompt is cancelled, a failure tip is shown and the screen closes when
        // the tip is dismissed. Confirm and dismiss do nothing.
        DisposableDialog.showPermissions(getActivity(), getViewLifecycleOwner(), true, "TAB_HOME_LOCATION_DISPLAYED_TAG_V2", R.string.policy_location_permission_title, R.string.policy_location_permission_content, new DisposableDialog.OnDialogListener() {
            @Override
            public void onDismiss() {
            }

            @Override
            public void onCancel() {
                showTipsFail(getString(R.string.policy_location_permission_not_enabled_error), new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        popBack();
                    }
                });
            }

            @Override
            public void onConfirm() {
            }
        }, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    public void showLayoutError(String message) {
        // Puts the empty layout into its error state with the given message.
        getBind().emptyLayout.setEmpty(message, com.qmuiteam.qmui.R.drawable.mtrl_ic_error, R.color.danger);
        getBind().emptyLayout.show(2);
    }

    public void getSpyholeDetailSuccess(SpyholeDetailResponse response) {
        this.spyholeId = response.getId();
        getBind().tvDeviceName.setText(response.getDeviceName());
        // A configured device with network status 1 hides the binding row. A configured device
        // with any other network value shows a rebind prompt. An unconfigured or null configured
        // value shows the first-time bind prompt.
        if (Objects.equals(response.getConfigured(), 1)) {
            if (Objects.equals(response.getNetworkOpenStatus(), 1)) {
                getBind().llToBind.setVisibility(View.GONE);
            } else {
                getBind().llToBind.setVisibility(View.VISIBLE);
                getBind().tvToBind.setText(R.string.tips_rebind);
            }
        } else {
            getBind().llToBind.setVisibility(View.VISIBLE);
            getBind().tvToBind.setText(R.string.v_spyhole_to_bind);
        }

        // Maps status strings to setStatus codes: ONLINE to 1, OFFLINE to 3, UNACTIVE to 0 and
        // DISABLE to 8. Any other string, including null, falls back to 3 and shows as offline.
        if (StringUtils.equals(response.getStatus(), "ONLINE")) {
            setStatus(1);
        } else if (StringUtils.equals(response.getStatus(), "OFFLINE")) {
            setStatus(3);
        } else if (StringUtils.equals(response.getStatus(), "UNACTIVE")) {
            setStatus(0);
        } else if (StringUtils.equals(response.getStatus(), "DISABLE")) {
            setStatus(8);
        } else {
            setStatus(3);
        }
    }

    public void getLockPushStatusSuccess(Integer status) {
        // Only a status of 1 turns the switch on; because the value is unboxed, status must not be
        // null.
        getBind().formVideoNotice.setChecked(status == 1);
    }

    public void changePushStatusFail() {
        // Reverts a failed change by flipping the switch, on the assumption that its current state
        // is the one that failed.
        getBind().formVideoNotice.setChecked(!getBind().formVideoNotice.isChecked());
    }

    public void getCloudStatusSuccess(Boolean status) {
        // The Boolean is unboxed, so a null status cannot be applied.
        getBind().formCloudStatus.setChecked(status);
    }

    public void setCloudStatusFail() {
        getBind().formCloudStatus.setChecked(!getBind().formCloudStatus.isChecked());
    }

    public void setStatus(Integer status) {
        // The empty layout is hidden for any code. A code outside 0, 1, 3 and 8 leaves the
        // previous status text and colour in place.
        getBind().emptyLayout.hide();
        if (Objects.equals(status, 1)) {
            getBind().btnStatus.setText(R.string.enum_aliyun_device_status_online);
            getBind().btnStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.green_26BA3A));
        } else if (Objects.equals(status, 3)) {
            getBind().btnStatus.setText(R.string.enum_aliyun_device_status_offline);
            getBind().btnStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.danger));
        } else if (Objects.equals(status, 0)) {
            getBind().btnStatus.setText(R.string.enum_aliyun_device_status_inactive);
            getBind().btnStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.hint));
        } else if (Objects.equals(status, 8)) {
            getBind().btnStatus.setText(R.string.enum_aliyun_device_status_disabled);
            getBind().btnStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.danger));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMessage eventMessage) {
        // EventBus delivers each EventMessage to every registered subscriber, so messages meant
        // for other classes are ignored here.
        if (eventMessage.getClazz() != getClass()) {
            return;
        }

        if (eventMessage.getMessage() instanceof EventMessage.Update) {
            // An Update refetches detail, lock info and status, but not cloud status or version.
            getModel().getSpyholeDetail(deviceId);
            getModel().getLockInfo(deviceId);
            getModel().getSpyholeStatus(lockInfo.getSpyholeIotId());
        }
    }

    public void spyholeUpdate() {
        // Offers an optional update: the common dialog can be dismissed, and confirming opens the
        // update dialog for the spyhole IoT id.
        MessageDialogUtils.createCommonDialog(getContext(), R.string.tips, R.string.tips_spyhole_update_tips, new MessageDialog.OnConfirmListener<Void>() {
            @Override
            public void onConfirm(MessageDialog<Void> dialog, Void input) {
                dialog.dismiss();
                DialogSpyholeUpdate update = new DialogSpyholeUpdate(getContext());
                update.setIotId(lockInfo.getSpyholeIotId());
                update.show();
            }
        }).show();
    }

    public void spyholeForceUpdate() {
        // Used for a forced update: the dialog has only a confirm button, which leads to the same
        // update dialog as spyholeUpdate.
        MessageDialogUtils.createOnlyConfirmDialog(getContext(), R.string.tips, R.string.tips_spyhole_update_tips, new MessageDialog.OnConfirmListener<Void>() {
            @Override
            public void onConfirm(MessageDialog<Void> dialog, Void input) {
                dialog.dismiss();
                DialogSpyholeUpdate update = new DialogSpyholeUpdate(getContext());
                update.setIotId(lockInfo.getSpyholeIotId());
                update.show();
            }
        }).show();
    }

    public void setSpyholeVersion(String version) {
        // Shows the version string as the right-hand tip on the version check row.
        getBind().formCheckVersion.setRightTips(version);
    }

}
