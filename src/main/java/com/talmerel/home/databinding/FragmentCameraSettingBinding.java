/*
 * Ties the camera settings screen layout to typed references: the two inflate methods build the
 * view tree from R.layout.fragment_camera_setting and pass its root to bind. bind resolves each of
 * the 28 required child views by ID, in a fixed order, and builds the object only if every lookup
 * succeeds. If a lookup fails, it throws and names the first missing ID. Callers reach the whole
 * tree through getRoot and the individual controls through the public final fields, which never
 * change after construction.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.talmerel.arch.view.custom.CommonFormView;
import com.dalbezo.arch.ui.button.CommonButton;

/**
 * Instances can be made only by bind, because the constructor is private, so every instance holds
 * views that were all found. Either inflate method also leads here, since both call bind.
 */
public final class FragmentCameraSettingBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it is given to this
   * type, so the layout's top element must be a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Non-null is guaranteed rather than merely declared: bind throws before construction if the
   * lookup for R.id.btn_camera_delete returns null.
   */
  @NonNull
  public final CommonButton btnCameraDelete;

  @NonNull
  public final CommonButton btnCameraRestart;

  /**
   * Each form field matches the ID of the same words in snake case, for example
   * formCameraAlarmPush and R.id.form_camera_alarm_push. Renaming an ID in the layout renames the
   * field.
   */
  @NonNull
  public final CommonFormView formCameraAlarmPush;

  @NonNull
  public final CommonFormView formCameraAlarmPushInterval;

  @NonNull
  public final CommonFormView formCameraAlarmSwitch;

  @NonNull
  public final CommonFormView formCameraAntiflickerValue;

  @NonNull
  public final CommonFormView formCameraBabyCryingDetect;

  @NonNull
  public final CommonFormView formCameraCalibration;

  @NonNull
  public final CommonFormView formCameraDormantSwitch;

  @NonNull
  public final CommonFormView formCameraHumanDetectionSwitch;

  @NonNull
  public final CommonFormView formCameraHumanTrackingSwitch;

  @NonNull
  public final CommonFormView formCameraImageFlipState;

  @NonNull
  public final CommonFormView formCameraIndicateLedSwitch;

  @NonNull
  public final CommonFormView formCameraInfraredSwitch;

  @NonNull
  public final CommonFormView formCameraMotionDetectSensitivity;

  @NonNull
  public final CommonFormView formCameraMotionDetectSwitch;

  @NonNull
  public final CommonFormView formCameraMotionTrackingSwitch;

  @NonNull
  public final CommonFormView formCameraName;

  @NonNull
  public final CommonFormView formCameraNoticeTimeSection1;

  @NonNull
  public final CommonFormView formCameraPetDetectSwitch;

  @NonNull
  public final CommonFormView formCameraShare;

  @NonNull
  public final CommonFormView formCameraStorageStatus;

  /**
   * Its ID is form_camera_time_o_s_d_switch, with each capital of OSD split into its own segment.
   * Searches for a form_camera_time_osd ID will not find it.
   */
  @NonNull
  public final CommonFormView formCameraTimeOSDSwitch;

  @NonNull
  public final CommonFormView formCameraUpdate;

  @NonNull
  public final CommonFormView formCameraVoiceChange;

  @NonNull
  public final CommonFormView formCameraVoiceDetectSwitch;

  @NonNull
  public final CommonFormView formCameraVoiceDetectionSensitivity;

  /**
   * Its ID, form_camera_w_d_r_switch, splits each capital of WDR in the same way.
   */
  @NonNull
  public final CommonFormView formCameraWDRSwitch;

  /**
   * All parameters after the two buttons share the type CommonFormView, so swapping two of them
   * here or at the call in bind still compiles and silently wires the wrong view to a field. The
   * parameter order must match the field order used in that call.
   */
  private FragmentCameraSettingBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonButton btnCameraDelete, @NonNull CommonButton btnCameraRestart,
      @NonNull CommonFormView formCameraAlarmPush,
      @NonNull CommonFormView formCameraAlarmPushInterval,
      @NonNull CommonFormView formCameraAlarmSwitch,
      @NonNull CommonFormView formCameraAntiflickerValue,
      @NonNull CommonFormView formCameraBabyCryingDetect,
      @NonNull CommonFormView formCameraCalibration,
      @NonNull CommonFormView formCameraDormantSwitch,
      @NonNull CommonFormView formCameraHumanDetectionSwitch,
      @NonNull CommonFormView formCameraHumanTrackingSwitch,
      @NonNull CommonFormView formCameraImageFlipState,
      @NonNull CommonFormView formCameraIndicateLedSwitch,
      @NonNull CommonFormView formCameraInfraredSwitch,
      @NonNull CommonFormView formCameraMotionDetectSensitivity,
      @NonNull CommonFormView formCameraMotionDetectSwitch,
      @NonNull CommonFormView formCameraMotionTrackingSwitch,
      @NonNull CommonFormView formCameraName, @NonNull CommonFormView formCameraNoticeTimeSection1,
      @NonNull CommonFormView formCameraPetDetectSwitch, @NonNull CommonFormView formCameraShare,
      @NonNull CommonFormView formCameraStorageStatus,
      @NonNull CommonFormView formCameraTimeOSDSwitch, @NonNull CommonFormView formCameraUpdate,
      @NonNull CommonFormView formCameraVoiceChange,
      @NonNull CommonFormView formCameraVoiceDetectSwitch,
      @NonNull CommonFormView formCameraVoiceDetectionSensitivity,
      @NonNull CommonFormView formCameraWDRSwitch) {
    // No null checks are done here; non-null values rely on bind having checked each lookup first.
    this.rootView = rootView;
    this.btnCameraDelete = btnCameraDelete;
    this.btnCameraRestart = btnCameraRestart;
    this.formCameraAlarmPush = formCameraAlarmPush;
    this.formCameraAlarmPushInterval = formCameraAlarmPushInterval;
    this.formCameraAlarmSwitch = formCameraAlarmSwitch;
    this.formCameraAntiflickerValue = formCameraAntiflickerValue;
    this.formCameraBabyCryingDetect = formCameraBabyCryingDetect;
    this.formCameraCalibration = formCameraCalibration;
    this.formCameraDormantSwitch = formCameraDormantSwitch;
    this.formCameraHumanDetectionSwitch = formCameraHumanDetectionSwitch;
    this.formCameraHumanTrackingSwitch = formCameraHumanTrackingSwitch;
    this.formCameraImageFlipState = formCameraImageFlipState;
    this.formCameraIndicateLedSwitch = formCameraIndicateLedSwitch;
    this.formCameraInfraredSwitch = formCameraInfraredSwitch;
    this.formCameraMotionDetectSensitivity = formCameraMotionDetectSensitivity;
    this.formCameraMotionDetectSwitch = formCameraMotionDetectSwitch;
    this.formCameraMotionTrackingSwitch = formCameraMotionTrackingSwitch;
    this.formCameraName = formCameraName;
    this.formCameraNoticeTimeSection1 = formCameraNoticeTimeSection1;
    this.formCameraPetDetectSwitch = formCameraPetDetectSwitch;
    this.formCameraShare = formCameraShare;
    this.formCameraStorageStatus = formCameraStorageStatus;
    this.formCameraTimeOSDSwitch = formCameraTimeOSDSwitch;
    this.formCameraUpdate = formCameraUpdate;
    this.formCameraVoiceChange = formCameraVoiceChange;
    this.formCameraVoiceDetectSwitch = formCameraVoiceDetectSwitch;
    this.formCameraVoiceDetectionSensitivity = formCameraVoiceDetectionSensitivity;
    this.formCameraWDRSwitch = formCameraWDRSwitch;
  }

  /**
   * The return type is NestedScrollView rather than plain View, so callers can use scroll methods
   * without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same instance on every call; the binding never replaces its root.
    return rootView;
  }

  /**
   * With no parent, the root's layout_ parameters from the XML have no parent to be resolved
   * against, and the result is not attached anywhere. The caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static FragmentCameraSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the three-argument path never
    // reaches parent.addView here.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent, the addView
   * call throws a NullPointerException.
   */
  @NonNull
  public static FragmentCameraSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the root's layout parameters are generated for it, but
    // attaching is always declined here. Attaching is done by hand below, so the same root object
    // is what bind receives.
    View root = inflater.inflate(R.layout.fragment_camera_setting, parent, false);
    if (attachToParent) {
      // The view is added after inflation and before bind runs, so a missing child ID still
      // throws, but only after the root is already in the parent.
      parent.addView(root);
    }
    // May throw a NullPointerException naming an ID if the inflated layout lacks any required
    // child.
    return bind(root);
  }

  /**
   * Tries the IDs in the order of the fields. The first one that resolves to null ends the search,
   * so only one missing view is ever reported. For example, if both form_camera_share and
   * form_camera_update were missing, only form_camera_share would be named, since it is checked
   * first.
   */
  @NonNull
  public static FragmentCameraSettingBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup. After a break it is exactly the ID that failed,
    // which the code after the block relies on.
    int id;
    // A labeled block used as a single failure exit: any break skips the successful return and
    // falls through to the throw below.
    missingId: {
      // The ID is stored before the lookup so that, if this lookup fails, the error names this
      // view and not the previous one.
      id = R.id.btn_camera_delete;
      CommonButton btnCameraDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnCameraDelete == null) {
        break missingId;
      }

      id = R.id.btn_camera_restart;
      // Each step repeats the same pattern: assign id, look up the view under rootView, break on
      // null. A step added here must keep that order to report the correct ID.
      CommonButton btnCameraRestart = ViewBindings.findChildViewById(rootView, id);
      if (btnCameraRestart == null) {
        break missingId;
      }

      id = R.id.form_camera_alarm_push;
      CommonFormView formCameraAlarmPush = ViewBindings.findChildViewById(rootView, id);
      if (formCameraAlarmPush == null) {
        break missingId;
      }

      id = R.id.form_camera_alarm_push_interval;
      CommonFormView formCameraAlarmPushInterval = ViewBindings.findChildViewById(rootView, id);
      if (formCameraAlarmPushInterval == null) {
        break missingId;
      }

      id = R.id.form_camera_alarm_switch;
      CommonFormView formCameraAlarmSwitch = ViewBindings.findChildViewById(rootView, id);
      if (formCameraAlarmSwitch == null) {
        break missingId;
      }

      id = R.id.form_camera_antiflicker_value;
      CommonFormView formCameraAntiflickerValue = ViewBindings.findChildViewById(rootView, id);
      if (formCameraAntiflickerValue == null) {
        break missingId;
      }

      id = R.id.form_camera_baby_crying_detect;
      CommonFormView formCameraBabyCryingDetect = ViewBindings.findChildViewById(rootView, id);
      if (formCameraBabyCryingDetect == null) {
        break missingId;
      }

      id = R.id.form_camera_calibration;
      CommonFormView formCameraCalibration = ViewBindings.findChildViewById(rootView, id);
      if (formCameraCalibration == null) {
        break missingId;
      }

      id = R.id.form_camera_dormant_switch;
      CommonFormView formCameraDormantSwitch = ViewBindings.findChildViewById(rootView, id);
      if (formCameraDormantSwitch == null) {
        break missingId;
      }

      id = R.id.form_camera_human_detection_switch;
      CommonFormView formCameraHumanDetectionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (formCameraHumanDetectionSwitch == null) {
        break missingId;
      }

      id = R.id.form_camera_human_tracking_switch;
      CommonFormView formCameraHumanTrackingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (formCameraHumanTrackingSwitch == null) {
        break missingId;
      }

      id = R.id.form_camera_image_flip_state;
      CommonFormView formCameraImageFlipState = ViewBindings.findChildViewById(rootView, id);
      if (formCameraImageFlipState == null) {
        break missingId;
      }

      id = R.id.form_camera_indicate_led_switch;
      CommonFormView formCameraIndicateLedSwitch = ViewBindings.findChildViewById(rootView, id);
      if (formCameraIndicateLedSwitch == null) {
        break missingId;
      }

      id = R.id.form_camera_infrared_switch;
      CommonFormView formCameraInfraredSwitch = ViewBindings.findChildViewById(rootView, id);
      if (formCameraInfraredSwitch == null) {
        break missingId;
      }

      id = R.id.form_camera_motion_detect_sensitivity;
      CommonFormView formCameraMotionDetectSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (formCameraMotionDetectSensitivity == null) {
        break missingId;
      }

      id = R.id.form_camera_motion_detect_switch;
      CommonFormView formCameraMotionDetectSwitch = ViewBindings.findChildViewById(rootView, id);
      if (formCameraMotionDetectSwitch == null) {
        break missingId;
      }

      id = R.id.form_camera_motion_tracking_switch;
      CommonFormView formCameraMotionTrackingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (formCameraMotionTrackingSwitch == null) {
        break missingId;
      }

      // This form view is checked before the others that start with n, p, s, t, u, v and w. If
      // several are missing, this one is named.
      id = R.id.form_camera_name;
      CommonFormView formCameraName = ViewBindings.findChildViewById(rootView, id);
      if (formCameraName == null) {
        break missingId;
      }

      id = R.id.form_camera_notice_time_section1;
      CommonFormView formCameraNoticeTimeSection1 = ViewBindings.findChildViewById(rootView, id);
      if (formCameraNoticeTimeSection1 == null) {
        break missingId;
      }

      id = R.id.form_camera_pet_detect_switch;
      CommonFormView formCameraPetDetectSwitch = ViewBindings.findChildViewById(rootView, id);
      if (formCameraPetDetectSwitch == null) {
        break missingId;
      }

      id = R.id.form_camera_share;
      CommonFormView formCameraShare = ViewBindings.findChildViewById(rootView, id);
      if (formCameraShare == null) {
        break missingId;
      }

      id = R.id.form_camera_storage_status;
      CommonFormView formCameraStorageStatus = ViewBindings.findChildViewById(rootView, id);
      if (formCameraStorageStatus == null) {
        break missingId;
      }

      id = R.id.form_camera_time_o_s_d_switch;
      CommonFormView formCameraTimeOSDSwitch = ViewBindings.findChildViewById(rootView, id);
      if (formCameraTimeOSDSwitch == null) {
        break missingId;
      }

      id = R.id.form_camera_update;
      CommonFormView formCameraUpdate = ViewBindings.findChildViewById(rootView, id);
      if (formCameraUpdate == null) {
        break missingId;
      }

      id = R.id.form_camera_voice_change;
      CommonFormView formCameraVoiceChange = ViewBindings.findChildViewById(rootView, id);
      if (formCameraVoiceChange == null) {
        break missingId;
      }

      id = R.id.form_camera_voice_detect_switch;
      CommonFormView formCameraVoiceDetectSwitch = ViewBindings.findChildViewById(rootView, id);
      if (formCameraVoiceDetectSwitch == null) {
        break missingId;
      }

      id = R.id.form_camera_voice_detection_sensitivity;
      CommonFormView formCameraVoiceDetectionSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (formCameraVoiceDetectionSensitivity == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all 28 child views were found.
      id = R.id.form_camera_w_d_r_switch;
      CommonFormView formCameraWDRSwitch = ViewBindings.findChildViewById(rootView, id);
      if (formCameraWDRSwitch == null) {
        break missingId;
      }

      // The cast throws a ClassCastException, not the missing-view error, when the root is not a
      // NestedScrollView. Arguments follow the constructor's parameter order one for one.
      return new FragmentCameraSettingBinding((NestedScrollView) rootView, btnCameraDelete,
          btnCameraRestart, formCameraAlarmPush, formCameraAlarmPushInterval, formCameraAlarmSwitch,
          formCameraAntiflickerValue, formCameraBabyCryingDetect, formCameraCalibration,
          formCameraDormantSwitch, formCameraHumanDetectionSwitch, formCameraHumanTrackingSwitch,
          formCameraImageFlipState, formCameraIndicateLedSwitch, formCameraInfraredSwitch,
          formCameraMotionDetectSensitivity, formCameraMotionDetectSwitch,
          formCameraMotionTrackingSwitch, formCameraName, formCameraNoticeTimeSection1,
          formCameraPetDetectSwitch, formCameraShare, formCameraStorageStatus,
          formCameraTimeOSDSwitch, formCameraUpdate, formCameraVoiceChange,
          formCameraVoiceDetectSwitch, formCameraVoiceDetectionSensitivity, formCameraWDRSwitch);
    }
    // Reached only through a break. getResourceName turns the int into the package:type/entry
    // form, so a missing form_camera_share yields a message ending in ":id/form_camera_share".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown because a required view resolved to null. The message
    // carries the resource name rather than the raw integer ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
