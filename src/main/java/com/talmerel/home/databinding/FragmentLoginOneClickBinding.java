/*
 * Binds the fragment_login_one_click layout, which has a NestedScrollView root, to nine child
 * views: two CommonButton, one SmoothCheckBox, two ClickImageView and four AppCompatTextView.
 * inflate builds the tree and passes its root to bind. bind looks up each required id in a fixed
 * order under the root, and the private constructor stores the results in final fields. A binding
 * is returned only when all nine exist, so none of its fields is ever null. The first id not found
 * ends the walk with a NullPointerException that carries its resource name.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.button.CommonButton;
import com.dalbezo.arch.ui.button.SmoothCheckBox;
import com.dalbezo.arch.ui.image.ClickImageView;

/**
 * Created only through bind, because the constructor is private.
 */
public final class FragmentLoginOneClickBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CommonButton btnLogin;

  @NonNull
  public final CommonButton btnMobileLogin;

  /**
   * cbAgreement is a SmoothCheckBox and is resolved like the other views, by id under the root.
   */
  @NonNull
  public final SmoothCheckBox cbAgreement;

  @NonNull
  public final ClickImageView ivEmailLogin;

  @NonNull
  public final ClickImageView ivWechatLogin;

  @NonNull
  public final AppCompatTextView tvAgreement;

  @NonNull
  public final AppCompatTextView tvChangeLoginMod;

  @NonNull
  public final AppCompatTextView tvMobile;

  @NonNull
  public final AppCompatTextView tvOperators;

  /**
   * Assigns each view without checks; bind calls this only after all nine lookups have returned
   * non-null views.
   */
  private FragmentLoginOneClickBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonButton btnLogin, @NonNull CommonButton btnMobileLogin,
      @NonNull SmoothCheckBox cbAgreement, @NonNull ClickImageView ivEmailLogin,
      @NonNull ClickImageView ivWechatLogin, @NonNull AppCompatTextView tvAgreement,
      @NonNull AppCompatTextView tvChangeLoginMod, @NonNull AppCompatTextView tvMobile,
      @NonNull AppCompatTextView tvOperators) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnMobileLogin = btnMobileLogin;
    this.cbAgreement = cbAgreement;
    this.ivEmailLogin = ivEmailLogin;
    this.ivWechatLogin = ivWechatLogin;
    this.tvAgreement = tvAgreement;
    this.tvChangeLoginMod = tvChangeLoginMod;
    this.tvMobile = tvMobile;
    this.tvOperators = tvOperators;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginOneClickBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the layout's root params are not resolved against a container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginOneClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams here; attaching is the separate addView
    // step below, which fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login_one_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree that holds these nine ids, but the root must be a NestedScrollView for
   * the final cast to pass.
   */
  @NonNull
  public static FragmentLoginOneClickBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // Lookup order decides the reported id: if btn_login and tv_operators are both absent,
      // btn_login is named.
      id = R.id.btn_login;
      CommonButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_mobile_login;
      CommonButton btnMobileLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnMobileLogin == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      SmoothCheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.iv_email_login;
      ClickImageView ivEmailLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivEmailLogin == null) {
        break missingId;
      }

      // findChildViewById casts its result to the declared local type, so a view of a different
      // class under this id throws ClassCastException here instead of returning null.
      id = R.id.iv_wechat_login;
      ClickImageView ivWechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatLogin == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      AppCompatTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_change_login_mod;
      AppCompatTextView tvChangeLoginMod = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLoginMod == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      AppCompatTextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_operators;
      AppCompatTextView tvOperators = ViewBindings.findChildViewById(rootView, id);
      if (tvOperators == null) {
        break missingId;
      }

      // The root's type is checked only here, after every child lookup has succeeded.
      return new FragmentLoginOneClickBinding((NestedScrollView) rootView, btnLogin, btnMobileLogin,
          cbAgreement, ivEmailLogin, ivWechatLogin, tvAgreement, tvChangeLoginMod, tvMobile,
          tvOperators);
    }
    // id still holds the constant assigned just before the lookup that returned null; for example,
    // a missing tv_mobile yields a name ending in id/tv_mobile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
