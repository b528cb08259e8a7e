/*
 * Holds typed references to the views of the fragment_camera_detect layout: a NestedScrollView
 * root and thirteen form rows, nine FormSwitchButton and four FormTextView. Both inflate overloads
 * inflate the layout unattached and pass its root to bind, which can also be called directly on a
 * view inflated elsewhere. bind finds every child by ID and calls the private constructor only
 * after all thirteen are found, so every public field of a returned binding refers to a view under
 * the root. The object holds no other state.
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
import com.dalbezo.arch.ui.form.FormSwitchButton;
import com.dalbezo.arch.ui.form.FormTextView;

public final class FragmentCameraDetectBinding implements ViewBinding {
  /**
   * Set only from the view given to bind, and exposed through getRoot; its type is fixed by the
   * cast bind applies before construction.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field below is the descendant that bind found under the matching R.id, for example
   * this one under form_camera_alarm_push, and none can be null in a constructed binding.
   */
  @NonNull
  public final FormSwitchButton formCameraAlarmPush;

  @NonNull
  public final FormTextView formCameraAlarmPushInterval;

  @NonNull
  public final FormSwitchButton formCameraBabyCryingDetect;

  @NonNull
  public final FormSwitchButton formCameraHumanDetectionSwitch;

  @NonNull
  public final FormSwitchButton formCameraHumanTrackingSwitch;

  @NonNull
  public final FormTextView formCameraMotionDetectSensitivity;

  @NonNull
  public final FormSwitchButton formCameraMotionDetectSwitch;

  @NonNull
  public final FormSwitchButton formCameraMotionTrackingSwitch;

  @NonNull
  public final FormTextView formCameraNoticeTimeSection1;

  @NonNull
  public final FormSwitchButton formCameraPetDetectSwitch;

  @NonNull
  public final FormSwitchButton formCameraVoiceDetectSwitch;

  @NonNull
  public final FormTextView formCameraVoiceDetectionSensitivity;

  /**
   * Bound from the ID form_camera_w_d_r_switch, which puts an underscore between each of the three
   * capitals, so searching the layout for the field's WDR spelling finds nothing.
   */
  @NonNull
  public final FormSwitchButton formCameraWDRSwitch;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private FragmentCameraDetectBinding(@NonNull NestedScrollView rootView,
      @NonNull FormSwitchButton formCameraAlarmPush,
      @NonNull FormTextView formCameraAlarmPushInterval,
      @NonNull FormSwitchButton formCameraBabyCryingDetect,
      @NonNull FormSwitchButton formCameraHumanDetectionSwitch,
      @NonNull FormSwitchButton formCameraHumanTrackingSwitch,
      @NonNull FormTextView formCameraMotionDetectSensitivity,
      @NonNull FormSwitchButton formCameraMotionDetectSwitch,
      @NonNull FormSwitchButton formCameraMotionTrackingSwitch,
      @NonNull FormTextView formCameraNoticeTimeSection1,
      @NonNull FormSwitchButton formCameraPetDetectSwitch,
      @NonNull FormSwitchButton formCameraVoiceDetectSwitch,
      @NonNull FormTextView formCameraVoiceDetectionSensitivity,
      @NonNull FormSwitchButton formCameraWDRSwitch) {
    this.rootView = rootView;
    this.formCameraAlarmPush = formCameraAlarmPush;
    this.formCameraAlarmPushInterval = formCameraAlarmPushInterval;
    this.formCameraBabyCryingDetect = formCameraBabyCryingDetect;
    this.formCameraHumanDetectionSwitch = formCameraHumanDetectionSwitch;
    this.formCameraHumanTrackingSwitch = formCameraHumanTrackingSwitch;
    this.formCameraMotionDetectSensitivity = formCameraMotionDetectSensitivity;
    this.formCameraMotionDetectSwitch = formCameraMotionDetectSwitch;
    this.formCameraMotionTrackingSwitch = formCameraMotionTrackingSwitch;
    this.formCameraNoticeTimeSection1 = formCameraNoticeTimeSection1;
    this.formCameraPetDetectSwitch = formCameraPetDetectSwitch;
    this.formCameraVoiceDetectSwitch = formCameraVoiceDetectSwitch;
    this.formCameraVoiceDetectionSensitivity = formCameraVoiceDetectionSensitivity;
    this.formCameraWDRSwitch = formCameraWDRSwitch;
  }

  /**
   * Returns the same view handed to bind, narrowed from View to NestedScrollView so callers need
   * no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes yield no LayoutParams, and the
   * returned root stays detached until the caller adds it to a container.
   */
  @NonNull
  public static FragmentCameraDetectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, because LayoutInflater returns the parent
    // rather than the inflated root when it attaches, and bind needs the layout's own root; a
    // given parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_camera_detect, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraDetectBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    // The labeled block is the single exit for all thirteen failed lookups: each break leaves id
    // holding the ID that was not found, and only passing every check reaches the return inside.
    missingId: {
      // Lookups run in field order, so when several rows are absent the message names the
      // earliest, e.g. form_camera_alarm_push ahead of form_camera_w_d_r_switch.
      id = R.id.form_camera_alarm_push;
      FormSwitchButton formCameraAlarmPush = ViewBindings.findChildViewById(rootView, id);
      if (formCameraAlarmPush == null) {
        break missingId;
      }

      id = R.id.form_camera_alarm_push_interval;
      FormTextView formCameraAlarmPushInterval = ViewBindings.findChildViewById(rootView, id);
      if (formCameraAlarmPushInterval == null) {
        break missingId;
      }

      id = R.id.form_camera_baby_crying_detect;
      FormSwitchButton formCameraBabyCryingDetect = ViewBindings.findChildViewById(rootView, id);
      if (formCameraBabyCryingDetect == null) {
        break missingId;
      }

      id = R.id.form_camera_human_detection_switch;
      FormSwitchButton formCameraHumanDetectionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (formCameraHumanDetectionSwitch == null) {
        break missingId;
      }

      id = R.id.form_camera_human_tracking_switch;
      FormSwitchButton formCameraHumanTrackingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (formCameraHumanTrackingSwitch == null) {
        break missingId;
      }

      id = R.id.form_camera_motion_detect_sensitivity;
      FormTextView formCameraMotionDetectSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (formCameraMotionDetectSensitivity == null) {
        break missingId;
      }

      id = R.id.form_camera_motion_detect_switch;
      FormSwitchButton formCameraMotionDetectSwitch = ViewBindings.findChildViewById(rootView, id);
      if (formCameraMotionDetectSwitch == null) {
        break missingId;
      }

      id = R.id.form_camera_motion_tracking_switch;
      FormSwitchButton formCameraMotionTrackingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (formCameraMotionTrackingSwitch == null) {
        break missingId;
      }

      id = R.id.form_camera_notice_time_section1;
      FormTextView formCameraNoticeTimeSection1 = ViewBindings.findChildViewById(rootView, id);
      if (formCameraNoticeTimeSection1 == null) {
        break missingId;
      }

      id = R.id.form_camera_pet_detect_switch;
      FormSwitchButton formCameraPetDetectSwitch = ViewBindings.findChildViewById(rootView, id);
      if (formCameraPetDetectSwitch == null) {
        break missingId;
      }

      id = R.id.form_camera_voice_detect_switch;
      FormSwitchButton formCameraVoiceDetectSwitch = ViewBindings.findChildViewById(rootView, id);
      if (formCameraVoiceDetectSwitch == null) {
        break missingId;
      }

      id = R.id.form_camera_voice_detection_sensitivity;
      FormTextView formCameraVoiceDetectionSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (formCameraVoiceDetectionSensitivity == null) {
        break missingId;
      }

      id = R.id.form_camera_w_d_r_switch;
      FormSwitchButton formCameraWDRSwitch = ViewBindings.findChildViewById(rootView, id);
      if (formCameraWDRSwitch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a NestedScrollView,
      // even after all thirteen children were found.
      return new FragmentCameraDetectBinding((NestedScrollView) rootView, formCameraAlarmPush,
          formCameraAlarmPushInterval, formCameraBabyCryingDetect, formCameraHumanDetectionSwitch,
          formCameraHumanTrackingSwitch, formCameraMotionDetectSensitivity,
          formCameraMotionDetectSwitch, formCameraMotionTrackingSwitch,
          formCameraNoticeTimeSection1, formCameraPetDetectSwitch, formCameraVoiceDetectSwitch,
          formCameraVoiceDetectionSensitivity, formCameraWDRSwitch);
    }
    // getResourceName returns the package:type/entry form, so the message names the missing view
    // as, say, a name ending in :id/form_camera_pet_detect_switch rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
