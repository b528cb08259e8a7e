/*
 * Binds view_login_mode, a LinearLayout with nine required children. They are a CommonButton
 * btLogin, a SmoothCheckBox cbAgreement, three AppCompatEditText fields for email, password and
 * phone, and an AppCompatImageView ivLoginEye. The rest are two LinearLayout containers, llEmail
 * and llMobile, and an AppCompatTextView tvAgreement. Both inflate overloads produce the view tree
 * and pass it to bind, which finds the nine views by id in declaration order and only then calls
 * the private constructor.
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

public final class ViewLoginModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btLogin;

  @NonNull
  public final SmoothCheckBox cbAgreement;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatImageView ivLoginEye;

  /**
   * llEmail and llMobile share the root's LinearLayout type, but they are children found by id
   * beneath it, distinct from rootView.
   */
  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llMobile;

  @NonNull
  public final AppCompatTextView tvAgreement;

  /**
   * Only stores its arguments. It is private, so the sole way to get an instance is through bind,
   * which holds to the non-null contract.
   */
  private ViewLoginModeBinding(@NonNull LinearLayout rootView, @NonNull CommonButton btLogin,
      @NonNull SmoothCheckBox cbAgreement, @NonNull AppCompatEditText etEmail,
      @NonNull AppCompatEditText etPassword, @NonNull AppCompatEditText etPhone,
      @NonNull AppCompatImageView ivLoginEye, @NonNull LinearLayout llEmail,
      @NonNull LinearLayout llMobile, @NonNull AppCompatTextView tvAgreement) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.cbAgreement = cbAgreement;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.ivLoginEye = ivLoginEye;
    this.llEmail = llEmail;
    this.llMobile = llMobile;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoginModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoginModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root, and that root is what bind casts
    // to LinearLayout.
    View root = inflater.inflate(R.layout.view_login_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoginModeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Nine lookups run in sequence, each updating id first. If et_password and tv_agreement were
      // both absent, bind would break at et_password, the fourth check, and report only that one.
      id = R.id.bt_login;
      CommonButton btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      SmoothCheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.et_email;
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_password;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_login_eye;
      AppCompatImageView ivLoginEye = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginEye == null) {
        break missingId;
      }

      id = R.id.ll_email;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_mobile;
      LinearLayout llMobile = ViewBindings.findChildViewById(rootView, id);
      if (llMobile == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      AppCompatTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      // The root cast comes last, so a layout whose root is not a LinearLayout fails only after
      // every child lookup has passed.
      return new ViewLoginModeBinding((LinearLayout) rootView, btLogin, cbAgreement, etEmail,
          etPassword, etPhone, ivLoginEye, llEmail, llMobile, tvAgreement);
    }
    // The thrown type is NullPointerException even though nothing was dereferenced, so callers
    // handling a missing view must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
