/*
 * Binds the item_lock_auth_manage layout, a ConstraintLayout root with two image views and two
 * text views, to typed final fields. Both inflate overloads inflate without attaching and then
 * call bind; bind can also take a view inflated elsewhere. bind looks up the four children in a
 * fixed order and builds the binding once all are found. Otherwise it throws a
 * NullPointerException naming the first id it failed to find.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;

public final class ItemLockAuthManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivLockAuthManage;

  @NonNull
  public final AppCompatImageView ivLockAuthManageArrow;

  @NonNull
  public final AppCompatTextView tvLockAuthManage;

  @NonNull
  public final AppCompatTextView tvLockAuthManageDetail;

  private ItemLockAuthManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivLockAuthManage,
      @NonNull AppCompatImageView ivLockAuthManageArrow,
      @NonNull AppCompatTextView tvLockAuthManage,
      @NonNull AppCompatTextView tvLockAuthManageDetail) {
    this.rootView = rootView;
    this.ivLockAuthManage = ivLockAuthManage;
    this.ivLockAuthManageArrow = ivLockAuthManageArrow;
    this.tvLockAuthManage = tvLockAuthManage;
    this.tvLockAuthManageDetail = tvLockAuthManageDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root gets no parent layout params and is not attached.
   */
  @NonNull
  public static ItemLockAuthManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLockAuthManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item root itself, which bind needs. When a
    // parent is given, its layout params still apply.
    View root = inflater.inflate(R.layout.item_lock_auth_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLockAuthManageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each step overwrites id before its lookup, so after a break id holds exactly the view that
      // was missing. For example, it holds tv_lock_auth_manage_detail if only the last lookup
      // fails.
      id = R.id.iv_lock_auth_manage;
      AppCompatImageView ivLockAuthManage = ViewBindings.findChildViewById(rootView, id);
      if (ivLockAuthManage == null) {
        break missingId;
      }

      id = R.id.iv_lock_auth_manage_arrow;
      AppCompatImageView ivLockAuthManageArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLockAuthManageArrow == null) {
        break missingId;
      }

      id = R.id.tv_lock_auth_manage;
      AppCompatTextView tvLockAuthManage = ViewBindings.findChildViewById(rootView, id);
      if (tvLockAuthManage == null) {
        break missingId;
      }

      id = R.id.tv_lock_auth_manage_detail;
      AppCompatTextView tvLockAuthManageDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvLockAuthManageDetail == null) {
        break missingId;
      }

      return new ItemLockAuthManageBinding((ConstraintLayout) rootView, ivLockAuthManage,
          ivLockAuthManageArrow, tvLockAuthManage, tvLockAuthManageDetail);
    }
    // getResourceName turns that id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
