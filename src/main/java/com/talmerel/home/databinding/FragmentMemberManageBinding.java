/*
 * Binds the member-management layout, a LinearLayout root with one RecyclerView. inflate builds
 * R.layout.fragment_member_manage and passes the root to bind. bind throws a NullPointerException
 * naming rv_member_manage if that child is absent, so an instance always holds a non-null list
 * view.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;

public final class FragmentMemberManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMemberManage;

  private FragmentMemberManageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMemberManage) {
    this.rootView = rootView;
    this.rvMemberManage = rvMemberManage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberManageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unresolved and the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout params; attaching is done by hand below and needs a non-null
    // parent when requested.
    View root = inflater.inflate(R.layout.fragment_member_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberManageBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_member_manage;
      RecyclerView rvMemberManage = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberManage == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentMemberManageBinding((LinearLayout) rootView, rvMemberManage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
