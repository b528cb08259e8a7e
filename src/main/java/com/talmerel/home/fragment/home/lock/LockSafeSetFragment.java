/*
 * Shows and edits a lock's security settings. initData reads the device id, initView wires every
 * switch, list row and seek bar to a presenter call, and loadDataAfterAnimation asks the presenter
 * for the lock's info. setLockInfo stores that info and rebuilds the screen: each row's visibility
 * comes from showConfig and its value from configInfo, while setRadarMonitorValue, sceneGroup and
 * sceneCustomGroup handle the rows that depend on radar monitoring. Every edit passes the same
 * gate: if Lock.isInit reports the lock's MAC ready, the presenter is called at once. Otherwise
 * the shared wake-up dialog is shown and the same call is registered as its confirm action. The
 * handlers read the MAC from lockInfo, so they depend on setLockInfo having run.
 */
package com.talmerel.home.fragment.home.lock;

import android.view.View;

import com.talmerel.blelock.lock.Lock;
import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentLockSafeSetBinding;
import com.talmerel.home.dialog.BottomListDialog;
import com.talmerel.home.dialog.BottomTipsDialog;
import com.talmerel.home.enums.LockFaceTriggerEnum;
import com.talmerel.home.enums.LockHoverResetEnum;
import com.talmerel.home.enums.LockMonitorDistanceEnum;
import com.talmerel.home.enums.LockMonitorIntervalEnum;
import com.talmerel.home.enums.LockProfileModeEnum;
import com.talmerel.home.enums.RearRadarDistanceEnum;
import com.talmerel.home.net.entity.response.LockInfoConfigInfo;
import com.talmerel.home.net.entity.response.LockInfoConfigShowConfig;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.presenter.home.lock.LockSafeSetPresenter;
import com.talmerel.home.utils.SimpleOnSeekChangeListener;
import com.talmerel.home.utils.TitleBarUtils;
import com.talmerel.home.view.dialog.LockWakeUpBottomDialog;
import com.blankj.utilcode.util.LogUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

/**
 * 锁-安全设置
 */
@FragmentBinder(presenter = LockSafeSetPresenter.class, viewBinding = FragmentLockSafeSetBinding.class)
public class LockSafeSetFragment extends GFragment<FragmentLockSafeSetBinding, LockSafeSetPresenter> {

    /**
     * Read from the fragment arguments in initData and used both to build the wake-up dialog and
     * to request the lock info; Bundle.getLong yields 0 when the key is absent.
     */
    private Long deviceId;
    /**
     * Null until setLockInfo runs; getMac and setRadarMonitorValue read it, so both require
     * setLockInfo to have been called first.
     */
    private LockInfoResult lockInfo;
    /**
     * One dialog, built in initView, serves every setting; each edit made while the lock is not
     * initialised shows it and registers that edit's own call as its confirm action.
     */
    private LockWakeUpBottomDialog lockWakeUpBottomDialog;

    public Long getDeviceId() {
        return deviceId;
    }

