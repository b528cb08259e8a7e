/*
 * Binds the item_finger_manage layout: a LinearLayout root holding the ivFinger image view and the
 * tvFinger text view. inflate creates the tree from the layout resource and hands it to bind. bind
 * resolves both children by ID and raises a NullPointerException naming the first ID it cannot
 * find. The binding keeps the views it was built with and never looks them up again.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;

public final class ItemFingerManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivFinger;

  @NonNull
  public final AppCompatTextView tvFinger;

  private ItemFingerManageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivFinger, @NonNull AppCompatTextView tvFinger) {
    this.rootView = rootView;
    this.ivFinger = ivFinger;
    this.tvFinger = tvFinger;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFingerManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @UiThread
  @NonNull
  public static ItemFingerManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent decides whether addView is called rather than being passed to the inflater.
    // Either way bind runs on the same view, after any attaching.
    View view = inflater.inflate(R.layout.item_finger_manage, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemFingerManageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If iv_finger is missing, id still holds its value when control jumps past the block. The
      // message therefore reports iv_finger, and tv_finger is not searched.
      id = R.id.iv_finger;
      AppCompatImageView ivFinger = ViewBindings.findChildViewById(rootView, id);
      if (ivFinger == null) {
        break missingId;
      }

      id = R.id.tv_finger;
      AppCompatTextView tvFinger = ViewBindings.findChildViewById(rootView, id);
      if (tvFinger == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout.
      return new ItemFingerManageBinding((LinearLayout) rootView, ivFinger, tvFinger);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
