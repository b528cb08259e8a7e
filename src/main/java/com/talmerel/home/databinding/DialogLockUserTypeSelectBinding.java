/*
 * Inflates or wraps the dialog_lock_user_type_select layout and holds its exit image and a
 * RecyclerView stored under the rvMkeyType name with the rv_mkey_type id. The inflate overloads
 * feed bind, which either returns a holder with every view set or throws naming the first absent
 * id.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;

public final class DialogLockUserTypeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDialogExit;

  @NonNull
  public final RecyclerView rvMkeyType;

  private DialogLockUserTypeSelectBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivDialogExit, @NonNull RecyclerView rvMkeyType) {
    this.rootView = rootView;
    this.ivDialogExit = ivDialogExit;
    this.rvMkeyType = rvMkeyType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLockUserTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the root is left detached with no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLockUserTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_lock_user_type_select, parent, false);
    if (attachToParent) {
      // Done here rather than by the inflater, which would return the parent instead of the layout
      // root; a null parent with attachToParent true fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLockUserTypeSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id variable always holds the view currently being looked up, which is what the error
      // reports after a break.
      id = R.id.iv_dialog_exit;
      AppCompatImageView ivDialogExit = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogExit == null) {
        break missingId;
      }

      id = R.id.rv_mkey_type;
      RecyclerView rvMkeyType = ViewBindings.findChildViewById(rootView, id);
      if (rvMkeyType == null) {
        break missingId;
      }

      return new DialogLockUserTypeSelectBinding((LinearLayout) rootView, ivDialogExit, rvMkeyType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
