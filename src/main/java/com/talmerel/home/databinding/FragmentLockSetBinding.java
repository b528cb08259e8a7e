/*
 * Binds the fragment_lock_set layout, rooted in a NestedScrollView, to ten typed children: two
 * CommonButton instances, an inner ConstraintLayout, four FormTextView rows, an image and two
 * plain text views. Both inflate overloads lead into bind, which resolves ids in a fixed order and
 * either builds the binding through the private constructor or throws on the first id it cannot
 * find. Every field is final and non-null once construction succeeds, so callers can use them
 * without null checks.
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

public final class FragmentLockSetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CommonButton btnCancel;

  @NonNull
  public final CommonButton btnDelete;

  @NonNull
  public final ConstraintLayout clLockInfo;

  @NonNull
  public final FormTextView formOtaUpdate;

  @NonNull
  public final FormTextView ftvLockBaseSet;

  @NonNull
  public final FormTextView ftvLockSafeSet;

  @NonNull
  public final AppCompatImageView ivLock;

  @NonNull
  public final AppCompatTextView tvLockLocation;

  @NonNull
  public final AppCompatTextView tvLockName;

  /**
   * Typed FormTextView despite sharing the tv prefix with the two AppCompatTextView fields; the
   * layout element for tv_lock_sync must be of this type.
   */
  @NonNull
  public final FormTextView tvLockSync;

  /**
   * btnCancel and btnDelete share a type, as do the four FormTextView parameters, so swapping
   * arguments in bind would still compile but bind views to the wrong fields.
   */
  private FragmentLockSetBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonButton btnCancel, @NonNull CommonButton btnDelete,
      @NonNull ConstraintLayout clLockInfo, @NonNull FormTextView formOtaUpdate,
      @NonNull FormTextView ftvLockBaseSet, @NonNull FormTextView ftvLockSafeSet,
      @NonNull AppCompatImageView ivLock, @NonNull AppCompatTextView tvLockLocation,
      @NonNull AppCompatTextView tvLockName, @NonNull FormTextView tvLockSync) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.clLockInfo = clLockInfo;
    this.formOtaUpdate = formOtaUpdate;
    this.ftvLockBaseSet = ftvLockBaseSet;
    this.ftvLockSafeSet = ftvLockSafeSet;
    this.ivLock = ivLock;
    this.tvLockLocation = tvLockLocation;
    this.tvLockName = tvLockName;
    this.tvLockSync = tvLockSync;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockSetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does that, so bind always runs on the
    // inflated root, and attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_lock_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attached first, a failure in bind throws after parent already holds the new root.
    return bind(root);
  }

  @NonNull
  public static FragmentLockSetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order is alphabetical by id and decides which id is reported: if btn_delete and
      // tv_lock_sync are both absent, the exception names btn_delete.
      id = R.id.btn_cancel;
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

      id = R.id.form_ota_update;
      FormTextView formOtaUpdate = ViewBindings.findChildViewById(rootView, id);
      if (formOtaUpdate == null) {
        break missingId;
      }

      id = R.id.ftv_lock_base_set;
      FormTextView ftvLockBaseSet = ViewBindings.findChildViewById(rootView, id);
      if (ftvLockBaseSet == null) {
        break missingId;
      }

      id = R.id.ftv_lock_safe_set;
      FormTextView ftvLockSafeSet = ViewBindings.findChildViewById(rootView, id);
      if (ftvLockSafeSet == null) {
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

      id = R.id.tv_lock_sync;
      FormTextView tvLockSync = ViewBindings.findChildViewById(rootView, id);
      if (tvLockSync == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind received anything other than a
      // NestedScrollView, even with all ten ids present.
      return new FragmentLockSetBinding((NestedScrollView) rootView, btnCancel, btnDelete,
          clLockInfo, formOtaUpdate, ftvLockBaseSet, ftvLockSafeSet, ivLock, tvLockLocation,
          tvLockName, tvLockSync);
    }
    // Only a break reaches here, with id left at the first missing view; the name comes back as
    // "package:id/entry", for example ending in ":id/iv_lock".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
