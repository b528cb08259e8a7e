/*
 * Wraps the fragment_lock_mkey_list layout, whose whole root is a single RecyclerView. The binding
 * has no child fields, and getRoot returns that RecyclerView. bind only null-checks and casts the
 * view it is given.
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

public final class FragmentLockMkeyListBinding implements ViewBinding {

  @NonNull
  private final RecyclerView rootView;

  private FragmentLockMkeyListBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockMkeyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockMkeyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_lock_mkey_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockMkeyListBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time. With no child lookups to fail first, this explicit
    // check is what rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the given view itself to be a RecyclerView. Any other view type throws
    // ClassCastException.
    return new FragmentLockMkeyListBinding((RecyclerView) rootView);
  }
}
