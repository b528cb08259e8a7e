/*
 * Binds the fragment_lock_user_manage layout, which has a LinearLayout root, to two LinearLayout
 * containers, a RecyclerView and two AppCompatTextView fields. inflate builds the view tree and
 * calls bind. bind looks up ll_user, ll_user_more, rv_user, tv_user_count and tv_user_empty in
 * that order. It returns a binding only if all five exist, and otherwise throws a
 * NullPointerException naming the first missing id.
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

public final class FragmentLockUserManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * llUser is a child container found by id and is separate from the root, even though both are
   * LinearLayout.
   */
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
   * Stores the views as given; bind ensures that none is null before calling.
   */
  private FragmentLockUserManageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llUser, @NonNull LinearLayout llUserMore,
      @NonNull RecyclerView rvUser, @NonNull AppCompatTextView tvUserCount,
      @NonNull AppCompatTextView tvUserEmpty) {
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
  public static FragmentLockUserManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockUserManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams; the optional addView below attaches the root and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_lock_user_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockUserManageBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // Lookups run in this order, so when rv_user and tv_user_empty are both absent, the
      // exception names rv_user.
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

      // The cast to LinearLayout is checked only after all five children have been found, and it
      // throws ClassCastException for any other root type.
      return new FragmentLockUserManageBinding((LinearLayout) rootView, llUser, llUserMore, rvUser,
          tvUserCount, tvUserEmpty);
    }
    // id holds the constant from the lookup that failed, and getResourceName turns it into the
    // name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
