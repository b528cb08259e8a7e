/*
 * Binds the item_mkey layout, a ConstraintLayout root holding one image view and three text views,
 * each kept in a public final field. The inflate overloads inflate the layout, add it to the
 * parent if asked, and then call bind, which also works on a view inflated elsewhere. bind looks
 * the children up by id in a fixed order. It either returns a binding with every field set or
 * throws, so no field of a returned instance is null.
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

public final class ItemMkeyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivMkeyOpen;

  @NonNull
  public final AppCompatTextView tvMkeyName;

  @NonNull
  public final AppCompatTextView tvMkeyStatus;

  @NonNull
  public final AppCompatTextView tvMkeyTime;

  private ItemMkeyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivMkeyOpen, @NonNull AppCompatTextView tvMkeyName,
      @NonNull AppCompatTextView tvMkeyStatus, @NonNull AppCompatTextView tvMkeyTime) {
    this.rootView = rootView;
    this.ivMkeyOpen = ivMkeyOpen;
    this.tvMkeyName = tvMkeyName;
    this.tvMkeyStatus = tvMkeyStatus;
    this.tvMkeyTime = tvMkeyTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMkeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMkeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mkey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMkeyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being looked up, so after a failed lookup breaks out of this labelled
    // block, the code below can name the missing view. Lookups stop at the first missing view, so
    // only that one is reported even if others are missing too.
    missingId: {
      id = R.id.iv_mkey_open;
      AppCompatImageView ivMkeyOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivMkeyOpen == null) {
        break missingId;
      }

      id = R.id.tv_mkey_name;
      AppCompatTextView tvMkeyName = ViewBindings.findChildViewById(rootView, id);
      if (tvMkeyName == null) {
        break missingId;
      }

      id = R.id.tv_mkey_status;
      AppCompatTextView tvMkeyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMkeyStatus == null) {
        break missingId;
      }

      id = R.id.tv_mkey_time;
      AppCompatTextView tvMkeyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMkeyTime == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new ItemMkeyBinding((ConstraintLayout) rootView, ivMkeyOpen, tvMkeyName, tvMkeyStatus,
          tvMkeyTime);
    }
    // getResourceName turns the failing id into its full resource name. For example, if the
    // tv_mkey_time view is missing, the message names tv_mkey_time with its package and type
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
