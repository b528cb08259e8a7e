/*
 * Binds the fragment_device_ota_list layout's root, cast to NestedScrollView, together with its
 * two child views, a RecyclerView and a text view. inflate inflates the layout and passes its root
 * to bind. bind looks up both IDs in order and throws, naming the first one missing, if either is
 * absent.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;

public final class FragmentDeviceOtaListBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvDeviceOta;

  @NonNull
  public final AppCompatTextView tvUpdateTips;

  private FragmentDeviceOtaListBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvDeviceOta, @NonNull AppCompatTextView tvUpdateTips) {
    this.rootView = rootView;
    this.rvDeviceOta = rvDeviceOta;
    this.tvUpdateTips = tvUpdateTips;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceOtaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceOtaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params. Adding is done by hand so that bind
    // receives the inflated root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_device_ota_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceOtaListBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out of the block to report the missing ID.
    int id;
    // If rv_device_ota is missing, tv_update_tips is never looked up, and the exception names
    // rv_device_ota.
    missingId: {
      id = R.id.rv_device_ota;
      RecyclerView rvDeviceOta = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceOta == null) {
        break missingId;
      }

      id = R.id.tv_update_tips;
      AppCompatTextView tvUpdateTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTips == null) {
        break missingId;
      }

      return new FragmentDeviceOtaListBinding((NestedScrollView) rootView, rvDeviceOta,
          tvUpdateTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
