/*
 * Binds the layout_lock_base_set_locked_time layout: inflate builds the view tree and passes its
 * root to bind, which finds seven children by id and stores them in public final fields next to
 * the LinearLayout root. Callers then read those fields instead of searching the tree again. bind
 * throws a NullPointerException naming the first absent id, so a layout that matches only partly
 * never yields a binding.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.talmerel.home.view.BtbutlerSwitchButton;
import com.warkiz.widget.IndicatorSeekBar;

public final class LayoutLockBaseSetLockedTimeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its type is LinearLayout because bind casts the
   * root to that.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each child field is assigned once by the constructor from bind's lookups, so it is non-null on
   * any binding that exists.
   */
  @NonNull
  public final IndicatorSeekBar isbTimingLock;

  @NonNull
  public final FrameLayout islTimingLock;

  @NonNull
  public final AppCompatImageView ivTimingLockTips;

  @NonNull
  public final AppCompatTextView llTimingLockTitle;

  @NonNull
  public final BtbutlerSwitchButton sbTimingLock;

  @NonNull
  public final AppCompatTextView tvSyncAuth;

  @NonNull
  public final AppCompatTextView tvTimingLockTips;

  /**
   * The three AppCompatTextView parameters share a type, so their order here must match bind's
   * constructor call; a swap would compile and bind the wrong views.
   */
  private LayoutLockBaseSetLockedTimeBinding(@NonNull LinearLayout rootView,
      @NonNull IndicatorSeekBar isbTimingLock, @NonNull FrameLayout islTimingLock,
      @NonNull AppCompatImageView ivTimingLockTips, @NonNull AppCompatTextView llTimingLockTitle,
      @NonNull BtbutlerSwitchButton sbTimingLock, @NonNull AppCompatTextView tvSyncAuth,
      @NonNull AppCompatTextView tvTimingLockTips) {
    this.rootView = rootView;
    this.isbTimingLock = isbTimingLock;
    this.islTimingLock = islTimingLock;
    this.ivTimingLockTips = ivTimingLockTips;
    this.llTimingLockTitle = llTimingLockTitle;
    this.sbTimingLock = sbTimingLock;
    this.tvSyncAuth = tvSyncAuth;
    this.tvTimingLockTips = tvTimingLockTips;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLockBaseSetLockedTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLockBaseSetLockedTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root layout params from that container but defers
    // attaching; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_lock_base_set_locked_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLockBaseSetLockedTimeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      // Example: if iv_timing_lock_tips is absent, id already holds R.id.iv_timing_lock_tips when
      // the break fires, so the message names it and the four later ids are never searched.
      id = R.id.isb_timing_lock;
      IndicatorSeekBar isbTimingLock = ViewBindings.findChildViewById(rootView, id);
      if (isbTimingLock == null) {
        break missingId;
      }

      id = R.id.isl_timing_lock;
      FrameLayout islTimingLock = ViewBindings.findChildViewById(rootView, id);
      if (islTimingLock == null) {
        break missingId;
      }

      id = R.id.iv_timing_lock_tips;
      AppCompatImageView ivTimingLockTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTimingLockTips == null) {
        break missingId;
      }

      id = R.id.ll_timing_lock_title;
      AppCompatTextView llTimingLockTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTimingLockTitle == null) {
        break missingId;
      }

      id = R.id.sb_timing_lock;
      BtbutlerSwitchButton sbTimingLock = ViewBindings.findChildViewById(rootView, id);
      if (sbTimingLock == null) {
        break missingId;
      }

      id = R.id.tv_sync_auth;
      AppCompatTextView tvSyncAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncAuth == null) {
        break missingId;
      }

      id = R.id.tv_timing_lock_tips;
      AppCompatTextView tvTimingLockTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTimingLockTips == null) {
        break missingId;
      }

      return new LayoutLockBaseSetLockedTimeBinding((LinearLayout) rootView, isbTimingLock,
          islTimingLock, ivTimingLockTips, llTimingLockTitle, sbTimingLock, tvSyncAuth,
          tvTimingLockTips);
    }
    // id is declared outside the labeled block so it still holds the failing id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
