/*
 * Binds the item_home_select layout, a RelativeLayout root holding a check image and a home-name
 * text view, to typed fields. The inflate overloads hand the inflated root to bind, which resolves
 * the two children by id in a fixed order. It returns a binding built by the private constructor,
 * or throws naming the first missing id.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;

public final class ItemHomeSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivChecked;

  @NonNull
  public final AppCompatTextView tvHomeName;

  private ItemHomeSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivChecked, @NonNull AppCompatTextView tvHomeName) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.tvHomeName = tvHomeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root typed as a RelativeLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ItemHomeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_select, parent, false);
    // Adding the root here, not through the inflater, keeps the returned view the item root. A
    // true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_checked;
      AppCompatImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.tv_home_name;
      AppCompatTextView tvHomeName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeName == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, even after both
      // children were found.
      return new ItemHomeSelectBinding((RelativeLayout) rootView, ivChecked, tvHomeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
