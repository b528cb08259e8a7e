/*
 * Drives the unlock screen for one key. It reads the key id and the open mode from start data,
 * asks for Bluetooth and location permissions, then requests the key details from LockOpenModel.
 * When the details arrive, it fills in the name, time, address and battery and registers a
 * LockScan listener for the lock's MAC. If the lock is still not found after a delay, it offers a
 * wake-up dialog. The screen moves between states through its public methods: findingLock and
 * startOpenLock block taps by disabling waveView, findLockSuccess restores the ready state, and
 * openLockSuccess shows success and counts down before returning to ready.
 */
package com.talmerel.home.fragment.key;

import android.content.DialogInterface;
import android.view.View;

import com.talmerel.arch.annotation.ViewBind;
import com.talmerel.arch.annotation.ViewModel;
import com.talmerel.arch.event.EventMessage;
import com.talmerel.arch.fragment.GFragment;
import com.talmerel.arch.utils.DelayUtils;
import com.talmerel.arch.utils.MessageDialogUtils;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.StringFormat;
import com.talmerel.arch.utils.TitleHelper;
import com.talmerel.arch.view.dialog.InputDialog;
import com.talmerel.arch.view.dialog.MessageDialog;
import com.talmerel.blelock.ble.utils.BleUtils;
import com.talmerel.blelock.lock.LockScan;
import com.talmerel.blelock.lock.enums.OpenLockEnum;
import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentLockOpenBinding;
import com.talmerel.home.enums.AuthTimeEnum;
import com.talmerel.home.fragment.device.TabDeviceFragment;
import com.talmerel.home.model.key.LockOpenModel;
import com.talmerel.home.net.entity.request.MkeyCancelReceivedRequest;
import com.talmerel.home.net.entity.request.MkeyInfoRequest;
import com.talmerel.home.net.entity.response.MkeyInfoResult;
import com.talmerel.home.utils.CountDownButtonHelper;
import com.talmerel.home.dialog.DisposableDialog;
import com.talmerel.home.view.dialog.LockWakeUpBottomDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/*
 * 开锁界面
 */
@ViewBind(FragmentLockOpenBinding.class)
@ViewModel(LockOpenModel.class)
public class LockOpenFragment extends GFragment<FragmentLockOpenBinding, LockOpenModel> {

    /**
     * 发现锁监听器
     */
    private LockScan.LockFindListener lockFindListener;

    /**
     * key id
     */
    private String                    mkeyId;

    /**
     * mkey 信息
     */
    private MkeyInfoResult            mkeyInfo;

    /**
     * 开锁方式
     */
    private OpenLockEnum              openLockEnum;

    /**
     * 开锁按钮倒计时助手
     */
    private CountDownButtonHelper     countDownButtonHelper;

    @Override
    public void initData() {
        // Start data slot 0 holds the key id, which is also copied into the model.
        mkeyId = getStartData(0);
        getModel().setMkeyId(mkeyId);
    }

    @Override
    public void setTitle(TitleHelper titleHelper) {
        // Slot 1 holds the open mode and is read here rather than in initData. ADMIN_OPEN_LOCK
        // picks the first title string, and any other value picks the second.
        openLockEnum = getStartData(1);
        titleHelper.setTitle(openLockEnum == OpenLockEnum.ADMIN_OPEN_LOCK ? R.string.v_open_lock_title : R.string.v_open_lock_title2, R.color.white)
                .setBackgroundColor(R.color.main, false)
                .setBack(R.color.white, new OnNoDoubleClickListener() {
                    @Override
                    public void onClickEvent(View v) {
                        popBack();
                    }
                }).release();
    }

    @Override
    public boolean injectTitle() {
        return true;
    }

