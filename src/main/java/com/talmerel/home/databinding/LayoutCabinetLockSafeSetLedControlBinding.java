/*
 * Binds the layout_cabinet_lock_safe_set_led_control layout to typed fields: an IndicatorSeekBar,
 * a FrameLayout, a BtbutlerSwitchButton and two text views, all under a LinearLayout root.
 * Inflation and direct binding both pass through bind. It finds each child by id in a fixed order
 * and constructs the binding only once all five are present.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.talmerel.home.view.BtbutlerSwitchButton;
import com.warkiz.widget.IndicatorSeekBar;

public final class LayoutCabinetLockSafeSetLedControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IndicatorSeekBar isbFaceAntiSpoofing;

  /**
   * Held as a plain FrameLayout, so callers reach anything inside it through that FrameLayout.
   */
  @NonNull
  public final FrameLayout islLedTime;

  @NonNull
  public final BtbutlerSwitchButton sbLedStatus;

  @NonNull
  public final AppCompatTextView tvSyncAuth;

  @NonNull
  public final AppCompatTextView tvTimingLockTips;

  /**
   * Only bind builds instances, so every field is set to a view that was found and is non-null.
   */
  private LayoutCabinetLockSafeSetLedControlBinding(@NonNull LinearLayout rootView,
      @NonNull IndicatorSeekBar isbFaceAntiSpoofing, @NonNull FrameLayout islLedTime,
      @NonNull BtbutlerSwitchButton sbLedStatus, @NonNull AppCompatTextView tvSyncAuth,
      @NonNull AppCompatTextView tvTimingLockTips) {
    this.rootView = rootView;
    this.isbFaceAntiSpoofing = isbFaceAntiSpoofing;
    this.islLedTime = islLedTime;
    this.sbLedStatus = sbLedStatus;
    this.tvSyncAuth = tvSyncAuth;
    this.tvTimingLockTips = tvTimingLockTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCabinetLockSafeSetLedControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCabinetLockSafeSetLedControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here with false gives the root layout params from the parent without adding
    // it. The addView below does the adding when asked, and it fails on a null parent.
    View root = inflater.inflate(R.layout.layout_cabinet_lock_safe_set_led_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCabinetLockSafeSetLedControlBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // The order is isb_face_anti_spoofing, isl_led_time, sb_led_status, tv_sync_auth,
    // tv_timing_lock_tips. E.g. if only sb_led_status is missing, the first two are found, id is
    // left at R.id.sb_led_status, and the break skips the last two lookups.
    missingId: {
      id = R.id.isb_face_anti_spoofing;
      IndicatorSeekBar isbFaceAntiSpoofing = ViewBindings.findChildViewById(rootView, id);
      if (isbFaceAntiSpoofing == null) {
        break missingId;
      }

      id = R.id.isl_led_time;
      FrameLayout islLedTime = ViewBindings.findChildViewById(rootView, id);
      if (islLedTime == null) {
        break missingId;
      }

      id = R.id.sb_led_status;
      BtbutlerSwitchButton sbLedStatus = ViewBindings.findChildViewById(rootView, id);
      if (sbLedStatus == null) {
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

      // The cast of the root requires rootView to be a LinearLayout.
      return new LayoutCabinetLockSafeSetLedControlBinding((LinearLayout) rootView,
          isbFaceAntiSpoofing, islLedTime, sbLedStatus, tvSyncAuth, tvTimingLockTips);
    }
    // Runs only after a break; the resource name of id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
