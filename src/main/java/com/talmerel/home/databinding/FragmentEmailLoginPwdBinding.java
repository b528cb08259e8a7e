/*
 * Binds the fragment_email_login_pwd layout, rooted at a NestedScrollView, to sixteen required
 * children. These are one CommonButton, one SmoothCheckBox, two AppCompatEditText, two
 * AppCompatImageView, three ClickImageView, one LinearLayout and six AppCompatTextView. inflate
 * builds the tree and calls bind. bind resolves each id in order and returns a holder whose fields
 * never change, or throws naming the first id it could not find. Several ids, such as btn_login
 * and et_email, also appear in the email-login binding, but here they are searched only inside
 * this layout's tree.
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

public final class FragmentEmailLoginPwdBinding implements ViewBinding {
  /**
   * The exact root type, exposed through getRoot so callers get the scroll container without
   * casting.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CommonButton btnLogin;

  @NonNull
  public final SmoothCheckBox cbAgreement;

  @NonNull
  public final AppCompatEditText etEmail;

  /**
   * etEmail and etPassword share a type, so mixing them up in the constructor call would compile.
   * Each is bound to its own id in bind.
   */
  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ClickImageView ivEmailCodeLogin;

  @NonNull
  public final ClickImageView ivMobileLogin;

  @NonNull
  public final AppCompatImageView ivPasswordShow;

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
  public final AppCompatTextView tvForgetPassword;

  @NonNull
  public final AppCompatTextView tvOtherLogin;

  @NonNull
  public final AppCompatTextView tvRegister;

  /**
   * Many parameters share a type: six AppCompatTextView, three ClickImageView, two
   * AppCompatEditText and two AppCompatImageView. Swapping two of the same type in bind's call
   * would compile but bind views to the wrong fields, so the order here and there must match.
   */
  private FragmentEmailLoginPwdBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonButton btnLogin, @NonNull SmoothCheckBox cbAgreement,
      @NonNull AppCompatEditText etEmail, @NonNull AppCompatEditText etPassword,
      @NonNull AppCompatImageView ivBack, @NonNull ClickImageView ivEmailCodeLogin,
      @NonNull ClickImageView ivMobileLogin, @NonNull AppCompatImageView ivPasswordShow,
      @NonNull ClickImageView ivWechatLogin, @NonNull LinearLayout llSelectCountry,
      @NonNull AppCompatTextView tvAgreement, @NonNull AppCompatTextView tvCountry,
      @NonNull AppCompatTextView tvFingerLogin, @NonNull AppCompatTextView tvForgetPassword,
      @NonNull AppCompatTextView tvOtherLogin, @NonNull AppCompatTextView tvRegister) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbAgreement = cbAgreement;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.ivBack = ivBack;
    this.ivEmailCodeLogin = ivEmailCodeLogin;
    this.ivMobileLogin = ivMobileLogin;
    this.ivPasswordShow = ivPasswordShow;
    this.ivWechatLogin = ivWechatLogin;
    this.llSelectCountry = llSelectCountry;
    this.tvAgreement = tvAgreement;
    this.tvCountry = tvCountry;
    this.tvFingerLogin = tvFingerLogin;
    this.tvForgetPassword = tvForgetPassword;
    this.tvOtherLogin = tvOtherLogin;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailLoginPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching. The root's layout
    // attributes have no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailLoginPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root that bind expects to cast.
    // Attaching is done manually below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_email_login_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailLoginPwdBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Sixteen lookups in field order, stopping at the first null. For example, if iv_password_show
    // and tv_register are both missing, seven lookups succeed, the break happens at
    // iv_password_show, and only that id appears in the message.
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

      id = R.id.et_password;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_email_code_login;
      ClickImageView ivEmailCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivEmailCodeLogin == null) {
        break missingId;
      }

      id = R.id.iv_mobile_login;
      ClickImageView ivMobileLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivMobileLogin == null) {
        break missingId;
      }

      id = R.id.iv_password_show;
      // findChildViewById is generic, so the declared type acts as a cast. If the view with this
      // id is some other class, the assignment throws ClassCastException instead of yielding null.
      AppCompatImageView ivPasswordShow = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordShow == null) {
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

      id = R.id.tv_forget_password;
      AppCompatTextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_other_login;
      AppCompatTextView tvOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherLogin == null) {
        break missingId;
      }

      id = R.id.tv_register;
      AppCompatTextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // The root cast is unchecked, so a layout rooted at anything other than a NestedScrollView
      // fails here after every child lookup has passed.
      return new FragmentEmailLoginPwdBinding((NestedScrollView) rootView, btnLogin, cbAgreement,
          etEmail, etPassword, ivBack, ivEmailCodeLogin, ivMobileLogin, ivPasswordShow,
          ivWechatLogin, llSelectCountry, tvAgreement, tvCountry, tvFingerLogin, tvForgetPassword,
          tvOtherLogin, tvRegister);
    }
    // Only reachable through a break, so id is the failing lookup. getResourceName gives its
    // "package:id/entry" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
