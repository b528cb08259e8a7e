/*
 * Wraps the fragment_acc_pwd_edit layout, whose root is a FrameLayout, and exposes two edit texts,
 * two image views and one CommonButton as typed fields. Creation always goes through bind, whether
 * the caller inflates via an overload or passes an existing tree. bind finds each required child
 * by id, stops with a named error on the first absent one, and otherwise builds the immutable
 * binding.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.button.CommonButton;

public final class FragmentAccPwdEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommonButton btnConfirm;

  @NonNull
  public final AppCompatEditText etConfirmPassword;

  @NonNull
  public final AppCompatEditText etNewPassword;

  @NonNull
  public final AppCompatImageView ivConfirmPasswordEye;

  @NonNull
  public final AppCompatImageView ivNewPasswordEye;

  /**
   * Only bind calls this, after all five views were found, so every field is non-null.
   */
  private FragmentAccPwdEditBinding(@NonNull FrameLayout rootView,
      @NonNull CommonButton btnConfirm, @NonNull AppCompatEditText etConfirmPassword,
      @NonNull AppCompatEditText etNewPassword,
      @NonNull AppCompatImageView ivConfirmPasswordEye,
      @NonNull AppCompatImageView ivNewPasswordEye) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etConfirmPassword = etConfirmPassword;
    this.etNewPassword = etNewPassword;
    this.ivConfirmPasswordEye = ivConfirmPasswordEye;
    this.ivNewPasswordEye = ivNewPasswordEye;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  @UiThread
  public static FragmentAccPwdEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout_ attributes are not applied and the caller
    // is responsible for placing getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  @UiThread
  public static FragmentAccPwdEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Telling the inflater not to attach keeps the return value the FrameLayout root; the root is
    // added to parent after inflation instead, when requested.
    View root = inflater.inflate(R.layout.fragment_acc_pwd_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @UiThread
  public static FragmentAccPwdEditBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves its id behind so the missing view can be named.
    int id;
    // Checks run btn_confirm, et_confirm_password, et_new_password, iv_confirm_password_eye,
    // iv_new_password_eye, and only the first null is reported. With both image views absent, the
    // message names iv_confirm_password_eye.
    missingId: {
      id = R.id.btn_confirm;
      CommonButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      AppCompatEditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      AppCompatEditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.iv_confirm_password_eye;
      AppCompatImageView ivConfirmPasswordEye = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmPasswordEye == null) {
        break missingId;
      }

      id = R.id.iv_new_password_eye;
      AppCompatImageView ivNewPasswordEye = ViewBindings.findChildViewById(rootView, id);
      if (ivNewPasswordEye == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the layout root is some other type.
      return new FragmentAccPwdEditBinding((FrameLayout) rootView, btnConfirm, etConfirmPassword,
          etNewPassword, ivConfirmPasswordEye, ivNewPasswordEye);
    }
    // Building the message needs the root's Resources, which resolve the int id to its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
