/*
 * Binds the fragment_offline_lock_set layout, a LinearLayout root holding one CommonButton and six
 * FormTextView fields, to final fields. Inflating goes through bind. bind checks each required
 * child in a fixed order and either builds the binding or throws a NullPointerException that names
 * the first missing id.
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

/**
 * Immutable after construction: every view field is final and is set once by the private
 * constructor.
 */
public final class FragmentOfflineLockSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btnDeleteDevice;

  @NonNull
  public final FormTextView formActiveCode;

  @NonNull
  public final FormTextView formRegTime;

  /**
   * All six form fields are FormTextView instances, whether their names start with form or tv.
   * bind looks each one up with that type.
   */
  @NonNull
  public final FormTextView tvLockMac;

  @NonNull
  public final FormTextView tvLockModel;

  @NonNull
  public final FormTextView tvLockName;

  @NonNull
  public final FormTextView tvLockPosition;

  private FragmentOfflineLockSetBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButton btnDeleteDevice, @NonNull FormTextView formActiveCode,
      @NonNull FormTextView formRegTime, @NonNull FormTextView tvLockMac,
      @NonNull FormTextView tvLockModel, @NonNull FormTextView tvLockName,
      @NonNull FormTextView tvLockPosition) {
    this.rootView = rootView;
    this.btnDeleteDevice = btnDeleteDevice;
    this.formActiveCode = formActiveCode;
    this.formRegTime = formRegTime;
    this.tvLockMac = tvLockMac;
    this.tvLockModel = tvLockModel;
    this.tvLockName = tvLockName;
    this.tvLockPosition = tvLockPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfflineLockSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineLockSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created without being attached, so the view returned is the layout root itself.
    // With attachToParent true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.fragment_offline_lock_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineLockSetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Seven lookups run in the order listed. Each one assigns id first, so a break out of the
    // block carries the missing view's id.
    missingId: {
      id = R.id.btn_delete_device;
      CommonButton btnDeleteDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteDevice == null) {
        break missingId;
      }

      id = R.id.form_active_code;
      FormTextView formActiveCode = ViewBindings.findChildViewById(rootView, id);
      if (formActiveCode == null) {
        break missingId;
      }

      id = R.id.form_reg_time;
      FormTextView formRegTime = ViewBindings.findChildViewById(rootView, id);
      if (formRegTime == null) {
        break missingId;
      }

      id = R.id.tv_lock_mac;
      FormTextView tvLockMac = ViewBindings.findChildViewById(rootView, id);
      if (tvLockMac == null) {
        break missingId;
      }

      id = R.id.tv_lock_model;
      FormTextView tvLockModel = ViewBindings.findChildViewById(rootView, id);
      if (tvLockModel == null) {
        break missingId;
      }

      id = R.id.tv_lock_name;
      FormTextView tvLockName = ViewBindings.findChildViewById(rootView, id);
      if (tvLockName == null) {
        break missingId;
      }

      id = R.id.tv_lock_position;
      FormTextView tvLockPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvLockPosition == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The root must be a LinearLayout, or the cast
      // throws.
      return new FragmentOfflineLockSetBinding((LinearLayout) rootView, btnDeleteDevice,
          formActiveCode, formRegTime, tvLockMac, tvLockModel, tvLockName, tvLockPosition);
    }
    // For example, if form_reg_time is absent while tv_lock_mac is present, the lookups stop at
    // form_reg_time, and its resource name is the only one in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
