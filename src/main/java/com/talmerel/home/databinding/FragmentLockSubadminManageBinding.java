/*
 * Gives typed access to the fragment_lock_subadmin_manage layout: a LinearLayout root holding two
 * LinearLayouts, a RecyclerView and two text views. Inflate builds the tree and calls bind. Bind
 * looks up the five children in a fixed order and builds the instance only when all are present.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;

public final class FragmentLockSubadminManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final LinearLayout llUserMore;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final AppCompatTextView tvUserCount;

  @NonNull
  public final AppCompatTextView tvUserEmpty;

  /**
   * Private, so only bind constructs this, once all five views are known to be non-null.
   */
  private FragmentLockSubadminManageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llUser, @NonNull LinearLayout llUserMore, @NonNull RecyclerView rvUser,
      @NonNull AppCompatTextView tvUserCount, @NonNull AppCompatTextView tvUserEmpty) {
    this.rootView = rootView;
    this.llUser = llUser;
    this.llUserMore = llUserMore;
    this.rvUser = rvUser;
    this.tvUserCount = tvUserCount;
    this.tvUserEmpty = tvUserEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockSubadminManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockSubadminManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the LinearLayout root is returned; attaching to a
    // non-null parent is done by hand afterwards.
    View root = inflater.inflate(R.layout.fragment_lock_subadmin_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockSubadminManageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Example: if ll_user and ll_user_more are found but rv_user is null, the break leaves id at
    // R.id.rv_user, and that id is reported.
    missingId: {
      id = R.id.ll_user;
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.ll_user_more;
      LinearLayout llUserMore = ViewBindings.findChildViewById(rootView, id);
      if (llUserMore == null) {
        break missingId;
      }

      id = R.id.rv_user;
      // A view with this id that is not a RecyclerView fails the implied cast with
      // ClassCastException rather than returning null.
      RecyclerView rvUser = ViewBindings.findChildViewById(rootView, id);
      if (rvUser == null) {
        break missingId;
      }

      id = R.id.tv_user_count;
      AppCompatTextView tvUserCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCount == null) {
        break missingId;
      }

      id = R.id.tv_user_empty;
      AppCompatTextView tvUserEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmpty == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentLockSubadminManageBinding((LinearLayout) rootView, llUser, llUserMore,
          rvUser, tvUserCount, tvUserEmpty);
    }
    // The id still held from the failed step becomes package:type/entry text, for example ending
    // in id/rv_user, and is added to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
