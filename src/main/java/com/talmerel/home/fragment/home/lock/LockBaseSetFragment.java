/*
 * Builds the lock's basic-settings screen: it reads a device id from the arguments, asks the
 * presenter for lock info after the enter animation, and lets the user change volume, language,
 * work mode, auto-lock timing, power switches and other lock options. setLockInfo takes a
 * LockInfoResult, uses its show-config flags to hide rows the lock does not support, and uses its
 * config values to fill row labels and switch states. Nearly every change handler first checks
 * Lock.isInit for the lock's MAC; when that fails it shows the wake-up dialog and replays the same
 * presenter call once the user confirms. getMac reads lockInfo, so these handlers expect
 * setLockInfo to have run first. Selection dialogs are built on first use and then reused.
 */
package com.talmerel.home.fragment.home.lock;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.talmerel.blelock.lock.Lock;
import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentLockBaseSetBinding;
import com.talmerel.home.dialog.BottomListDialog;
import com.talmerel.home.dialog.BottomTipsDialog;
import com.talmerel.home.dialog.BtbutlerBottomTipsDialog;
import com.talmerel.home.enums.LockDelayEnum;
import com.talmerel.home.enums.LockLangTypeEnum;
import com.talmerel.home.enums.LockMotorTorqueEnum;
import com.talmerel.home.enums.LockOpenDirectionEnum;
import com.talmerel.home.enums.LockVolumeEnum;
import com.talmerel.home.enums.LockWorkModeEnum;
import com.talmerel.home.fragment.device.spyhole.bind.BindWifiEntity;
import com.talmerel.home.fragment.home.lock.syphole.SpyholeWifiInputFragment;
import com.talmerel.home.net.entity.response.LockInfoConfigInfo;
import com.talmerel.home.net.entity.response.LockInfoConfigShowConfig;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.net.entity.response.SpyholeDetailResponse;
import com.talmerel.home.presenter.home.lock.LockBaseSetPresenter;
import com.talmerel.home.utils.SimpleOnSeekChangeListener;
import com.talmerel.home.utils.TitleBarUtils;
import com.talmerel.home.view.dialog.LockWakeUpBottomDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * @description 门锁-基础设置
 */
@FragmentBinder(presenter = LockBaseSetPresenter.class, viewBinding = FragmentLockBaseSetBinding.class)
public class LockBaseSetFragment extends GFragment<FragmentLockBaseSetBinding, LockBaseSetPresenter> {
    /**********控件 or 数据**********/
    private Long deviceId;
    /**
     * Set only by setLockInfo and read by getMac, getSecondMac, setWorkModeValue,
     * setTimingLockValue and the WiFi and panel-settings handlers.
     */
    private LockInfoResult lockInfo;//门锁详情
    /**
     * Stays null until showSpyholeDetail runs; while it is null the WiFi setting row shows a toast
     * instead of navigating.
     */
    private SpyholeDetailResponse spyholeDetail;
    /**
     * Each selection dialog below starts null, is created on its first tap, and is then kept. Its
     * item listener is therefore attached only once, when the dialog is created.
     */
    private BottomListDialog workModeDialog;
    private BottomListDialog voiceSettingDialog;
    private BottomListDialog languageSettingDialog;
    private BottomListDialog lockClickDelayDialog;
    private BottomListDialog openDirectionDialog;
    private BottomListDialog motorTorqueDialog;

    /**********系统 or 工具**********/
    private LockWakeUpBottomDialog lockWakeUpBottomDialog;

    /**
     * Exposes the id read from the fragment arguments in initData.
     */
    public Long getDeviceId() {
        return deviceId;
    }

    /***************************
     * 布局()及其它
     ***************************/
    @Override
    public boolean injectTransfer() {
        // Returning true makes the fragment use a transfer view; initView relies on this when it
        // calls getTransferView to show the loading state.
        return true;
    }

    /**
     * Builds the title bar with the settings title and a back icon whose click pops this fragment
     * off the stack.
     */
    @Override
    public TitleBar injectTitle() {
        TitleBar topBar = new TitleBar(getContext());
        topBar.setTitle(R.string.lock_base_set_title);
        topBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        TitleBarUtils.commonStyle(topBar);
        return topBar;
    }

