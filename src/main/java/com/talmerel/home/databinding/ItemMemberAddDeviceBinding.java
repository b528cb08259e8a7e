/*
 * Wraps the item_member_add_device layout, whose top view is a FormSwitchButton with no looked-up
 * children, so the binding holds only that root.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.form.FormSwitchButton;

public final class ItemMemberAddDeviceBinding implements ViewBinding {
  @NonNull
  private final FormSwitchButton rootView;

  private ItemMemberAddDeviceBinding(@NonNull FormSwitchButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FormSwitchButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, with layout params taken from parent, and is added only on
    // request. A null parent with attachToParent true therefore fails at addView.
    View root = inflater.inflate(R.layout.item_member_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberAddDeviceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed here. The cast throws ClassCastException if the view is not a
    // FormSwitchButton.
    return new ItemMemberAddDeviceBinding((FormSwitchButton) rootView);
  }
}
