/*
 * Wraps the fragment_lock_auth_manage layout, whose root is a FrameLayout holding one
 * RecyclerView. Callers either inflate the layout through an inflate overload, which ends in bind,
 * or pass an already inflated view straight to bind. In both cases bind checks that the required
 * child exists before building the holder.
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

public final class FragmentLockAuthManageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvLockAuthManage;

  private FragmentLockAuthManageBinding(@NonNull FrameLayout rootView,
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
  public static FragmentLockAuthManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockAuthManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attach set to false so the inflater can build layout params that match
    // the parent's type without adding the view yet. The view is added below only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_lock_auth_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockAuthManageBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_lock_auth_manage;
      RecyclerView rvLockAuthManage = ViewBindings.findChildViewById(rootView, id);
      if (rvLockAuthManage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type fails here with
      // a ClassCastException.
      return new FragmentLockAuthManageBinding((FrameLayout) rootView, rvLockAuthManage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
