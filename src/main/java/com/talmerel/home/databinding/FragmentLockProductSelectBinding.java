/*
 * Wraps the product select layout, whose root is itself a RecyclerView, so the binding holds that
 * single view and looks up no children. Both inflate paths end in bind, which null-checks and
 * casts the root.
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

public final class FragmentLockProductSelectBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private FragmentLockProductSelectBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockProductSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockProductSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lock_product_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockProductSelectBinding bind(@NonNull View rootView) {
    // This explicit check is the only guard against a null root, since there are no child lookups
    // that would fail on one.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException here.
    return new FragmentLockProductSelectBinding((RecyclerView) rootView);
  }
}
