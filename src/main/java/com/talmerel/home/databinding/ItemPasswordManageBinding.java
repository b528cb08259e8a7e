/*
 * Binds the item_password_manage layout, which has a LinearLayout root, an image view and a text
 * view. inflate creates the tree and defers to bind. bind resolves ivPassword and then tvPassword,
 * and only constructs the binding when both exist. Otherwise it throws with the missing id's
 * resource name.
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

public final class ItemPasswordManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivPassword;

  @NonNull
  public final AppCompatTextView tvPassword;

  /**
   * Reached only from bind, which has already checked that both children are non-null.
   */
  private ItemPasswordManageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivPassword, @NonNull AppCompatTextView tvPassword) {
    this.rootView = rootView;
    this.ivPassword = ivPassword;
    this.tvPassword = tvPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPasswordManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row with no parent, so it carries no container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPasswordManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false gives the root params suited to parent without adding
    // it. attachToParent decides the add below, and that add needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_password_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPasswordManageBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so on a break it still holds the id that failed. With
    // no iv_password in the layout, the message names iv_password even if tv_password is also
    // absent.
    int id;
    missingId: {
      id = R.id.iv_password;
      AppCompatImageView ivPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivPassword == null) {
        break missingId;
      }

      id = R.id.tv_password;
      AppCompatTextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      // Needs the inflated root to be a LinearLayout, else ClassCastException.
      return new ItemPasswordManageBinding((LinearLayout) rootView, ivPassword, tvPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
