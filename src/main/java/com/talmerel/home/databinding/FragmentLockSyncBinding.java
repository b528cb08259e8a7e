/*
 * Binds the fragment_lock_sync layout to typed view references. inflate turns the layout resource
 * into a view tree and passes its root to bind. bind looks up ten required child views under a
 * LinearLayout root, by id and in a fixed order, and the private constructor stores them in final
 * fields. A binding exists only when every lookup succeeded, so callers can use each field without
 * a null check. The first id that is not found stops the walk and is reported by resource name in
 * a NullPointerException.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;

/**
 * Instances come only from bind, either directly or through inflate, because the constructor is
 * private.
 */
public final class FragmentLockSyncBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, as the ViewBinding interface requires; it is the
   * same view object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and the nine after it hold views found under rootView by findChildViewById, which
   * searches the root's descendants rather than the root itself.
   */
  @NonNull
  public final ConstraintLayout clSyncAuth;

  @NonNull
  public final ConstraintLayout clSyncBattery;

  @NonNull
  public final ConstraintLayout clSyncInfo;

  @NonNull
  public final ConstraintLayout clSyncTime;

  @NonNull
  public final AppCompatImageView ivSyncSetTips;

  @NonNull
  public final AppCompatTextView tvSyncAuth;

  @NonNull
  public final AppCompatTextView tvSyncAuthDetail;

  @NonNull
  public final AppCompatTextView tvSyncBattery;

  @NonNull
  public final AppCompatTextView tvSyncLockSet;

  @NonNull
  public final AppCompatTextView tvSyncTime;

  /**
   * Assigns without checks; bind reaches this call only after all ten lookups returned non-null
   * views.
   */
  private FragmentLockSyncBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSyncAuth, @NonNull ConstraintLayout clSyncBattery,
      @NonNull ConstraintLayout clSyncInfo, @NonNull ConstraintLayout clSyncTime,
      @NonNull AppCompatImageView ivSyncSetTips, @NonNull AppCompatTextView tvSyncAuth,
      @NonNull AppCompatTextView tvSyncAuthDetail, @NonNull AppCompatTextView tvSyncBattery,
      @NonNull AppCompatTextView tvSyncLockSet, @NonNull AppCompatTextView tvSyncTime) {
    this.rootView = rootView;
    this.clSyncAuth = clSyncAuth;
    this.clSyncBattery = clSyncBattery;
    this.clSyncInfo = clSyncInfo;
    this.clSyncTime = clSyncTime;
    this.ivSyncSetTips = ivSyncSetTips;
    this.tvSyncAuth = tvSyncAuth;
    this.tvSyncAuthDetail = tvSyncAuthDetail;
    this.tvSyncBattery = tvSyncBattery;
    this.tvSyncLockSet = tvSyncLockSet;
    this.tvSyncTime = tvSyncTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockSyncBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the XML root's layout params have no container to resolve against, and
    // nothing is attached; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies LayoutParams; attaching happens
    // in a separate addView step below.
    View root = inflater.inflate(R.layout.fragment_lock_sync, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that holds these ids, not only one built by inflate, but rootView must
   * be a LinearLayout or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static FragmentLockSyncBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Each failed lookup uses break to jump past the return to the shared error path after the
    // block; control leaves the block that way only on a miss.
    missingId: {
      // Lookups run in this order, so if both cl_sync_auth and tv_sync_time are absent, the
      // exception names cl_sync_auth.
      id = R.id.cl_sync_auth;
      ConstraintLayout clSyncAuth = ViewBindings.findChildViewById(rootView, id);
      if (clSyncAuth == null) {
        break missingId;
      }

      id = R.id.cl_sync_battery;
      ConstraintLayout clSyncBattery = ViewBindings.findChildViewById(rootView, id);
      if (clSyncBattery == null) {
        break missingId;
      }

      id = R.id.cl_sync_info;
      ConstraintLayout clSyncInfo = ViewBindings.findChildViewById(rootView, id);
      if (clSyncInfo == null) {
        break missingId;
      }

      id = R.id.cl_sync_time;
      ConstraintLayout clSyncTime = ViewBindings.findChildViewById(rootView, id);
      if (clSyncTime == null) {
        break missingId;
      }

      id = R.id.iv_sync_set_tips;
      AppCompatImageView ivSyncSetTips = ViewBindings.findChildViewById(rootView, id);
      if (ivSyncSetTips == null) {
        break missingId;
      }

      id = R.id.tv_sync_auth;
      AppCompatTextView tvSyncAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncAuth == null) {
        break missingId;
      }

      id = R.id.tv_sync_auth_detail;
      AppCompatTextView tvSyncAuthDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncAuthDetail == null) {
        break missingId;
      }

      id = R.id.tv_sync_battery;
      AppCompatTextView tvSyncBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncBattery == null) {
        break missingId;
      }

      id = R.id.tv_sync_lock_set;
      AppCompatTextView tvSyncLockSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncLockSet == null) {
        break missingId;
      }

      id = R.id.tv_sync_time;
      AppCompatTextView tvSyncTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncTime == null) {
        break missingId;
      }

      // The root's type is checked only here, after all ten children have been found.
      return new FragmentLockSyncBinding((LinearLayout) rootView, clSyncAuth, clSyncBattery,
          clSyncInfo, clSyncTime, ivSyncSetTips, tvSyncAuth, tvSyncAuthDetail, tvSyncBattery,
          tvSyncLockSet, tvSyncTime);
    }
    // getResourceName turns the numeric id into its full package:type/entry name; for example, a
    // failed tv_sync_time lookup yields a name ending in id/tv_sync_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
