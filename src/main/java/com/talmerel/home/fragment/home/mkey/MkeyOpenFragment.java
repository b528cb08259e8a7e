/*
 * Shows one received key and unlocks its lock over Bluetooth. initData reads the key id, the
 * super-key flag and the open-lock mode from the arguments. loadData asks for the Bluetooth and
 * location permissions, then requests the key details from the presenter unless the key is a super
 * key. The presenter answers through getMkeyInfoSuccess, which stores mkeyInfo, watches the scan
 * for the lock's MAC and fills the labels. The presenter then drives the screen state through
 * startOpenLock, findingLock, findLockSuccess, openLockSuccess and openLockFail, and the button
 * handlers and MAC getters read the stored mkeyInfo.
 */
package com.talmerel.home.fragment.home.mkey;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.talmerel.blelock.ble.utils.BleUtils;
import com.talmerel.blelock.lock.LockScan;
import com.talmerel.blelock.lock.enums.OpenLockEnum;
import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentMkeyOpenBinding;
import com.talmerel.home.dialog.BtbutlerBottomTipsDialog;
import com.talmerel.home.dialog.BtbutlerInputDialog;
import com.talmerel.home.dialog.DisposableDialog;
import com.talmerel.home.enums.AuthTimeEnum;
import com.talmerel.home.event.EventMessage;
import com.talmerel.home.fragment.device.TabDeviceFragment;
import com.talmerel.home.net.entity.request.MkeyCancelReceivedRequest;
import com.talmerel.home.net.entity.request.MkeyInfoRequest;
import com.talmerel.home.net.entity.response.MkeyInfoResult;
import com.talmerel.home.presenter.home.mkey.MkeyOpenPresenter;
import com.talmerel.home.utils.CountDownButtonHelper;
import com.talmerel.home.utils.MessageDialogUtils;
import com.talmerel.home.utils.TitleBarUtils;
import com.talmerel.home.view.dialog.LockWakeUpBottomDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.utils.DelayUtils;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.StringFormat;

import io.reactivex.rxjava3.disposables.Disposable;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

@FragmentBinder(presenter = MkeyOpenPresenter.class, viewBinding = FragmentMkeyOpenBinding.class)
public class MkeyOpenFragment extends GFragment<FragmentMkeyOpenBinding, MkeyOpenPresenter> {
    /**
     * Rebuilt from an ordinal argument in initData and read back by the presenter through
     * getOpenLockEnum.
     */
    private OpenLockEnum openLockEnum;
    /**
     * Stays null until getMkeyInfoSuccess runs. The click handlers and the getMac, getSecondMac,
     * getDeviceId and getBattery getters dereference it, so they must only run after the key info
     * has arrived.
     */
    private MkeyInfoResult mkeyInfo;
    /**
     * When true, loadData skips the key-info request after permissions are granted.
     */
    private boolean isSuperMkey;
    private String keyId;

