/*
 * Binds the item_lock_active_info layout, whose root is itself an AppCompatTextView with no child
 * views to look up. inflate passes the inflated view to bind, which only checks it for null and
 * casts it, so the binding exposes nothing but getRoot.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.talmerel.home.R;

public final class ItemLockActiveInfoBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private ItemLockActiveInfoBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLockActiveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLockActiveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lock_active_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLockActiveInfoBinding bind(@NonNull View rootView) {
    // The root is the only view, so a null root is the one case reported with a message, rootView.
    // A root of another type throws ClassCastException on the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemLockActiveInfoBinding((AppCompatTextView) rootView);
  }
}
