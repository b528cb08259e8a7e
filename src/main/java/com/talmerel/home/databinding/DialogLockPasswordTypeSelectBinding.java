/*
 * Inflates or wraps the dialog_lock_password_type_select layout and holds its exit image and a
 * RecyclerView whose field and id keep the rvMkeyType and rv_mkey_type names. Both inflate
 * overloads end in bind, which builds the holder only after every required child is found.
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

public final class DialogLockPasswordTypeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDialogExit;

  @NonNull
  public final RecyclerView rvMkeyType;

  private DialogLockPasswordTypeSelectBinding(@NonNull LinearLayout rootView,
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
  public static DialogLockPasswordTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLockPasswordTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand below rather than by the inflater; passing true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_lock_password_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLockPasswordTypeSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_dialog_exit;
      AppCompatImageView ivDialogExit = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogExit == null) {
        break missingId;
      }

      // Reached only once the exit image is found, so a missing RecyclerView is what gets
      // reported.
      id = R.id.rv_mkey_type;
      RecyclerView rvMkeyType = ViewBindings.findChildViewById(rootView, id);
      if (rvMkeyType == null) {
        break missingId;
      }

      return new DialogLockPasswordTypeSelectBinding((LinearLayout) rootView, ivDialogExit,
          rvMkeyType);
    }
    // The resource name makes the NullPointerException message identify the view instead of a bare
    // int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
