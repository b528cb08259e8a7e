/*
 * Binds R.layout.fragment_cabinet_lock_info to its LinearLayout root and five required
 * FormTextViews. inflate parses the layout unattached, adds it to the parent itself when asked,
 * and hands the root to bind, which resolves each view by id in a fixed order. It returns the
 * holder only when all five are found and otherwise throws naming the first missing id.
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

public final class FragmentCabinetLockInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FormTextView tvLockActiveTime;

  @NonNull
  public final FormTextView tvLockLocation;

  @NonNull
  public final FormTextView tvLockMac;

  @NonNull
  public final FormTextView tvLockName;

  @NonNull
  public final FormTextView tvLockType;

  private FragmentCabinetLockInfoBinding(@NonNull LinearLayout rootView,
      @NonNull FormTextView tvLockActiveTime, @NonNull FormTextView tvLockLocation,
      @NonNull FormTextView tvLockMac, @NonNull FormTextView tvLockName,
      @NonNull FormTextView tvLockType) {
    this.rootView = rootView;
    this.tvLockActiveTime = tvLockActiveTime;
    this.tvLockLocation = tvLockLocation;
    this.tvLockMac = tvLockMac;
    this.tvLockName = tvLockName;
    this.tvLockType = tvLockType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCabinetLockInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCabinetLockInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return the parent instead of the layout root, so the
    // attach happens below and bind gets the root.
    View root = inflater.inflate(R.layout.fragment_cabinet_lock_info, parent, false);
    // Needs a non-null parent here; addView on null throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCabinetLockInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // If tv_lock_mac and tv_lock_type are both absent, the third lookup breaks first, so id is
    // R.id.tv_lock_mac, and tv_lock_name and tv_lock_type are never searched.
    missingId: {
      id = R.id.tv_lock_active_time;
      FormTextView tvLockActiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLockActiveTime == null) {
        break missingId;
      }

      id = R.id.tv_lock_location;
      FormTextView tvLockLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLockLocation == null) {
        break missingId;
      }

      id = R.id.tv_lock_mac;
      FormTextView tvLockMac = ViewBindings.findChildViewById(rootView, id);
      if (tvLockMac == null) {
        break missingId;
      }

      id = R.id.tv_lock_name;
      FormTextView tvLockName = ViewBindings.findChildViewById(rootView, id);
      if (tvLockName == null) {
        break missingId;
      }

      id = R.id.tv_lock_type;
      FormTextView tvLockType = ViewBindings.findChildViewById(rootView, id);
      if (tvLockType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentCabinetLockInfoBinding((LinearLayout) rootView, tvLockActiveTime,
          tvLockLocation, tvLockMac, tvLockName, tvLockType);
    }
    // The exception reports the resource name of that id rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