    @Override
    public void initView() {
        // Only the enabled case changes the text; otherwise the layout's own text stays.
        if (BleUtils.getBluetoothAdapterState().isSuccess()) {
            getBind().tvBluetoothOpen.setText(R.string.tips_enabled);
        }

        // A plain listener is used and waveView's enabled flag acts as the gate instead.
        // startOpenLock and findingLock clear that flag and findLockSuccess sets it, so taps while
        // searching or opening are ignored.
        getBind().flLockOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getBind().waveView.isEnabled()) {
                    getModel().openLockClick();
                }
            }
        });

        getBind().tvLockName.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // The dialog is prefilled with the current label. The label itself changes only
                // when changeMkeyNameSuccess runs.
                MessageDialogUtils.createInputDialog(getContext(), getBind().tvLockName.getText().toString(), getString(R.string.v_open_lock_change_lock_name), getString(R.string.v_open_lock_enter_mkey_name), new InputDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(InputDialog dialog, String value) {
                        dialog.dismiss();
                        getModel().changeMkeyName(mkeyId, value);
                    }
                }).show();
            }
        });

        getBind().btnCancel.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                MessageDialogUtils.createCommonDialog(getContext(), Integer.valueOf(R.string.tips), Integer.valueOf(R.string.v_open_lock_mkey_cancel_or_not), new MessageDialog.OnConfirmListener<Void>() {
                    @Override
                    public void onConfirm(MessageDialog<Void> dialog, Void value) {
                        dialog.dismiss();
                        // Cancels the received key by id once the user confirms. The button is
                        // visible only for receivers, as set in getMkeyInfoSuccess.
                        getModel().cancel(new MkeyCancelReceivedRequest(mkeyId));
                    }
                }).show();
            }
        });
    }

    @Override
    public void loadData() {
        // Key details are requested only after the Bluetooth and location permissions listed below
        // are confirmed. Refusing shows an error and leaves the page once that message is
        // dismissed.
        DisposableDialog.showPermissions(getActivity(), true, "TAB_HOME_LOCATION_DISPLAYED_TAG_V2", R.string.policy_location_permission_content, new DisposableDialog.OnDialogListener() {
            @Override
            public void onConfirm() {
                MkeyInfoRequest mkeyInfoRequest = new MkeyInfoRequest();
                mkeyInfoRequest.setKeyId(mkeyId);
                getModel().mkeyInfo(mkeyInfoRequest);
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
            public void onDismiss() {

            }
        }, "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT",
                "android.permission.BLUETOOTH_ADVERTISE", "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION");

    }

    @Override
    public void loadDataAfterAnimation() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The helper exists only if delayCanOpen has run, so pages that never unlocked skip this
        // step.
        if (countDownButtonHelper != null) {
            countDownButtonHelper.recycle();
        }
        // lockFindListener is created only in getMkeyInfoSuccess, after mkeyInfo is stored, so
        // getMac() has data whenever this branch runs.
        if (lockFindListener != null) {
            LockScan.removeLockFindListener(getMac(), lockFindListener);
        }
    }

    /**
     * 开锁成功
     */
    public void openLockSuccess() {
        // Success starts the countdown, and the ready state returns only when it finishes.
        delayCanOpen(R.string.v_open_lock_unlocking_success_d);
        getBind().ivKey.setImageResource(R.mipmap.ic_success_green_big);
        getBind().ivKey.setVisibility(View.VISIBLE);
        getBind().pbOpening.setVisibility(View.GONE);
    }

    /**
     * 开锁失败
     */
    public void openLockFail(String message) {
        // A failure skips the countdown and goes straight back to the ready state before showing
        // the message.
        findLockSuccess();
        ToastUtils.showShort(message);
    }

    /**
     * N秒后可以开锁
     * @param strId 倒计时提示文字资源
     */
    private void delayCanOpen(int strId) {
        // The helper is built once around tvOpenLockStatus with a start value of 10 and is reused
        // across unlocks.
        if (countDownButtonHelper == null) {
            countDownButtonHelper = new CountDownButtonHelper(getBind().tvOpenLockStatus, 10);
        }

        // The listener is replaced on every call, so the countdown text uses the strId of the
        // latest caller.
        countDownButtonHelper.setOnCountDownListener(new CountDownButtonHelper.OnCountDownListener() {
            @Override
            public void onCountDown(int timeLeft) {
                // At zero the text is left alone, since onFinished resets it through
                // findLockSuccess.
                if (timeLeft == 0) {
                    return;
                }
                // Merges the remaining count into the string resource; for example, a timeLeft of
                // 7 fills 7 into the success text.
                getBind().tvOpenLockStatus.setText(StringFormat.merge(strId, timeLeft));
            }

            @Override
            public void onFinished() {
                findLockSuccess();
            }
        });

        countDownButtonHelper.start();
    }

    /**
     * 返回上一页并刷新钥匙数据和设备数据
     */
    public void popBackAndUpdate() {
        // Both tabs are told to refresh before this page is popped.
        EventBus.getDefault().post(EventMessage.create(TabKeyFragment.class, new EventMessage.Update()));
        EventBus.getDefault().post(EventMessage.create(TabDeviceFragment.class, new EventMessage.Update()));
        popBack();
    }

    /**
     * 修改 mkey 名称成功
     * @param mkeyName mkey 名称
     */
    public void changeMkeyNameSuccess(String mkeyName) {
        getBind().tvLockName.setText(mkeyName);
    }

    /**
     * 获取 mkey 详情信息成功
     * @param data mkey 详情信息
     */
    public void getMkeyInfoSuccess(MkeyInfoResult data) {
        // Stored first, because getMac, getDeviceId and the delayed check below all read mkeyInfo.
        mkeyInfo = data;
        String mac = data.getDeviceInfo().getDeviceMac();
        // The listener is created only once. On the first find it resets the UI to ready and
        // unregisters itself using the captured MAC.
        if (lockFindListener == null) {
            lockFindListener = new LockScan.LockFindListener() {
                @Override
                public void onFind() {
                    findLockSuccess();
                    LockScan.removeLockFindListener(mac, lockFindListener);
                }
            };
        }
        LockScan.addLockFindListener(mac, lockFindListener);

        // After the 3000 delay, if LockScan still has not found the lock, a wake-up dialog for
        // this device is shown with its cancel listener cleared.
        DelayUtils.create(3000, new DelayUtils.OnDelayEndListener() {
            @Override
            public void onDelayEnd() {
                if (!LockScan.isFind(getMac())) {
                    LockWakeUpBottomDialog lockWakeUpPopup = new LockWakeUpBottomDialog(getContext(), mkeyInfo.getDeviceInfo().getDeviceId());
                    lockWakeUpPopup.setOnCancelListener(null);
                    lockWakeUpPopup.show();
                }
            }
        }, this);

        AuthTimeEnum authTimeEnum = AuthTimeEnum.parse(data.getAuthTime());
        String url = data.getCreateUser().getAvatarUrl();
        // The avatar is loaded only when a URL is present; otherwise ivReceiveUser keeps its
        // current image.
        if (StringUtils.isNotEmpty(url)) {
            Glide.with(getBind().ivReceiveUser).load(url).into(getBind().ivReceiveUser);
        }
        getBind().tvLockName.setText(data.getKeyName());
        getBind().tvLockTime.setText(authTimeEnum.getMessage(getContext()));

        // With no device address, only the room name shows. Otherwise the two are joined by a
        // space, so address "Block A" and room "Room 3" give "Block A Room 3".
        if (StringUtils.isEmpty(data.getDeviceInfo().getDeviceAddress())) {
            getBind().tvLockAddress.setText(data.getDeviceInfo().getRoomName());
        } else {
            getBind().tvLockAddress.setText(String.format("%s %s", data.getDeviceInfo().getDeviceAddress(), data.getDeviceInfo().getRoomName()));
        }

        // The battery value is printed with a literal percent sign, so 85 becomes "85%", and the
        // same value drives the battery icon.
        getBind().tvPercentage.setText(String.format("%d%%", data.getDeviceInfo().getDeviceBattery()));
        getBind().ivKeyDianliang.setBattery(data.getDeviceInfo().getDeviceBattery());
        // The cancel button appears only when getIsReceiver() is true.
        getBind().btnCancel.setVisibility(data.getIsReceiver() ? View.VISIBLE : View.GONE);
    }

    /**
     * 开始开锁
     */
    public void startOpenLock() {
        // Disabling waveView blocks further taps on flLockOpen until findLockSuccess enables it
        // again.
        getBind().waveView.setEnabled(false);
        getBind().tvOpenLockStatus.setText(R.string.v_open_lock_unlocking);
        getBind().ivKey.setVisibility(View.GONE);
        getBind().pbOpening.setVisibility(View.VISIBLE);
    }

    /**
     * 发现锁
     */
    public void findLockSuccess() {
        // This is called from the find listener, from the countdown end and from openLockFail, any
        // of which can fire after the view is gone. It therefore returns early when there is no
        // view or the fragment is detached.
        if (getView() == null || !isAttachedToActivity()) {
            return;
        }
        // Restores the ready state: taps allowed, wave stopped, default key icon and found text
        // shown, animation and spinner hidden.
        getBind().waveView.setEnabled(true);
        getBind().waveView.stop();
        getBind().tvOpenLockStatus.setText(R.string.v_open_lock_tips);
        getBind().ivKey.setImageResource(R.mipmap.icon_key_yaoshi);
        getBind().ivKey.setVisibility(View.VISIBLE);
        getBind().tvFound.setText(R.string.tips_found);
        getBind().ivOpenAnimation.setVisibility(View.GONE);
        getBind().pbOpening.setVisibility(View.GONE);
    }

    /**
     * 寻找锁
     */
    public void findingLock() {
        // Search state: taps are blocked and the status shows searching, while the icons are left
        // as they are.
        getBind().waveView.setEnabled(false);
        getBind().tvOpenLockStatus.setText(R.string.v_open_lock_searching_for_devices);
    }

    /**
     * 获取当前设备的 MAC 地址
     */
    public String getMac() {
        // Valid only after getMkeyInfoSuccess has stored mkeyInfo; getDeviceId reads through it
        // the same way.
        return mkeyInfo.getDeviceInfo().getDeviceMac();
    }

    /**
     * 获取当前设备的 id
     */
    public Long getDeviceId() {
        return mkeyInfo.getDeviceInfo().getDeviceId();
    }

    /**
     * 获取开锁方式
     */
    public OpenLockEnum getOpenLockEnum() {
        // Null until setTitle has read start data slot 1.
        return openLockEnum;
    }
}
