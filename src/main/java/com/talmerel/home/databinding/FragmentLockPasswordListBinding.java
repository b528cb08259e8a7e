/*
 * Wraps the password list layout, whose root is itself a SwipeRecyclerView, so the binding holds
 * only that root and looks up no children. inflate builds the view and passes it to bind, which
 * checks it for null and casts it.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talmerel.home.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentLockPasswordListBinding implements ViewBinding {
  @NonNull
  private final SwipeRecyclerView rootView;

  private FragmentLockPasswordListBinding(@NonNull SwipeRecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SwipeRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockPasswordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockPasswordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lock_password_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockPasswordListBinding bind(@NonNull View rootView) {
    // With no child lookups to fail on a null root, this explicit check is the only null guard,
    // and its message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a SwipeRecyclerView throws ClassCastException here.
    return new FragmentLockPasswordListBinding((SwipeRecyclerView) rootView);
  }
}
