/*
 * Binds the popup_home_select layout, a LinearLayout root holding a RelativeLayout and a
 * RecyclerView, to typed fields. inflate builds the tree and hands it to bind. bind returns a
 * holder only if both children are found; otherwise it throws with the missing ID's name.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;

public final class PopupHomeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout homeManage;

  @NonNull
  public final RecyclerView rvHome;

  private PopupHomeSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout homeManage, @NonNull RecyclerView rvHome) {
    this.rootView = rootView;
    this.homeManage = homeManage;
    this.rvHome = rvHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupHomeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupHomeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_home_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupHomeSelectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Two checks, home_manage first and then rv_home; if home_manage is absent, the rv_home lookup
    // never runs.
    missingId: {
      id = R.id.home_manage;
      RelativeLayout homeManage = ViewBindings.findChildViewById(rootView, id);
      if (homeManage == null) {
        break missingId;
      }

      id = R.id.rv_home;
      RecyclerView rvHome = ViewBindings.findChildViewById(rootView, id);
      if (rvHome == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new PopupHomeSelectBinding((LinearLayout) rootView, homeManage, rvHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
