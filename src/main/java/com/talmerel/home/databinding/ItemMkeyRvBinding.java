/*
 * Binds the item_mkey_rv layout: a RelativeLayout root with three FrameLayouts, two image views, a
 * LinearLayout and a text view. inflate creates the tree and calls bind, which looks up seven
 * children by id in a fixed order and throws naming the first missing one. Unlike the other
 * fields, rlMkeyItem is not looked up. It is the root itself, so rootView and rlMkeyItem refer to
 * the same object.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;

public final class ItemMkeyRvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flInvalid;

  @NonNull
  public final FrameLayout flUnused;

  @NonNull
  public final FrameLayout flUsed;

  @NonNull
  public final AppCompatImageView iconKey;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llItem;

  /**
   * Same object as rootView; it is set from the cast root in bind rather than found by id.
   */
  @NonNull
  public final RelativeLayout rlMkeyItem;

  @NonNull
  public final AppCompatTextView tvMkeyName;

  private ItemMkeyRvBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flInvalid,
      @NonNull FrameLayout flUnused, @NonNull FrameLayout flUsed,
      @NonNull AppCompatImageView iconKey, @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayout llItem, @NonNull RelativeLayout rlMkeyItem,
      @NonNull AppCompatTextView tvMkeyName) {
    this.rootView = rootView;
    this.flInvalid = flInvalid;
    this.flUnused = flUnused;
    this.flUsed = flUsed;
    this.iconKey = iconKey;
    this.ivClose = ivClose;
    this.llItem = llItem;
    this.rlMkeyItem = rlMkeyItem;
    this.tvMkeyName = tvMkeyName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMkeyRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMkeyRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching. When attachToParent is true, addView attaches it,
    // and parent must not be null.
    View root = inflater.inflate(R.layout.item_mkey_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMkeyRvBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so the code after this block can report which view was
    // missing.
    missingId: {
      id = R.id.fl_invalid;
      FrameLayout flInvalid = ViewBindings.findChildViewById(rootView, id);
      if (flInvalid == null) {
        break missingId;
      }

      id = R.id.fl_unused;
      FrameLayout flUnused = ViewBindings.findChildViewById(rootView, id);
      if (flUnused == null) {
        break missingId;
      }

      id = R.id.fl_used;
      FrameLayout flUsed = ViewBindings.findChildViewById(rootView, id);
      if (flUsed == null) {
        break missingId;
      }

      id = R.id.icon_key;
      AppCompatImageView iconKey = ViewBindings.findChildViewById(rootView, id);
      if (iconKey == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      // This step has no lookup and does not change id, because the root is reused. A missing-view
      // error can therefore never name this entry. A root that is not a RelativeLayout fails here
      // with ClassCastException.
      RelativeLayout rlMkeyItem = (RelativeLayout) rootView;

      id = R.id.tv_mkey_name;
      AppCompatTextView tvMkeyName = ViewBindings.findChildViewById(rootView, id);
      if (tvMkeyName == null) {
        break missingId;
      }

      return new ItemMkeyRvBinding((RelativeLayout) rootView, flInvalid, flUnused, flUsed, iconKey,
          ivClose, llItem, rlMkeyItem, tvMkeyName);
    }
    // Reached only via break. For example, if iv_close is missing, id is R.id.iv_close, the
    // message names iv_close, and ll_item and tv_mkey_name are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
