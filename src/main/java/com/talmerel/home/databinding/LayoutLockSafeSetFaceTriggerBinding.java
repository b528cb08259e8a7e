/*
 * Binds a layout with a LinearLayout root and six required children of mixed types: an
 * IndicatorSeekBar, a FrameLayout, an AppCompatImageView, a BtbutlerSwitchButton and two
 * AppCompatTextViews. inflate builds the view tree and hands it to bind. bind resolves each child
 * by id in a fixed order and returns a binding only when all six exist; otherwise it throws,
 * naming the first absent id.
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

/**
 * The constructor is private, so instances come only from bind, and every public field stays
 * non-null for the life of the binding.
 */
public final class LayoutLockSafeSetFaceTriggerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IndicatorSeekBar isbFaceAntiSpoofing;

  @NonNull
  public final FrameLayout islFaceAntiSpoofing;

  @NonNull
  public final AppCompatImageView ivFaceAntiSpoofing;

  @NonNull
  public final BtbutlerSwitchButton sbFaceAntiSpoofing;

  @NonNull
  public final AppCompatTextView tvSyncAuth;

  @NonNull
  public final AppCompatTextView tvTimingLockTips;

  private LayoutLockSafeSetFaceTriggerBinding(@NonNull LinearLayout rootView,
      @NonNull IndicatorSeekBar isbFaceAntiSpoofing, @NonNull FrameLayout islFaceAntiSpoofing,
      @NonNull AppCompatImageView ivFaceAntiSpoofing,
      @NonNull BtbutlerSwitchButton sbFaceAntiSpoofing, @NonNull AppCompatTextView tvSyncAuth,
      @NonNull AppCompatTextView tvTimingLockTips) {
    this.rootView = rootView;
    this.isbFaceAntiSpoofing = isbFaceAntiSpoofing;
    this.islFaceAntiSpoofing = islFaceAntiSpoofing;
    this.ivFaceAntiSpoofing = ivFaceAntiSpoofing;
    this.sbFaceAntiSpoofing = sbFaceAntiSpoofing;
    this.tvSyncAuth = tvSyncAuth;
    this.tvTimingLockTips = tvTimingLockTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLockSafeSetFaceTriggerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLockSafeSetFaceTriggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself. Attaching separately
    // afterwards means the returned value is the same for both attachToParent cases.
    View root = inflater.inflate(R.layout.layout_lock_safe_set_face_trigger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLockSafeSetFaceTriggerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.isb_face_anti_spoofing;
      // findChildViewById searches among the root's descendants, so the view may sit at any depth.
      // The element in the layout must really be this type, or the assignment throws
      // ClassCastException.
      IndicatorSeekBar isbFaceAntiSpoofing = ViewBindings.findChildViewById(rootView, id);
      if (isbFaceAntiSpoofing == null) {
        break missingId;
      }

      id = R.id.isl_face_anti_spoofing;
      FrameLayout islFaceAntiSpoofing = ViewBindings.findChildViewById(rootView, id);
      if (islFaceAntiSpoofing == null) {
        break missingId;
      }

      id = R.id.iv_face_anti_spoofing;
      AppCompatImageView ivFaceAntiSpoofing = ViewBindings.findChildViewById(rootView, id);
      if (ivFaceAntiSpoofing == null) {
        break missingId;
      }

      id = R.id.sb_face_anti_spoofing;
      BtbutlerSwitchButton sbFaceAntiSpoofing = ViewBindings.findChildViewById(rootView, id);
      if (sbFaceAntiSpoofing == null) {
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

      // The two AppCompatTextViews share a type, so swapping tvSyncAuth and tvTimingLockTips here
      // would compile but bind each field to the other view.
      return new LayoutLockSafeSetFaceTriggerBinding((LinearLayout) rootView, isbFaceAntiSpoofing,
          islFaceAntiSpoofing, ivFaceAntiSpoofing, sbFaceAntiSpoofing, tvSyncAuth, tvTimingLockTips);
    }
    // Reached only through a break, with id still holding the lookup that failed; its resource
    // name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
