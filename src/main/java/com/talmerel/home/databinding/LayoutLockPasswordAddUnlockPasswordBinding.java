/*
 * Binds the three FormEditView fields of the layout_lock_password_add_unlock_password layout under
 * its LinearLayout root. The inflate methods inflate the resource and pass the root to bind. bind
 * finds the fields in declared order and builds the object only if none is missing; otherwise it
 * throws. The fields are final references to the live views.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.form.FormEditView;

public final class LayoutLockPasswordAddUnlockPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FormEditView etAuthName;

  @NonNull
  public final FormEditView etPassword;

  @NonNull
  public final FormEditView etPasswordConfirm;

  /**
   * Only bind calls this, after every argument has been checked for null.
   */
  private LayoutLockPasswordAddUnlockPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull FormEditView etAuthName, @NonNull FormEditView etPassword,
      @NonNull FormEditView etPasswordConfirm) {
    this.rootView = rootView;
    this.etAuthName = etAuthName;
    this.etPassword = etPassword;
    this.etPasswordConfirm = etPasswordConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLockPasswordAddUnlockPasswordBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLockPasswordAddUnlockPasswordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout root, which bind needs; parent,
    // if given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.layout_lock_password_add_unlock_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLockPasswordAddUnlockPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks here with id holding that view's id.
    missingId: {
      id = R.id.et_auth_name;
      FormEditView etAuthName = ViewBindings.findChildViewById(rootView, id);
      if (etAuthName == null) {
        break missingId;
      }

      id = R.id.et_password;
      FormEditView etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password_confirm;
      FormEditView etPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordConfirm == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutLockPasswordAddUnlockPasswordBinding((LinearLayout) rootView, etAuthName,
          etPassword, etPasswordConfirm);
    }
    // For example, a root lacking et_password_confirm yields a message ending in
    // id/et_password_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
