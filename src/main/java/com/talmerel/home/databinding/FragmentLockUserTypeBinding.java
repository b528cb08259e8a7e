/*
 * Binds the fragment_lock_user_type layout, which has a LinearLayout root, to two LinearLayout
 * children, ll_subadmin and ll_user. inflate builds the tree and calls bind. bind looks up both
 * ids in order and returns a binding only when both are present. Otherwise it throws a
 * NullPointerException naming the missing one, checking ll_subadmin first.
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

public final class FragmentLockUserTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSubadmin;

  @NonNull
  public final LinearLayout llUser;

  private FragmentLockUserTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSubadmin, @NonNull LinearLayout llUser) {
    this.rootView = rootView;
    this.llSubadmin = llSubadmin;
    this.llUser = llUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockUserTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockUserTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; when attachToParent is true, the addView below attaches the
    // root and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_lock_user_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockUserTypeBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // If both children are absent, ll_subadmin is the one reported, because it is looked up
      // first.
      id = R.id.ll_subadmin;
      LinearLayout llSubadmin = ViewBindings.findChildViewById(rootView, id);
      if (llSubadmin == null) {
        break missingId;
      }

      // R.id.ll_user is the same constant that FragmentLockUserManageBinding uses, because ids are
      // shared across layouts; the lookup only searches under this rootView.
      id = R.id.ll_user;
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentLockUserTypeBinding((LinearLayout) rootView, llSubadmin, llUser);
    }
    // Reached only through a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
