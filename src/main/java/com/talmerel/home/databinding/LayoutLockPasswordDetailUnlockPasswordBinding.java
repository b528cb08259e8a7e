/*
 * Binds a layout whose LinearLayout root holds two required children, a FormEditView and a
 * FormTextView, and exposes them as final fields. Every inflate path delegates to bind, which
 * checks the children in order and throws on the first one it cannot find.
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
import com.dalbezo.arch.ui.form.FormTextView;

public final class LayoutLockPasswordDetailUnlockPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FormEditView etAuthName;

  @NonNull
  public final FormTextView etAuthPwd;

  private LayoutLockPasswordDetailUnlockPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull FormEditView etAuthName, @NonNull FormTextView etAuthPwd) {
    this.rootView = rootView;
    this.etAuthName = etAuthName;
    this.etAuthPwd = etAuthPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLockPasswordDetailUnlockPasswordBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent
    // and the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLockPasswordDetailUnlockPasswordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_lock_password_detail_unlock_password, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLockPasswordDetailUnlockPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and any failure aborts the whole bind even after earlier ones
    // succeeded, because the constructor needs every view.
    missingId: {
      id = R.id.et_auth_name;
      FormEditView etAuthName = ViewBindings.findChildViewById(rootView, id);
      if (etAuthName == null) {
        break missingId;
      }

      id = R.id.et_auth_pwd;
      FormTextView etAuthPwd = ViewBindings.findChildViewById(rootView, id);
      if (etAuthPwd == null) {
        break missingId;
      }

      return new LayoutLockPasswordDetailUnlockPasswordBinding((LinearLayout) rootView, etAuthName,
          etAuthPwd);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so the message
    // names the missing view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
