/*
 * Binds the item_lock_add_ble layout, a ConstraintLayout root with a lock image and three text
 * views for mac, name and signal, to typed final fields. The inflate overloads inflate without
 * attaching, optionally add the root to the parent, and hand it to bind. bind resolves the four
 * children by id one at a time. The first failed lookup stops the search and its id name goes into
 * a NullPointerException; otherwise the private constructor stores the root and children.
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

public final class ItemLockAddBleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivLock;

  @NonNull
  public final AppCompatTextView tvLockMac;

  @NonNull
  public final AppCompatTextView tvLockName;

  @NonNull
  public final AppCompatTextView tvLockSignal;

  private ItemLockAddBleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivLock, @NonNull AppCompatTextView tvLockMac,
      @NonNull AppCompatTextView tvLockName, @NonNull AppCompatTextView tvLockSignal) {
    this.rootView = rootView;
    this.ivLock = ivLock;
    this.tvLockMac = tvLockMac;
    this.tvLockName = tvLockName;
    this.tvLockSignal = tvLockSignal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLockAddBleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLockAddBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lock_add_ble, parent, false);
    // Because attaching happens after inflation, attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLockAddBleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Order matters only for the error: with iv_lock present but tv_lock_mac and tv_lock_signal
      // absent, the message names tv_lock_mac.
      id = R.id.iv_lock;
      AppCompatImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.tv_lock_mac;
      AppCompatTextView tvLockMac = ViewBindings.findChildViewById(rootView, id);
      if (tvLockMac == null) {
        break missingId;
      }

      id = R.id.tv_lock_name;
      AppCompatTextView tvLockName = ViewBindings.findChildViewById(rootView, id);
      if (tvLockName == null) {
        break missingId;
      }

      id = R.id.tv_lock_signal;
      AppCompatTextView tvLockSignal = ViewBindings.findChildViewById(rootView, id);
      if (tvLockSignal == null) {
        break missingId;
      }

      // The lookups above do not check the root's type, so a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ItemLockAddBleBinding((ConstraintLayout) rootView, ivLock, tvLockMac, tvLockName,
          tvLockSignal);
    }
    // The id kept from the failed step is resolved to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
