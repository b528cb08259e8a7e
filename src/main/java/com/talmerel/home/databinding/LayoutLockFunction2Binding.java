/*
 * Binds the layout_lock_function2 layout, a LinearLayout holding nine CommonFormView rows that
 * bind finds by id and stores in public final fields. inflate builds the tree and delegates to
 * bind; callers then read the fields directly instead of searching the tree. bind succeeds only
 * when all nine ids are present, otherwise it throws a NullPointerException naming the first
 * absent one in lookup order, so no binding is ever partly filled.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.talmerel.arch.view.custom.CommonFormView;

public final class LayoutLockFunction2Binding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, typed as LinearLayout to match bind's cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All nine form fields are set once by the constructor and are non-null on any binding bind
   * returns.
   */
  @NonNull
  public final CommonFormView formElectronicInterlocking;

  @NonNull
  public final CommonFormView formFaceAntiSpoofing;

  @NonNull
  public final CommonFormView formFrontRgbPower;

  @NonNull
  public final CommonFormView formIndoorElectronicInterlocking;

  @NonNull
  public final CommonFormView formInfraredPower;

  @NonNull
  public final CommonFormView formRearRgbPower;

  @NonNull
  public final CommonFormView formSpeechRecognitionPower;

  @NonNull
  public final CommonFormView formSpyholePower;

  @NonNull
  public final CommonFormView formVoiceBallPower;

  /**
   * Every child parameter is a CommonFormView, so the types do not check the order; it must match
   * bind's constructor call exactly, or a field would hold another row's view without any error.
   */
  private LayoutLockFunction2Binding(@NonNull LinearLayout rootView,
      @NonNull CommonFormView formElectronicInterlocking,
      @NonNull CommonFormView formFaceAntiSpoofing, @NonNull CommonFormView formFrontRgbPower,
      @NonNull CommonFormView formIndoorElectronicInterlocking,
      @NonNull CommonFormView formInfraredPower, @NonNull CommonFormView formRearRgbPower,
      @NonNull CommonFormView formSpeechRecognitionPower,
      @NonNull CommonFormView formSpyholePower, @NonNull CommonFormView formVoiceBallPower) {
    this.rootView = rootView;
    this.formElectronicInterlocking = formElectronicInterlocking;
    this.formFaceAntiSpoofing = formFaceAntiSpoofing;
    this.formFrontRgbPower = formFrontRgbPower;
    this.formIndoorElectronicInterlocking = formIndoorElectronicInterlocking;
    this.formInfraredPower = formInfraredPower;
    this.formRearRgbPower = formRearRgbPower;
    this.formSpeechRecognitionPower = formSpeechRecognitionPower;
    this.formSpyholePower = formSpyholePower;
    this.formVoiceBallPower = formVoiceBallPower;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLockFunction2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLockFunction2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root layout params from that container, while attaching
    // is deferred to the step below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_lock_function2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLockFunction2Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      // Lookups run in the same order as the fields, so that order decides which id a failure
      // reports.
      id = R.id.form_electronic_interlocking;
      CommonFormView formElectronicInterlocking = ViewBindings.findChildViewById(rootView, id);
      if (formElectronicInterlocking == null) {
        break missingId;
      }

      id = R.id.form_face_anti_spoofing;
      CommonFormView formFaceAntiSpoofing = ViewBindings.findChildViewById(rootView, id);
      if (formFaceAntiSpoofing == null) {
        break missingId;
      }

      id = R.id.form_front_rgb_power;
      CommonFormView formFrontRgbPower = ViewBindings.findChildViewById(rootView, id);
      if (formFrontRgbPower == null) {
        break missingId;
      }

      id = R.id.form_indoor_electronic_interlocking;
      CommonFormView formIndoorElectronicInterlocking = ViewBindings.findChildViewById(rootView, id);
      if (formIndoorElectronicInterlocking == null) {
        break missingId;
      }

      // Example: if form_infrared_power is absent, the four lookups above succeed, id is
      // R.id.form_infrared_power at the break, and the four forms below are never searched.
      id = R.id.form_infrared_power;
      CommonFormView formInfraredPower = ViewBindings.findChildViewById(rootView, id);
      if (formInfraredPower == null) {
        break missingId;
      }

      id = R.id.form_rear_rgb_power;
      CommonFormView formRearRgbPower = ViewBindings.findChildViewById(rootView, id);
      if (formRearRgbPower == null) {
        break missingId;
      }

      id = R.id.form_speech_recognition_power;
      CommonFormView formSpeechRecognitionPower = ViewBindings.findChildViewById(rootView, id);
      if (formSpeechRecognitionPower == null) {
        break missingId;
      }

      id = R.id.form_spyhole_power;
      CommonFormView formSpyholePower = ViewBindings.findChildViewById(rootView, id);
      if (formSpyholePower == null) {
        break missingId;
      }

      id = R.id.form_voice_ball_power;
      CommonFormView formVoiceBallPower = ViewBindings.findChildViewById(rootView, id);
      if (formVoiceBallPower == null) {
        break missingId;
      }

      return new LayoutLockFunction2Binding((LinearLayout) rootView, formElectronicInterlocking,
          formFaceAntiSpoofing, formFrontRgbPower, formIndoorElectronicInterlocking,
          formInfraredPower, formRearRgbPower, formSpeechRecognitionPower, formSpyholePower,
          formVoiceBallPower);
    }
    // id is declared before the labeled block so it still holds the id of the failing lookup here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
