/*
 * Binds popup_tab_home_manage, exposing its root LinearLayout, a RecyclerView rvHomeManage and a
 * TextView tvManageCurrentHome. Inflation goes through bind, which checks the RecyclerView first,
 * then the TextView, and constructs the binding only when both are found. The RecyclerView is
 * handed over as found: no adapter or layout manager is set here, so callers must configure it
 * before it shows items.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;

public final class PopupTabHomeManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvHomeManage;

  @NonNull
  public final TextView tvManageCurrentHome;

  private PopupTabHomeManageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvHomeManage, @NonNull TextView tvManageCurrentHome) {
    this.rootView = rootView;
    this.rvHomeManage = rvHomeManage;
    this.tvManageCurrentHome = tvManageCurrentHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTabHomeManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTabHomeManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated afresh on each call, so bindings from two calls refer to separate
    // view trees.
    View root = inflater.inflate(R.layout.popup_tab_home_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTabHomeManageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because rvHomeManage is checked first, a layout lacking both children reports
      // rv_home_manage as the missing id.
      id = R.id.rv_home_manage;
      RecyclerView rvHomeManage = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeManage == null) {
        break missingId;
      }

      id = R.id.tv_manage_current_home;
      TextView tvManageCurrentHome = ViewBindings.findChildViewById(rootView, id);
      if (tvManageCurrentHome == null) {
        break missingId;
      }

      return new PopupTabHomeManageBinding((LinearLayout) rootView, rvHomeManage,
          tvManageCurrentHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
