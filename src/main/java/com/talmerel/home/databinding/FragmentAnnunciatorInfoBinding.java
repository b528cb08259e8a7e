/*
 * Binds the device-information layout to eight typed form views under a NestedScrollView root. The
 * two inflate overloads inflate the layout unattached, add it to a parent only on request, and
 * delegate to bind. bind fetches the eight children by ID in a fixed order and constructs the
 * binding only when all of them exist. Callers can therefore read the fields without null checks.
 * A layout missing any of these IDs fails when bind runs, not at first use.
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
import com.dalbezo.arch.ui.form.FormTextView;

public final class FragmentAnnunciatorInfoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FormTextView formDeviceLocation;

  @NonNull
  public final FormTextView formDeviceModel;

  @NonNull
  public final FormTextView formDeviceName;

  @NonNull
  public final FormTextView formDeviceType;

  @NonNull
  public final FormTextView formIccid;

  @NonNull
  public final FormTextView formImei;

  @NonNull
  public final FormTextView formImsi;

  @NonNull
  public final FormTextView formRegTime;

  private FragmentAnnunciatorInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull FormTextView formDeviceLocation, @NonNull FormTextView formDeviceModel,
      @NonNull FormTextView formDeviceName, @NonNull FormTextView formDeviceType,
      @NonNull FormTextView formIccid, @NonNull FormTextView formImei, @NonNull FormTextView formImsi,
      @NonNull FormTextView formRegTime) {
    this.rootView = rootView;
    this.formDeviceLocation = formDeviceLocation;
    this.formDeviceModel = formDeviceModel;
    this.formDeviceName = formDeviceName;
    this.formDeviceType = formDeviceType;
    this.formIccid = formIccid;
    this.formImei = formImei;
    this.formImsi = formImsi;
    this.formRegTime = formRegTime;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnnunciatorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the tree stays detached, and the caller adds
    // getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnnunciatorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that bind receives this layout's root and not the
    // parent. The parent only lends layout params.
    View root = inflater.inflate(R.layout.fragment_annunciator_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnnunciatorInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets each failed lookup jump straight to the error below, skipping the
    // constructor. Lookup order decides which ID is reported when several are absent. For example,
    // with both form_imei and form_imsi missing, only form_imei is named.
    missingId: {
      id = R.id.form_device_location;
      FormTextView formDeviceLocation = ViewBindings.findChildViewById(rootView, id);
      if (formDeviceLocation == null) {
        break missingId;
      }

      id = R.id.form_device_model;
      FormTextView formDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (formDeviceModel == null) {
        break missingId;
      }

      id = R.id.form_device_name;
      FormTextView formDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (formDeviceName == null) {
        break missingId;
      }

      id = R.id.form_device_type;
      FormTextView formDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (formDeviceType == null) {
        break missingId;
      }

      id = R.id.form_iccid;
      FormTextView formIccid = ViewBindings.findChildViewById(rootView, id);
      if (formIccid == null) {
        break missingId;
      }

      id = R.id.form_imei;
      FormTextView formImei = ViewBindings.findChildViewById(rootView, id);
      if (formImei == null) {
        break missingId;
      }

      id = R.id.form_imsi;
      FormTextView formImsi = ViewBindings.findChildViewById(rootView, id);
      if (formImsi == null) {
        break missingId;
      }

      id = R.id.form_reg_time;
      FormTextView formRegTime = ViewBindings.findChildViewById(rootView, id);
      if (formRegTime == null) {
        break missingId;
      }

      // The NestedScrollView cast runs last, so a root of another class is detected only after all
      // eight children have been found.
      return new FragmentAnnunciatorInfoBinding((NestedScrollView) rootView, formDeviceLocation,
          formDeviceModel, formDeviceName, formDeviceType, formIccid, formImei, formImsi,
          formRegTime);
    }
    // getResourceName turns the int ID back into its qualified resource name for the message. An
    // ID unknown to these resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
