/*
 * Gives typed access to the views of the fragment_set_pwd layout: a confirm button, the new and
 * confirm password fields with an eye icon beside each, and a subtitle text. Both inflate
 * overloads inflate the layout and delegate to bind, which resolves the six children by ID in a
 * fixed order. A binding is only returned once it holds all six views, because any missing ID
 * raises an exception that names it.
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

public final class FragmentSetPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  @NonNull
  public final AppCompatTextView tvSubtitle;

  /**
   * The constructor is private, so instances come only from bind after every view has been found.
   * The two password fields share a type, and so do the two eye icons, so swapped arguments would
   * still compile.
   */
  private FragmentSetPwdBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButton btnConfirm, @NonNull AppCompatEditText etConfirmPassword,
      @NonNull AppCompatEditText etNewPassword,
      @NonNull AppCompatImageView ivConfirmPasswordEye,
      @NonNull AppCompatImageView ivNewPasswordEye, @NonNull AppCompatTextView tvSubtitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etConfirmPassword = etConfirmPassword;
    this.etNewPassword = etNewPassword;
    this.ivConfirmPasswordEye = ivConfirmPasswordEye;
    this.ivNewPasswordEye = ivNewPasswordEye;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_set_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetPwdBinding bind(@NonNull View rootView) {
    // Lookups run in the order btn_confirm, et_confirm_password, et_new_password,
    // iv_confirm_password_eye, iv_new_password_eye, tv_subtitle. For example, if both eye icons
    // are missing, the break at the first one leaves id at R.id.iv_confirm_password_eye, and only
    // that name is reported.
    int id;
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

      id = R.id.tv_subtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      return new FragmentSetPwdBinding((LinearLayout) rootView, btnConfirm, etConfirmPassword,
          etNewPassword, ivConfirmPasswordEye, ivNewPasswordEye, tvSubtitle);
    }
    // No view is held at this point. The exception is a NullPointerException whose message is the
    // fixed text with the resource name appended.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
