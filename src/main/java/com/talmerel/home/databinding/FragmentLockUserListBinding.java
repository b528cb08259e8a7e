/*
 * Binds the fragment_lock_user_list layout, whose root view is itself a SwipeRecyclerView, so the
 * binding holds only that root and has no child fields. inflate builds the tree and calls bind,
 * which checks the root for null and casts it.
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

public final class FragmentLockUserListBinding implements ViewBinding {
  /**
   * The list view is the root itself, not a child found by id.
   */
  @NonNull
  private final SwipeRecyclerView rootView;

  private FragmentLockUserListBinding(@NonNull SwipeRecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SwipeRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as true needs a non-null parent, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.fragment_lock_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockUserListBinding bind(@NonNull View rootView) {
    // No child lookup runs here, so this check is the only guard against a null root; casting null
    // succeeds and would otherwise yield a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the layout root is not a SwipeRecyclerView.
    return new FragmentLockUserListBinding((SwipeRecyclerView) rootView);
  }
}
