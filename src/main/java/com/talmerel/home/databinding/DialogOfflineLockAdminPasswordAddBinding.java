/*
 * Inflates or wraps the dialog_offline_lock_admin_password_add layout and holds its confirm
 * button, password field, close and eye images, SmoothCheckBox and title. bind checks six ids in a
 * fixed order and builds the holder only after all are found, so every public field is non-null
 * once construction succeeds. The holder keeps no state beyond these final references.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.button.CommonButton;
import com.dalbezo.arch.ui.button.SmoothCheckBox;

public final class DialogOfflineLockAdminPasswordAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btnConfirm;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivPasswordEye;

  /**
   * The field and id keep the scbRember and scb_rember spelling used in the layout.
   */
  @NonNull
  public final SmoothCheckBox scbRember;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogOfflineLockAdminPasswordAddBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButton btnConfirm, @NonNull AppCompatEditText etPassword,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivPasswordEye,
      @NonNull SmoothCheckBox scbRember, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etPassword = etPassword;
    this.ivClose = ivClose;
    this.ivPasswordEye = ivPasswordEye;
    this.scbRember = scbRember;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOfflineLockAdminPasswordAddBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor sized by a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOfflineLockAdminPasswordAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root; adding it manually below
    // keeps bind working on that root, and a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_offline_lock_admin_password_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOfflineLockAdminPasswordAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order is btn_confirm, et_password, iv_close, iv_password_eye, scb_rember, tv_title;
      // the first absent one in that order is reported, e.g. iv_close when the button and field
      // exist but it does not.
      id = R.id.btn_confirm;
      CommonButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_password;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_password_eye;
      AppCompatImageView ivPasswordEye = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordEye == null) {
        break missingId;
      }

      id = R.id.scb_rember;
      SmoothCheckBox scbRember = ViewBindings.findChildViewById(rootView, id);
      if (scbRember == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six lookups passed; the cast still requires a LinearLayout root.
      return new DialogOfflineLockAdminPasswordAddBinding((LinearLayout) rootView, btnConfirm,
          etPassword, ivClose, ivPasswordEye, scbRember, tvTitle);
    }
    // Converts the int id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