    /**
     * Created on the first delayCanOpen call and reused for later unlocks. onDestroy recycles it.
     */
    private CountDownButtonHelper countDownButtonHelper;
    /**
     * Created only in getMkeyInfoSuccess, so a non-null value also means mkeyInfo is set. It is
     * registered under the lock's MAC, and it is removed either when the lock is found or when the
     * fragment is destroyed.
     */
    private LockScan.LockFindListener lockFindListener;
    public String getKeyId() {
        return keyId;
    }
    public OpenLockEnum getOpenLockEnum() {
        return openLockEnum;
    }

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.mkey_open_title);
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
    public void initData() {
        // getArguments() must be non-null, so the caller has to pass a bundle with these keys.
        isSuperMkey = getArguments().getBoolean("isSuperMkey");
        keyId = getArguments().getString("keyId");
        // The int is used as an index into values(), so it must be a valid ordinal. A value
        // outside 0..values().length-1 throws ArrayIndexOutOfBoundsException.
        openLockEnum = OpenLockEnum.values()[getArguments().getInt("openLockEnum")];
    }

    @Override
    public void initView() {
        // This only changes the hint when the adapter state reports success. In every other case
        // the text from the layout stays in place.
        if (BleUtils.getBluetoothAdapterState().isSuccess()) {
            getBinder().tvBluetoothOpen.setText(R.string.hint_bluetooth_open);
        }

        // Sends the lock's auth key to the presenter, which needs mkeyInfo to be loaded. While an
        // unlock is running, startOpenLock disables this button, and findLockSuccess enables it
        // again.
        getBinder().ivOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /// 当前开锁方式：authKey 开锁方式
                getPresenter().openLockClick(mkeyInfo.getDeviceInfo().getAuthKey());
            }
        });


        getBinder().tvLockName.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // The input dialog is pre-filled with the current name. On confirm it asks the
                // presenter to rename the key, and the label only changes later, when
                // changeMkeyNameSuccess is called.
                MessageDialogUtils.createInputDialog(getContext(), getBinder().tvLockName.getText().toString(), getString(R.string.v_open_lock_change_lock_name), getString(R.string.v_open_lock_enter_mkey_name), new BtbutlerInputDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(BtbutlerInputDialog dialog, String inputMessage) {
                        dialog.dismiss();
                        getPresenter().changeMkeyName(keyId, inputMessage);
                    }
                }).show();
            }
        });

        getBinder().btnCancel.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Asks for confirmation before the presenter cancels the received key.
                MessageDialogUtils.createCommonDialog(getContext(), R.string.tips, R.string.v_open_lock_mkey_cancel_or_not, new BtbutlerBottomTipsDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(BtbutlerBottomTipsDialog dialog) {
                        dialog.dismiss();
                        getPresenter().cancel(new MkeyCancelReceivedRequest(keyId));
                    }
                }).show();
            }
        });

        getBinder().tvSecondBluetoothUnlock.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // This label is only made visible when the device has a second MAC, so the
                // second-Bluetooth unlock path only appears for such locks.
                MessageDialogUtils.createCommonDialog(getContext(), R.string.tips, R.string.v_open_lock_mkey_second_bluetooth_unlock, new BtbutlerBottomTipsDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(BtbutlerBottomTipsDialog dialog) {
                        dialog.dismiss();
                        /// 第二蓝牙开锁，当前开锁方式：authKey 开锁方式
                        getPresenter().secondBluetoothUnlockWrapper(mkeyInfo.getDeviceInfo().getAuthKey());
                    }
                }).show();
            }
        });
    }

    @Override
    public void loadData() {
        // The dialog requests the Bluetooth scan, connect and advertise permissions and both
        // location permissions. The tag string is passed on as given.
        DisposableDialog.showPermissions(getActivity(), true, "TAB_HOME_LOCATION_DISPLAYED_TAG_V2", R.string.policy_location_permission_content, new DisposableDialog.OnDialogListener() {
            @Override
            public void onConfirm() {
                /* 超级钥匙页面：可以开锁不不需要调用 mkeyInfo 接口 */
                if(!isSuperMkey) {
                    MkeyInfoRequest request = new MkeyInfoRequest();
                    request.setKeyId(keyId);
                    getPresenter().mkeyInfo(request);
                }
            }

            @Override
            public void onCancel() {
                // Without the permissions the screen cannot be used, so the error tip closes the
                // page once it is dismissed.
                showTipsFail(getString(R.string.policy_location_permission_not_enabled_error), new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        popBack();
                    }
                });
            }

            @Override
            public void onDismiss() {

            }
        }, "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_ADVERTISE", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
    }


    @Override
    public void loadDataAfterAnimation() {

    }

    /**
     * Releases the countdown and the scan listener so that neither keeps calling back into a
     * destroyed view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownButtonHelper != null) {
            countDownButtonHelper.recycle();
        }
        if (lockFindListener != null) {
            // getMac() is safe here because lockFindListener is non-null only after
            // getMkeyInfoSuccess has stored mkeyInfo.
            LockScan.removeLockFindListener(getMac(), lockFindListener);
        }
    }

    /**
     * After a successful unlock the open button stays blocked for a 10-second countdown before it
     * returns to the ready state.
     */
    public void openLockSuccess() {
        delayCanOpen(R.string.v_open_lock_unlocking_success_d);
    }

    /**
     * findLockSuccess re-enables the open button so the user can try again at once, and the toast
     * then shows the failure message.
     */
    public void openLockFail(String errorMsg) {
        findLockSuccess();
        ToastUtils.showShort(errorMsg);
    }

    /**
     * Runs a countdown on tvOpenLockStatus, with 10 passed as the helper's count. Each call
     * replaces the listener, so only the latest res is shown. A tick with a non-zero second writes
     * res merged with that number, for example res with 7. A tick of 0 is skipped, and onFinished
     * switches to the ready state through findLockSuccess.
     */
    private void delayCanOpen(int res) {
        if (countDownButtonHelper == null) {
            countDownButtonHelper = new CountDownButtonHelper(getBinder().tvOpenLockStatus, 10);
        }
        countDownButtonHelper.setOnCountDownListener(new CountDownButtonHelper.OnCountDownListener() {
            @Override
            public void onCountDown(int second) {
                if (second == 0) {
                    return;
                }
                getBinder().tvOpenLockStatus.setText(StringFormat.merge(res, second));
            }

            @Override
            public void onFinished() {
                findLockSuccess();
            }
        });
        countDownButtonHelper.start();
    }

    public void popBackAndUpdate() {
        // Posts an Update event addressed to TabDeviceFragment before leaving, so the device tab
        // can react to the change.
        EventBus.getDefault().post(EventMessage.create(TabDeviceFragment.class, new EventMessage.Update()));
        popBack();
    }

    public void changeMkeyNameSuccess(String keyName) {
        getBinder().tvLockName.setText(keyName);
    }

    public void getMkeyInfoSuccess(MkeyInfoResult mkeyInfo) {
        this.mkeyInfo = mkeyInfo;

        // Captured as final so that onFind unregisters under the same MAC it was added with.
        final String deviceMac = mkeyInfo.getDeviceInfo().getDeviceMac();
        // The listener is built once. Later calls reuse it and add it again for the current MAC.
        if (lockFindListener == null) {
            lockFindListener = new LockScan.LockFindListener() {
                @Override
                public void onFind() {
                    // Marks the lock as found and then unregisters itself, so each registration
                    // fires at most once.
                    findLockSuccess();
                    LockScan.removeLockFindListener(deviceMac, lockFindListener);
                }
            };
        }
        LockScan.addLockFindListener(deviceMac, lockFindListener);
        // Waits 3000 ms for the scan. If the MAC is still not found, it shows the wake-up dialog
        // for this device. The fragment is passed as the third argument of the delay.
        DelayUtils.create(3000, new DelayUtils.OnDelayEndListener() {
            @Override
            public void onDelayEnd() {
                if (!LockScan.isFind(getMac())) {
                    LockWakeUpBottomDialog dialog = new LockWakeUpBottomDialog(getContext(), getDeviceId());
                    dialog.setOnCancelListener(null);
                    dialog.show();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        }, MkeyOpenFragment.this);

        AuthTimeEnum authTimeEnum = AuthTimeEnum.parse(mkeyInfo.getAuthTime());
        getBinder().tvLockName.setText(mkeyInfo.getKeyName());
        getBinder().tvLockTime.setText(authTimeEnum.getMessage(getContext()));
        // With an empty address only the room name is shown. Otherwise both are joined with a
        // space, for example "Tower B" and "1203" become "Tower B 1203".
        if (StringUtils.isEmpty(mkeyInfo.getDeviceInfo().getDeviceAddress())) {
            getBinder().tvLockAddress.setText(mkeyInfo.getDeviceInfo().getRoomName());
        } else {
            getBinder().tvLockAddress.setText(String.format("%s %s", mkeyInfo.getDeviceInfo().getDeviceAddress(), mkeyInfo.getDeviceInfo().getRoomName()));
        }
        getBinder().tvBattery.setText(String.format(getResources().getString(R.string.hint_battery_percent2), mkeyInfo.getDeviceInfo().getDeviceBattery()));
        // The cancel button is only shown when the key's receiver flag is true.
        getBinder().btnCancel.setVisibility(mkeyInfo.getIsReceiver() ? View.VISIBLE : View.GONE);

        // 需要进行第二蓝牙开锁则显示
        if(!TextUtils.isEmpty(mkeyInfo.getDeviceInfo().getSecondMac())) {
            getBinder().tvSecondBluetoothUnlock.setVisibility(View.VISIBLE);
        }
    }

    public void startOpenLock() {
        // Disabling the button stops repeated unlock requests while one is still in progress.
        getBinder().ivOpen.setEnabled(false);
        getBinder().tvOpenLockStatus.setText(R.string.v_open_lock_unlocking);
    }

    public void findLockSuccess() {
        // Scan and countdown callbacks can arrive after the view is gone or the fragment is
        // detached. In that case the method returns without touching the binding.
        if (getView() == null || !isAttachedToActivity()) {
            return;
        }


        getBinder().ivOpen.setEnabled(true);
        getBinder().ivOpen.setVisibility(View.VISIBLE);
        getBinder().flScan.setVisibility(View.GONE);
        getBinder().tvOpenLockStatus.setText(R.string.v_open_lock_tips);
        getBinder().tvFound.setText(R.string.v_open_lock_finded);
    }

    /**
     * Switches to the scanning state by hiding the open button, showing the scan frame and showing
     * the searching text.
     */
    public void findingLock() {
        getBinder().ivOpen.setVisibility(View.GONE);
        getBinder().flScan.setVisibility(View.VISIBLE);
        getBinder().tvOpenLockStatus.setText(R.string.v_open_lock_searching_for_devices);
    }

    public String getMac() {
        return mkeyInfo.getDeviceInfo().getDeviceMac();
    }

    public String getSecondMac() {
        return mkeyInfo.getDeviceInfo().getSecondMac();
    }

    public Long getDeviceId() {
        return mkeyInfo.getDeviceInfo().getDeviceId();
    }

    public Integer getBattery() {
        return mkeyInfo.getDeviceInfo().getDeviceBattery();
    }
}
