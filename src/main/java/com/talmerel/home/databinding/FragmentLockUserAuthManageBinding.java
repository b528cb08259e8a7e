/*
 * Binds the fragment_lock_user_auth_manage layout, whose root is a FrameLayout, to a single
 * RecyclerView field. inflate builds the tree and calls bind. bind requires rv_lock_auth_manage
 * somewhere under the root and throws a NullPointerException naming that id when it is absent.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;

public final class FragmentLockUserAuthManageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvLockAuthManage;

  private FragmentLockUserAuthManageBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvLockAuthManage) {
    this.rootView = rootView;
    this.rvLockAuthManage = rvLockAuthManage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockUserAuthManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockUserAuthManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the optional addView below does the attaching;
    // attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.fragment_lock_user_auth_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup, a missing rv_lock_auth_manage is the only way to reach the throw at the
   * end.
   */
  @NonNull
  public static FragmentLockUserAuthManageBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.rv_lock_auth_manage;
      RecyclerView rvLockAuthManage = ViewBindings.findChildViewById(rootView, id);
      if (rvLockAuthManage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the given tree is not a FrameLayout, even when
      // the RecyclerView was found.
      return new FragmentLockUserAuthManageBinding((FrameLayout) rootView, rvLockAuthManage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
