/*
 * Wraps R.layout.item_annunciator_event, whose root is itself an AppCompatTextView with no child
 * lookups, so rootView and tvName end up as the same object. inflate delegates to bind, which does
 * no id searches.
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

public final class ItemAnnunciatorEventBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemAnnunciatorEventBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnnunciatorEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnnunciatorEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_annunciator_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnnunciatorEventBinding bind(@NonNull View rootView) {
    // Checked explicitly because a cast of null succeeds, so without this check a binding with
    // null fields could be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly with no id lookup, so a root that is not an AppCompatTextView
    // throws ClassCastException here.
    AppCompatTextView tvName = (AppCompatTextView) rootView;

    return new ItemAnnunciatorEventBinding((AppCompatTextView) rootView, tvName);
  }
}