    /**
     * Returns the last info passed to setLockInfo, or null before the first one.
     */
    public LockInfoResult getLockInfo() {
        return lockInfo;
    }

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.lock_safe_set_title);
        // The back icon only pops this fragment.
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
        // initView builds the wake-up dialog with this id, so it has to be read before that; a
        // missing argument gives 0 rather than null.
        deviceId = getArguments().getLong("deviceId");
    }

    @Override
    public void initView() {
        // Puts the transfer view into its loading state before any lock info has been fetched.
        getTransferView().show(TransferView.TYPE_LOADING);

        // Built once with the device id and reused by every handler below, each of which registers
        // its own confirm action on it.
        lockWakeUpBottomDialog = new LockWakeUpBottomDialog(getContext(), deviceId);
        // 童锁
        getBinder().formChildLock.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Switch pattern used throughout: checked is sent as 1 and unchecked as 0, the same
            // encoding setLockInfo compares against when restoring the switches. If Lock.isInit is
            // false for this MAC, nothing is sent yet and the wake-up dialog is shown instead.
            if (Lock.isInit(getMac())) {
                getPresenter().setChildLockClick(isChecked ? 1 : 0);
            } else {
                lockWakeUpBottomDialog.show();
                // The lambda captures isChecked, so confirming later sends the state chosen at
                // toggle time; for example, turning the switch off queues setChildLockClick(0).
                lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getPresenter().setChildLockClick(isChecked ? 1 : 0));
            }
        });
        // 电子连锁，防误锁
        getBinder().formAntiLock.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (Lock.isInit(getMac())) {
                getPresenter().setAntiLockClick(isChecked ? 1 : 0);
            } else {
                lockWakeUpBottomDialog.show();
                lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getPresenter().setAntiLockClick(isChecked ? 1 : 0));
            }
        });
        // 室内电子联锁
        getBinder().formIndoorElectronicInterlocking.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (Lock.isInit(getMac())) {
                getPresenter().setIndoorElectronicInterLockingClick(isChecked ? 1 : 0);
            } else {
                lockWakeUpBottomDialog.show();
                lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getPresenter().setIndoorElectronicInterLockingClick(isChecked ? 1 : 0));
            }
        });
        // 后雷达电源开关
        getBinder().formRearRadarPower.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (Lock.isInit(getMac())) {
                getPresenter().setRearRadarPowerClick(isChecked ? 1 : 0);
            } else {
                lockWakeUpBottomDialog.show();
                lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getPresenter().setRearRadarPowerClick(isChecked ? 1 : 0));
            }
        });
        // 告警状态
        getBinder().formAlarmStatus.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (Lock.isInit(getMac())) {
                getPresenter().setIllegalAlarmClick(isChecked ? 1 : 0);
            } else {
                lockWakeUpBottomDialog.show();
                lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getPresenter().setIllegalAlarmClick(isChecked ? 1 : 0));
            }
        });
        // 撬锁报警状态
        getBinder().formAntiPryingAlarm.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (Lock.isInit(getMac())) {
                getPresenter().setAntiPryingAlarmClick(isChecked ? 1 : 0);
            } else {
                lockWakeUpBottomDialog.show();
                lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getPresenter().setAntiPryingAlarmClick(isChecked ? 1 : 0));
            }
        });
        // 人脸识别
        getBinder().formFaceStatus.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (Lock.isInit(getMac())) {
                getPresenter().setFaceDetectClick(isChecked ? 1 : 0);
            } else {
                lockWakeUpBottomDialog.show();
                lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getPresenter().setFaceDetectClick(isChecked ? 1 : 0));
            }
        });
        // 人脸识别触发
        getBinder().formFaceTrigger.setOnClickListener(new OnNoDoubleClickListener() {
            // A field of the anonymous listener, so the dialog is created and filled on the first
            // click and the same instance is reused on later clicks.
            BottomListDialog faceTriggerDialog;
            @Override
            public void onClickEvent(View v) {
                if (faceTriggerDialog == null) {
                    faceTriggerDialog = new BottomListDialog(getContext());
                    List<String> messageList =  LockFaceTriggerEnum.getMessageList();
                    faceTriggerDialog.setContent(R.string.v_lock_set_face_trigger, messageList);
                    faceTriggerDialog.setOnItemClickListener(new BottomListDialog.OnItemClickListener() {
                        @Override
                        public void onClick(int position, String item) {
                            if (Lock.isInit(getMac())) {
                                // The chosen display text is mapped back to its enum with
                                // parseByDisplayName and the enum's type code is sent, so the
                                // texts from getMessageList must be ones that parseByDisplayName
                                // accepts.
                                getPresenter().setFaceTriggerClick(LockFaceTriggerEnum.parseByDisplayName(item).getType());
                            } else {
                                lockWakeUpBottomDialog.show();
                                lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getPresenter().setFaceTriggerClick(LockFaceTriggerEnum.parseByDisplayName(item).getType()));
                            }
                        }
                    });
                }
                faceTriggerDialog.show();
            }
        });
        // The left icon opens an explanatory tip sheet; a new BottomTipsDialog is built on each
        // click rather than cached like the list dialogs.
        getBinder().formFaceTrigger.setOnLeftIconClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                BottomTipsDialog tipsDialog = new BottomTipsDialog(getContext());
                tipsDialog.setTitle(getString(R.string.v_lock_set_face_trigger));
                tipsDialog.setTips(getString(R.string.v_lock_set_face_trigger_tips));
                tipsDialog.show();
            }
        });
        // 人脸识别防回头
        getBinder().layoutFaceTrigger.sbFaceAntiSpoofing.setOnCheckedChangeListener((buttonView, isChecked) -> {
            LogUtils.d("人脸识别防回头");
            if (Lock.isInit(getMac())) {
                getPresenter().setFaceAntiSpoofingClick(isChecked ? 1 : 0);
            } else {
                lockWakeUpBottomDialog.show();
                lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getPresenter().setFaceAntiSpoofingClick(isChecked ? 1 : 0));
            }
        });
        // Info icon beside the anti-turning switch; like the other tips, it builds a fresh dialog
        // every time.
        getBinder().layoutFaceTrigger.ivFaceAntiSpoofing.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                BottomTipsDialog tipsDialog = new BottomTipsDialog(getContext());
                tipsDialog.setTitle(getString(R.string.v_lock_set_face_anti_turning));
                tipsDialog.setTips(getString(R.string.v_lock_set_face_anti_turning_tips));
                tipsDialog.show();
            }
        });
        // Only the final position is sent, on release, so a drag produces one command rather than
        // one per step. The raw progress is the value sent, the same number setLockInfo restores
        // from getFaceAntiSpoofingInhibitionTime.
        getBinder().layoutFaceTrigger.isbFaceAntiSpoofing.setOnSeekChangeListener(new SimpleOnSeekChangeListener() {
            @Override
            public void onStopTrackingTouch(int position, int progress) {
                if (Lock.isInit(getMac())) {
                    getPresenter().setFaceAntiSpoofing(progress);
                } else {
                    lockWakeUpBottomDialog.show();
                    lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getPresenter().setFaceAntiSpoofing(progress));
                }
            }
        });
        // 安全模式状态设置
        getBinder().formSafeMode.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (Lock.isInit(getMac())) {
                getPresenter().setSafeModeClick(isChecked ? 1 : 0);
            } else {
                lockWakeUpBottomDialog.show();
                lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getPresenter().setSafeModeClick(isChecked ? 1 : 0));
            }
        });
        getBinder().formSafeMode.setOnLeftIconClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                BottomTipsDialog tipsDialog = new BottomTipsDialog(getContext());
                tipsDialog.setTitle(getString(R.string.lock_safe_set_safe_mode_status));
                tipsDialog.setTips(getString(R.string.lock_safe_set_safe_mode_status_tips));
                tipsDialog.show();
            }
        });
        // 雷达监测
        getBinder().formRadarMonitoring.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only sends the new radar state; the dependent distance, interval and scene rows are
            // shown or hidden by setRadarMonitorValue, not by this listener.
            if (Lock.isInit(getMac())) {
                getPresenter().setRadarMonitorClick(isChecked ? 1 : 0);
            } else {
                lockWakeUpBottomDialog.show();
                lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getPresenter().setRadarMonitorClick(isChecked ? 1 : 0));
            }
        });
        getBinder().formRadarMonitoring.setOnLeftIconClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                BottomTipsDialog tipsDialog = new BottomTipsDialog(getContext());
                tipsDialog.setTitle(getString(R.string.lock_safe_set_radar_monitoring));
                tipsDialog.setTips(getString(R.string.lock_safe_set_radar_monitoring_tips));
                tipsDialog.show();
            }
        });
        // 后雷达探测距离
        getBinder().formRearRadarDistance.setOnClickListener(new OnNoDoubleClickListener() {
            // Same lazily built list dialog as the other option rows; setLockInfo fills this row's
            // text from getRearRadarDistance.
            BottomListDialog rearRadarDistanceDialog;
            @Override
            public void onClickEvent(View v) {
                if (rearRadarDistanceDialog == null) {
                    rearRadarDistanceDialog = new BottomListDialog(getContext());
                    List<String> messageList =  RearRadarDistanceEnum.getMessageList();
                    rearRadarDistanceDialog.setContent(R.string.f_lock_set_rear_radar_distance, messageList);
                    rearRadarDistanceDialog.setOnItemClickListener(new BottomListDialog.OnItemClickListener() {
                        @Override
                        public void onClick(int position, String item) {
                            if (Lock.isInit(getMac())) {
                                getPresenter().setRearRadarDistanceClick(RearRadarDistanceEnum.parseByDisplayName(item).getType());
                            } else {
                                lockWakeUpBottomDialog.show();
                                lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getPresenter().setRearRadarDistanceClick(RearRadarDistanceEnum.parseByDisplayName(item).getType()));
                            }
                        }
                    });
                }
                rearRadarDistanceDialog.show();
            }
        });
        // 监测距离
        getBinder().formMonitoringDistance.setOnClickListener(new OnNoDoubleClickListener() {
            // The chosen LockMonitorDistanceEnum's type is sent; the row itself is visible only
            // while radar monitoring is on, as decided in setRadarMonitorValue.
            BottomListDialog monitorDistanceDialog;
            @Override
            public void onClickEvent(View v) {
                if (monitorDistanceDialog == null) {
                    monitorDistanceDialog = new BottomListDialog(getContext());
                    List<String> messageList =  LockMonitorDistanceEnum.getMessageList();
                    monitorDistanceDialog.setContent(R.string.f_lock_set_monitoring_distance, messageList);
                    monitorDistanceDialog.setOnItemClickListener(new BottomListDialog.OnItemClickListener() {
                        @Override
                        public void onClick(int position, String item) {
                            if (Lock.isInit(getMac())) {
                                getPresenter().setMonitorDistanceClick(LockMonitorDistanceEnum.parseByDisplayName(item).getType());
                            } else {
                                lockWakeUpBottomDialog.show();
                                lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getPresenter().setMonitorDistanceClick(LockMonitorDistanceEnum.parseByDisplayName(item).getType()));
                            }
                        }
                    });
                }
                monitorDistanceDialog.show();
            }
        });
        getBinder().formMonitoringDistance.setOnLeftIconClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                BottomTipsDialog tipsDialog = new BottomTipsDialog(getContext());
                tipsDialog.setTitle(getString(R.string.lock_safe_set_monitoring_distance));
                tipsDialog.setTips(getString(R.string.lock_safe_set_monitoring_distance_tips));
                tipsDialog.show();
            }
        });
        // 监测间隔
        getBinder().formMonitoringInterval.setOnClickListener(new OnNoDoubleClickListener() {
            // The chosen LockMonitorIntervalEnum's type is sent; like the distance row, its
            // visibility follows the radar state through setRadarMonitorValue.
            BottomListDialog monitorIntervalDialog;
            @Override
            public void onClickEvent(View v) {
                if (monitorIntervalDialog == null) {
                    monitorIntervalDialog = new BottomListDialog(getContext());
                    List<String> messageList =  LockMonitorIntervalEnum.getMessageList();
                    monitorIntervalDialog.setContent(R.string.f_lock_set_monitoring_interval, messageList);
                    monitorIntervalDialog.setOnItemClickListener(new BottomListDialog.OnItemClickListener() {
                        @Override
                        public void onClick(int position, String item) {
                            if (Lock.isInit(getMac())) {
                                getPresenter().setMonitorIntervalClick(LockMonitorIntervalEnum.parseByDisplayName(item).getType());
                            } else {
                                lockWakeUpBottomDialog.show();
                                lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getPresenter().setMonitorIntervalClick(LockMonitorIntervalEnum.parseByDisplayName(item).getType()));
                            }
                        }
                    });
                }
                monitorIntervalDialog.show();
            }
        });
        // 场景模式
        getBinder().formSceneMode.setOnClickListener(new OnNoDoubleClickListener() {
            // Scene mode differs from the other lists. Picking CUSTOM sends nothing and only
            // reveals the capture-interval seek bar, whose release then sends the value. Any other
            // mode sends itself together with its preset time.
            BottomListDialog sceneModeDialog;
            @Override
            public void onClickEvent(View v) {
                if (sceneModeDialog == null) {
                    sceneModeDialog = new BottomListDialog(getContext());
                    List<String> messageList = LockProfileModeEnum.getMessageList();
                    sceneModeDialog.setContent(R.string.v_lock_set_scene_mode, messageList);
                    sceneModeDialog.setOnItemClickListener(new BottomListDialog.OnItemClickListener() {
                        @Override
                        public void onClick(int position, String item) {
                            // CUSTOM is matched on its display text; the row shows that text and
                            // the seek bar group appears, leaving the actual threshold to the seek
                            // bar listener further down.
                            if (StringUtils.equals(item, LockProfileModeEnum.CUSTOM.getMessage())) {
                                getBinder().formSceneMode.setContent(item);
                                sceneCustomGroup(View.VISIBLE);
                                return;
                            }
                            // Resolved once before the gate and assigned once, so the deferred
                            // lambda can capture it and sends the same enum and time as the
                            // immediate call.
                            LockProfileModeEnum lpme = LockProfileModeEnum.parseByDisplayName(item);
                            if (Lock.isInit(getMac())) {
                                getPresenter().setLoiteringCaptureThresholdClick(lpme, lpme.getTime());
                            } else {
                                lockWakeUpBottomDialog.show();
                                lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getPresenter().setLoiteringCaptureThresholdClick(lpme, lpme.getTime()));
                            }
                        }
                    });
                }
                sceneModeDialog.show();
            }
        });
        getBinder().formSceneMode.setOnLeftIconClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                BottomTipsDialog tipsDialog = new BottomTipsDialog(getContext());
                tipsDialog.setTitle(getString(R.string.v_lock_set_scene_mode));
                tipsDialog.setTips(getString(R.string.v_lock_set_scene_mode_tips));
                tipsDialog.show();
            }
        });
        // 自动复位间隔
        getBinder().formHoverReset.setOnClickListener(new OnNoDoubleClickListener() {
            // Hover reset sends getValue rather than getType, unlike the other lists, and
            // setLockInfo maps the stored interval back to a text through parseByType.
            BottomListDialog hoverResetDialog;
            @Override
            public void onClickEvent(View v) {
                if (hoverResetDialog == null) {
                    hoverResetDialog = new BottomListDialog(getContext());
                    List<String> messageList =  LockHoverResetEnum.getMessageList();
                    hoverResetDialog.setContent(R.string.f_lock_set_hover_reset, messageList);
                    hoverResetDialog.setOnItemClickListener(new BottomListDialog.OnItemClickListener() {
                        @Override
                        public void onClick(int position, String item) {
                            if (Lock.isInit(getMac())) {
                                getPresenter().setHoverResetClick(LockHoverResetEnum.parseByDisplayName(item).getValue());
                            } else {
                                lockWakeUpBottomDialog.show();
                                lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getPresenter().setHoverResetClick(LockHoverResetEnum.parseByDisplayName(item).getValue()));
                            }
                        }
                    });
                }
                hoverResetDialog.show();
            }
        });
        getBinder().formHoverReset.setOnLeftIconClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                BottomTipsDialog tipsDialog = new BottomTipsDialog(getContext());
                tipsDialog.setTitle(getString(R.string.f_lock_set_hover_reset));
                tipsDialog.setTips(getString(R.string.f_lock_set_hover_reset_tips));
                tipsDialog.show();
            }
        });
        // 徘徊抓拍间隔
        getBinder().layoutWanderCaptureInterval.isbFaceWaitingCaptureThreshold.setOnSeekChangeListener(new SimpleOnSeekChangeListener() {
            @Override
            public void onStopTrackingTouch(int position, int progress) {
                if (Lock.isInit(getMac())) {
                    // Each release always sends CUSTOM with the raw progress, so moving this bar
                    // sets the custom profile with that threshold; setLockInfo restores the bar
                    // from getLoiteringCaptureThreshold.
                    getPresenter().setLoiteringCaptureThresholdClick(LockProfileModeEnum.CUSTOM, progress);
                } else {
                    lockWakeUpBottomDialog.show();
                    lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> {
                        getPresenter().setLoiteringCaptureThresholdClick(LockProfileModeEnum.CUSTOM, progress);
                    });
                }
            }
        });
        // 斜插报警
        getBinder().formObliqueAlarm.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (Lock.isInit(getMac())) {
                getPresenter().setObliqueAlarmClick(isChecked ? 1 : 0);
            } else {
                lockWakeUpBottomDialog.show();
                lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getPresenter().setObliqueAlarmClick(isChecked ? 1 : 0));
            }
        });
        // 布防电源
        getBinder().formDefencePower.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (Lock.isInit(getMac())) {
                getPresenter().setDefencePowerClick(isChecked ? 1 : 0);
            } else {
                lockWakeUpBottomDialog.show();
                lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getPresenter().setDefencePowerClick(isChecked ? 1 : 0));
            }
        });
    }

    /**
     * Left empty; the request is made in loadDataAfterAnimation instead.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {
        // Fetches the lock info for the id read in initData once the enter animation is over;
        // setLockInfo is the method here that stores such a result and fills the screen.
        getPresenter().getLockInfo(deviceId);
    }

    /**
     * Reads the MAC from the current lock info, so it requires setLockInfo to have run; every edit
     * handler calls it to choose between sending now and showing the wake-up dialog.
     */
    public String getMac() {
        return lockInfo.getMac();
    }

    /**
     * Rebuilds the whole screen from a LockInfoResult and keeps it in lockInfo for getMac and
     * setRadarMonitorValue.
     */
    public void setLockInfo(LockInfoResult lockInfo) {
        this.lockInfo = lockInfo;
        // Both objects are used below without null checks, so the result must carry both.
        LockInfoConfigShowConfig showConfig = lockInfo.getConfigShowConfig();
        LockInfoConfigInfo configInfo = lockInfo.getConfigInfo();

        // 童锁
        getBinder().formChildLock.setVisibility(showConfig.isChildLock() ? View.VISIBLE : View.GONE);
        // Objects.equals lets a null field count as off instead of failing; only the value 1
        // checks the switch, matching the 1/0 that the listeners send.
        getBinder().formChildLock.setChecked(Objects.equals(configInfo.getChildLock(), 1));
        // 电子连锁，防误锁
        getBinder().formAntiLock.setVisibility(showConfig.getElectronicInterlocking() ? View.VISIBLE : View.GONE);
        getBinder().formAntiLock.setChecked(Objects.equals(configInfo.getElectronicInterlocking(), 1));
        // 室内电子联锁
        getBinder().formIndoorElectronicInterlocking.setVisibility(showConfig.getIndoorElectronicInterlocking() ? View.VISIBLE : View.GONE);
        getBinder().formIndoorElectronicInterlocking.setChecked(Objects.equals(configInfo.getIndoorElectronicInterlocking(), 1));
        // 后雷达电源开关
        getBinder().formRearRadarPower.setVisibility(showConfig.isRearRadarPower() ? View.VISIBLE : View.GONE);
        getBinder().formRearRadarPower.setChecked(Objects.equals(configInfo.getRearRadarPower(), 1));
        // This row gets only its text here, looked up by parse from the stored distance code.
        getBinder().formRearRadarDistance.setContent(RearRadarDistanceEnum.parse(configInfo.getRearRadarDistance()).getMessage());
        // 布防电源
        getBinder().formDefencePower.setVisibility(showConfig.getDefencePower() ? View.VISIBLE : View.GONE);
        getBinder().formDefencePower.setChecked(Objects.equals(configInfo.getDefencePower(), 1));
        // 斜插报警
        getBinder().formObliqueAlarm.setVisibility(showConfig.getObliqueAlarm()? View.VISIBLE : View.GONE);
        getBinder().formObliqueAlarm.setChecked(Objects.equals(configInfo.getObliqueAlarm(), 1));
        // 告警状态
        getBinder().formAlarmStatus.setVisibility(showConfig.getAlarmStatus()? View.VISIBLE : View.GONE);
        getBinder().formAlarmStatus.setChecked(Objects.equals(configInfo.getAlarmStatus(), 1));
        // 撬锁报警状态
        getBinder().formAntiPryingAlarm.setVisibility(showConfig.getAntiPryingAlarmStatus() ? View.VISIBLE : View.GONE);
        getBinder().formAntiPryingAlarm.setChecked(Objects.equals(configInfo.getAntiPryingAlarmStatus(), 1));
        // 人脸识别
        getBinder().formFaceStatus.setVisibility(showConfig.getFaceStatus() ? View.VISIBLE : View.GONE);
        getBinder().formFaceStatus.setChecked(Objects.equals(configInfo.getFaceStatus(), 1));
        // 人脸识别触发
        getBinder().formFaceTrigger.setVisibility(showConfig.getFaceTrigger() ? View.VISIBLE : View.GONE);
        // Sets the trigger text and, through setFaceTriggerValue, shows the anti-turning block
        // only when the trigger is AUTO.
        setFaceTriggerValue(configInfo.getFaceTrigger());
        // 人脸识别防回头
        boolean isFaceAntiSpoofing =  Objects.equals(configInfo.getFaceAntiSpoofing(), 1);
        LogUtils.d(isFaceAntiSpoofing);
        // Unlike the other switches, this one is restored with setCheckedImmediatelyNoEvent. The
        // row below it is visible only while anti-turning is on; for example, a stored 0 or null
        // hides it.
        getBinder().layoutFaceTrigger.sbFaceAntiSpoofing.setCheckedImmediatelyNoEvent(isFaceAntiSpoofing);
        getBinder().layoutFaceTrigger.islFaceAntiSpoofing.setVisibility(isFaceAntiSpoofing ? View.VISIBLE : View.GONE);
        // A null inhibition time leaves the seek bar at its current position instead of resetting
        // it.
        if (configInfo.getFaceAntiSpoofingInhibitionTime() != null)
            getBinder().layoutFaceTrigger.isbFaceAntiSpoofing.setProgress(configInfo.getFaceAntiSpoofingInhibitionTime());
        // 安全模式状态设置
        getBinder().formSafeMode.setVisibility(showConfig.getSafeModeStatus() ? View.VISIBLE : View.GONE);
        getBinder().formSafeMode.setChecked(Objects.equals(configInfo.getSafeModeStatus(), 1));
        // 雷达监测
        getBinder().formRadarMonitoring.setVisibility(showConfig.getRadarStatus()? View.VISIBLE : View.GONE);
        // lockInfo is already assigned at the top of this method, which setRadarMonitorValue needs
        // because it reads showConfig from the field. Its nested sceneGroup call reads the scene
        // mode text from before that text is set below, and the custom group visibility it chooses
        // is overridden by the final check of this method.
        setRadarMonitorValue(configInfo.getRadarStatus());
        // 监测距离
        getBinder().formMonitoringDistance.setContent(LockMonitorDistanceEnum.parse(configInfo.getMonitorDistance()).getMessage());
        // 监测间隔
        getBinder().formMonitoringInterval.setContent(LockMonitorIntervalEnum.parse(configInfo.getMonitorInterval()).getMessage());
        // 自动复位间隔
        getBinder().formHoverReset.setContent(LockHoverResetEnum.parseByType(configInfo.getRadarDetectionResetInterval()).getMessage());
        // 徘徊抓拍间隔
        if (configInfo.getLoiteringCaptureThreshold() != null) {
            // A null threshold leaves the bar unchanged; the same threshold also chooses the scene
            // mode text below.
            getBinder().layoutWanderCaptureInterval.isbFaceWaitingCaptureThreshold.setProgress(configInfo.getLoiteringCaptureThreshold());
        }
        // 场景模式
        LockProfileModeEnum lpme = LockProfileModeEnum.parseByTime(configInfo.getLoiteringCaptureThreshold());
        // The displayed mode is derived from the stored threshold via parseByTime; getProfileMode
        // is consulted only for the custom group check that follows.
        getBinder().formSceneMode.setContent(lpme.getMessage());
        // The capture-interval group is shown only when both hold: profile mode equals CUSTOM's
        // type and radar status is 1. For example, a custom profile with radar off keeps it
        // hidden, in line with sceneGroup hiding scene rows while radar is off.
        if (Objects.equals(configInfo.getProfileMode(), LockProfileModeEnum.CUSTOM.getType()) && Objects.equals(configInfo.getRadarStatus(), 1)) {
            sceneCustomGroup(View.VISIBLE);
        } else {
            sceneCustomGroup(View.GONE);
        }

    }

    public void setFaceTriggerValue(Integer faceTrigger) {
        // Parses the stored code into LockFaceTriggerEnum; the message fills the row, and the
        // comparison with AUTO decides whether the anti-turning layout is shown.
        LockFaceTriggerEnum lfte = LockFaceTriggerEnum.parse(faceTrigger);
        getBinder().formFaceTrigger.setContent(lfte.getMessage());
        // 仅在自动触发时展示
        getBinder().layoutFaceTrigger.getRoot().setVisibility(lfte == LockFaceTriggerEnum.AUTO ? View.VISIBLE : View.GONE);
    }
    /**
     * 修改UI展示
     */
    public void setRadarMonitorValue(Integer radarMonitor) {
        // Only 1 counts as open; null or any other code hides all the dependent rows.
        boolean open = Objects.equals(radarMonitor, 1);
        if (open) {
            // Reads the field, so lockInfo must be set; each dependent row is then shown only if
            // its own showConfig flag allows it.
            LockInfoConfigShowConfig showConfig = lockInfo.getConfigShowConfig();
            getBinder().formRadarMonitoring.setChecked(true);
            getBinder().formMonitoringDistance.setVisibility(showConfig.getMonitorDistance() ? View.VISIBLE : View.GONE);
            getBinder().formMonitoringInterval.setVisibility(showConfig.getMonitorInterval() ? View.VISIBLE : View.GONE);

            // 场景
            sceneGroup(showConfig.getLoiteringCaptureThreshold() ? View.VISIBLE : View.GONE);
        } else {
            // With radar off, every dependent row is hidden whatever showConfig says.
            getBinder().formRadarMonitoring.setChecked(false);
            getBinder().formMonitoringDistance.setVisibility(View.GONE);
            getBinder().formMonitoringInterval.setVisibility(View.GONE);

            // 场景
            sceneGroup(View.GONE);
        }
    }

    /**
     * 修改场景相关UI展示
     */
    private void sceneGroup(int visibility) {
        // Scene mode and hover reset always share one visibility.
        getBinder().formSceneMode.setVisibility(visibility);
        getBinder().formHoverReset.setVisibility(visibility);
        // Decided from the mode row's current text, so the custom seek bar follows whatever text
        // the row holds at the moment this runs; it is shown only when that text parses to CUSTOM
        // and the group is being shown.
        LockProfileModeEnum profileMode = LockProfileModeEnum.parseByDisplayName(getBinder().formSceneMode.getContent());
        if (profileMode == LockProfileModeEnum.CUSTOM && visibility == View.VISIBLE) {
            sceneCustomGroup(visibility);
        } else {
            // 不展示自定义ui
            sceneCustomGroup(View.GONE);
        }
    }

    /**
     * 设置自定义模式下徘徊抓拍间隔的显示状态
     */
    private void sceneCustomGroup(int visibility) {
        // Toggles only the root of the capture-interval layout; called from the scene dialog, from
        // sceneGroup and at the end of setLockInfo.
        getBinder().layoutWanderCaptureInterval.getRoot().setVisibility(visibility);
    }

    /**
     * Opts in to the transfer view that initView puts into its loading state.
     */
    @Override
    public boolean injectTransfer() {
        return true;
    }

}
