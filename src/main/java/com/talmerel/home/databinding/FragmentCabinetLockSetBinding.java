/*
 * Binds the fragment_cabinet_lock_set layout, a NestedScrollView root holding two buttons, an info
 * block with an image and two text views, and two form rows. inflate creates the tree and
 * delegates to bind, which resolves each of the eight child ids in a fixed sequence. It stops at
 * the first id that is absent, so the thrown message names that view and no later one. The
 * resulting holder keeps direct final references, so callers reach the views without repeated
 * lookups.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.button.CommonButton;
import com.dalbezo.arch.ui.form.FormTextView;

public final class FragmentCabinetLockSetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CommonButton btnCancel;

  @NonNull
  public final CommonButton btnDelete;

  @NonNull
  public final ConstraintLayout clLockInfo;

  @NonNull
  public final FormTextView ftvLockBaseSet;

  @NonNull
  public final FormTextView ftvLockSyncSet;

  @NonNull
  public final AppCompatImageView ivLock;

  @NonNull
  public final AppCompatTextView tvLockLocation;

  @NonNull
  public final AppCompatTextView tvLockName;

  /**
   * Private, so instances come only from bind, which has checked each argument for null before
   * calling it.
   */
  private FragmentCabinetLockSetBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonButton btnCancel, @NonNull CommonButton btnDelete,
      @NonNull ConstraintLayout clLockInfo, @NonNull FormTextView ftvLockBaseSet,
      @NonNull FormTextView ftvLockSyncSet, @NonNull AppCompatImageView ivLock,
      @NonNull AppCompatTextView tvLockLocation, @NonNull AppCompatTextView tvLockName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.clLockInfo = clLockInfo;
    this.ftvLockBaseSet = ftvLockBaseSet;
    this.ftvLockSyncSet = ftvLockSyncSet;
    this.ivLock = ivLock;
    this.tvLockLocation = tvLockLocation;
    this.tvLockName = tvLockName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCabinetLockSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCabinetLockSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root's layout params from
    // the container without adding it. The addView below then attaches it only on request, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cabinet_lock_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCabinetLockSetBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // The generic result of findChildViewById is cast to the declared type on assignment, so a
      // view with this id but another class fails with ClassCastException rather than reaching the
      // null check.
      CommonButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      CommonButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.cl_lock_info;
      ConstraintLayout clLockInfo = ViewBindings.findChildViewById(rootView, id);
      if (clLockInfo == null) {
        break missingId;
      }

      id = R.id.ftv_lock_base_set;
      FormTextView ftvLockBaseSet = ViewBindings.findChildViewById(rootView, id);
      if (ftvLockBaseSet == null) {
        break missingId;
      }

      id = R.id.ftv_lock_sync_set;
      FormTextView ftvLockSyncSet = ViewBindings.findChildViewById(rootView, id);
      if (ftvLockSyncSet == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      AppCompatImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.tv_lock_location;
      AppCompatTextView tvLockLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLockLocation == null) {
        break missingId;
      }

      id = R.id.tv_lock_name;
      AppCompatTextView tvLockName = ViewBindings.findChildViewById(rootView, id);
      if (tvLockName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a NestedScrollView, and a tree bound from another
      // root type throws ClassCastException here, after all lookups succeeded.
      return new FragmentCabinetLockSetBinding((NestedScrollView) rootView, btnCancel, btnDelete,
          clLockInfo, ftvLockBaseSet, ftvLockSyncSet, ivLock, tvLockLocation, tvLockName);
    }
    // Reached only through a break, with id still holding the failed lookup. For example, if
    // btn_delete is absent, btn_cancel was found first and the message names btn_delete's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
