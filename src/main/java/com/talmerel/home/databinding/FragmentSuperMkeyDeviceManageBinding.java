/*
 * Binds fragment_super_mkey_device_manage, whose root view is itself the RecyclerView. No child
 * lookup by id takes place, so bind can fail only on a null root or a root that is not a
 * RecyclerView.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talmerel.home.R;

public final class FragmentSuperMkeyDeviceManageBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvSuperMkeyDevice;

  private FragmentSuperMkeyDeviceManageBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvSuperMkeyDevice) {
    this.rootView = rootView;
    this.rvSuperMkeyDevice = rvSuperMkeyDevice;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuperMkeyDeviceManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuperMkeyDeviceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_super_mkey_device_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuperMkeyDeviceManageBinding bind(@NonNull View rootView) {
    // This explicit check is needed because no id lookup would otherwise reject a null root; the
    // message names the parameter, not a resource.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rvSuperMkeyDevice and the root are the same object, which getRoot also returns, so a change
    // made through either reference is seen through the other.
    RecyclerView rvSuperMkeyDevice = (RecyclerView) rootView;

    return new FragmentSuperMkeyDeviceManageBinding((RecyclerView) rootView, rvSuperMkeyDevice);
  }
}
