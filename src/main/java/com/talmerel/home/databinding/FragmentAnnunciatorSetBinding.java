/*
 * Binds the device-settings layout under a NestedScrollView root to nine typed children: a delete
 * button, a ConstraintLayout, an image, three plain TextViews and three FormTextViews. inflate
 * creates the tree without attaching it, attaches it to a parent only on request, and passes the
 * root to bind. bind checks each child by ID and builds the instance only when none is missing.
 * Otherwise it throws, naming the first absent ID in lookup order.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.button.CommonButton;
import com.dalbezo.arch.ui.form.FormTextView;

public final class FragmentAnnunciatorSetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CommonButton btnDelete;

  @NonNull
  public final ConstraintLayout clDevice;

  @NonNull
  public final FormTextView formAlarm;

  /**
   * Declared as plain TextView, unlike formAlarm, formStatus and formValidTime. The view under
   * form_device_location must be a TextView or a subclass for bind to succeed.
   */
  @NonNull
  public final TextView formDeviceLocation;

  @NonNull
  public final TextView formDeviceName;

  @NonNull
  public final TextView formDeviceStatus;

  @NonNull
  public final FormTextView formStatus;

  @NonNull
  public final FormTextView formValidTime;

  @NonNull
  public final AppCompatImageView ivDevice;

  private FragmentAnnunciatorSetBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonButton btnDelete, @NonNull ConstraintLayout clDevice,
      @NonNull FormTextView formAlarm, @NonNull TextView formDeviceLocation,
      @NonNull TextView formDeviceName, @NonNull TextView formDeviceStatus,
      @NonNull FormTextView formStatus, @NonNull FormTextView formValidTime,
      @NonNull AppCompatImageView ivDevice) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.clDevice = clDevice;
    this.formAlarm = formAlarm;
    this.formDeviceLocation = formDeviceLocation;
    this.formDeviceName = formDeviceName;
    this.formDeviceStatus = formDeviceStatus;
    this.formStatus = formStatus;
    this.formValidTime = formValidTime;
    this.ivDevice = ivDevice;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnnunciatorSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the tree detached with no parent for layout params; the caller is responsible for
    // adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnnunciatorSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here. Passing true would make inflate return the parent, and
    // bind would then search from the wrong root.
    View root = inflater.inflate(R.layout.fragment_annunciator_set, parent, false);
    if (attachToParent) {
      // Only this branch uses parent, so a null parent is fine unless attachToParent is true, in
      // which case it throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnnunciatorSetBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_delete;
      CommonButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.cl_device;
      ConstraintLayout clDevice = ViewBindings.findChildViewById(rootView, id);
      if (clDevice == null) {
        break missingId;
      }

      id = R.id.form_alarm;
      FormTextView formAlarm = ViewBindings.findChildViewById(rootView, id);
      if (formAlarm == null) {
        break missingId;
      }

      id = R.id.form_device_location;
      // The generic lookup casts to TextView on assignment. A view of an unrelated class at this
      // ID throws ClassCastException rather than reaching the missing-ID path.
      TextView formDeviceLocation = ViewBindings.findChildViewById(rootView, id);
      if (formDeviceLocation == null) {
        break missingId;
      }

      id = R.id.form_device_name;
      TextView formDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (formDeviceName == null) {
        break missingId;
      }

      id = R.id.form_device_status;
      TextView formDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (formDeviceStatus == null) {
        break missingId;
      }

      id = R.id.form_status;
      FormTextView formStatus = ViewBindings.findChildViewById(rootView, id);
      if (formStatus == null) {
        break missingId;
      }

      id = R.id.form_valid_time;
      FormTextView formValidTime = ViewBindings.findChildViewById(rootView, id);
      if (formValidTime == null) {
        break missingId;
      }

      id = R.id.iv_device;
      AppCompatImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      // The NestedScrollView cast is the last check, applied only once all nine children exist.
      return new FragmentAnnunciatorSetBinding((NestedScrollView) rootView, btnDelete, clDevice,
          formAlarm, formDeviceLocation, formDeviceName, formDeviceStatus, formStatus,
          formValidTime, ivDevice);
    }
    // Only the first failure is reported. For example, if both cl_device and iv_device are
    // missing, the break at cl_device fires first, so the message names cl_device and iv_device is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
