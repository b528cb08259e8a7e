/*
 * Wraps the activity_scan layout, whose FrameLayout root holds an ImageView, an
 * AppCompatImageView, an inner FrameLayout, a TitleBar and an AppCompatTextView. inflate creates
 * the tree and passes its root to bind, which resolves the five children in a fixed order and
 * builds the binding only when all are present. The fields are final and public, so after bind
 * returns, callers reach each view directly without further lookups.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.TitleBar;

public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnFlash;

  @NonNull
  public final AppCompatImageView ivScan;

  /**
   * rim is a FrameLayout like the root, but it is a separate child found by id, not the root
   * itself.
   */
  @NonNull
  public final FrameLayout rim;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvTips;

  private ActivityScanBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnFlash,
      @NonNull AppCompatImageView ivScan, @NonNull FrameLayout rim, @NonNull TitleBar titleBar,
      @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.btnFlash = btnFlash;
    this.ivScan = ivScan;
    this.rim = rim;
    this.titleBar = titleBar;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflater returns the layout root
    // instead of parent; adding it manually afterwards keeps bind working on the right view.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in the order btn_flash, iv_scan, rim, title_bar, tv_tips. If, say, rim and
      // tv_tips are both absent, id still holds R.id.rim when the block is left, so only rim is
      // reported.
      id = R.id.btn_flash;
      ImageView btnFlash = ViewBindings.findChildViewById(rootView, id);
      if (btnFlash == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      AppCompatImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.rim;
      FrameLayout rim = ViewBindings.findChildViewById(rootView, id);
      if (rim == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new ActivityScanBinding((FrameLayout) rootView, btnFlash, ivScan, rim, titleBar,
          tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
