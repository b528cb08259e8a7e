/*
 * Binds an item_camera_notices row, keeping the root LinearLayout, the image iv_src and the text
 * views tv_time and tv_title. inflate builds the row and hands it to bind; bind looks each id up
 * among the root's children in that order and throws if any is absent, so a returned binding
 * always has all three views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;

/**
 * Binds the item_camera_notices layout, whose root must be a LinearLayout holding iv_src, tv_time,
 * tv_title.
 */
public final class ItemCameraNoticesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivSrc;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemCameraNoticesBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivSrc,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivSrc = ivSrc;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCameraNoticesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraNoticesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the addView below; with attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_camera_notices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraNoticesBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress: if iv_src and tv_time are found but tv_title is not, the
    // break leaves id on tv_title and the exception names it.
    missingId: {
      id = R.id.iv_src;
      AppCompatImageView ivSrc = ViewBindings.findChildViewById(rootView, id);
      if (ivSrc == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root comes last, so it throws ClassCastException only for a non-LinearLayout
      // root that still has all three children.
      return new ItemCameraNoticesBinding((LinearLayout) rootView, ivSrc, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
