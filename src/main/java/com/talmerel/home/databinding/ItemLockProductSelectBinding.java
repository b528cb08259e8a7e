/*
 * Binds the item_lock_product_select layout, a CardView root with a product image and product-name
 * text, to typed final fields. The inflate overloads inflate the root without attaching it, add it
 * to the parent only on request, and call bind. bind finds the two children by id in order and
 * returns a new binding, or throws naming the first missing id.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;

public final class ItemLockProductSelectBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivProductImg;

  @NonNull
  public final TextView tvProductName;

  private ItemLockProductSelectBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivProductImg, @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.ivProductImg = ivProductImg;
    this.tvProductName = tvProductName;
  }

  /**
   * Returns the root as a CardView, the type the cast in bind already enforced.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLockProductSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLockProductSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lock_product_select, parent, false);
    // A true attachToParent requires a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLockProductSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // If iv_product_img is found but tv_product_name is not, id still holds tv_product_name when
      // the block is left, and that name is reported.
      id = R.id.iv_product_img;
      AppCompatImageView ivProductImg = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImg == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      return new ItemLockProductSelectBinding((CardView) rootView, ivProductImg, tvProductName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
