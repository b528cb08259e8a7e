/*
 * Inflates or binds the lock function settings layout and exposes 57 of its child views, plus the
 * root, as typed final fields. The inflate overloads build the view tree from
 * R.layout.layout_lock_function and pass the root to bind. bind looks up every child by resource
 * ID in a fixed order and hands them all to the private constructor. The result is all-or-nothing:
 * either every view is found and a binding with all fields set is returned, or bind throws on the
 * first missing ID. Callers therefore never receive a partly filled binding.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.talmerel.arch.view.custom.CommonFormView;
import com.dalbezo.arch.ui.button.SwitchButton;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * 门锁功能设置面板的视图绑定。
 */
public final class LayoutLockFunctionBinding implements ViewBinding {
    /**
     * Top of the inflated tree, returned by getRoot. bind casts the view it is given to
     * LinearLayout before storing it here, so a layout whose root element is another type fails
     * with a ClassCastException instead of producing a binding.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * The CommonFormView rows from here on are looked up by ID in bind in the same alphabetical
     * order they are declared. If any one is absent, no binding is created at all.
     */
    @NonNull
    public final CommonFormView formAlarmStatus;
    @NonNull
    public final CommonFormView formAntiLockTips;
    @NonNull
    public final CommonFormView formAntiPryingAlarm;
    @NonNull
    public final CommonFormView formDefencePower;
    @NonNull
    public final CommonFormView formElectronicInterlocking;
    @NonNull
    public final CommonFormView formExclusiveCard;
    @NonNull
    public final CommonFormView formFaceStatus;
    @NonNull
    public final CommonFormView formFaceTrigger;
    @NonNull
    public final CommonFormView formFingerPower;
    @NonNull
    public final CommonFormView formHoverReset;
    @NonNull
    public final CommonFormView formI7VoiceStatus;
    @NonNull
    public final CommonFormView formIndoorElectronicInterlocking;
    @NonNull
    public final CommonFormView formKeyTips;
    @NonNull
    public final CommonFormView formLanguage;
    @NonNull
    public final CommonFormView formLockClickDelay;
    @NonNull
    public final CommonFormView formMonitoringDistance;
    @NonNull
    public final CommonFormView formMonitoringInterval;
    @NonNull
    public final CommonFormView formMotorTorque;
    @NonNull
    public final CommonFormView formObliqueAlarm;
    @NonNull
    public final CommonFormView formOpenDirection;
    @NonNull
    public final CommonFormView formOtaUpdate;
    @NonNull
    public final CommonFormView formPassStatus;
    @NonNull
    public final CommonFormView formR7PassStatus;
    @NonNull
    public final CommonFormView formR7VoiceStatus;
    @NonNull
    public final CommonFormView formRadarMonitoring;
    @NonNull
    public final CommonFormView formSafeMode;
    @NonNull
    public final CommonFormView formSceneMode;
    /**
     * Unlike the other form-prefixed fields, this one is typed FrameLayout. Its ID must resolve to
     * a FrameLayout or a subclass in the layout, or the typed lookup in bind cannot yield a usable
     * reference.
     */
    @NonNull
    public final FrameLayout formSceneModeSet;
    @NonNull
    public final CommonFormView formSceneModeSetTips;
    @NonNull
    public final CommonFormView formSpyholePower;
    @NonNull
    public final CommonFormView formVolume;
    @NonNull
    public final CommonFormView formWifiSetting;
    /**
     * The three IndicatorSeekBar fields come from an external widget library. They are bound like
     * any other view, with no configuration applied here.
     */
    @NonNull
    public final IndicatorSeekBar isbFaceAntiSpoofing;
    @NonNull
    public final IndicatorSeekBar isbFaceWaitingCaptureThreshold;
    @NonNull
    public final IndicatorSeekBar isbTimingLock;
    /**
     * These FrameLayout fields and the LinearLayout groups that follow are held as plain
     * containers. Callers can show, hide or fill them without searching the tree again.
     */
    @NonNull
    public final FrameLayout islFaceAntiSpoofing;
    @NonNull
    public final FrameLayout islTimingLock;
    @NonNull
    public final LinearLayout llFaceAntiSpoofing;
    @NonNull
    public final LinearLayout llOpenPush;
    @NonNull
    public final LinearLayout llPassMode;
    @NonNull
    public final LinearLayout llR7Fun;
    /**
     * Although it shares the ll prefix with the LinearLayout fields around it, this field is a
     * CommonFormView, as are llSyncAuth, llSyncEle, llSyncLockConfig and llSyncTime. Code using
     * them should rely on the declared type, not on the prefix.
     */
    @NonNull
    public final CommonFormView llReset;
    @NonNull
    public final LinearLayout llSceneModeDivider;
    @NonNull
    public final LinearLayout llSpyhole;
    @NonNull
    public final CommonFormView llSyncAuth;
    @NonNull
    public final LinearLayout llSyncCard;
    @NonNull
    public final CommonFormView llSyncEle;
    @NonNull
    public final CommonFormView llSyncLockConfig;
    @NonNull
    public final CommonFormView llSyncTime;
    @NonNull
    public final LinearLayout llTimingLockTitle;
    /**
     * The two SwitchButton toggles come from the dalbezo UI library. Their checked state is not
     * read or set in this class.
     */
    @NonNull
    public final SwitchButton sbFaceAntiSpoofing;
    @NonNull
    public final SwitchButton sbTimingLock;
    @NonNull
    public final CommonFormView switchMute;
    /**
     * The four AppCompatTextView fields close the list. Their text comes from the layout or is set
     * later by callers, never here.
     */
    @NonNull
    public final AppCompatTextView tagMust;
    @NonNull
    public final AppCompatTextView tagMust1;
    @NonNull
    public final AppCompatTextView tvTimingLockTips;
    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * The constructor is private, so the only way to get an instance is through bind or the
     * inflate overloads. This guarantees every argument has already passed bind's null check.
     */
    private LayoutLockFunctionBinding(@NonNull LinearLayout rootView,
            @NonNull CommonFormView formAlarmStatus,
            @NonNull CommonFormView formAntiLockTips,
            @NonNull CommonFormView formAntiPryingAlarm,
            @NonNull CommonFormView formDefencePower,
            @NonNull CommonFormView formElectronicInterlocking,
            @NonNull CommonFormView formExclusiveCard,
            @NonNull CommonFormView formFaceStatus,
            @NonNull CommonFormView formFaceTrigger,
            @NonNull CommonFormView formFingerPower,
            @NonNull CommonFormView formHoverReset,
            @NonNull CommonFormView formI7VoiceStatus,
            @NonNull CommonFormView formIndoorElectronicInterlocking,
            @NonNull CommonFormView formKeyTips,
            @NonNull CommonFormView formLanguage,
            @NonNull CommonFormView formLockClickDelay,
            @NonNull CommonFormView formMonitoringDistance,
            @NonNull CommonFormView formMonitoringInterval,
            @NonNull CommonFormView formMotorTorque,
            @NonNull CommonFormView formObliqueAlarm,
            @NonNull CommonFormView formOpenDirection,
            @NonNull CommonFormView formOtaUpdate,
            @NonNull CommonFormView formPassStatus,
            @NonNull CommonFormView formR7PassStatus,
            @NonNull CommonFormView formR7VoiceStatus,
            @NonNull CommonFormView formRadarMonitoring,
            @NonNull CommonFormView formSafeMode,
            @NonNull CommonFormView formSceneMode,
            @NonNull FrameLayout formSceneModeSet,
            @NonNull CommonFormView formSceneModeSetTips,
            @NonNull CommonFormView formSpyholePower,
            @NonNull CommonFormView formVolume,
            @NonNull CommonFormView formWifiSetting,
            @NonNull IndicatorSeekBar isbFaceAntiSpoofing,
            @NonNull IndicatorSeekBar isbFaceWaitingCaptureThreshold,
            @NonNull IndicatorSeekBar isbTimingLock,
            @NonNull FrameLayout islFaceAntiSpoofing,
            @NonNull FrameLayout islTimingLock,
            @NonNull LinearLayout llFaceAntiSpoofing,
            @NonNull LinearLayout llOpenPush,
            @NonNull LinearLayout llPassMode,
            @NonNull LinearLayout llR7Fun,
            @NonNull CommonFormView llReset,
            @NonNull LinearLayout llSceneModeDivider,
            @NonNull LinearLayout llSpyhole,
            @NonNull CommonFormView llSyncAuth,
            @NonNull LinearLayout llSyncCard,
            @NonNull CommonFormView llSyncEle,
            @NonNull CommonFormView llSyncLockConfig,
            @NonNull CommonFormView llSyncTime,
            @NonNull LinearLayout llTimingLockTitle,
            @NonNull SwitchButton sbFaceAntiSpoofing,
            @NonNull SwitchButton sbTimingLock,
            @NonNull CommonFormView switchMute,
            @NonNull AppCompatTextView tagMust,
            @NonNull AppCompatTextView tagMust1,
            @NonNull AppCompatTextView tvTimingLockTips,
            @NonNull AppCompatTextView tvTitle) {
        // The assignments are plain reference copies into final fields. The views stay owned by
        // the view hierarchy, and the binding only keeps handles to them for its lifetime.
        this.rootView = rootView;
        this.formAlarmStatus = formAlarmStatus;
        this.formAntiLockTips = formAntiLockTips;
        this.formAntiPryingAlarm = formAntiPryingAlarm;
        this.formDefencePower = formDefencePower;
        this.formElectronicInterlocking = formElectronicInterlocking;
        this.formExclusiveCard = formExclusiveCard;
        this.formFaceStatus = formFaceStatus;
        this.formFaceTrigger = formFaceTrigger;
        this.formFingerPower = formFingerPower;
        this.formHoverReset = formHoverReset;
        this.formI7VoiceStatus = formI7VoiceStatus;
        this.formIndoorElectronicInterlocking = formIndoorElectronicInterlocking;
        this.formKeyTips = formKeyTips;
        this.formLanguage = formLanguage;
        this.formLockClickDelay = formLockClickDelay;
        this.formMonitoringDistance = formMonitoringDistance;
        this.formMonitoringInterval = formMonitoringInterval;
        this.formMotorTorque = formMotorTorque;
        this.formObliqueAlarm = formObliqueAlarm;
        this.formOpenDirection = formOpenDirection;
        this.formOtaUpdate = formOtaUpdate;
        this.formPassStatus = formPassStatus;
        this.formR7PassStatus = formR7PassStatus;
        this.formR7VoiceStatus = formR7VoiceStatus;
        this.formRadarMonitoring = formRadarMonitoring;
        this.formSafeMode = formSafeMode;
        this.formSceneMode = formSceneMode;
        this.formSceneModeSet = formSceneModeSet;
        this.formSceneModeSetTips = formSceneModeSetTips;
        this.formSpyholePower = formSpyholePower;
        this.formVolume = formVolume;
        this.formWifiSetting = formWifiSetting;
        this.isbFaceAntiSpoofing = isbFaceAntiSpoofing;
        this.isbFaceWaitingCaptureThreshold = isbFaceWaitingCaptureThreshold;
        this.isbTimingLock = isbTimingLock;
        this.islFaceAntiSpoofing = islFaceAntiSpoofing;
        this.islTimingLock = islTimingLock;
        this.llFaceAntiSpoofing = llFaceAntiSpoofing;
        this.llOpenPush = llOpenPush;
        this.llPassMode = llPassMode;
        this.llR7Fun = llR7Fun;
        this.llReset = llReset;
        this.llSceneModeDivider = llSceneModeDivider;
        this.llSpyhole = llSpyhole;
        this.llSyncAuth = llSyncAuth;
        this.llSyncCard = llSyncCard;
        this.llSyncEle = llSyncEle;
        this.llSyncLockConfig = llSyncLockConfig;
        this.llSyncTime = llSyncTime;
        this.llTimingLockTitle = llTimingLockTitle;
        this.sbFaceAntiSpoofing = sbFaceAntiSpoofing;
        this.sbTimingLock = sbTimingLock;
        this.switchMute = switchMute;
        this.tagMust = tagMust;
        this.tagMust1 = tagMust1;
        this.tvTimingLockTips = tvTimingLockTips;
        this.tvTitle = tvTitle;
    }

