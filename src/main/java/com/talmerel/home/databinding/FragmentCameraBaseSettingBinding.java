/*
 * Gives the camera base-setting screen typed access to ten controls inside a NestedScrollView
 * root. The controls are a restart button, five FormSwitchButton toggles and four FormTextView
 * rows. Callers get a binding from inflate, which inflates the layout and optionally attaches it,
 * or from bind on an existing root. bind checks each id in the order the fields are declared and
 * fails fast on the first absent one. The private constructor is reached only once all ten are
 * present, so holders of the binding never need null checks on its fields.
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
import com.dalbezo.arch.ui.button.CommonButton;
import com.dalbezo.arch.ui.form.FormSwitchButton;
import com.dalbezo.arch.ui.form.FormTextView;

/**
 * Final class with final public fields; the only way to obtain one is the static factories below.
 */
public final class FragmentCameraBaseSettingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CommonButton btnCameraRestart;

  @NonNull
  public final FormSwitchButton formCameraAlarmSwitch;

  @NonNull
  public final FormTextView formCameraAntiflickerValue;

  @NonNull
  public final FormTextView formCameraCalibration;

  @NonNull
  public final FormSwitchButton formCameraDormantSwitch;

  @NonNull
  public final FormTextView formCameraImageFlipState;

  @NonNull
  public final FormSwitchButton formCameraIndicateLedSwitch;

  @NonNull
  public final FormTextView formCameraInfraredSwitch;

  @NonNull
  public final FormSwitchButton formCameraTimeOSDSwitch;

  @NonNull
  public final FormSwitchButton formCameraVoiceChange;

  /**
   * The parameter order matches both the field order and the argument order in bind, so adding a
   * view means changing all three places together.
   */
  private FragmentCameraBaseSettingBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonButton btnCameraRestart, @NonNull FormSwitchButton formCameraAlarmSwitch,
      @NonNull FormTextView formCameraAntiflickerValue, @NonNull FormTextView formCameraCalibration,
      @NonNull FormSwitchButton formCameraDormantSwitch,
      @NonNull FormTextView formCameraImageFlipState,
      @NonNull FormSwitchButton formCameraIndicateLedSwitch,
      @NonNull FormTextView formCameraInfraredSwitch,
      @NonNull FormSwitchButton formCameraTimeOSDSwitch,
      @NonNull FormSwitchButton formCameraVoiceChange) {
    this.rootView = rootView;
    this.btnCameraRestart = btnCameraRestart;
    this.formCameraAlarmSwitch = formCameraAlarmSwitch;
    this.formCameraAntiflickerValue = formCameraAntiflickerValue;
    this.formCameraCalibration = formCameraCalibration;
    this.formCameraDormantSwitch = formCameraDormantSwitch;
    this.formCameraImageFlipState = formCameraImageFlipState;
    this.formCameraIndicateLedSwitch = formCameraIndicateLedSwitch;
    this.formCameraInfraredSwitch = formCameraInfraredSwitch;
    this.formCameraTimeOSDSwitch = formCameraTimeOSDSwitch;
    this.formCameraVoiceChange = formCameraVoiceChange;
  }

  /**
   * Returns the NestedScrollView root itself. This is the view a fragment hands back as its
   * content.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraBaseSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no container: the root is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBaseSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attachment happens separately below.
    View root = inflater.inflate(R.layout.fragment_camera_base_setting, parent, false);
    // A null parent together with attachToParent true fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBaseSettingBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the exception can name the missing one.
    int id;
    // The label makes each failed lookup jump past the return straight to the exception. Because
    // lookups are sequential, one run reports at most one missing id, the earliest in this order.
    missingId: {
      id = R.id.btn_camera_restart;
      CommonButton btnCameraRestart = ViewBindings.findChildViewById(rootView, id);
      if (btnCameraRestart == null) {
        break missingId;
      }

      id = R.id.form_camera_alarm_switch;
      // Each typed local casts the generic result. A layout that declared this id as a
      // FormTextView instead of a FormSwitchButton throws ClassCastException here rather than
      // reaching the missing-view path.
      FormSwitchButton formCameraAlarmSwitch = ViewBindings.findChildViewById(rootView, id);
      if (formCameraAlarmSwitch == null) {
        break missingId;
      }

      id = R.id.form_camera_antiflicker_value;
      FormTextView formCameraAntiflickerValue = ViewBindings.findChildViewById(rootView, id);
      if (formCameraAntiflickerValue == null) {
        break missingId;
      }

      id = R.id.form_camera_calibration;
      FormTextView formCameraCalibration = ViewBindings.findChildViewById(rootView, id);
      if (formCameraCalibration == null) {
        break missingId;
      }

      id = R.id.form_camera_dormant_switch;
      FormSwitchButton formCameraDormantSwitch = ViewBindings.findChildViewById(rootView, id);
      if (formCameraDormantSwitch == null) {
        break missingId;
      }

      id = R.id.form_camera_image_flip_state;
      FormTextView formCameraImageFlipState = ViewBindings.findChildViewById(rootView, id);
      if (formCameraImageFlipState == null) {
        break missingId;
      }

      id = R.id.form_camera_indicate_led_switch;
      FormSwitchButton formCameraIndicateLedSwitch = ViewBindings.findChildViewById(rootView, id);
      if (formCameraIndicateLedSwitch == null) {
        break missingId;
      }

      id = R.id.form_camera_infrared_switch;
      FormTextView formCameraInfraredSwitch = ViewBindings.findChildViewById(rootView, id);
      if (formCameraInfraredSwitch == null) {
        break missingId;
      }

      // The resource id is form_camera_time_o_s_d_switch, which differs from the field name
      // formCameraTimeOSDSwitch. Searching the layout for the field name will not find the view.
      id = R.id.form_camera_time_o_s_d_switch;
      FormSwitchButton formCameraTimeOSDSwitch = ViewBindings.findChildViewById(rootView, id);
      if (formCameraTimeOSDSwitch == null) {
        break missingId;
      }

      id = R.id.form_camera_voice_change;
      FormSwitchButton formCameraVoiceChange = ViewBindings.findChildViewById(rootView, id);
      if (formCameraVoiceChange == null) {
        break missingId;
      }

      // All ten lookups passed. The root must be a NestedScrollView, or this cast throws
      // ClassCastException.
      return new FragmentCameraBaseSettingBinding((NestedScrollView) rootView, btnCameraRestart,
          formCameraAlarmSwitch, formCameraAntiflickerValue, formCameraCalibration,
          formCameraDormantSwitch, formCameraImageFlipState, formCameraIndicateLedSwitch,
          formCameraInfraredSwitch, formCameraTimeOSDSwitch, formCameraVoiceChange);
    }
    // Builds the exception text from the resource name of the id that failed, not from its numeric
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
