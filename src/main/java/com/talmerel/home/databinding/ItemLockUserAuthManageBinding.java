/*
 * Turns the item_lock_user_auth_manage layout into one object that holds typed references to its
 * views. inflate builds the view tree, and bind finds the five required children by ID and passes
 * them to the private constructor. After that, callers read the public fields, and getRoot returns
 * the item's top ConstraintLayout. If any child is absent, bind throws instead of returning a
 * half-filled object.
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

public final class ItemLockUserAuthManageBinding implements ViewBinding {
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

  @NonNull
  public final AppCompatTextView tvLockAuthManageStatus;

  /**
   * Only bind reaches this constructor, and only after every lookup has found its view, so no
   * stored field can be null.
   */
  private ItemLockUserAuthManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivLockAuthManage,
      @NonNull AppCompatImageView ivLockAuthManageArrow,
      @NonNull AppCompatTextView tvLockAuthManage,
      @NonNull AppCompatTextView tvLockAuthManageDetail,
      @NonNull AppCompatTextView tvLockAuthManageStatus) {
    this.rootView = rootView;
    this.ivLockAuthManage = ivLockAuthManage;
    this.ivLockAuthManageArrow = ivLockAuthManageArrow;
    this.tvLockAuthManage = tvLockAuthManage;
    this.tvLockAuthManageDetail = tvLockAuthManageDetail;
    this.tvLockAuthManageStatus = tvLockAuthManageStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLockUserAuthManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLockUserAuthManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach fixed at false lets the inflater take layout params from parent
    // without adding the view. The add happens just below, so a null parent with attachToParent
    // true fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.item_lock_user_auth_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLockUserAuthManageBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the ID that was not
    // found, so the constructor call is skipped. Lookups run in field order, so if both the arrow
    // image and tv_lock_auth_manage_status are absent, only iv_lock_auth_manage_arrow is reported.
    missingId: {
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

      id = R.id.tv_lock_auth_manage_status;
      AppCompatTextView tvLockAuthManageStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLockAuthManageStatus == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ItemLockUserAuthManageBinding((ConstraintLayout) rootView, ivLockAuthManage,
          ivLockAuthManageArrow, tvLockAuthManage, tvLockAuthManageDetail, tvLockAuthManageStatus);
    }
    // Turns the numeric ID into its full package:type/entry name, so the message names the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
