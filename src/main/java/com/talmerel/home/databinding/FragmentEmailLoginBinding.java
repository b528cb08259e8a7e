/*
 * Binds the fragment_email_login layout, whose root is a NestedScrollView, to twelve required
 * children: one CommonButton, one SmoothCheckBox, one AppCompatEditText, one AppCompatImageView,
 * three ClickImageView, one LinearLayout and four AppCompatTextView. inflate creates the tree and
 * delegates to bind. bind resolves the ids in a fixed order and either returns a holder with all
 * twelve set or throws at the first one not found. Instances can only be created through bind and
 * their fields are final, so callers may use every field without null checks.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.button.CommonButton;
import com.dalbezo.arch.ui.button.SmoothCheckBox;
import com.dalbezo.arch.ui.image.ClickImageView;

public final class FragmentEmailLoginBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView rather than View, so getRoot can hand back the scroll container
   * without a cast at the call site.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CommonButton btnLogin;

  @NonNull
  public final SmoothCheckBox cbAgreement;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ClickImageView ivMobileLogin;

  @NonNull
  public final ClickImageView ivPasswordLogin;

  @NonNull
  public final ClickImageView ivWechatLogin;

  @NonNull
  public final LinearLayout llSelectCountry;

  @NonNull
  public final AppCompatTextView tvAgreement;

  @NonNull
  public final AppCompatTextView tvCountry;

  @NonNull
  public final AppCompatTextView tvFingerLogin;

  @NonNull
  public final AppCompatTextView tvOtherLogin;

  /**
   * Only stores references. All null checks run in bind before this is called, and the argument
   * order there must match this parameter list.
   */
  private FragmentEmailLoginBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonButton btnLogin, @NonNull SmoothCheckBox cbAgreement,
      @NonNull AppCompatEditText etEmail, @NonNull AppCompatImageView ivBack,
      @NonNull ClickImageView ivMobileLogin, @NonNull ClickImageView ivPasswordLogin,
      @NonNull ClickImageView ivWechatLogin, @NonNull LinearLayout llSelectCountry,
      @NonNull AppCompatTextView tvAgreement, @NonNull AppCompatTextView tvCountry,
      @NonNull AppCompatTextView tvFingerLogin, @NonNull AppCompatTextView tvOtherLogin) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbAgreement = cbAgreement;
    this.etEmail = etEmail;
    this.ivBack = ivBack;
    this.ivMobileLogin = ivMobileLogin;
    this.ivPasswordLogin = ivPasswordLogin;
    this.ivWechatLogin = ivWechatLogin;
    this.llSelectCountry = llSelectCountry;
    this.tvAgreement = tvAgreement;
    this.tvCountry = tvCountry;
    this.tvFingerLogin = tvFingerLogin;
    this.tvOtherLogin = tvOtherLogin;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching. The returned root stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own NestedScrollView; passing true would
    // return the parent instead. The parent is still used for the root's layout params, and
    // attaching is done by addView below, which throws if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.fragment_email_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailLoginBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // The twelve lookups run in field-declaration order, and the first null stops the scan, so
    // later ids are never searched. For example, if iv_back and tv_country are both missing,
    // btn_login, cb_agreement and et_email succeed, the break happens at iv_back, and only iv_back
    // is reported.
    missingId: {
      id = R.id.btn_login;
      CommonButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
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

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_mobile_login;
      ClickImageView ivMobileLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivMobileLogin == null) {
        break missingId;
      }

      id = R.id.iv_password_login;
      ClickImageView ivPasswordLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordLogin == null) {
        break missingId;
      }

      id = R.id.iv_wechat_login;
      ClickImageView ivWechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatLogin == null) {
        break missingId;
      }

      id = R.id.ll_select_country;
      LinearLayout llSelectCountry = ViewBindings.findChildViewById(rootView, id);
      if (llSelectCountry == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      AppCompatTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_country;
      AppCompatTextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_finger_login;
      AppCompatTextView tvFingerLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvFingerLogin == null) {
        break missingId;
      }

      id = R.id.tv_other_login;
      AppCompatTextView tvOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherLogin == null) {
        break missingId;
      }

      // The root cast is unchecked. A tree whose root is not a NestedScrollView throws
      // ClassCastException here, even after all twelve children were found.
      return new FragmentEmailLoginBinding((NestedScrollView) rootView, btnLogin, cbAgreement,
          etEmail, ivBack, ivMobileLogin, ivPasswordLogin, ivWechatLogin, llSelectCountry,
          tvAgreement, tvCountry, tvFingerLogin, tvOtherLogin);
    }
    // id still holds the lookup that broke out of the block. getResourceName renders it as
    // "package:id/entry" text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
