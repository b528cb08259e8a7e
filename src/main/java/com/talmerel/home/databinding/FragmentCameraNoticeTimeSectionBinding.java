/*
 * Holds typed references to the views of the fragment_camera_notice_time_section layout: a
 * LinearLayout root, one CommonButton and three FormTextView rows. Either inflate overload passes
 * a detached layout root to bind. bind checks the four children by ID in field order and only then
 * calls the private constructor, so a returned binding never has a null field.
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
import com.dalbezo.arch.ui.button.CommonButton;
import com.dalbezo.arch.ui.form.FormTextView;

public final class FragmentCameraNoticeTimeSectionBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btnConfirm;

  @NonNull
  public final FormTextView formEndTime;

  @NonNull
  public final FormTextView formModeSelect;

  @NonNull
  public final FormTextView formStartTime;

  /**
   * Private, so bind is the only way to create an instance, and only after its null checks.
   */
  private FragmentCameraNoticeTimeSectionBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButton btnConfirm, @NonNull FormTextView formEndTime,
      @NonNull FormTextView formModeSelect, @NonNull FormTextView formStartTime) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.formEndTime = formEndTime;
    this.formModeSelect = formModeSelect;
    this.formStartTime = formStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraNoticeTimeSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraNoticeTimeSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives this layout's root, not parent; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_camera_notice_time_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraNoticeTimeSectionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      CommonButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Order decides the message: when form_end_time and form_start_time are both absent,
      // form_end_time is reported because it is checked first.
      id = R.id.form_end_time;
      FormTextView formEndTime = ViewBindings.findChildViewById(rootView, id);
      if (formEndTime == null) {
        break missingId;
      }

      id = R.id.form_mode_select;
      FormTextView formModeSelect = ViewBindings.findChildViewById(rootView, id);
      if (formModeSelect == null) {
        break missingId;
      }

      id = R.id.form_start_time;
      FormTextView formStartTime = ViewBindings.findChildViewById(rootView, id);
      if (formStartTime == null) {
        break missingId;
      }

      // A root of any class other than LinearLayout throws ClassCastException here.
      return new FragmentCameraNoticeTimeSectionBinding((LinearLayout) rootView, btnConfirm,
          formEndTime, formModeSelect, formStartTime);
    }
    // Converts the failing integer ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
