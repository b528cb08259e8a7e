package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.form.FormSwitchButton;
import com.dalbezo.arch.ui.form.FormTextView;

public final class FragmentLockBaseSetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * clPassStatus and tvPassStatus are looked up separately from formPassStatus, and all three must
   * be present for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout clPassStatus;

  @NonNull
  public final FormSwitchButton formAntiLockTips;

  @NonNull
  public final FormSwitchButton formExclusiveCard;

  @NonNull
  public final FormSwitchButton formFingerPower;

  @NonNull
  public final FormSwitchButton formFrontRgbPower;

  @NonNull
  public final FormSwitchButton formI7VoiceStatus;

  @NonNull
  public final FormSwitchButton formInfraredPower;

  @NonNull
  public final FormTextView formLanguage;

  @NonNull
  public final FormTextView formLockClickDelay;

  @NonNull
  public final FormTextView formMotorTorque;

  @NonNull
  public final FormTextView formOpenDirection;

  @NonNull
  public final FormTextView formOtaUpdate;

  @NonNull
  public final FormTextView formPanelFunction;

  @NonNull
  public final FormTextView formPassStatus;

  @NonNull
  public final FormSwitchButton formRearRgbPower;

  @NonNull
  public final FormTextView formReset;

  @NonNull
  public final FormSwitchButton formSpeechRecognitionPower;

  @NonNull
  public final FormSwitchButton formSpyholePower;

  @NonNull
  public final FormSwitchButton formVoiceBallPower;

  @NonNull
  public final FormTextView formVolume;

  @NonNull
  public final FormTextView formWifiSetting;

  @NonNull
  public final AppCompatImageView ivSyncSetTips;

  /**
   * Unlike the other public fields, this holds a nested binding object rather than a view. It is
   * built from the view found under the id layout_pass_mode.
   */
  @NonNull
  public final LayoutLockBaseSetLockedTimeBinding layoutPassMode;

  @NonNull
  public final AppCompatTextView tvPassStatus;

  /**
   * Private so instances only come from bind, which has already checked every argument it passes
   * for null; the parameter order must match the call at the end of bind.
   */
  private FragmentLockBaseSetBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clPassStatus, @NonNull FormSwitchButton formAntiLockTips,
      @NonNull FormSwitchButton formExclusiveCard, @NonNull FormSwitchButton formFingerPower,
      @NonNull FormSwitchButton formFrontRgbPower, @NonNull FormSwitchButton formI7VoiceStatus,
      @NonNull FormSwitchButton formInfraredPower, @NonNull FormTextView formLanguage,
      @NonNull FormTextView formLockClickDelay, @NonNull FormTextView formMotorTorque,
      @NonNull FormTextView formOpenDirection, @NonNull FormTextView formOtaUpdate,
      @NonNull FormTextView formPanelFunction, @NonNull FormTextView formPassStatus,
      @NonNull FormSwitchButton formRearRgbPower, @NonNull FormTextView formReset,
      @NonNull FormSwitchButton formSpeechRecognitionPower,
      @NonNull FormSwitchButton formSpyholePower, @NonNull FormSwitchButton formVoiceBallPower,
      @NonNull FormTextView formVolume, @NonNull FormTextView formWifiSetting,
      @NonNull AppCompatImageView ivSyncSetTips,
      @NonNull LayoutLockBaseSetLockedTimeBinding layoutPassMode,
      @NonNull AppCompatTextView tvPassStatus) {
    this.rootView = rootView;
    this.clPassStatus = clPassStatus;
    this.formAntiLockTips = formAntiLockTips;
    this.formExclusiveCard = formExclusiveCard;
    this.formFingerPower = formFingerPower;
    this.formFrontRgbPower = formFrontRgbPower;
    this.formI7VoiceStatus = formI7VoiceStatus;
    this.formInfraredPower = formInfraredPower;
    this.formLanguage = formLanguage;
    this.formLockClickDelay = formLockClickDelay;
    this.formMotorTorque = formMotorTorque;
    this.formOpenDirection = formOpenDirection;
    this.formOtaUpdate = formOtaUpdate;
    this.formPanelFunction = formPanelFunction;
    this.formPassStatus = formPassStatus;
    this.formRearRgbPower = formRearRgbPower;
    this.formReset = formReset;
    this.formSpeechRecognitionPower = formSpeechRecognitionPower;
    this.formSpyholePower = formSpyholePower;
    this.formVoiceBallPower = formVoiceBallPower;
    this.formVolume = formVolume;
    this.formWifiSetting = formWifiSetting;
    this.ivSyncSetTips = ivSyncSetTips;
    this.layoutPassMode = layoutPassMode;
    this.tvPassStatus = tvPassStatus;
  }

  /**
   * Returns the root view given to bind, already cast to NestedScrollView, the type the layout
   * root must have.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockBaseSetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and is never attached; the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockBaseSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only so the inflater can create matching layout params; the view is
    // attached by addView below only when attachToParent is true, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_lock_base_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockBaseSetBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it while id
    // still holds the failing id. A full pass returns from inside the block, so the throw is
    // reached only on a miss.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so each call reports only one
      // missing id. For example, if form_language is absent, the seven lookups before it succeed,
      // id is left as R.id.form_language, and the views after it are never searched.
      id = R.id.cl_pass_status;
      ConstraintLayout clPassStatus = ViewBindings.findChildViewById(rootView, id);
      if (clPassStatus == null) {
        break missingId;
      }

      id = R.id.form_anti_lock_tips;
      FormSwitchButton formAntiLockTips = ViewBindings.findChildViewById(rootView, id);
      if (formAntiLockTips == null) {
        break missingId;
      }

      id = R.id.form_exclusive_card;
      FormSwitchButton formExclusiveCard = ViewBindings.findChildViewById(rootView, id);
      if (formExclusiveCard == null) {
        break missingId;
      }

      id = R.id.form_finger_power;
      FormSwitchButton formFingerPower = ViewBindings.findChildViewById(rootView, id);
      if (formFingerPower == null) {
        break missingId;
      }

      id = R.id.form_front_rgb_power;
      FormSwitchButton formFrontRgbPower = ViewBindings.findChildViewById(rootView, id);
      if (formFrontRgbPower == null) {
        break missingId;
      }

      id = R.id.form_i7_voice_status;
      FormSwitchButton formI7VoiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (formI7VoiceStatus == null) {
        break missingId;
      }

      id = R.id.form_infrared_power;
      FormSwitchButton formInfraredPower = ViewBindings.findChildViewById(rootView, id);
      if (formInfraredPower == null) {
        break missingId;
      }

      id = R.id.form_language;
      FormTextView formLanguage = ViewBindings.findChildViewById(rootView, id);
      if (formLanguage == null) {
        break missingId;
      }

      id = R.id.form_lock_click_delay;
      FormTextView formLockClickDelay = ViewBindings.findChildViewById(rootView, id);
      if (formLockClickDelay == null) {
        break missingId;
      }

      id = R.id.form_motor_torque;
      FormTextView formMotorTorque = ViewBindings.findChildViewById(rootView, id);
      if (formMotorTorque == null) {
        break missingId;
      }

      id = R.id.form_open_direction;
      FormTextView formOpenDirection = ViewBindings.findChildViewById(rootView, id);
      if (formOpenDirection == null) {
        break missingId;
      }

      id = R.id.form_ota_update;
      FormTextView formOtaUpdate = ViewBindings.findChildViewById(rootView, id);
      if (formOtaUpdate == null) {
        break missingId;
      }

      id = R.id.form_panel_function;
      FormTextView formPanelFunction = ViewBindings.findChildViewById(rootView, id);
      if (formPanelFunction == null) {
        break missingId;
      }

      id = R.id.form_pass_status;
      FormTextView formPassStatus = ViewBindings.findChildViewById(rootView, id);
      if (formPassStatus == null) {
        break missingId;
      }

      id = R.id.form_rear_rgb_power;
      FormSwitchButton formRearRgbPower = ViewBindings.findChildViewById(rootView, id);
      if (formRearRgbPower == null) {
        break missingId;
      }

      id = R.id.form_reset;
      FormTextView formReset = ViewBindings.findChildViewById(rootView, id);
      if (formReset == null) {
        break missingId;
      }

      id = R.id.form_speech_recognition_power;
      FormSwitchButton formSpeechRecognitionPower = ViewBindings.findChildViewById(rootView, id);
      if (formSpeechRecognitionPower == null) {
        break missingId;
      }

      id = R.id.form_spyhole_power;
      FormSwitchButton formSpyholePower = ViewBindings.findChildViewById(rootView, id);
      if (formSpyholePower == null) {
        break missingId;
      }

      id = R.id.form_voice_ball_power;
      FormSwitchButton formVoiceBallPower = ViewBindings.findChildViewById(rootView, id);
      if (formVoiceBallPower == null) {
        break missingId;
      }

      id = R.id.form_volume;
      FormTextView formVolume = ViewBindings.findChildViewById(rootView, id);
      if (formVolume == null) {
        break missingId;
      }

      id = R.id.form_wifi_setting;
      FormTextView formWifiSetting = ViewBindings.findChildViewById(rootView, id);
      if (formWifiSetting == null) {
        break missingId;
      }

      id = R.id.iv_sync_set_tips;
      AppCompatImageView ivSyncSetTips = ViewBindings.findChildViewById(rootView, id);
      if (ivSyncSetTips == null) {
        break missingId;
      }

      id = R.id.layout_pass_mode;
      // The included layout is fetched as a plain View because only its id is known here; its
      // binding is built on the next line only once the view is known to exist.
      View layoutPassMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassMode == null) {
        break missingId;
      }
      // The constructor stores this nested binding, not the raw view, so the field exposes the
      // sub-layout through its own binding type.
      LayoutLockBaseSetLockedTimeBinding binding_layoutPassMode = LayoutLockBaseSetLockedTimeBinding.bind(layoutPassMode);

      // tv_pass_status is checked after the nested binding is built, so its absence is reported
      // only once layout_pass_mode has been found and bound.
      id = R.id.tv_pass_status;
      AppCompatTextView tvPassStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPassStatus == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top view is a NestedScrollView; the arguments follow
      // the constructor's declared order.
      return new FragmentLockBaseSetBinding((NestedScrollView) rootView, clPassStatus,
          formAntiLockTips, formExclusiveCard, formFingerPower, formFrontRgbPower, formI7VoiceStatus,
          formInfraredPower, formLanguage, formLockClickDelay, formMotorTorque, formOpenDirection,
          formOtaUpdate, formPanelFunction, formPassStatus, formRearRgbPower, formReset,
          formSpeechRecognitionPower, formSpyholePower, formVoiceBallPower, formVolume,
          formWifiSetting, ivSyncSetTips, binding_layoutPassMode, tvPassStatus);
    }
    // getResourceName maps the numeric id back to its package:type/entry name, so the message
    // names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException with the resource name appended, and no
    // binding object is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
