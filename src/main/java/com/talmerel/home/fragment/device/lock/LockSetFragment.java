/*
 * Shows and edits the settings of one smart lock, identified by the device id passed in at start.
 * initView wires every control and then asks LockSetModel for the lock info. getLockInfoSuccess
 * stores that info, builds a LockFunResult from the function-flag string, fills the screen, and
 * hides rows that the lock or the user's role does not support. Before any control sends a lock
 * command, it checks Lock.isInit for the stored MAC. If that is true it calls the model at once;
 * otherwise it defers the call behind the shared wake-up dialog. The public setXSuccess and
 * setXFail methods then show the confirmed value or flip the user's toggle back.
 */
package com.talmerel.home.fragment.device.lock;

import android.Manifest;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.talmerel.arch.annotation.ViewBind;
import com.talmerel.arch.annotation.ViewModel;
import com.talmerel.arch.event.EventMessage;
import com.talmerel.arch.fragment.GFragment;
import com.talmerel.arch.fragment.OnTipsDialogOutCancelListener;
import com.talmerel.arch.utils.MessageDialogUtils;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.StringFormat;
import com.talmerel.arch.utils.TitleHelper;
import com.talmerel.arch.view.dialog.BottomSheetListDialog;
import com.talmerel.arch.view.dialog.MessageDialog;
import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.entity.result.LockFunResult;
import com.talmerel.blelock.lock.enums.DeviceEnum;
import com.talmerel.home.BleStateReceiver;
import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentLockSetBinding;
import com.talmerel.home.enums.DeviceRoleEnum;
import com.talmerel.home.enums.LockDelayEnum;
import com.talmerel.home.enums.LockFaceTriggerEnum;
import com.talmerel.home.enums.LockHoverResetEnum;
import com.talmerel.home.enums.LockLangTypeEnum;
import com.talmerel.home.enums.LockMonitorDistanceEnum;
import com.talmerel.home.enums.LockMonitorIntervalEnum;
import com.talmerel.home.enums.LockMotorTorqueEnum;
import com.talmerel.home.enums.LockOpenDirectionEnum;
import com.talmerel.home.enums.LockProfileModeEnum;
import com.talmerel.home.enums.LockVolumeEnum;
import com.talmerel.home.enums.LockWorkModeEnum;
import com.talmerel.home.fragment.MainFragment;
import com.talmerel.home.fragment.device.DeviceRoomSelectFragment;
import com.talmerel.home.fragment.device.TabDeviceFragment;
import com.talmerel.home.fragment.device.spyhole.SpyholeBindWifiFragment;
import com.talmerel.home.fragment.device.spyhole.bind.BindWifiEntity;
import com.talmerel.home.fragment.home.TabHomeFragment;
import com.talmerel.home.model.device.lock.LockSetModel;
import com.talmerel.home.net.entity.request.LockDeleteRequest;
import com.talmerel.home.net.entity.request.LockForceDeleteRequest;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.utils.AppUserInfo;
import com.talmerel.home.utils.DisposableDialog;
import com.talmerel.home.utils.SimpleOnSeekChangeListener;
import com.talmerel.home.view.dialog.DialogDeleteLock;
import com.talmerel.home.view.dialog.LockWakeUpBottomDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * getBind and getModel reach FragmentLockSetBinding and LockSetModel through these two
 * annotations. No code in this class calls most of its public void methods; they exist to update
 * the screen after an outside result, so renaming one also needs a change at its caller.
 */
@ViewBind(FragmentLockSetBinding.class)
@ViewModel(LockSetModel.class)
public class LockSetFragment extends GFragment<FragmentLockSetBinding, LockSetModel> {

    /**
     * Rebuilt on every reset tap. Its own confirm listener reads this field to dismiss it, so the
     * field always holds the dialog that is currently showing.
     */
    private MessageDialog<Void> resetDialog;
    /**
     * Created once in initData with the device id. The mobile or email is added when a code is
     * requested, and the verification code is added when Next is pressed, so the request is
     * complete only when deleteLock is called.
     */
    private LockDeleteRequest lockDeleteRequest;
    /**
     * Taken from start slot 0. Every server request in this class uses it, and it is passed on to
     * the room, name and Wi-Fi child screens.
     */
    private Long deviceId;
    /**
     * Null until getLockInfoSuccess runs. The name, position and Wi-Fi handlers, deleteAliLock,
     * setPassModeFail and setMuteFail all read it, so they rely on the info having loaded first.
     */
    private LockInfoResult lockInfo;
    private DialogDeleteLock dialogDeleteLock;
    /**
     * A single instance serves every lock command. When the lock is not initialised, a handler
     * shows it and registers the command to run once the user confirms the wake-up.
     */
    private LockWakeUpBottomDialog lockWakeUpBottomDialog;
    private MessageDialog<Void> forceDeleteDialog;
    /**
     * This and the other BottomSheetListDialog fields start null. Each is built on the first tap
     * of its row and reused after that, so its option list and item listener are fixed at
     * creation.
     */
    private BottomSheetListDialog voiceSettingDialog;
    private BottomSheetListDialog languageSettingDialog;

    private BottomSheetListDialog monitorDistanceDialog;
    private BottomSheetListDialog monitorIntervalDialog;
    private BottomSheetListDialog openDirectionDialog;
    private BottomSheetListDialog hoverResetDialog;
    private BottomSheetListDialog motorTorqueDialog;
    private BottomSheetListDialog lockClickDelayDialog;
    private BottomSheetListDialog workModeDialog;
    private BottomSheetListDialog faceTriggerDialog;
    private BottomSheetListDialog sceneModeDialog;
    /**
     * Only hideByFunctionFlag sets this, to true, when bit 3 is '1' and bit 10 is '0'. It makes
     * setMuteFail flip formI7VoiceStatus instead of the other mute switches. No code sets it back
     * to false, so it stays true for the fragment's life.
     */
    private boolean i7OnlyMute = false;
    /**
     * Rebuilt from lockInfo's function flag on each successful load. setRadarMonitorValue,
     * setWorkModeValue, setTimingLockValue and hideByFunctionFlag read it without a null check, so
     * they need a load to have finished first.
     */
    private LockFunResult fun;
    /**
     * Copied from lockInfo on each load and returned by getMac. Until the first load, Lock.isInit,
     * Lock.dispatch and BleStateReceiver receive null from getMac.
     */
    private String deviceMac;

    @Override
    public void initData() {
        lockDeleteRequest = new LockDeleteRequest();
        // The caller must put the device id in start slot 0 as a Long, because the value is cast
        // directly to Long.
        deviceId = (Long) getStartData(0);
        lockDeleteRequest.setDeviceId(deviceId);
    }

    @Override
    public void loadData() {
    }

