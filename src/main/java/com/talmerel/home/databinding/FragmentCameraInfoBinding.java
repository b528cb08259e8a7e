/*
 * Holds typed references to the views of the fragment_camera_info layout: a LinearLayout root and
 * four FormTextView rows. Either inflate overload ends in bind. bind requires all four rows to be
 * present under their IDs and throws before construction otherwise, so a returned binding has no
 * null field.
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
import com.dalbezo.arch.ui.form.FormTextView;

public final class FragmentCameraInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FormTextView tvDeviceId;

  @NonNull
  public final FormTextView tvDeviceMac;

  @NonNull
  public final FormTextView tvDeviceName;

  @NonNull
  public final FormTextView tvLocation;

  private FragmentCameraInfoBinding(@NonNull LinearLayout rootView,
      @NonNull FormTextView tvDeviceId, @NonNull FormTextView tvDeviceMac,
      @NonNull FormTextView tvDeviceName, @NonNull FormTextView tvLocation) {
    this.rootView = rootView;
    this.tvDeviceId = tvDeviceId;
    this.tvDeviceMac = tvDeviceMac;
    this.tvDeviceName = tvDeviceName;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from its layout_ attributes and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the returned view is the layout's root, not parent; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_camera_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.tv_device_id;
      FormTextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      // If tv_device_id is present but tv_device_mac and tv_location are both missing, the search
      // stops here and reports tv_device_mac.
      id = R.id.tv_device_mac;
      FormTextView tvDeviceMac = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceMac == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      FormTextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_location;
      FormTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // A root that is not a LinearLayout raises ClassCastException here, after the four lookups.
      return new FragmentCameraInfoBinding((LinearLayout) rootView, tvDeviceId, tvDeviceMac,
          tvDeviceName, tvLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
