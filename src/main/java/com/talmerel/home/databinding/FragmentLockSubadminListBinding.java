/*
 * Binds the fragment_lock_subadmin_list layout, whose only view is its root, a SwipeRecyclerView.
 * Inflate creates that view and bind wraps it. There are no child lookups, so bind can fail only
 * on a null argument or a root of another type.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talmerel.home.R;

public final class FragmentLockSubadminListBinding implements ViewBinding {
  @NonNull
  private final SwipeRecyclerView rootView;

  private FragmentLockSubadminListBinding(@NonNull SwipeRecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SwipeRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockSubadminListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockSubadminListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the SwipeRecyclerView itself is returned; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_lock_subadmin_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockSubadminListBinding bind(@NonNull View rootView) {
    // Explicit check because there are no lookups that would otherwise fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Assumes the layout root is a SwipeRecyclerView; any other type fails with a ClassCastException.
    return new FragmentLockSubadminListBinding((SwipeRecyclerView) rootView);
  }
}
