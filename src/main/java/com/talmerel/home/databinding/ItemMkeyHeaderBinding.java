/*
 * Binds the item_mkey_header layout: a RelativeLayout root holding an image view ivAllow, a nested
 * RelativeLayout rlItem and a text view tvForeverNum. inflate creates the view tree and hands it
 * to bind. bind finds the three children by id in order and builds the binding only if all are
 * present. Otherwise it throws with the name of the first missing id.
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

public final class ItemMkeyHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivAllow;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final AppCompatTextView tvForeverNum;

  private ItemMkeyHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivAllow, @NonNull RelativeLayout rlItem,
      @NonNull AppCompatTextView tvForeverNum) {
    this.rootView = rootView;
    this.ivAllow = ivAllow;
    this.rlItem = rlItem;
    this.tvForeverNum = tvForeverNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMkeyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMkeyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the parent only contributes layout params.
    // addView below does the attaching and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mkey_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMkeyHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_allow;
      AppCompatImageView ivAllow = ViewBindings.findChildViewById(rootView, id);
      if (ivAllow == null) {
        break missingId;
      }

      id = R.id.rl_item;
      // rlItem is found by id like the other children. In contrast, ItemMkeyRvBinding takes its
      // rlMkeyItem from the root itself.
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tv_forever_num;
      AppCompatTextView tvForeverNum = ViewBindings.findChildViewById(rootView, id);
      if (tvForeverNum == null) {
        break missingId;
      }

      return new ItemMkeyHeaderBinding((RelativeLayout) rootView, ivAllow, rlItem, tvForeverNum);
    }
    // Runs only after a break; id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