    @Override
    public void initView() {
        // Covers the content with the loading state until the model calls hideLoading.
        getBind().emptyLayout.show(1);
        TitleHelper.setTitle(getBind().toolbar, getString(R.string.f_lock_set_title));
        TitleHelper.showWhiteBack(getBind().toolbar, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        // When the tips dialog is cancelled from outside, the lock operation still running for
        // this lock's MAC is cancelled as well.
        setOnTipsDialogOutCancelListener(new OnTipsDialogOutCancelListener() {
            @Override
            public void onCancel() {
                Lock.dispatch(LockSetFragment.this, getMac()).cancelOperation();
            }
        });
        // Both dialogs are built once per view. The wake-up dialog gets the device id, while the
        // delete dialog only needs the context.
        lockWakeUpBottomDialog = new LockWakeUpBottomDialog(getContext(), deviceId);
        dialogDeleteLock = new DialogDeleteLock(getContext());
        dialogDeleteLock.setOnSendSmsClickListener(new DialogDeleteLock.OnSendSmsClickListener() {
            @Override
            public void onClick(String account) {
                //调用验证码接口
                if (AppUserInfo.getInstance().isMobileUser()) {
                    // Only one contact field of the delete request is filled, chosen by whether
                    // the logged-in user is a mobile user. The same account string is then sent to
                    // request the code.
                    lockDeleteRequest.setMobile(account);
                } else {
                    lockDeleteRequest.setEmail(account);
                }
                getModel().getCode(account);
            }
        });
        dialogDeleteLock.setOnNextClickListener(new DialogDeleteLock.OnNextClickListener() {
            @Override
            public void onClick(String account, String vcode) {
                // The dialog is dismissed before the request is sent. The request already holds
                // the device id and the account from the code step, so only the code is added
                // here.
                dialogDeleteLock.dismiss();
                lockDeleteRequest.setVcode(vcode);
                getModel().deleteLock(lockDeleteRequest);
            }
        });
        getBind().layoutLockInfo.tvLockName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the name and device settings screen with three start slots: the device id,
                // the current lockInfo, and false.
                startFragmentWithData(new UserDeviceSetFragment(), new Object[]{deviceId, lockInfo, false});
            }
        });
        getBind().btnDeleteDevice.setChangeAlphaWhenPress(true);
        // The button is made visible only for the ADMIN role, in getLockInfoSuccess. A tap starts
        // the verification-code delete flow.
        getBind().btnDeleteDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDeleteLock.show();
            }
        });

        getBind().layoutLockFunction.llSyncCard.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Every lock command follows this pattern. If the lock for getMac is initialised,
                // the model is called now. Otherwise the wake-up dialog is shown and the same call
                // is registered as its confirm action, so nothing is sent until the user confirms.
                if (Lock.isInit(getMac())) {
                    getModel().getLockNbCardInfo();
                } else {
                    lockWakeUpBottomDialog.show();
                    // The row for syncing cards is shown only when hasNb is 1.
                    lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getModel().getLockNbCardInfo());
                }
            }
        });

        getBind().layoutLockFunction.llSyncAuth.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (Lock.isInit(getMac())) {
                    // getLockInfoSuccess sets this row's hint to the list of credential types the
                    // lock has, and hides the row for the G7 product code.
                    getModel().getAuth();
                } else {
                    lockWakeUpBottomDialog.show();
                    lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getModel().getAuth());
                }
            }
        });
        getBind().layoutLockFunction.llSyncEle.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (Lock.isInit(getMac())) {
                    getModel().getBattery();
                } else {
                    lockWakeUpBottomDialog.show();
                    lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getModel().getBattery());
                }
            }
        });
        getBind().layoutLockFunction.llSyncTime.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (Lock.isInit(getMac())) {
                    getModel().lockTimeClick();
                } else {
                    lockWakeUpBottomDialog.show();
                    lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getModel().lockTimeClick());
                }
            }
        });
        getBind().layoutLockFunction.llSyncLockConfig.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (Lock.isInit(getMac())) {
                    // This row is hidden for R7 locks and when the function flag is empty. A
                    // successful sync calls syncLockConfigSuccess, which reloads the whole screen.
                    getModel().syncLockConfigClick();
                } else {
                    lockWakeUpBottomDialog.show();
                    lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getModel().syncLockConfigClick());
                }
            }
        });
        getBind().layoutLockFunction.llOpenPush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The push setting goes straight to the model with no wake-up check, unlike the
                // lock commands.
                getModel().lockPushSet();
            }
        });
        getBind().layoutLockFunction.switchMute.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (Lock.isInit(getMac())) {
                    // The checked state means mute and is passed as is to setMuteClick. If the
                    // call fails, setMuteFail chooses which mute switch to flip back.
                    getModel().setMuteClick(isChecked);
                } else {
                    lockWakeUpBottomDialog.show();
                    lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getModel().setMuteClick(isChecked));
                }
            }
        });
        getBind().layoutLockFunction.llReset.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // The confirmation dialog is built again on each tap. The wake-up check runs only
                // after the user confirms, so cancelling sends nothing to the lock.
                resetDialog = MessageDialogUtils.createCommonDialog(getContext(),
                        getString(R.string.tips_restore_factory_settings_title),
                        getString(R.string.tips_restore_factory_settings_content),
                        new MessageDialog.OnConfirmListener<Void>() {
                            @Override
                            public void onConfirm(MessageDialog<Void> dialog, Void value) {
                                resetDialog.dismiss();
                                if (Lock.isInit(getMac())) {
                                    getModel().resetLockClick();
                                } else {
                                    lockWakeUpBottomDialog.show();
                                    lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getModel().resetLockClick());
                                }
                            }
                        });
                resetDialog.show();
            }
        });
        getBind().layoutLockInfo.tvLockPosition.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // The third start slot carries the current room id. This row is hidden for
                // SUB_ADMIN users.
                startFragmentWithData(new DeviceRoomSelectFragment(), new Object[]{deviceId, lockInfo, lockInfo.getRoomId()});
            }
        });
        getBind().layoutLockFunction.formWifiSetting.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // The entity carries the lock id, the lock MAC and the spyhole IoT id, with
                // onlySetWifi set to true. It is passed as the only start slot.
                BindWifiEntity entity = new BindWifiEntity();
                entity.setLockId(deviceId);
                entity.setLockMac(lockInfo.getMac());
                entity.setIotId(lockInfo.getSpyholeIotId());
                entity.setOnlySetWifi(true);
                startFragmentWithData(new SpyholeBindWifiFragment(), new Object[]{entity});
            }
        });
        // Listeners are attached before the info request goes out. As a result, the response fills
        // views that already have their handlers in place.
        initLayoutLockFunctionListener();
        getModel().getLockInfo(deviceId);
    }

    @Override
    public void loadDataAfterAnimation() {
        // Asks for Bluetooth scan, connect and advertise plus coarse and fine location under a
        // fixed display tag. If the user cancels, a failure tip is shown and the screen pops back
        // when the tip is dismissed. Confirm and dismiss take no action.
        DisposableDialog.showPermissions(getActivity(), getViewLifecycleOwner(),
                true,
                "TAB_HOME_LOCATION_DISPLAYED_TAG_V2",
                R.string.policy_location_permission_title,
                R.string.policy_location_permission_content,
                new DisposableDialog.OnDialogListener() {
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

                    @Override
                    public void onConfirm() {

                    }
                },
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_ADVERTISE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public void getCodeSuccess() {
        // Called once a code has been requested, so the user cannot ask for another code straight
        // away.
        dialogDeleteLock.setSendSmsButtonDisable();
    }

    public void deleteLockSuccess() {
        // Both tab fragments receive an Update event so their device lists refresh. The MAC is
        // removed from BleStateReceiver while deviceMac is still held, and then the stack pops
        // back to MainFragment.
        EventBus.getDefault().post(EventMessage.create(TabDeviceFragment.class, new EventMessage.Update()));
        EventBus.getDefault().post(EventMessage.create(TabHomeFragment.class, new EventMessage.Update()));
        dialogDeleteLock.dismiss();
        BleStateReceiver.getInstance().remove(getMac());
        popBack(MainFragment.class);
    }

    public void setVolumeSuccess(Integer value) {
        // Maps the raw volume value the lock confirmed to its display text through
        // LockVolumeEnum.parse.
        getBind().layoutLockFunction.formVolume.setRightTips(LockVolumeEnum.parse(value).getMessage());
    }

    public void setLanguageSuccess(Integer value) {
        getBind().layoutLockFunction.formLanguage.setRightTips(LockLangTypeEnum.parse(value).getMessage());
    }

    public void setAntiPryingAlarmSuccess(int value) {
        // A value of 1 means checked and any other value means unchecked. The same rule holds for
        // the oblique, illegal, exclusive-card, face and safe-mode success callbacks.
        getBind().layoutLockFunction.formAntiPryingAlarm.setChecked(value == 1);
    }

    public void setAntiPryingAlarmFail() {
        // The user has already moved the switch before the command ran, so flipping its current
        // state restores the earlier one. For example, off to on by the user followed by a failure
        // goes back to off. The other Fail methods below work the same way.
        getBind().layoutLockFunction.formAntiPryingAlarm.setChecked(!getBind().layoutLockFunction.formAntiPryingAlarm.isChecked());
    }

    public void setIllegalAlarmFail() {
        getBind().layoutLockFunction.formAlarmStatus.setChecked(!getBind().layoutLockFunction.formAlarmStatus.isChecked());
    }

    public void setIllegalAlarmSuccess(int value) {
        getBind().layoutLockFunction.formAlarmStatus.setChecked(value == 1);
    }

    public void setObliqueAlarmFail() {
        getBind().layoutLockFunction.formObliqueAlarm.setChecked(!getBind().layoutLockFunction.formObliqueAlarm.isChecked());
    }

    public void setObliqueAlarmSuccess(int value) {
        getBind().layoutLockFunction.formObliqueAlarm.setChecked(value == 1);
    }

    public void setExclusiveCardFail() {
        getBind().layoutLockFunction.formExclusiveCard.setChecked(!getBind().layoutLockFunction.formExclusiveCard.isChecked());
    }

    public void setExclusiveCardSuccess(int value) {
        getBind().layoutLockFunction.formExclusiveCard.setChecked(value == 1);
    }

    public void setAntiLockTipsFail() {
        getBind().layoutLockFunction.formAntiLockTips.setChecked(!getBind().layoutLockFunction.formAntiLockTips.isChecked());
    }

    public void setAntiLockTipsSuccess(int value) {
        // The polarity here is inverted: 0 means checked. This matches the listener, which sends 0
        // when checked. For example, checking the switch sends setAntiLockTipsClick(0), and a
        // success with 0 keeps it checked.
        getBind().layoutLockFunction.formAntiLockTips.setChecked(value == 0);
    }

    public void setKeyTipsFail() {
        getBind().layoutLockFunction.formKeyTips.setChecked(!getBind().layoutLockFunction.formKeyTips.isChecked());
    }

    public void setKeyTipsSuccess(int value) {
        // Uses the same inverted polarity as anti-lock tips: the listener sends 0 on checked and 1
        // on unchecked, and a success value of 0 shows checked.
        getBind().layoutLockFunction.formKeyTips.setChecked(value == 0);
    }

    public void setFaceFail() {
        getBind().layoutLockFunction.formFaceStatus.setChecked(!getBind().layoutLockFunction.formFaceStatus.isChecked());
    }

    public void setSafeModeFail() {
        getBind().layoutLockFunction.formSafeMode.setChecked(!getBind().layoutLockFunction.formSafeMode.isChecked());
    }

    public void setRadarMonitorFail() {
        getBind().layoutLockFunction.formRadarMonitoring.setChecked(!getBind().layoutLockFunction.formRadarMonitoring.isChecked());
    }

    public void setFaceSuccess(int value) {
        getBind().layoutLockFunction.formFaceStatus.setChecked(value == 1);
    }

    public void setSafeModeSuccess(int value) {
        getBind().layoutLockFunction.formSafeMode.setChecked(value == 1);
    }

    public void setRadarMonitorValue(Integer value) {
        // Objects.equals treats null as off. When radar is on, each monitoring row follows its own
        // fun flag and the scene rows follow the loitering-threshold flag. When radar is off, all
        // of them are hidden. fun must already be built.
        if (Objects.equals(value, 1)) {
            getBind().layoutLockFunction.formRadarMonitoring.setChecked(true);
            getBind().layoutLockFunction.formMonitoringDistance.setVisibility(fun.getSupportMonitorDistance() ? View.VISIBLE : View.GONE);
            getBind().layoutLockFunction.formMonitoringInterval.setVisibility(fun.getSupportMonitorInterval() ? View.VISIBLE : View.GONE);
            int visibility = fun.getSupportLoiteringCaptureThreshold() ? View.VISIBLE : View.GONE;
            sceneGroup(visibility);
        } else {
            getBind().layoutLockFunction.formRadarMonitoring.setChecked(false);
            getBind().layoutLockFunction.formMonitoringDistance.setVisibility(View.GONE);
            getBind().layoutLockFunction.formMonitoringInterval.setVisibility(View.GONE);
            sceneGroup(View.GONE);
        }
    }

    /**
     * 场景模式控制
     */
    private void sceneGroup(int visibility) {
        // The scene-mode and hover-reset rows share one visibility. The custom sub-rows are shown
        // only when visibility is VISIBLE and the scene-mode row's current text parses to CUSTOM,
        // so that text must be set before this call to take effect.
        getBind().layoutLockFunction.formSceneMode.setVisibility(visibility);
        getBind().layoutLockFunction.formHoverReset.setVisibility(visibility);
        LockProfileModeEnum profileModeEnum = LockProfileModeEnum.parseByDisplayName(getBind().layoutLockFunction.formSceneMode.getRightTips());
        if (profileModeEnum == LockProfileModeEnum.CUSTOM && visibility == View.VISIBLE) {
            sceneCustomGroup(visibility);
        } else {
            sceneCustomGroup(View.GONE);
        }
    }

    private void sceneCustomGroup(int visibility) {
        // The three custom-scene views always change visibility together.
        getBind().layoutLockFunction.formSceneModeSet.setVisibility(visibility);
        getBind().layoutLockFunction.formSceneModeSetTips.setVisibility(visibility);
        getBind().layoutLockFunction.llSceneModeDivider.setVisibility(visibility);
    }

    public void setMonitorDistanceSuccess(Integer value) {
        // Maps the confirmed distance value to its display text.
        getBind().layoutLockFunction.formMonitoringDistance.setRightTips(LockMonitorDistanceEnum.parse(value).getMessage());
    }

    public void setMonitorIntervalSuccess(Integer value) {
        // Maps the confirmed interval value to its display text.
        getBind().layoutLockFunction.formMonitoringInterval.setRightTips(LockMonitorIntervalEnum.parse(value).getMessage());
    }

    public void setWorkModeValue(Integer value) {
        // The tips always show the parsed mode. The pass-mode block appears only for AUTO_LOCKING
        // on a lock whose fun reports lock-wait-time support; for example, AUTO_LOCKING without
        // that support keeps it hidden.
        LockWorkModeEnum lockWorkModeEnum = LockWorkModeEnum.parse(value);
        getBind().layoutLockFunction.formPassStatus.setRightTips(lockWorkModeEnum.getMessage());
        if (lockWorkModeEnum == LockWorkModeEnum.AUTO_LOCKING && fun.getSupportLockWaitTime()) {
            getBind().layoutLockFunction.llPassMode.setVisibility(View.VISIBLE);
        } else {
            getBind().layoutLockFunction.llPassMode.setVisibility(View.GONE);
        }
    }

    public void setOpenDirectionSuccess(Integer value) {
        // Maps the confirmed direction value to its display text.
        getBind().layoutLockFunction.formOpenDirection.setRightTips(LockOpenDirectionEnum.parse(value).getMessage());
    }

    public void setHoverResetSuccess(Integer value) {
        // Looks up the value with parseByValue, the same kind of value the hover-reset dialog
        // sends through getValue. Loading uses parseByType on the radar reset interval instead.
        getBind().layoutLockFunction.formHoverReset.setRightTips(LockHoverResetEnum.parseByValue(value).getMessage());
    }

    public void setLockClickDelaySuccess(Integer value) {
        // Maps the confirmed delay value to its display text.
        getBind().layoutLockFunction.formLockClickDelay.setRightTips(LockDelayEnum.parse(value).getMessage());
    }

    public void setMotorTorqueSuccess(Integer value) {
        // Maps the confirmed torque value to its display text.
        getBind().layoutLockFunction.formMotorTorque.setRightTips(LockMotorTorqueEnum.parse(value).getMessage());
    }

    public void setPassFail() {
    }

    public void setPassModeFail() {
        // Only R7 locks have the separate pass-status switch, so other lock types leave the screen
        // unchanged.
        if (lockInfo.isR7()) {
            boolean checked = getBind().layoutLockFunction.formR7PassStatus.isChecked();
            getBind().layoutLockFunction.formR7PassStatus.setChecked(!checked);
        }
    }

    public void deleteAliLock() {
        // Deletes the related spyhole entry using the IoT id from the loaded lockInfo.
        getModel().deleteAliLock(lockInfo.getSpyholeIotId());
    }

    public void deleteDialogDismiss() {
        dialogDeleteLock.dismiss();
    }

    public void hideLoading() {
        // Hides the loading cover that initView shows.
        getBind().emptyLayout.hide();
    }

    public void getLockInfoSuccess(LockInfoResult lockInfo) {
        // The info and MAC are stored first and fun is built next, because every later step in
        // this method reads them.
        this.lockInfo = lockInfo;
        deviceMac = lockInfo.getMac();
        fun = new LockFunResult();
        fun.setFunList(lockInfo.getFunctionFlag());
        // Collects the credential types the lock has, in the order password, card, finger, face.
        // For example, a lock with a password and a finger yields the two texts joined by the
        // character '、', which is then merged into the sync-permission hint.
        List<String> hasList = new ArrayList<>();
        if (lockInfo.getHasPwd()) {
            hasList.add(getString(R.string.f_lock_set_password));
        }
        if (lockInfo.getHasCard()) {
            hasList.add(getString(R.string.f_lock_set_card));
        }
        if (lockInfo.getHasFinger()) {
            hasList.add(getString(R.string.f_lock_set_finger));
        }
        if (lockInfo.getHasFace()) {
            hasList.add(getString(R.string.f_lock_set_face));
        }
        getBind().layoutLockFunction.llSyncAuth.setHint(StringFormat.merge(getString(R.string.tips_get_lock_internal_permission_s),
                StringUtils.join(hasList, "、")));
        // R7 locks use their own pass and voice switches, seeded from passStatus and voiceStatus
        // (1 means checked), and the config-sync row is hidden for them. Their listeners are
        // attached after seeding. The pass switch sends 1 or 0, and the voice switch sends mute.
        if (lockInfo.isR7()) {
            getBind().layoutLockFunction.llR7Fun.setVisibility(View.VISIBLE);
            getBind().layoutLockFunction.llSyncLockConfig.setVisibility(View.GONE);
            getBind().layoutLockFunction.formR7PassStatus.setChecked(Objects.equals(lockInfo.getPassStatus(), 1));
            getBind().layoutLockFunction.formR7VoiceStatus.setChecked(Objects.equals(lockInfo.getVoiceStatus(), 1));
            getBind().layoutLockFunction.formR7PassStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (Lock.isInit(getMac())) {
                        getModel().setPassModeClick(isChecked ? 1 : 0);
                    } else {
                        lockWakeUpBottomDialog.show();
                        lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getModel().setPassModeClick(isChecked ? 1 : 0));
                    }
                }
            });
            getBind().layoutLockFunction.formR7VoiceStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (Lock.isInit(getMac())) {
                        getModel().setMuteClick(isChecked);
                    } else {
                        lockWakeUpBottomDialog.show();
                        lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getModel().setMuteClick(isChecked));
                    }
                }
            });
        }
        // Only ADMIN users see the delete button, and SUB_ADMIN users lose the room-position row.
        // Other roles change neither view here.
        if (this.lockInfo.getRole().equals(DeviceRoleEnum.ADMIN.getType())) {
            getBind().btnDeleteDevice.setVisibility(View.VISIBLE);
        }
        if (this.lockInfo.getRole().equals(DeviceRoleEnum.SUB_ADMIN.getType())) {
            getBind().layoutLockInfo.tvLockPosition.setVisibility(View.GONE);
        }

        // G7 locks hide the sync-permission row whatever other flags they have.
        if (this.lockInfo.getProductCode().equals(DeviceEnum.G7.getProductCode())) {
            getBind().layoutLockFunction.llSyncAuth.setVisibility(View.GONE);
        }
        if (lockInfo.getHasNb() == 1) {
            getBind().layoutLockFunction.llSyncCard.setVisibility(View.VISIBLE);
        }
        // The network block (operator, ICCID, IMEI, IMSI) is shown only when an ICCID is present.
        if (!TextUtils.isEmpty(lockInfo.getIccid())) {
            getBind().layoutLockNb.getRoot().setVisibility(View.VISIBLE);
        }
        getBind().layoutLockInfo.tvLockName.setRightTips(lockInfo.getLockName());
        getBind().layoutLockInfo.tvLockModel.setRightTips(lockInfo.getProductCode());
        getBind().layoutLockInfo.tvLockMac.setRightTips(lockInfo.getMac());
        getBind().layoutLockInfo.tvLockPosition.setRightTips(lockInfo.getRoomName());
        getBind().layoutLockNb.tvLockOpera.setText(lockInfo.getNetwork());
        getBind().layoutLockNb.tvLockIccid.setText(lockInfo.getIccid());
        getBind().layoutLockNb.tvLockImei.setText(lockInfo.getImei());
        getBind().layoutLockNb.tvLockImsi.setText(lockInfo.getImsi());
        // Values and default visibility are set first, and the flag-based hides run after them so
        // they take priority. When the flag is empty only two rows are hidden, and the rest keep
        // their layout or initial visibility.
        initLayoutLockFunctionData(lockInfo);
        if (StringUtils.isNotEmpty(lockInfo.getFunctionFlag())) {
            hideByFunctionFlag(lockInfo.getFunctionFlag());
        } else {
            getBind().layoutLockFunction.llSpyhole.setVisibility(View.GONE);
            getBind().layoutLockFunction.llSyncLockConfig.setVisibility(View.GONE);
        }
    }

    /**
     * 根据位掩码隐藏对应功能项
     */
    private void hideByFunctionFlag(String functionFlag) {
        // Pads the flag on the left to a whole number of 8-character groups, then on the right to
        // 128 characters. For example, "101" becomes "00000101" and is then followed by 120 zeros,
        // so index 7 is '1', index 6 is '0' and index 5 is '1'. A flag longer than 128 characters
        // is kept whole.
        StringBuilder sb = new StringBuilder(functionFlag);
        while (sb.length() % 8 != 0) {
            sb.insert(0, "0");
        }
        while (sb.length() < 128) {
            sb.append("0");
        }
        functionFlag = sb.toString();
        // In each 8-character group, index 7 is the rightmost character. A '0' hides the row, and
        // some rows are set back to visible on '1'. In the "101" example, the alarm row stays, the
        // oblique-alarm row is hidden and the anti-prying row stays.
        if (functionFlag.charAt(7) == '0') {
            getBind().layoutLockFunction.formAlarmStatus.setVisibility(View.GONE);
        }
        if (functionFlag.charAt(6) == '0') {
            getBind().layoutLockFunction.formObliqueAlarm.setVisibility(View.GONE);
        } else {
            getBind().layoutLockFunction.formObliqueAlarm.setVisibility(View.VISIBLE);
        }
        if (functionFlag.charAt(5) == '0') {
            getBind().layoutLockFunction.formAntiPryingAlarm.setVisibility(View.GONE);
        }
        // Bits 3 and 10 decide the volume rows together. Both '0' hides the volume row and the I7
        // voice switch. Bit 3 '1' with bit 10 '0' shows only the I7 switch and marks i7OnlyMute.
        // Bit 10 '1' leaves both rows as they are.
        if (functionFlag.charAt(3) == '0' && functionFlag.charAt(10) == '0') {
            getBind().layoutLockFunction.formVolume.setVisibility(View.GONE);
            getBind().layoutLockFunction.formI7VoiceStatus.setVisibility(View.GONE);
        }
        if (functionFlag.charAt(3) == '1' && functionFlag.charAt(10) == '0') {
            this.i7OnlyMute = true;
            getBind().layoutLockFunction.formVolume.setVisibility(View.GONE);
            getBind().layoutLockFunction.formI7VoiceStatus.setVisibility(View.VISIBLE);
        }
        if (functionFlag.charAt(2) == '0') {
            getBind().layoutLockFunction.formSafeMode.setVisibility(View.GONE);
        }
        if (functionFlag.charAt(1) == '0') {
            getBind().layoutLockFunction.formLanguage.setVisibility(View.GONE);
        }
        if (functionFlag.charAt(0) == '0') {
            getBind().layoutLockFunction.formExclusiveCard.setVisibility(View.GONE);
        } else {
            getBind().layoutLockFunction.formExclusiveCard.setVisibility(View.VISIBLE);
        }
        if (functionFlag.charAt(15) == '0') {
            getBind().layoutLockFunction.formAntiLockTips.setVisibility(View.GONE);
        } else {
            getBind().layoutLockFunction.formAntiLockTips.setVisibility(View.VISIBLE);
        }
        if (functionFlag.charAt(14) == '0') {
            getBind().layoutLockFunction.formKeyTips.setVisibility(View.GONE);
        } else {
            getBind().layoutLockFunction.formKeyTips.setVisibility(View.VISIBLE);
        }
        if (functionFlag.charAt(13) == '0') {
            getBind().layoutLockFunction.formMotorTorque.setVisibility(View.GONE);
        }
        if (functionFlag.charAt(12) == '0') {
            getBind().layoutLockFunction.formOpenDirection.setVisibility(View.GONE);
        }
        if (functionFlag.charAt(11) == '0') {
            getBind().layoutLockFunction.formLockClickDelay.setVisibility(View.GONE);
        }
        // Bit 23 controls the Wi-Fi row, and bits 20, 19 and 18 control radar, distance and
        // interval. These only hide rows, so a '1' keeps whatever visibility earlier code set.
        if (functionFlag.charAt(23) == '0') {
            getBind().layoutLockFunction.formWifiSetting.setVisibility(View.GONE);
        }
        if (functionFlag.charAt(20) == '0') {
            getBind().layoutLockFunction.formRadarMonitoring.setVisibility(View.GONE);
        }
        if (functionFlag.charAt(19) == '0') {
            getBind().layoutLockFunction.formMonitoringDistance.setVisibility(View.GONE);
        }
        if (functionFlag.charAt(18) == '0') {
            getBind().layoutLockFunction.formMonitoringInterval.setVisibility(View.GONE);
        }
        // The remaining checks use fun's decoded getters rather than raw indexes. Each unsupported
        // feature hides its row.
        if (!fun.getSupportLoiteringCaptureThreshold()) {
            sceneGroup(View.GONE);
        }
        if (!fun.getSupportFaceStatus()) {
            getBind().layoutLockFunction.formFaceStatus.setVisibility(View.GONE);
        }
        if (!fun.getSupportFaceAntiSpoofing()) {
            getBind().layoutLockFunction.llFaceAntiSpoofing.setVisibility(View.GONE);
        }
        if (!fun.getSupportFaceTrigger()) {
            getBind().layoutLockFunction.formFaceTrigger.setVisibility(View.GONE);
        }
        if (!fun.getSupportPassStatus()) {
            getBind().layoutLockFunction.formPassStatus.setVisibility(View.GONE);
        }
        // The pass-mode block and the lock-click-delay row exclude each other. A lock with
        // lock-wait-time support hides the delay row, and any other lock hides the pass-mode
        // block.
        if (!fun.getSupportLockWaitTime()) {
            getBind().layoutLockFunction.llPassMode.setVisibility(View.GONE);
        } else {
            getBind().layoutLockFunction.formLockClickDelay.setVisibility(View.GONE);
        }
        if (!fun.getSupportDefencePower()) {
            getBind().layoutLockFunction.formDefencePower.setVisibility(View.GONE);
        }
        if (!fun.getSupportFingerPower()) {
            getBind().layoutLockFunction.formFingerPower.setVisibility(View.GONE);
        }
        if (!fun.getSupportSpyholePower()) {
            getBind().layoutLockFunction.formSpyholePower.setVisibility(View.GONE);
        }
        if (!fun.getSupportIndoorElectronicInterlocking()) {
            getBind().layoutLockFunction.formIndoorElectronicInterlocking.setVisibility(View.GONE);
        }
        if (!fun.getSupportElectronicInterlocking()) {
            getBind().layoutLockFunction.formElectronicInterlocking.setVisibility(View.GONE);
        }
    }

    private void initLayoutLockFunctionData(LockInfoResult result) {
        // A lock counts as having a spyhole only when hasSpyhole is 1. Face support comes from
        // hasFace, and admin is decided by comparing the role string with the ADMIN type.
        boolean security = Objects.equals(result.getHasSpyhole(), 1);
        boolean support = result.getHasFace();
        //判断权限
        boolean admin = StringUtils.equals(result.getRole(), DeviceRoleEnum.ADMIN.getType());
        // The spyhole block is shown only for the I7 product code. For the other cases,
        // getLockInfoSuccess hides it when the function flag is empty.
        getBind().layoutLockFunction.llSpyhole.setVisibility(StringUtils.equals(result.getProductCode(), DeviceEnum.I7.getProductCode())?View.VISIBLE:View.GONE);
        getBind().layoutLockFunction.formFaceStatus.setVisibility(support ? View.VISIBLE : View.GONE);
        if (security) {
            // Non-admin users of a spyhole lock may lose the Wi-Fi and face rows, depending on
            // their permission string.
            showSpyholeFunction(support, admin, result.getAuthData());
        }
        // The OTA row is shown only when supportOta is 1. The listener is reattached on each load
        // and sends a single model call.
        getBind().layoutLockFunction.formOtaUpdate.setVisibility(Objects.equals(result.getSupportOta(), 1) ? View.VISIBLE : View.GONE);
        getBind().layoutLockFunction.formOtaUpdate.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                getModel().otaUpdateClick();
            }
        });
        // Each toggle is checked only when its field equals 1, so null or any other value leaves
        // it unchecked.
        getBind().layoutLockFunction.formDefencePower.setChecked(Objects.equals(result.getDefencePower(), 1));
        getBind().layoutLockFunction.formFingerPower.setChecked(Objects.equals(result.getFingerPower(), 1));
        getBind().layoutLockFunction.formSpyholePower.setChecked(Objects.equals(result.getSpyholePower(), 1));
        getBind().layoutLockFunction.formIndoorElectronicInterlocking.setChecked(Objects.equals(result.getIndoorElectronicInterlocking(), 1));
        getBind().layoutLockFunction.formElectronicInterlocking.setChecked(Objects.equals(result.getElectronicInterlocking(), 1));
        getBind().layoutLockFunction.formLanguage.setRightTips(LockLangTypeEnum.parse(result.getLangType()).getMessage());
        getBind().layoutLockFunction.formAntiPryingAlarm.setChecked(Objects.equals(result.getAntiPryingAlarmStatus(), 1));
        getBind().layoutLockFunction.formAlarmStatus.setChecked(Objects.equals(result.getAlarmStatus(), 1));
        getBind().layoutLockFunction.formObliqueAlarm.setChecked(Objects.equals(result.getObliqueAlarm(), 1));
        getBind().layoutLockFunction.formExclusiveCard.setChecked(Objects.equals(result.getExclusiveCardMode(), 1));
        getBind().layoutLockFunction.formAntiLockTips.setChecked(Objects.equals(result.getAntiLockNotice(), 1));
        getBind().layoutLockFunction.formKeyTips.setChecked(Objects.equals(result.getMachKeyNotice(), 1));
        getBind().layoutLockFunction.formFaceStatus.setChecked(Objects.equals(result.getFaceStatus(), 1));
        // The face trigger value also decides whether the anti-spoofing block is visible.
        setFaceTriggerValue(result.getFaceTrigger());
        boolean antiSpoofing = Objects.equals(result.getFaceAntiSpoofing(), 1);
        // Seeded without firing its listener, so loading never sends setFaceAntiSpoofingClick. The
        // slider block follows the same value.
        getBind().layoutLockFunction.sbFaceAntiSpoofing.setCheckedNoEvent(antiSpoofing);
        if (antiSpoofing) {
            getBind().layoutLockFunction.islFaceAntiSpoofing.setVisibility(View.VISIBLE);
        } else {
            getBind().layoutLockFunction.islFaceAntiSpoofing.setVisibility(View.GONE);
        }
        if (result.getFaceAntiSpoofingInhibitionTime() != null) {
            // The progress is updated only when the server sends a value; otherwise the slider
            // keeps its current position.
            getBind().layoutLockFunction.isbFaceAntiSpoofing.setProgress(result.getFaceAntiSpoofingInhibitionTime());
        }
        getBind().layoutLockFunction.formSafeMode.setChecked(Objects.equals(result.getSafeModeStatus(), 1));
        // This runs before the scene text is set, so sceneGroup may read an older text here. The
        // explicit sceneCustomGroup call below then settles the custom rows from profileMode and
        // radarStatus.
        setRadarMonitorValue(result.getRadarStatus());
        getBind().layoutLockFunction.formMonitoringDistance.setRightTips(LockMonitorDistanceEnum.parse(result.getMonitorDistance()).getMessage());
        getBind().layoutLockFunction.formMonitoringInterval.setRightTips(LockMonitorIntervalEnum.parse(result.getMonitorInterval()).getMessage());
        getBind().layoutLockFunction.formHoverReset.setRightTips(LockHoverResetEnum.parseByType(result.getRadarDetectionResetInterval()).getMessage());
        if (result.getLoiteringCaptureThreshold() != null) {
            getBind().layoutLockFunction.isbFaceWaitingCaptureThreshold.setProgress(result.getLoiteringCaptureThreshold());
        }
        // The scene text comes from the threshold time through parseByTime, while the custom rows
        // depend on profileMode being CUSTOM with radar set to 1.
        LockProfileModeEnum profileModeEnum = LockProfileModeEnum.parseByTime(result.getLoiteringCaptureThreshold());
        getBind().layoutLockFunction.formSceneMode.setRightTips(profileModeEnum.getMessage());
        if (Objects.equals(result.getProfileMode(), LockProfileModeEnum.CUSTOM.getType())
                && Objects.equals(result.getRadarStatus(), 1)) {
            sceneCustomGroup(View.VISIBLE);
        } else {
            sceneCustomGroup(View.GONE);
        }

        // Parsing and then calling getType turns passStatus into the enum's own type before
        // setWorkModeValue parses it again.
        setWorkModeValue(LockWorkModeEnum.parse(result.getPassStatus()).getType());
        // A null or 0 wait time, or a lock without support, turns the timing switch off and hides
        // its slider.
        setTimingLockValue(result.getLockWaitTime());
        getBind().layoutLockFunction.formOpenDirection.setRightTips(LockOpenDirectionEnum.parse(result.getOpenDirection()).getMessage());
        getBind().layoutLockFunction.formLockClickDelay.setRightTips(LockDelayEnum.parse(result.getDelayCloseTime()).getMessage());
        getBind().layoutLockFunction.formMotorTorque.setRightTips(LockMotorTorqueEnum.parse(result.getTorque()).getMessage());
        // When voiceStatus is 1, the volume row shows the text LockVolumeEnum gives for -1 in
        // place of the stored volume. The mute switch below is also checked only for 1.
        if (!Objects.equals(result.getVoiceStatus(), 1)) {
            getBind().layoutLockFunction.formVolume.setRightTips(LockVolumeEnum.parse(result.getVolume()).getMessage());
        } else {
            getBind().layoutLockFunction.formVolume.setRightTips(LockVolumeEnum.parse(-1).getMessage());
        }
        getBind().layoutLockFunction.switchMute.setChecked(Objects.equals(result.getVoiceStatus(), 1));
    }

    private void showSpyholeFunction(boolean radar, boolean admin, String authData) {
        // Admins keep both rows. For other users, the Wi-Fi row needs "set:spyhole" in authData,
        // and the face row needs "set:face" plus the second argument, which the caller passes as
        // hasFace.
        if (admin) {
            return;
        }

        boolean defence = authData.contains("set:face") && radar;
        if (!authData.contains("set:spyhole")) {
            getBind().layoutLockFunction.formWifiSetting.setVisibility(View.GONE);
        }
        if (!defence) {
            getBind().layoutLockFunction.formFaceStatus.setVisibility(View.GONE);
        }
    }

    private void initLayoutLockFunctionListener() {
        // Attached once from initView. Every command listener below uses the same wake-up pattern
        // and sends 1 for checked and 0 for unchecked, except where noted.
        getBind().layoutLockFunction.formDefencePower.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (Lock.isInit(getMac())) {
                    getModel().setDefencePowerClick(isChecked ? 1 : 0);
                } else {
                    lockWakeUpBottomDialog.show();
                    lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getModel().setDefencePowerClick(isChecked ? 1 : 0));
                }
            }
        });
        getBind().layoutLockFunction.formFingerPower.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (Lock.isInit(getMac())) {
                    getModel().setFingerPowerClick(isChecked ? 1 : 0);
                } else {
                    lockWakeUpBottomDialog.show();
                    lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getModel().setFingerPowerClick(isChecked ? 1 : 0));
                }
            }
        });
        getBind().layoutLockFunction.formSpyholePower.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (Lock.isInit(getMac())) {
                    getModel().setSpyholePowerClick(isChecked ? 1 : 0);
                } else {
                    lockWakeUpBottomDialog.show();
                    lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getModel().setSpyholePowerClick(isChecked ? 1 : 0));
                }
            }
        });
        getBind().layoutLockFunction.formIndoorElectronicInterlocking.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (Lock.isInit(getMac())) {
                    getModel().setIndoorElectronicInterlockingClick(isChecked ? 1 : 0);
                } else {
                    lockWakeUpBottomDialog.show();
                    lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getModel().setIndoorElectronicInterlockingClick(isChecked ? 1 : 0));
                }
            }
        });
        getBind().layoutLockFunction.formElectronicInterlocking.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (Lock.isInit(getMac())) {
                    getModel().setElectronicInterlockingClick(isChecked ? 1 : 0);
                } else {
                    lockWakeUpBottomDialog.show();
                    lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getModel().setElectronicInterlockingClick(isChecked ? 1 : 0));
                }
            }
        });
        getBind().layoutLockFunction.formI7VoiceStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (Lock.isInit(getMac())) {
                    getModel().setMuteClick(isChecked);
                } else {
                    lockWakeUpBottomDialog.show();
                    lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getModel().setMuteClick(isChecked));
                }
            }
        });
        getBind().layoutLockFunction.formVolume.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // The first tap builds the list from LockVolumeEnum's messages. Later taps reuse
                // it.
                if (voiceSettingDialog == null) {
                    voiceSettingDialog = new BottomSheetListDialog();
                    List<String> list = LockVolumeEnum.getMessageList();
                    voiceSettingDialog.init(getContext(), R.string.f_lock_set_adjust_volume, list);
                    voiceSettingDialog.setOnItemClickListener(new BottomSheetListDialog.OnItemClickListener() {
                        @Override
                        public void onClick(int position, String item) {
                            if (Lock.isInit(getMac())) {
                                // Choosing the MUTE entry sends a mute command rather than a
                                // volume level. Every other entry is mapped back from its display
                                // text to its type.
                                if (Objects.equals(item, LockVolumeEnum.MUTE.getMessage())) {
                                    getModel().setMuteClick(true);
                                } else {
                                    getModel().setVolumeClick(LockVolumeEnum.parseByDisplayName(item).getType());
                                }
                            } else {
                                lockWakeUpBottomDialog.show();
                                lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> {
                                    // The deferred action repeats the same MUTE-or-volume choice
                                    // once the lock has been woken.
                                    if (Objects.equals(item, LockVolumeEnum.MUTE.getMessage())) {
                                        getModel().setMuteClick(true);
                                    } else {
                                        getModel().setVolumeClick(LockVolumeEnum.parseByDisplayName(item).getType());
                                    }
                                });
                            }
                        }
                    });
                }
                voiceSettingDialog.show();
            }
        });
        getBind().layoutLockFunction.formLanguage.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (languageSettingDialog == null) {
                    languageSettingDialog = new BottomSheetListDialog();
                    List<String> list = LockLangTypeEnum.getMessageList();
                    languageSettingDialog.init(getContext(), R.string.f_lock_set_change_language, list);
                    languageSettingDialog.setOnItemClickListener(new BottomSheetListDialog.OnItemClickListener() {
                        @Override
                        public void onClick(int position, String item) {
                            if (Lock.isInit(getMac())) {
                                // The chosen display text is mapped back to a language type
                                // through parseByDisplayName.
                                getModel().setLanguageClick(LockLangTypeEnum.parseByDisplayName(item).getType());
                            } else {
                                lockWakeUpBottomDialog.show();
                                lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getModel().setLanguageClick(LockLangTypeEnum.parseByDisplayName(item).getType()));
                            }
                        }
                    });
                }
                languageSettingDialog.show();
            }
        });

        getBind().layoutLockFunction.formMonitoringDistance.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (monitorDistanceDialog == null) {
                    monitorDistanceDialog = new BottomSheetListDialog();
                    List<String> list = LockMonitorDistanceEnum.getMessageList();
                    monitorDistanceDialog.init(getContext(), R.string.f_lock_set_monitoring_distance, list);
                    monitorDistanceDialog.setOnItemClickListener(new BottomSheetListDialog.OnItemClickListener() {
                        @Override
                        public void onClick(int position, String item) {
                            if (Lock.isInit(getMac())) {
                                // The chosen display text is mapped back to a distance type.
                                getModel().setMonitorDistanceClick(LockMonitorDistanceEnum.parseByDisplayName(item).getType());
                            } else {
                                lockWakeUpBottomDialog.show();
                                lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getModel().setMonitorDistanceClick(LockMonitorDistanceEnum.parseByDisplayName(item).getType()));
                            }
                        }
                    });
                }
                monitorDistanceDialog.show();
            }
        });
        getBind().layoutLockFunction.formMonitoringInterval.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (monitorIntervalDialog == null) {
                    monitorIntervalDialog = new BottomSheetListDialog();
                    List<String> list = LockMonitorIntervalEnum.getMessageList();
                    monitorIntervalDialog.init(getContext(), R.string.f_lock_set_monitoring_interval, list);
                    monitorIntervalDialog.setOnItemClickListener(new BottomSheetListDialog.OnItemClickListener() {
                        @Override
                        public void onClick(int position, String item) {
                            if (Lock.isInit(getMac())) {
                                // The chosen display text is mapped back to an interval type.
                                getModel().setMonitorIntervalClick(LockMonitorIntervalEnum.parseByDisplayName(item).getType());
                            } else {
                                lockWakeUpBottomDialog.show();
                                lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getModel().setMonitorIntervalClick(LockMonitorIntervalEnum.parseByDisplayName(item).getType()));
                            }
                        }
                    });
                }
                monitorIntervalDialog.show();
            }
        });
        getBind().layoutLockFunction.formSceneMode.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (sceneModeDialog == null) {
                    sceneModeDialog = new BottomSheetListDialog();
                    List<String> list = LockProfileModeEnum.getMessageList();
                    sceneModeDialog.init(getContext(), R.string.v_lock_set_scene_mode, list);
                    sceneModeDialog.setOnItemClickListener(new BottomSheetListDialog.OnItemClickListener() {
                        @Override
                        public void onClick(int position, String item) {
                            // Choosing CUSTOM changes only the screen: it sets the text and shows
                            // the custom rows, and sends nothing. The lock is updated later from
                            // the threshold slider.
                            if (StringUtils.equals(item, LockProfileModeEnum.CUSTOM.getMessage())) {
                                getBind().layoutLockFunction.formSceneMode.setRightTips(item);
                                sceneCustomGroup(View.VISIBLE);
                            } else {
                                // Preset modes send the current slider progress along with the
                                // preset's own time. setSceneModeSuccess later moves the slider to
                                // the confirmed time.
                                int threshold = getBind().layoutLockFunction.isbFaceWaitingCaptureThreshold.getProgress();
                                LockProfileModeEnum lockProfileModeEnum = LockProfileModeEnum.parseByDisplayName(item);
                                if (Lock.isInit(getMac())) {
                                    getModel().setLoiteringCaptureThresholdClick(lockProfileModeEnum, threshold, lockProfileModeEnum.getTime());
                                } else {
                                    lockWakeUpBottomDialog.show();
                                    lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() ->
                                            getModel().setLoiteringCaptureThresholdClick(lockProfileModeEnum, threshold, lockProfileModeEnum.getTime()));
                                }
                            }
                        }
                    });
                }
                sceneModeDialog.show();
            }
        });
        // Releasing the slider always sends CUSTOM with the slider's value and time, whatever
        // preset is currently shown.
        getBind().layoutLockFunction.isbFaceWaitingCaptureThreshold.setOnSeekChangeListener(new SimpleOnSeekChangeListener() {
            @Override
            public void onStopTrackingTouch(int value, int time) {
                if (Lock.isInit(getMac())) {
                    getModel().setLoiteringCaptureThresholdClick(LockProfileModeEnum.CUSTOM, value, time);
                } else {
                    lockWakeUpBottomDialog.show();
                    lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getModel().setLoiteringCaptureThresholdClick(LockProfileModeEnum.CUSTOM, value, time));
                }
            }
        });
        getBind().layoutLockFunction.formPassStatus.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (workModeDialog == null) {
                    workModeDialog = new BottomSheetListDialog();
                    List<String> list = LockWorkModeEnum.getMessageList();
                    workModeDialog.init(getContext(), R.string.f_lock_set_work_mode, list);
                    workModeDialog.setOnItemClickListener(new BottomSheetListDialog.OnItemClickListener() {
                        @Override
                        public void onClick(int position, String item) {
                            if (Lock.isInit(getMac())) {
                                // The wake-up check runs first. changeWorkMode then always asks
                                // for confirmation with the double-motor tips before the mode is
                                // sent.
                                changeWorkMode(item);
                            } else {
                                lockWakeUpBottomDialog.show();
                                lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> changeWorkMode(item));
                            }
                        }

                        private void changeWorkMode(String tag) {
                            LockFunResult lockFunResult = new LockFunResult();
                            lockFunResult.setFunList(lockInfo.getFunctionFlag());
                            MessageDialogUtils.createCommonDialog(getContext(), Integer.valueOf(R.string.tips), Integer.valueOf(R.string.double_motor_tips), new MessageDialog.OnConfirmListener<Void>() {
                                @Override
                                public void onConfirm(MessageDialog<Void> dialog, Void value) {
                                    dialog.dismiss();
                                    // The display text is mapped back to the mode type only after
                                    // confirmation. Dismissing the dialog by other means sends
                                    // nothing.
                                    getModel().setWorkModeClick(LockWorkModeEnum.parseByDisplayName(tag).getType());
                                }
                            }).show();
                        }
                    });
                }
                workModeDialog.show();
            }
        });
        getBind().layoutLockFunction.sbTimingLock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (Lock.isInit(getMac())) {
                    // Switching on sends value 0 with time 30. Switching off sends the slider's
                    // progress with time 0. For example, off with the slider at 15 sends
                    // setTimingLock(15, 0).
                    int value = isChecked ? 0 : getBind().layoutLockFunction.isbTimingLock.getProgress();
                    int time = isChecked ? 30 : 0;
                    getModel().setTimingLock(value, time);
                } else {
                    lockWakeUpBottomDialog.show();
                    lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> {
                        // The deferred path reads the slider when the wake-up is confirmed, not
                        // when the switch was toggled.
                        int value = isChecked ? 0 : getBind().layoutLockFunction.isbTimingLock.getProgress();
                        int time = isChecked ? 30 : 0;
                        getModel().setTimingLock(value, time);
                    });
                }
            }
        });
        getBind().layoutLockFunction.isbTimingLock.setOnSeekChangeListener(new SimpleOnSeekChangeListener() {
            @Override
            public void onStopTrackingTouch(int value, int time) {
                if (Lock.isInit(getMac())) {
                    // The slider's value and time are sent as they are.
                    getModel().setTimingLock(value, time);
                } else {
                    lockWakeUpBottomDialog.show();
                    lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getModel().setTimingLock(value, time));
                }
            }
        });
        getBind().layoutLockFunction.formOpenDirection.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (openDirectionDialog == null) {
                    openDirectionDialog = new BottomSheetListDialog();
                    List<String> list = LockOpenDirectionEnum.getMessageList();
                    openDirectionDialog.init(getContext(), R.string.f_lock_set_open_direction, list);
                    openDirectionDialog.setOnItemClickListener(new BottomSheetListDialog.OnItemClickListener() {
                        @Override
                        public void onClick(int position, String item) {
                            if (Lock.isInit(getMac())) {
                                // The chosen display text is mapped back to a direction type.
                                getModel().setOpenDirectionClick(LockOpenDirectionEnum.parseByDisplayName(item).getType());
                            } else {
                                lockWakeUpBottomDialog.show();
                                lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getModel().setOpenDirectionClick(LockOpenDirectionEnum.parseByDisplayName(item).getType()));
                            }
                        }
                    });
                }
                openDirectionDialog.show();
            }
        });
        getBind().layoutLockFunction.formHoverReset.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (hoverResetDialog == null) {
                    hoverResetDialog = new BottomSheetListDialog();
                    List<String> list = LockHoverResetEnum.getMessageList();
                    hoverResetDialog.init(getContext(), R.string.f_lock_set_hover_reset, list);
                    hoverResetDialog.setOnItemClickListener(new BottomSheetListDialog.OnItemClickListener() {
                        @Override
                        public void onClick(int position, String item) {
                            if (Lock.isInit(getMac())) {
                                // Sends the enum's value, not its type. setHoverResetSuccess
                                // parses the result the same way.
                                getModel().setHoverResetClick(LockHoverResetEnum.parseByDisplayName(item).getValue());
                            } else {
                                lockWakeUpBottomDialog.show();
                                lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getModel().setHoverResetClick(LockHoverResetEnum.parseByDisplayName(item).getValue()));
                            }
                        }
                    });
                }
                hoverResetDialog.show();
            }
        });

        getBind().layoutLockFunction.formLockClickDelay.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (lockClickDelayDialog == null) {
                    lockClickDelayDialog = new BottomSheetListDialog();
                    // The options come from the key set of LockDelayEnum.VALUES_MAP, so their
                    // order is whatever that map's key set yields.
                    List<String> list = Arrays.asList(LockDelayEnum.VALUES_MAP.keySet().toArray(new String[]{}));
                    lockClickDelayDialog.init(getContext(), R.string.f_lock_set_lock_click_delay, list);
                    lockClickDelayDialog.setOnItemClickListener(new BottomSheetListDialog.OnItemClickListener() {
                        @Override
                        public void onClick(int position, String item) {
                            if (Lock.isInit(getMac())) {
                                getModel().setLockClickDelayClick(LockDelayEnum.parseByDisplayName(item).getType());
                            } else {
                                lockWakeUpBottomDialog.show();
                                lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getModel().setLockClickDelayClick(LockDelayEnum.parseByDisplayName(item).getType()));
                            }
                        }
                    });
                }
                lockClickDelayDialog.show();
            }
        });

        getBind().layoutLockFunction.formMotorTorque.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (motorTorqueDialog == null) {
                    motorTorqueDialog = new BottomSheetListDialog();
                    List<String> list = LockMotorTorqueEnum.getMessageList();
                    motorTorqueDialog.init(getContext(), R.string.f_lock_set_motor_torque, list);
                    motorTorqueDialog.setOnItemClickListener(new BottomSheetListDialog.OnItemClickListener() {
                        @Override
                        public void onClick(int position, String item) {
                            if (Lock.isInit(getMac())) {
                                // The chosen display text is mapped back to a torque type.
                                getModel().setMotorTorqueClick(LockMotorTorqueEnum.parseByDisplayName(item).getType());
                            } else {
                                lockWakeUpBottomDialog.show();
                                lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getModel().setMotorTorqueClick(LockMotorTorqueEnum.parseByDisplayName(item).getType()));
                            }
                        }
                    });
                }
                motorTorqueDialog.show();
            }
        });
        getBind().layoutLockFunction.formAlarmStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (Lock.isInit(getMac())) {
                    getModel().setIllegalAlarmClick(isChecked ? 1 : 0);
                } else {
                    lockWakeUpBottomDialog.show();
                    lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getModel().setIllegalAlarmClick(isChecked ? 1 : 0));
                }
            }
        });
        getBind().layoutLockFunction.formObliqueAlarm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (Lock.isInit(getMac())) {
                    getModel().setObliqueAlarmClick(isChecked ? 1 : 0);
                } else {
                    lockWakeUpBottomDialog.show();
                    lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getModel().setObliqueAlarmClick(isChecked ? 1 : 0));
                }
            }
        });
        getBind().layoutLockFunction.formExclusiveCard.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (Lock.isInit(getMac())) {
                    getModel().setExclusiveCardClick(isChecked ? 1 : 0);
                } else {
                    lockWakeUpBottomDialog.show();
                    lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getModel().setExclusiveCardClick(isChecked ? 1 : 0));
                }
            }
        });
        getBind().layoutLockFunction.formAntiLockTips.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (Lock.isInit(getMac())) {
                    // Inverted polarity: checked sends 0 and unchecked sends 1, matching
                    // setAntiLockTipsSuccess.
                    getModel().setAntiLockTipsClick(isChecked ? 0 : 1);
                } else {
                    lockWakeUpBottomDialog.show();
                    lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getModel().setAntiLockTipsClick(isChecked ? 0 : 1));
                }
            }
        });
        getBind().layoutLockFunction.formKeyTips.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (Lock.isInit(getMac())) {
                    // Inverted polarity: checked sends 0 and unchecked sends 1, matching
                    // setKeyTipsSuccess.
                    getModel().setKeyTipsClick(isChecked ? 0 : 1);
                } else {
                    lockWakeUpBottomDialog.show();
                    lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getModel().setKeyTipsClick(isChecked ? 0 : 1));
                }
            }
        });
        getBind().layoutLockFunction.formAntiPryingAlarm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (Lock.isInit(getMac())) {
                    getModel().setAntiPryingAlarmClick(isChecked ? 1 : 0);
                } else {
                    lockWakeUpBottomDialog.show();
                    lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getModel().setAntiPryingAlarmClick(isChecked ? 1 : 0));
                }
            }
        });
        getBind().layoutLockFunction.formFaceStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (Lock.isInit(getMac())) {
                    // A failure calls setFaceFail, which flips the switch back.
                    getModel().setFaceDetectClick(isChecked ? 1 : 0);
                } else {
                    lockWakeUpBottomDialog.show();
                    lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getModel().setFaceDetectClick(isChecked ? 1 : 0));
                }
            }
        });
        getBind().layoutLockFunction.formFaceTrigger.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (faceTriggerDialog == null) {
                    faceTriggerDialog = new BottomSheetListDialog();
                    List<String> list = LockFaceTriggerEnum.getMessageList();
                    faceTriggerDialog.init(getContext(), R.string.v_lock_set_face_trigger, list);
                    faceTriggerDialog.setOnItemClickListener(new BottomSheetListDialog.OnItemClickListener() {
                        @Override
                        public void onClick(int position, String item) {
                            if (Lock.isInit(getMac())) {
                                // The chosen display text is mapped back to a trigger type.
                                // setFaceTriggerValue then decides whether the anti-spoofing block
                                // is shown.
                                getModel().setFaceTriggerClick(LockFaceTriggerEnum.parseByDisplayName(item).getType());
                            } else {
                                lockWakeUpBottomDialog.show();
                                lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getModel().setFaceTriggerClick(LockFaceTriggerEnum.parseByDisplayName(item).getType()));
                            }
                        }
                    });
                }
                faceTriggerDialog.show();
            }
        });
        getBind().layoutLockFunction.isbFaceAntiSpoofing.setOnSeekChangeListener(new SimpleOnSeekChangeListener() {
            @Override
            public void onStopTrackingTouch(int value, int time) {
                if (Lock.isInit(getMac())) {
                    // Sends the anti-spoofing slider's value and time as they are.
                    getModel().setFaceAntiSpoofing(value, time);
                } else {
                    lockWakeUpBottomDialog.show();
                    lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getModel().setFaceAntiSpoofing(value, time));
                }
            }
        });

        getBind().layoutLockFunction.sbFaceAntiSpoofing.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Sent straight to the model without the wake-up check. A failure is reverted
                // without an event by setFaceAntiSpoofingFail.
                getModel().setFaceAntiSpoofingClick(isChecked ? 1 : 0);
            }
        });


        getBind().layoutLockFunction.formSafeMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (Lock.isInit(getMac())) {
                    getModel().setSafeModeClick(isChecked ? 1 : 0);
                } else {
                    lockWakeUpBottomDialog.show();
                    lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getModel().setSafeModeClick(isChecked ? 1 : 0));
                }
            }
        });

        getBind().layoutLockFunction.formRadarMonitoring.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (Lock.isInit(getMac())) {
                    // A failure calls setRadarMonitorFail. The monitoring and scene rows are
                    // updated through setRadarMonitorValue.
                    getModel().setRadarMonitorClick(isChecked ? 1 : 0);
                } else {
                    lockWakeUpBottomDialog.show();
                    lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getModel().setRadarMonitorClick(isChecked ? 1 : 0));
                }
            }
        });

        getBind().layoutLockFunction.switchMute.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (Lock.isInit(getMac())) {
                    // The mute switch listener is set here as well as in initView. Checked means
                    // mute, passed as is.
                    getModel().setMuteClick(isChecked);
                } else {
                    lockWakeUpBottomDialog.show();
                    lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getModel().setMuteClick(isChecked));
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMessage message) {
        // Reacts only to messages addressed to this fragment's class that carry an Update; it
        // reloads the lock info, which refills the whole screen.
        if (message.getClazz() == this.getClass()) {
            if (message.getMessage() instanceof EventMessage.Update) {
                getModel().getLockInfo(deviceId);
            }
        }
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    public void setMuteFail() {
        // The switch to revert is picked in a fixed order: the I7 voice switch when i7OnlyMute is
        // set, then the R7 voice switch, and otherwise the general mute switch.
        if (i7OnlyMute) {
            boolean checked = getBind().layoutLockFunction.formI7VoiceStatus.isChecked();
            getBind().layoutLockFunction.formI7VoiceStatus.setChecked(!checked);
            return;
        }
        if (lockInfo.isR7()) {
            boolean checked = getBind().layoutLockFunction.formR7VoiceStatus.isChecked();
            getBind().layoutLockFunction.formR7VoiceStatus.setChecked(!checked);
            return;
        }
        boolean checked = getBind().layoutLockFunction.switchMute.isChecked();
        getBind().layoutLockFunction.switchMute.setChecked(!checked);
    }

    public void openLockForceDeleteDialog(String data) {
        // The string the caller passes is sent back unchanged as the force-delete flag. The dialog
        // is dismissed after the request is handed to the model.
        forceDeleteDialog = MessageDialogUtils.createCommonDialog(getContext(), getString(R.string.tips_force_delete),
                getString(R.string.tips_force_delete_or_not), new MessageDialog.OnConfirmListener<Void>() {
                    @Override
                    public void onConfirm(MessageDialog<Void> dialog, Void value) {
                        LockForceDeleteRequest request = new LockForceDeleteRequest();
                        request.setDeviceId(deviceId);
                        request.setForceDelFlag(data);
                        getModel().lockForceDelete(request);
                        forceDeleteDialog.dismiss();
                    }
                });
        forceDeleteDialog.show();
    }

    public void syncLockConfigSuccess() {
        // A finished sync reloads the lock info so that every row shows the values from the lock.
        getModel().getLockInfo(deviceId);
    }

    public void setTimingLockValue(Integer value) {
        // Null, 0 or no lock-wait-time support all turn the switch off without an event and hide
        // the slider and its title. For example, 20 on a supported lock turns the switch on and
        // sets the slider to 20.
        if (value == null || value == 0 || !fun.getSupportLockWaitTime()) {
            getBind().layoutLockFunction.sbTimingLock.setCheckedNoEvent(false);
            getBind().layoutLockFunction.islTimingLock.setVisibility(View.GONE);
            getBind().layoutLockFunction.llTimingLockTitle.setVisibility(View.GONE);
        } else {
            getBind().layoutLockFunction.sbTimingLock.setCheckedNoEvent(true);
            getBind().layoutLockFunction.islTimingLock.setVisibility(View.VISIBLE);
            getBind().layoutLockFunction.llTimingLockTitle.setVisibility(View.VISIBLE);
            getBind().layoutLockFunction.isbTimingLock.setProgress(value);
        }
    }

    public void setSceneModeSuccess(LockProfileModeEnum profileModeEnum, Integer time) {
        // The text is derived from the confirmed time, not from profileModeEnum, while the custom
        // rows follow profileModeEnum.
        getBind().layoutLockFunction.formSceneMode.setRightTips(LockProfileModeEnum.parseByTime(time).getMessage());
        getBind().layoutLockFunction.isbFaceWaitingCaptureThreshold.setProgress(time);
        sceneCustomGroup(profileModeEnum == LockProfileModeEnum.CUSTOM ? View.VISIBLE : View.GONE);
    }

    public void setSceneModeFail(Integer time) {
        // Returns the slider to the given time so that it no longer shows the value that was
        // rejected.
        getBind().layoutLockFunction.isbFaceWaitingCaptureThreshold.setProgress(time);
    }

    public void setFaceTriggerValue(Integer value) {
        // Only AUTO shows the anti-spoofing block. Every other trigger value hides it.
        LockFaceTriggerEnum lockFaceTriggerEnum = LockFaceTriggerEnum.parse(value);
        getBind().layoutLockFunction.formFaceTrigger.setRightTips(lockFaceTriggerEnum.getMessage());
        if (lockFaceTriggerEnum == LockFaceTriggerEnum.AUTO) {
            getBind().layoutLockFunction.llFaceAntiSpoofing.setVisibility(View.VISIBLE);
        } else {
            getBind().layoutLockFunction.llFaceAntiSpoofing.setVisibility(View.GONE);
        }

    }

    public void setFaceAntiSpoofingFail() {
        //还原之前的值
        boolean checked = getBind().layoutLockFunction.sbFaceAntiSpoofing.isChecked();
        // Flips the switch without an event, so the revert does not send setFaceAntiSpoofingClick
        // again.
        getBind().layoutLockFunction.sbFaceAntiSpoofing.setCheckedNoEvent(!checked);
    }

    public void setFaceAntiSpoofingValue() {
        // Called after the switch's change is confirmed; the slider block follows the switch's
        // current state.
        if (getBind().layoutLockFunction.sbFaceAntiSpoofing.isChecked()) {
            getBind().layoutLockFunction.islFaceAntiSpoofing.setVisibility(View.VISIBLE);
        } else {
            getBind().layoutLockFunction.islFaceAntiSpoofing.setVisibility(View.GONE);
        }
    }

    public void setFaceAntiSpoofingProgress(int value) {
        // Moves the anti-spoofing slider to the value the caller passes.
        getBind().layoutLockFunction.isbFaceAntiSpoofing.setProgress(value);
    }


    public void setDefencePowerFail() {
        // Flips the switch the user just toggled back to its earlier state. The next four Fail
        // methods do the same for their own switches.
        boolean checked = getBind().layoutLockFunction.formDefencePower.isChecked();
        getBind().layoutLockFunction.formDefencePower.setChecked(!checked);
    }

    public void setFingerPowerFail() {
        boolean checked = getBind().layoutLockFunction.formFingerPower.isChecked();
        getBind().layoutLockFunction.formFingerPower.setChecked(!checked);
    }

    public void setSpyholePowerFail() {
        boolean checked = getBind().layoutLockFunction.formSpyholePower.isChecked();
        getBind().layoutLockFunction.formSpyholePower.setChecked(!checked);
    }

    public void setIndoorElectronicInterlockingFail() {
        boolean checked = getBind().layoutLockFunction.formIndoorElectronicInterlocking.isChecked();
        getBind().layoutLockFunction.formIndoorElectronicInterlocking.setChecked(!checked);
    }

    public void setElectronicInterlockingFail() {
        boolean checked = getBind().layoutLockFunction.formElectronicInterlocking.isChecked();
        getBind().layoutLockFunction.formElectronicInterlocking.setChecked(!checked);
    }

    public Long getDeviceId() {
        // Returns the device id from start slot 0, which can be null if the start data held none.
        return deviceId;
    }

    public LockInfoResult getLockInfo() {
        // Returns null before the first load completes.
        return lockInfo;
    }

    public String getMac() {
        // Returns null until getLockInfoSuccess has run. Every Lock.isInit check in this class
        // uses this value.
        return deviceMac;
    }

}
