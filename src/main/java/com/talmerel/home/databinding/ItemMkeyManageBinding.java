/*
 * Binds the item_mkey_manage layout, a LinearLayout root with an icon image view and a name text
 * view. The inflate overloads build the view tree and pass it to bind. bind resolves both children
 * by id and returns a binding whose fields are all non-null, or throws naming the first id it
 * could not find.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;

public final class ItemMkeyManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivMkeyIcon;

  @NonNull
  public final AppCompatTextView tvMkeyName;

  private ItemMkeyManageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivMkeyIcon, @NonNull AppCompatTextView tvMkeyName) {
    this.rootView = rootView;
    this.ivMkeyIcon = ivMkeyIcon;
    this.tvMkeyName = tvMkeyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMkeyManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMkeyManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mkey_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMkeyManageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id pointing at the missing view. If
    // ivMkeyIcon is absent, tvMkeyName is never looked up.
    missingId: {
      id = R.id.iv_mkey_icon;
      AppCompatImageView ivMkeyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMkeyIcon == null) {
        break missingId;
      }

      id = R.id.tv_mkey_name;
      AppCompatTextView tvMkeyName = ViewBindings.findChildViewById(rootView, id);
      if (tvMkeyName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemMkeyManageBinding((LinearLayout) rootView, ivMkeyIcon, tvMkeyName);
    }
    // Builds the error text from the resource name of the missing id rather than its raw integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
