/*
 * Binds the login-selection layout to typed fields. inflate builds the view tree from
 * R.layout.fragment_login_select and hands its root to bind. bind finds nine required descendants
 * by id, casts the root to NestedScrollView and stores everything in final fields. Callers can
 * either inflate a fresh tree or bind one that already exists. Either way every public field is
 * non-null once an instance exists, because any missing id stops construction with a
 * NullPointerException that names that id.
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

public final class FragmentLoginSelectBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * NestedScrollView so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CommonButton btnMobileLogin;

  @NonNull
  public final CommonButton btnOneKeyLogin;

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
   * Private, so an instance can only come from bind, which has already checked every argument for
   * null.
   */
  private FragmentLoginSelectBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonButton btnMobileLogin, @NonNull CommonButton btnOneKeyLogin,
      @NonNull SmoothCheckBox cbAgreement, @NonNull ClickImageView ivEmailLogin,
      @NonNull ClickImageView ivWechatLogin, @NonNull AppCompatTextView tvAgreement,
      @NonNull AppCompatTextView tvChangeLoginMod, @NonNull AppCompatTextView tvMobile,
      @NonNull AppCompatTextView tvOperators) {
    this.rootView = rootView;
    this.btnMobileLogin = btnMobileLogin;
    this.btnOneKeyLogin = btnOneKeyLogin;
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
  public static FragmentLoginSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no container to resolve against, and
    // the tree is not attached anywhere; the caller must add getRoot() to a container to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it. Attaching is
    // always declined here and done below, so the returned view is the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_login_select, parent, false);
    // attachToParent true needs a non-null parent; with null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginSelectBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out to the throw below while id still holds the
    // failing id. Only the first missing view in this order is reported, even if later ones are
    // also absent.
    missingId: {
      id = R.id.btn_mobile_login;
      CommonButton btnMobileLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnMobileLogin == null) {
        break missingId;
      }

      id = R.id.btn_one_key_login;
      CommonButton btnOneKeyLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnOneKeyLogin == null) {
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

      // The cast assumes the layout's root is a NestedScrollView; any other root type throws
      // ClassCastException here, after all children were found.
      return new FragmentLoginSelectBinding((NestedScrollView) rootView, btnMobileLogin,
          btnOneKeyLogin, cbAgreement, ivEmailLogin, ivWechatLogin, tvAgreement, tvChangeLoginMod,
          tvMobile, tvOperators);
    }
    // Example: if only tv_mobile is absent, the first seven lookups succeed, id is left at
    // R.id.tv_mobile, and the message ends with its full resource name in package:id/tv_mobile
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