    /**
     * Reads the long under the "deviceId" key of the arguments. The other fragment calls use this
     * id, so it is set before initView and the data load.
     */
    @Override
    public void initData() {
        deviceId = getArguments().getLong("deviceId");
    }

    /**
     * Wires every row's listener. Apart from the loading state and the wake-up dialog, nothing
     * here reads lock data, which arrives later through setLockInfo.
     */
    @Override
    public void initView() {
        getTransferView().show(TransferView.TYPE_LOADING);

        // One wake-up dialog, bound to the device id, is shared by every handler. Each offline
        // path shows it and then registers the action to run once the user confirms the wake-up.
        lockWakeUpBottomDialog = new LockWakeUpBottomDialog(getContext(), deviceId);

        //语音设置
        getBinder().formVolume.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // The volume options come from LockVolumeEnum.getMessageList, and taps are matched
                // back to the enum by display text.
                if (voiceSettingDialog == null) {
                    voiceSettingDialog = new BottomListDialog(getContext());
                    List<String> content = LockVolumeEnum.getMessageList();
                    voiceSettingDialog.setContent(R.string.f_lock_set_adjust_volume, content);
                    voiceSettingDialog.setOnItemClickListener(new BottomListDialog.OnItemClickListener() {
                        @Override
                        public void onClick(int position, String item) {
                            if (Lock.isInit(getMac())) {
                                // The MUTE label is handled separately: it calls
                                // setMuteClick(true). Any other label is turned into its enum type
                                // and sent through setVolumeClick.
                                if (Objects.equals(item, LockVolumeEnum.MUTE.getMessage())) {
                                    getPresenter().setMuteClick(true);
                                } else {
                                    getPresenter().setVolumeClick(LockVolumeEnum.parseByDisplayName(item).getType());
                                }
                            }else {
                                lockWakeUpBottomDialog.show();
                                // The lambda captures the tapped item, so the command replayed
                                // after wake-up matches the user's choice.
                                lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> {
                                    if (Objects.equals(item, LockVolumeEnum.MUTE.getMessage())) {
                                        getPresenter().setMuteClick(true);
                                    } else {
                                        getPresenter().setVolumeClick(LockVolumeEnum.parseByDisplayName(item).getType());
                                    }
                                });
                            }
                        }
                    });
                }
                voiceSettingDialog.show();
            }
        });

        //红外电源供电开关
        getBinder().formInfraredPower.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (Lock.isInit(getMac())) {
                    // Switch states are sent as 1 for on and 0 for off. The power, RGB, speech,
                    // anti-pry and exclusive-card switches below use the same encoding.
                    getPresenter().setInfraredPower(isChecked ? 1 : 0);
                } else {
                    lockWakeUpBottomDialog.show();
                    lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getPresenter().setInfraredPower(isChecked ? 1 : 0));
                }
            }
        });

        //语音球供电开关
        getBinder().formVoiceBallPower.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (Lock.isInit(getMac())){
                    getPresenter().setVoiceBallPowerClick(isChecked ? 1 : 0);
                } else {
                    lockWakeUpBottomDialog.show();
                    lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getPresenter().setVoiceBallPowerClick(isChecked ? 1 : 0));
                }
            }
        });

        //语音识别开关
        getBinder().formSpeechRecognitionPower.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (Lock.isInit(getMac())) {
                    getPresenter().setSpeechRecognitionClick(isChecked ? 1 : 0);
                } else {
                    lockWakeUpBottomDialog.show();
                    lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getPresenter().setSpeechRecognitionClick(isChecked ? 1 : 0));
                }
            }
        });

        //前灯灯带RGB开关
        getBinder().formFrontRgbPower.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (Lock.isInit(getMac())) {
                    getPresenter().setFrontRGBLightClick(isChecked ? 1 : 0);
                }else {
                    lockWakeUpBottomDialog.show();
                    lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getPresenter().setFrontRGBLightClick(isChecked ? 1 : 0));
                }
            }
        });

        //后灯灯带RGB开关
        getBinder().formRearRgbPower.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (Lock.isInit(getMac())) {
                    getPresenter().setRearRGBLightClick(isChecked ? 1 : 0);
                }else {
                    lockWakeUpBottomDialog.show();
                    lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getPresenter().setRearRGBLightClick(isChecked ? 1 : 0));
                }
            }
        });

        //i7音量，静音按钮
        getBinder().formI7VoiceStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (Lock.isInit(getMac())) {
                    // The i7 switch passes its checked state straight to setMuteClick as the mute
                    // flag, unlike the volume dialog, which only ever sends true.
                    getPresenter().setMuteClick(isChecked);
                } else {
                    lockWakeUpBottomDialog.show();
                    lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getPresenter().setMuteClick(isChecked));
                }
            }
        });

        //语言选择
        getBinder().formLanguage.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (languageSettingDialog == null) {
                    languageSettingDialog = new BottomListDialog(getContext());
                    List<String> content = LockLangTypeEnum.getMessageList();
                    languageSettingDialog.setContent(R.string.f_lock_set_change_language, content);
                    languageSettingDialog.setOnItemClickListener(new BottomListDialog.OnItemClickListener() {
                        @Override
                        public void onClick(int position, String item) {
                            // The language type is resolved before branching so that the direct
                            // call and the wake-up replay send the same value.
                            Integer type = LockLangTypeEnum.parseByDisplayName(item).getType();
                            if (Lock.isInit(getMac())) {
                                getPresenter().setLanguageClick(type);
                            } else {
                                lockWakeUpBottomDialog.show();
                                lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getPresenter().setLanguageClick(type));
                            }
                        }
                    });
                }
                languageSettingDialog.show();
            }
        });

        //功能设置
        getBinder().formPassStatus.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // The work-mode dialog lives in workModeSet so it can be built lazily like the
                // other selection dialogs.
                workModeSet();
            }
        });
        getBinder().formPassStatus.setOnLeftIconClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                BottomTipsDialog tips = new BottomTipsDialog(getContext());
                tips.setTitle(getString(R.string.lock_base_set_work_mode));
                tips.setTips(getString(R.string.lock_base_set_work_mode_tips));
                tips.show();
            }
        });

        //设置猫眼WIFI提示
        getBinder().formWifiSetting.setOnLeftIconClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                BottomTipsDialog tips = new BottomTipsDialog(getContext());
                tips.setTitle(getString(R.string.lock_base_set_wifi_setting));
                tips.setTips(getString(R.string.lock_base_set_wifi_setting_tips));
                tips.show();
            }
        });

        //定时开关
        getBinder().layoutPassMode.sbTimingLock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (Lock.isInit(getMac())) {
                    // Turning the switch on sends 30 and turning it off sends 0.
                    // setTimingLockValue treats 0 or null as disabled, so the two paths agree on
                    // what 0 means.
                    getPresenter().setTimingLock(isChecked ? 30 : 0);
                } else {
                    lockWakeUpBottomDialog.show();
                    lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getPresenter().setTimingLock(isChecked ? 30 : 0));
                }
            }
        });

        //定时开关提示
        getBinder().layoutPassMode.ivTimingLockTips.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                BottomTipsDialog tips = new BottomTipsDialog(getContext());
                tips.setTitle(getString(R.string.lock_base_set_timing_lock_title));
                tips.setTips(getString(R.string.lock_base_set_timing_lock_tips_detail));
                tips.show();
            }
        });

        //定时落锁时长
        getBinder().layoutPassMode.isbTimingLock.setOnSeekChangeListener(new SimpleOnSeekChangeListener() {
            @Override
            public void onStopTrackingTouch(int type, int value) {
                if (Lock.isInit(getMac())) {
                    // Only onStopTrackingTouch is handled, so the value is sent once, when the
                    // user releases the slider, not for every step while dragging.
                    getPresenter().setTimingLock(value);
                } else {
                    lockWakeUpBottomDialog.show();
                    lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getPresenter().setTimingLock(value));
                }
            }
        });

        //落锁延时
        getBinder().formLockClickDelay.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (lockClickDelayDialog == null) {
                    lockClickDelayDialog = new BottomListDialog(getContext());
                    // The options are the keys of LockDelayEnum.VALUES_MAP, and their order
                    // follows that map's key order. A picked key is mapped back through
                    // parseByDisplayName to get the type to send.
                    List<String> content = Arrays.asList(LockDelayEnum.VALUES_MAP.keySet().toArray(new String[0]));
                    lockClickDelayDialog.setContent(R.string.f_lock_set_lock_click_delay, content);
                    lockClickDelayDialog.setOnItemClickListener(new BottomListDialog.OnItemClickListener() {
                        @Override
                        public void onClick(int position, String item) {
                            if (Lock.isInit(getMac())) {
                                getPresenter().setLockClickDelayClick(LockDelayEnum.parseByDisplayName(item).getType());
                            } else {
                                lockWakeUpBottomDialog.show();
                                lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getPresenter().setLockClickDelayClick(LockDelayEnum.parseByDisplayName(item).getType()));
                            }
                        }
                    });
                }
                lockClickDelayDialog.show();
            }
        });

        //开门方向
        getBinder().formOpenDirection.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (openDirectionDialog == null) {
                    openDirectionDialog = new BottomListDialog(getContext());
                    List<String> content = LockOpenDirectionEnum.getMessageList();
                    openDirectionDialog.setContent(R.string.f_lock_set_open_direction, content);
                    openDirectionDialog.setOnItemClickListener(new BottomListDialog.OnItemClickListener() {
                        @Override
                        public void onClick(int position, String item) {
                            if (Lock.isInit(getMac())) {
                                // The direction label is turned into its enum type; the wake-up
                                // path repeats the same lookup inside the lambda.
                                getPresenter().setOpenDirectionClick(LockOpenDirectionEnum.parseByDisplayName(item).getType());
                            } else {
                                lockWakeUpBottomDialog.show();
                                lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getPresenter().setOpenDirectionClick(LockOpenDirectionEnum.parseByDisplayName(item).getType()));
                            }
                        }
                    });
                }
                openDirectionDialog.show();
            }
        });

        //电机扭力
        getBinder().formMotorTorque.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (motorTorqueDialog == null) {
                    motorTorqueDialog = new BottomListDialog(getContext());
                    List<String> content = LockMotorTorqueEnum.getMessageList();
                    motorTorqueDialog.setContent(R.string.f_lock_set_motor_torque, content);
                    motorTorqueDialog.setOnItemClickListener(new BottomListDialog.OnItemClickListener() {
                        @Override
                        public void onClick(int position, String item) {
                            if (Lock.isInit(getMac())) {
                                // The torque label is turned into its type the same way as the
                                // other list dialogs.
                                getPresenter().setMotorTorqueClick(LockMotorTorqueEnum.parseByDisplayName(item).getType());
                            } else {
                                lockWakeUpBottomDialog.show();
                                lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getPresenter().setMotorTorqueClick(LockMotorTorqueEnum.parseByDisplayName(item).getType()));
                            }
                        }
                    });
                }
                motorTorqueDialog.show();
            }
        });

        //猫眼WIFI配网
        getBinder().formWifiSetting.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // WiFi setup needs the spyhole id, which comes only from showSpyholeDetail.
                // setLockInfo requests it only when the lock reports hasSpyhole == 1.
                if (spyholeDetail == null) {
                    ToastUtils.showShort(R.string.tips_spyhole_adapter);
                    return;
                }
                Bundle bundle = new Bundle();
                BindWifiEntity bindWifiEntity = new BindWifiEntity();
                bindWifiEntity.setLockId(deviceId);
                // The entity ties the lock (id and MAC) to the spyhole (spyhole id and the IoT id
                // stored on the lock info) for the WiFi input screen.
                bindWifiEntity.setLockMac(lockInfo.getMac());
                bindWifiEntity.setSpyholeId(spyholeDetail.getId());
                bindWifiEntity.setIotId(lockInfo.getSpyholeIotId());
                // Marks the flow as only setting WiFi. The full lockInfo is also passed under
                // "lockInfo" for the next screen.
                bindWifiEntity.setOnlySetWifi(true);
                bundle.putSerializable("bindWifi", bindWifiEntity);
                bundle.putSerializable("lockInfo", lockInfo);
                startFragment(new SpyholeWifiInputFragment(), bundle);
            }
        });

        //互斥卡
        getBinder().formExclusiveCard.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (Lock.isInit(getMac())) {
                    getPresenter().setExclusiveCardClick(isChecked ? 1 : 0);
                } else {
                    lockWakeUpBottomDialog.show();
                    lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getPresenter().setExclusiveCardClick(isChecked ? 1 : 0));
                }
            }
        });
        getBinder().formExclusiveCard.setOnLeftIconClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                BottomTipsDialog tips = new BottomTipsDialog(getContext());
                tips.setTitle(getString(R.string.lock_base_set_exclusive_card));
                tips.setTips(getString(R.string.lock_base_set_exclusive_card_tips));
                tips.show();
            }
        });

        //OTA升级
        getBinder().formOtaUpdate.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // OTA is sent to the presenter directly, without the Lock.isInit check or the
                // wake-up dialog that the other settings use.
                getPresenter().otaUpdateClick();
            }
        });
        getBinder().formOtaUpdate.setOnLeftIconClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                BottomTipsDialog tips = new BottomTipsDialog(getContext());
                tips.setTitle(getString(R.string.v_lock_set_ota_update));
                tips.setTips(getString(R.string.lock_base_set_ota_update_tips));
                tips.show();
            }
        });


        //恢复出厂设置
        getBinder().formReset.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // A confirmation dialog stands between the tap and the reset; nothing is sent
                // unless the user confirms.
                BtbutlerBottomTipsDialog reset = new BtbutlerBottomTipsDialog(getContext());
                reset.setTitle(R.string.tips_restore_factory_settings_title);
                reset.setTips(getString(R.string.tips_restore_factory_settings_content));
                reset.setOnConfirmListener(new BtbutlerBottomTipsDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(BtbutlerBottomTipsDialog dialog) {
                        // The confirmation dialog is dismissed first so that the wake-up dialog,
                        // if needed, is not shown on top of it.
                        dialog.dismiss();
                        if (Lock.isInit(getMac())) {
                            getPresenter().resetLockClick();
                        } else {
                            lockWakeUpBottomDialog.show();
                            // After the wake-up is confirmed, the reset is replayed with no
                            // further confirmation, since the user already confirmed it above.
                            lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getPresenter().resetLockClick());
                        }
                    }
                });
                reset.show();
            }
        });

        //防撬锁提示音
        getBinder().formAntiLockTips.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (Lock.isInit(getMac())) {
                    getPresenter().setAntiLockTipsClick(isChecked ? 1 : 0);
                } else {
                    lockWakeUpBottomDialog.show();
                    lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getPresenter().setAntiLockTipsClick(isChecked ? 1 : 0));
                }
            }
        });

        //猫眼电源供电开关
        getBinder().formSpyholePower.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (Lock.isInit(getMac())) {
                    getPresenter().setSpyholePowerClick(isChecked ? 1 : 0);
                } else {
                    lockWakeUpBottomDialog.show();
                    lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getPresenter().setSpyholePowerClick(isChecked ? 1 : 0));
                }
            }
        });

        //指纹电源控制开关
        getBinder().formFingerPower.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (Lock.isInit(getMac())) {
                    getPresenter().setFingerPowerClick(isChecked ? 1 : 0);
                } else {
                    lockWakeUpBottomDialog.show();
                    lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getPresenter().setFingerPowerClick(isChecked ? 1 : 0));
                }
            }
        });

        //面板功能设置
        getBinder().formPanelFunction.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                Bundle bundle = new Bundle();
                // The panel settings screen gets the whole lockInfo and no separate device id.
                bundle.putSerializable("lockInfo", lockInfo);
                startFragment(new LockPanelSettingFragment(), bundle);
            }
        });
    }

    /**
     * Builds the work-mode list from LockWorkModeEnum on first use. A picked label is turned into
     * its type and sent directly or after wake-up, the same as the other lists.
     */
    private void workModeSet() {
        if (workModeDialog == null) {
            workModeDialog = new BottomListDialog(getContext());
            List<String> content = LockWorkModeEnum.getMessageList();
            workModeDialog.setContent(R.string.f_lock_set_work_mode, content);
            workModeDialog.setOnItemClickListener(new BottomListDialog.OnItemClickListener() {
                @Override
                public void onClick(int position, String item) {
                    if (Lock.isInit(getMac())) {
                        getPresenter().setWorkModeClick(LockWorkModeEnum.parseByDisplayName(item).getType());
                    } else {
                        lockWakeUpBottomDialog.show();
                        lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getPresenter().setWorkModeClick(LockWorkModeEnum.parseByDisplayName(item).getType()));
                    }
                }
            });
        }
        workModeDialog.show();
    }

    @Override
    public void loadDataAfterAnimation() {
        // Lock info is requested here, after the enter animation, rather than in loadData, which
        // is left empty.
        getPresenter().getLockInfo(deviceId);
    }

    @Override
    public void loadData() {
    }

    /**********数据方法**********/
    public String getMac() {
        // Every Lock.isInit check in the handlers goes through this, so it depends on lockInfo
        // having been set.
        return lockInfo.getMac();
    }

    public String getSecondMac() {
        // Falls back to the primary MAC when the second MAC is null or empty: a second MAC of ""
        // yields getMac(), and any non-empty value is returned as is.
        return TextUtils.isEmpty(lockInfo.getSecondMac()) ? lockInfo.getMac() : lockInfo.getSecondMac();
    }

    /***************************
     *
     * 设置方法
     *
     ***************************/
    public void setLockInfo(LockInfoResult lockInfo) {
        // Stored first because the helpers called further down, setWorkModeValue and
        // setTimingLockValue, read lockInfo again.
        this.lockInfo = lockInfo;

        // The spyhole detail is fetched only for locks that report a spyhole, so for other locks
        // spyholeDetail stays null and WiFi setup shows the toast.
        if (lockInfo.getHasSpyhole() == 1) {
            getPresenter().getSpyholeDetail(deviceId);
        }

        LockInfoConfigShowConfig configShowConfig = lockInfo.getConfigShowConfig();
        LockInfoConfigInfo configInfo = lockInfo.getConfigInfo();

        //音量调节 i7锁设置静音开关
        if (configShowConfig.getVoiceStatus() || configShowConfig.getVolume()) {
        } else {
            // Neither voice status nor volume can be configured, so both the volume row and the i7
            // mute switch are hidden.
            getBinder().formVolume.setVisibility(View.GONE);
            getBinder().formI7VoiceStatus.setVisibility(View.GONE);
        }

        // With voice status but no volume control, only the i7 mute switch shows. When both flags
        // are true, neither block runs and both rows keep their layout visibility.
        if (configShowConfig.getVoiceStatus() && !configShowConfig.getVolume()) {
            getBinder().formVolume.setVisibility(View.GONE);
            getBinder().formI7VoiceStatus.setVisibility(View.VISIBLE);
        }

        // Objects.equals treats a null voice status as "not 1": the volume row shows the stored
        // volume's label and the mute switch is unchecked.
        if (!Objects.equals(configInfo.getVoiceStatus(), 1)){
            getBinder().formVolume.setContent(LockVolumeEnum.parse(configInfo.getVolume()).getMessage());
            getBinder().formI7VoiceStatus.setChecked(false);
        } else {
            // With voice status 1 the mute switch is checked, and the volume row shows whatever
            // label LockVolumeEnum.parse gives for -1 instead of the stored volume.
            getBinder().formVolume.setContent(LockVolumeEnum.parse(-1).getMessage());
            getBinder().formI7VoiceStatus.setChecked(true);
        }

        //语言
        getBinder().formLanguage.setVisibility(configShowConfig.getLangType() ? View.VISIBLE : View.GONE);
        // The language label is filled even when the row is hidden, so it is already correct if
        // the flag changes on a later setLockInfo.
        getBinder().formLanguage.setContent(LockLangTypeEnum.parse(configInfo.getLangType()).getMessage());

        //功能设置
        getBinder().formPassStatus.setVisibility(configShowConfig.getPassStatus() ? View.VISIBLE : View.GONE);

        //互斥卡
        getBinder().formExclusiveCard.setVisibility(configShowConfig.getExclusiveCardMode() ? View.VISIBLE : View.GONE);
        // Each switch is checked only when its config value equals 1; null or any other number
        // leaves it unchecked.
        getBinder().formExclusiveCard.setChecked(Objects.equals(configInfo.getExclusiveCardMode(), 1));

        //防撬锁提示音
        getBinder().formAntiLockTips.setVisibility(configShowConfig.getAntiLockNotice() ? View.VISIBLE : View.GONE);
        getBinder().formAntiLockTips.setChecked(Objects.equals(configInfo.getAntiLockNotice(), 1));

        //猫眼电源开关
        getBinder().formSpyholePower.setVisibility(configShowConfig.getSpyholePower() ? View.VISIBLE : View.GONE);
        // Each power switch follows the same pair: the show-config flag sets visibility, and a
        // config value of 1 sets the checked state.
        getBinder().formSpyholePower.setChecked(Objects.equals(configInfo.getSpyholePower(), 1));

        //红外电源开关
        getBinder().formInfraredPower.setVisibility(configShowConfig.getInfraredPower() ? View.VISIBLE : View.GONE);
        getBinder().formInfraredPower.setChecked(Objects.equals(configInfo.getInfraredPower(), 1));

        //语音球电源开关
        getBinder().formVoiceBallPower.setVisibility(configShowConfig.getVoiceBallPower() ? View.VISIBLE : View.GONE);
        getBinder().formVoiceBallPower.setChecked(Objects.equals(configInfo.getVoiceBallPower(), 1));

        //前灯灯带RGB电源开关
        getBinder().formFrontRgbPower.setVisibility(configShowConfig.getFrontRgbPower() ? View.VISIBLE : View.GONE);
        getBinder().formFrontRgbPower.setChecked(Objects.equals(configInfo.getFrontRgbPower(), 1));

        //后灯灯带RGB电源开关
        getBinder().formRearRgbPower.setVisibility(configShowConfig.getRearRgbPower() ? View.VISIBLE : View.GONE);
        getBinder().formRearRgbPower.setChecked(Objects.equals(configInfo.getRearRgbPower(), 1));

        //语音识别开关
        getBinder().formSpeechRecognitionPower.setVisibility(configShowConfig.getSpeechRecognitionPower() ? View.VISIBLE : View.GONE);
        getBinder().formSpeechRecognitionPower.setChecked(Objects.equals(configInfo.getSpeechRecognitionPower(), 1));

        //指纹电源控制开关
        getBinder().formFingerPower.setVisibility(configShowConfig.getFingerPower() ? View.VISIBLE : View.GONE);
        getBinder().formFingerPower.setChecked(Objects.equals(configInfo.getFingerPower(), 1));

        //面板功能设置
        getBinder().formPanelFunction.setVisibility(configShowConfig.isShowBackBtn() ? View.VISIBLE : View.GONE);

        //恢复出厂设置
        getBinder().formReset.setVisibility(configShowConfig.getResetR7() ? View.VISIBLE : View.GONE);

        // Without lock-wait-time support, the timing layout is hidden and the plain delay row
        // depends on the delay-close flag. With that support, the delay row is hidden and
        // setWorkModeValue decides whether the timing layout shows.
        if (!configShowConfig.getLockWaitTime()) {
            getBinder().layoutPassMode.getRoot().setVisibility(View.GONE);
            getBinder().formLockClickDelay.setVisibility(configShowConfig.getDelayCloseTime() ? View.VISIBLE : View.GONE);
        } else {
            getBinder().formLockClickDelay.setVisibility(View.GONE);
        }
        // Runs after the branch above so that setWorkModeValue has the last word on the timing
        // layout. It can only show the layout when lock-wait-time is supported, so it never undoes
        // the branch's hiding.
        setWorkModeValue(LockWorkModeEnum.parse(configInfo.getPassStatus()).getType());
        // The stored wait time sets the switch, the slider and the visibility of the slider and
        // its title.
        setTimingLockValue(configInfo.getLockWaitTime());
        // The delay label is filled even when the row is hidden.
        getBinder().formLockClickDelay.setContent(LockDelayEnum.parse(configInfo.getDelayCloseTime()).getMessage());

        //开门方向
        getBinder().formOpenDirection.setVisibility(configShowConfig.getOpenDirection() ? View.VISIBLE : View.GONE);
        // The open-direction and torque rows follow the same pattern: the flag sets visibility,
        // and the stored value is shown as its enum label.
        getBinder().formOpenDirection.setContent(LockOpenDirectionEnum.parse(configInfo.getOpenDirection()).getMessage());

        //电机扭力
        getBinder().formMotorTorque.setVisibility(configShowConfig.getTorque() ? View.VISIBLE : View.GONE);
        getBinder().formMotorTorque.setContent(LockMotorTorqueEnum.parse(configInfo.getTorque()).getMessage());

        //猫眼WIFI配网
        getBinder().formWifiSetting.setVisibility(configShowConfig.getNetworkOpenStatus() ? View.VISIBLE : View.GONE);
    }

    public void setWorkModeValue(Integer value) {
        // The value is parsed to the enum, and its message becomes the work-mode row's text.
        LockWorkModeEnum type = LockWorkModeEnum.parse(value);
        getBinder().formPassStatus.setContent(type.getMessage());
        // The timing layout shows only for AUTO_LOCKING on a lock that supports a lock wait time.
        // Any other mode, or a lock without that support, hides it.
        if (type == LockWorkModeEnum.AUTO_LOCKING && lockInfo.getConfigShowConfig().getLockWaitTime()) {
            getBinder().layoutPassMode.getRoot().setVisibility(View.VISIBLE);
        } else {
            getBinder().layoutPassMode.getRoot().setVisibility(View.GONE);
        }
    }

    public void setTimingLockValue(Integer second) {
        // Null or 0 means timing lock is off: the switch is unchecked and the slider and its title
        // are hidden. For example, 0 hides them, while 45 on a supported lock checks the switch
        // and moves the slider to 45.
        if (second == null || second == 0) {
            // setCheckedNoEvent updates the switch without firing its listener, so showing lock
            // data does not send a timing command back to the lock.
            getBinder().layoutPassMode.sbTimingLock.setCheckedNoEvent(false);
            getBinder().layoutPassMode.islTimingLock.setVisibility(View.GONE);
            getBinder().layoutPassMode.llTimingLockTitle.setVisibility(View.GONE);
        } else if (!lockInfo.getConfigShowConfig().getLockWaitTime()) {
            getBinder().layoutPassMode.sbTimingLock.setCheckedNoEvent(false);
            getBinder().layoutPassMode.islTimingLock.setVisibility(View.GONE);
            getBinder().layoutPassMode.llTimingLockTitle.setVisibility(View.GONE);
        } else {
            getBinder().layoutPassMode.sbTimingLock.setCheckedNoEvent(true);
            getBinder().layoutPassMode.islTimingLock.setVisibility(View.VISIBLE);
            getBinder().layoutPassMode.llTimingLockTitle.setVisibility(View.VISIBLE);
            // The slider is moved to the stored value only in the enabled case. In the other cases
            // it keeps its last position while hidden.
            getBinder().layoutPassMode.isbTimingLock.setProgress(second);
        }
    }

    public void showSpyholeDetail(SpyholeDetailResponse spyholeDetail) {
        // Storing the detail is what makes the WiFi setting row usable; no view is updated here.
        this.spyholeDetail = spyholeDetail;
    }
}