    /**
     * Satisfies ViewBinding.getRoot with the narrower LinearLayout return type. Callers such as
     * setContentView or a fragment's onCreateView can use the result directly as the panel's top
     * view.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload for inflating without a parent. With a null parent, LayoutInflater
     * cannot build LayoutParams from the root element's layout_ attributes, so those attributes
     * are ignored until the view is added to a container.
     */
    @NonNull
    public static LayoutLockFunctionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the code calls parent.addView
     * directly. When it is false, parent is used only to build LayoutParams for the root.
     */
    @NonNull
    public static LayoutLockFunctionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always passed as false. With true, LayoutInflater returns the parent
        // instead of the inflated root, and bind would then search the wrong view and cast a
        // foreign container to LinearLayout.
        View root = inflater.inflate(R.layout.layout_lock_function, parent, false);
        // Attaching by hand after inflation keeps the two steps separate. The LayoutParams come
        // from parent, while the view handed to bind is still the layout's own root.
        if (attachToParent) {
            parent.addView(root);
        }
        // The binding is built only after any attach step. A missing ID therefore throws after the
        // root may already sit inside parent.
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds all 57 IDs, whether just inflated or already on
     * screen, for example a view from an inflated include. ViewBindings.findChildViewById searches
     * only the children of rootView, never rootView itself. rootView must therefore be a ViewGroup
     * containing the IDs below it.
     */
    @NonNull
    public static LayoutLockFunctionBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so when a lookup fails it still holds the ID that was
        // not found. The error message after the labelled block reads it from there.
        int id = R.id.form_alarm_status;
        // The labelled block gives one shared exit for every failed lookup. A break jumps past the
        // return straight to the exception code. The label and the later String local are both
        // named missingId without conflict, because Java keeps labels in a separate namespace.
        missingId: {
        // Each lookup's result is assigned to the type on its left without an explicit cast. If
        // the layout gave this ID to a view of an incompatible type, the failure would surface as
        // a ClassCastException, not as the missing-ID error.
        CommonFormView formAlarmStatus = ViewBindings.findChildViewById(rootView, id);
        if (formAlarmStatus == null) {
            // Stops at the first absent view, so the remaining lookups never run. Suppose
            // form_alarm_status exists but form_anti_lock_tips does not: id then holds
            // R.id.form_anti_lock_tips, and only that name appears in the exception.
            break missingId;
        }
        id = R.id.form_anti_lock_tips;
        CommonFormView formAntiLockTips = ViewBindings.findChildViewById(rootView, id);
        if (formAntiLockTips == null) {
            break missingId;
        }
        id = R.id.form_anti_prying_alarm;
        CommonFormView formAntiPryingAlarm = ViewBindings.findChildViewById(rootView, id);
        if (formAntiPryingAlarm == null) {
            break missingId;
        }
        id = R.id.form_defence_power;
        CommonFormView formDefencePower = ViewBindings.findChildViewById(rootView, id);
        if (formDefencePower == null) {
            break missingId;
        }
        id = R.id.form_electronic_interlocking;
        CommonFormView formElectronicInterlocking = ViewBindings.findChildViewById(rootView, id);
        if (formElectronicInterlocking == null) {
            break missingId;
        }
        id = R.id.form_exclusive_card;
        CommonFormView formExclusiveCard = ViewBindings.findChildViewById(rootView, id);
        if (formExclusiveCard == null) {
            break missingId;
        }
        id = R.id.form_face_status;
        CommonFormView formFaceStatus = ViewBindings.findChildViewById(rootView, id);
        if (formFaceStatus == null) {
            break missingId;
        }
        id = R.id.form_face_trigger;
        CommonFormView formFaceTrigger = ViewBindings.findChildViewById(rootView, id);
        if (formFaceTrigger == null) {
            break missingId;
        }
        id = R.id.form_finger_power;
        CommonFormView formFingerPower = ViewBindings.findChildViewById(rootView, id);
        if (formFingerPower == null) {
            break missingId;
        }
        id = R.id.form_hover_reset;
        CommonFormView formHoverReset = ViewBindings.findChildViewById(rootView, id);
        if (formHoverReset == null) {
            break missingId;
        }
        id = R.id.form_i7_voice_status;
        CommonFormView formI7VoiceStatus = ViewBindings.findChildViewById(rootView, id);
        if (formI7VoiceStatus == null) {
            break missingId;
        }
        id = R.id.form_indoor_electronic_interlocking;
        CommonFormView formIndoorElectronicInterlocking = ViewBindings.findChildViewById(rootView, id);
        if (formIndoorElectronicInterlocking == null) {
            break missingId;
        }
        id = R.id.form_key_tips;
        CommonFormView formKeyTips = ViewBindings.findChildViewById(rootView, id);
        if (formKeyTips == null) {
            break missingId;
        }
        id = R.id.form_language;
        CommonFormView formLanguage = ViewBindings.findChildViewById(rootView, id);
        if (formLanguage == null) {
            break missingId;
        }
        id = R.id.form_lock_click_delay;
        CommonFormView formLockClickDelay = ViewBindings.findChildViewById(rootView, id);
        if (formLockClickDelay == null) {
            break missingId;
        }
        id = R.id.form_monitoring_distance;
        CommonFormView formMonitoringDistance = ViewBindings.findChildViewById(rootView, id);
        if (formMonitoringDistance == null) {
            break missingId;
        }
        id = R.id.form_monitoring_interval;
        CommonFormView formMonitoringInterval = ViewBindings.findChildViewById(rootView, id);
        if (formMonitoringInterval == null) {
            break missingId;
        }
        id = R.id.form_motor_torque;
        CommonFormView formMotorTorque = ViewBindings.findChildViewById(rootView, id);
        if (formMotorTorque == null) {
            break missingId;
        }
        id = R.id.form_oblique_alarm;
        CommonFormView formObliqueAlarm = ViewBindings.findChildViewById(rootView, id);
        if (formObliqueAlarm == null) {
            break missingId;
        }
        id = R.id.form_open_direction;
        CommonFormView formOpenDirection = ViewBindings.findChildViewById(rootView, id);
        if (formOpenDirection == null) {
            break missingId;
        }
        id = R.id.form_ota_update;
        CommonFormView formOtaUpdate = ViewBindings.findChildViewById(rootView, id);
        if (formOtaUpdate == null) {
            break missingId;
        }
        id = R.id.form_pass_status;
        CommonFormView formPassStatus = ViewBindings.findChildViewById(rootView, id);
        if (formPassStatus == null) {
            break missingId;
        }
        id = R.id.form_r7_pass_status;
        CommonFormView formR7PassStatus = ViewBindings.findChildViewById(rootView, id);
        if (formR7PassStatus == null) {
            break missingId;
        }
        id = R.id.form_r7_voice_status;
        CommonFormView formR7VoiceStatus = ViewBindings.findChildViewById(rootView, id);
        if (formR7VoiceStatus == null) {
            break missingId;
        }
        id = R.id.form_radar_monitoring;
        CommonFormView formRadarMonitoring = ViewBindings.findChildViewById(rootView, id);
        if (formRadarMonitoring == null) {
            break missingId;
        }
        id = R.id.form_safe_mode;
        CommonFormView formSafeMode = ViewBindings.findChildViewById(rootView, id);
        if (formSafeMode == null) {
            break missingId;
        }
        id = R.id.form_scene_mode;
        CommonFormView formSceneMode = ViewBindings.findChildViewById(rootView, id);
        if (formSceneMode == null) {
            break missingId;
        }
        // The lookup is typed FrameLayout to match the field. A layout change that turns this view
        // into a CommonFormView needs the field, the constructor parameter and this line changed
        // together.
        id = R.id.form_scene_mode_set;
        FrameLayout formSceneModeSet = ViewBindings.findChildViewById(rootView, id);
        if (formSceneModeSet == null) {
            break missingId;
        }
        id = R.id.form_scene_mode_set_tips;
        CommonFormView formSceneModeSetTips = ViewBindings.findChildViewById(rootView, id);
        if (formSceneModeSetTips == null) {
            break missingId;
        }
        id = R.id.form_spyhole_power;
        CommonFormView formSpyholePower = ViewBindings.findChildViewById(rootView, id);
        if (formSpyholePower == null) {
            break missingId;
        }
        id = R.id.form_volume;
        CommonFormView formVolume = ViewBindings.findChildViewById(rootView, id);
        if (formVolume == null) {
            break missingId;
        }
        id = R.id.form_wifi_setting;
        CommonFormView formWifiSetting = ViewBindings.findChildViewById(rootView, id);
        if (formWifiSetting == null) {
            break missingId;
        }
        // The seek bars, containers and toggles below use the same check-and-break pattern. Adding
        // a view means adding an ID step here in order, a field, a constructor parameter and an
        // argument in the return call.
        id = R.id.isb_face_anti_spoofing;
        IndicatorSeekBar isbFaceAntiSpoofing = ViewBindings.findChildViewById(rootView, id);
        if (isbFaceAntiSpoofing == null) {
            break missingId;
        }
        id = R.id.isb_face_waiting_capture_threshold;
        IndicatorSeekBar isbFaceWaitingCaptureThreshold = ViewBindings.findChildViewById(rootView, id);
        if (isbFaceWaitingCaptureThreshold == null) {
            break missingId;
        }
        id = R.id.isb_timing_lock;
        IndicatorSeekBar isbTimingLock = ViewBindings.findChildViewById(rootView, id);
        if (isbTimingLock == null) {
            break missingId;
        }
        id = R.id.isl_face_anti_spoofing;
        FrameLayout islFaceAntiSpoofing = ViewBindings.findChildViewById(rootView, id);
        if (islFaceAntiSpoofing == null) {
            break missingId;
        }
        id = R.id.isl_timing_lock;
        FrameLayout islTimingLock = ViewBindings.findChildViewById(rootView, id);
        if (islTimingLock == null) {
            break missingId;
        }
        id = R.id.ll_face_anti_spoofing;
        LinearLayout llFaceAntiSpoofing = ViewBindings.findChildViewById(rootView, id);
        if (llFaceAntiSpoofing == null) {
            break missingId;
        }
        id = R.id.ll_open_push;
        LinearLayout llOpenPush = ViewBindings.findChildViewById(rootView, id);
        if (llOpenPush == null) {
            break missingId;
        }
        id = R.id.ll_pass_mode;
        LinearLayout llPassMode = ViewBindings.findChildViewById(rootView, id);
        if (llPassMode == null) {
            break missingId;
        }
        id = R.id.ll_r7_fun;
        LinearLayout llR7Fun = ViewBindings.findChildViewById(rootView, id);
        if (llR7Fun == null) {
            break missingId;
        }
        // Despite the prefix, this ID resolves to a CommonFormView. A layout edit that makes it a
        // LinearLayout has to change the type here and in the field together.
        id = R.id.ll_reset;
        CommonFormView llReset = ViewBindings.findChildViewById(rootView, id);
        if (llReset == null) {
            break missingId;
        }
        id = R.id.ll_scene_mode_divider;
        LinearLayout llSceneModeDivider = ViewBindings.findChildViewById(rootView, id);
        if (llSceneModeDivider == null) {
            break missingId;
        }
        id = R.id.ll_spyhole;
        LinearLayout llSpyhole = ViewBindings.findChildViewById(rootView, id);
        if (llSpyhole == null) {
            break missingId;
        }
        id = R.id.ll_sync_auth;
        CommonFormView llSyncAuth = ViewBindings.findChildViewById(rootView, id);
        if (llSyncAuth == null) {
            break missingId;
        }
        id = R.id.ll_sync_card;
        LinearLayout llSyncCard = ViewBindings.findChildViewById(rootView, id);
        if (llSyncCard == null) {
            break missingId;
        }
        id = R.id.ll_sync_ele;
        CommonFormView llSyncEle = ViewBindings.findChildViewById(rootView, id);
        if (llSyncEle == null) {
            break missingId;
        }
        id = R.id.ll_sync_lock_config;
        CommonFormView llSyncLockConfig = ViewBindings.findChildViewById(rootView, id);
        if (llSyncLockConfig == null) {
            break missingId;
        }
        id = R.id.ll_sync_time;
        CommonFormView llSyncTime = ViewBindings.findChildViewById(rootView, id);
        if (llSyncTime == null) {
            break missingId;
        }
        id = R.id.ll_timing_lock_title;
        LinearLayout llTimingLockTitle = ViewBindings.findChildViewById(rootView, id);
        if (llTimingLockTitle == null) {
            break missingId;
        }
        id = R.id.sb_face_anti_spoofing;
        SwitchButton sbFaceAntiSpoofing = ViewBindings.findChildViewById(rootView, id);
        if (sbFaceAntiSpoofing == null) {
            break missingId;
        }
        id = R.id.sb_timing_lock;
        SwitchButton sbTimingLock = ViewBindings.findChildViewById(rootView, id);
        if (sbTimingLock == null) {
            break missingId;
        }
        id = R.id.switch_mute;
        CommonFormView switchMute = ViewBindings.findChildViewById(rootView, id);
        if (switchMute == null) {
            break missingId;
        }
        id = R.id.tag_must;
        AppCompatTextView tagMust = ViewBindings.findChildViewById(rootView, id);
        if (tagMust == null) {
            break missingId;
        }
        id = R.id.tag_must1;
        AppCompatTextView tagMust1 = ViewBindings.findChildViewById(rootView, id);
        if (tagMust1 == null) {
            break missingId;
        }
        id = R.id.tv_timing_lock_tips;
        AppCompatTextView tvTimingLockTips = ViewBindings.findChildViewById(rootView, id);
        if (tvTimingLockTips == null) {
            break missingId;
        }
        // This is the last lookup. Reaching the return below means all 57 views were found and
        // none of the locals is null.
        id = R.id.tv_title;
        AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            break missingId;
        }
        // The arguments must follow the constructor's parameter order exactly. Many of them share
        // the type CommonFormView, so swapping two neighbours would still compile but bind the
        // wrong rows.
        return new LayoutLockFunctionBinding((LinearLayout) rootView, formAlarmStatus,
                formAntiLockTips, formAntiPryingAlarm, formDefencePower, formElectronicInterlocking,
                formExclusiveCard, formFaceStatus, formFaceTrigger, formFingerPower, formHoverReset,
                formI7VoiceStatus, formIndoorElectronicInterlocking, formKeyTips, formLanguage,
                formLockClickDelay, formMonitoringDistance, formMonitoringInterval, formMotorTorque,
                formObliqueAlarm, formOpenDirection, formOtaUpdate, formPassStatus,
                formR7PassStatus, formR7VoiceStatus, formRadarMonitoring, formSafeMode,
                formSceneMode, formSceneModeSet, formSceneModeSetTips, formSpyholePower,
                formVolume, formWifiSetting, isbFaceAntiSpoofing, isbFaceWaitingCaptureThreshold,
                isbTimingLock, islFaceAntiSpoofing, islTimingLock, llFaceAntiSpoofing, llOpenPush,
                llPassMode, llR7Fun, llReset, llSceneModeDivider, llSpyhole, llSyncAuth,
                llSyncCard, llSyncEle, llSyncLockConfig, llSyncTime, llTimingLockTitle,
                sbFaceAntiSpoofing, sbTimingLock, switchMute, tagMust, tagMust1, tvTimingLockTips,
                tvTitle);

        }
        // Reached only through a break. getResourceName turns the numeric ID into its
        // package:type/entry form, for example com.talmerel.home:id/form_anti_lock_tips. The
        // message thus names the failing view instead of an opaque integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown rather than returning null, so every caller of bind or
        // inflate either gets a complete binding or fails right here during setup.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
