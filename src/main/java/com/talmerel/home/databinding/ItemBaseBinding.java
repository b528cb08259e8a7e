/*
 * Builds a binding for the item_base layout by inflating it unattached, adding it to the parent
 * only when asked, then passing the view to bind.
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

/**
 * Binding for R.layout.item_base, whose root is a single text view; no children are looked up.
 */
public final class ItemBaseBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private ItemBaseBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaseBinding bind(@NonNull View rootView) {
    // A null view gets a NullPointerException naming the rootView parameter, not a binding that
    // holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with a ClassCastException.
    return new ItemBaseBinding((AppCompatTextView) rootView);
  }
}
