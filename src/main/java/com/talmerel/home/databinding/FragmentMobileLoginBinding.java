/*
 * Wraps the fragment_mobile_login layout, whose root is a NestedScrollView, in a holder of eleven
 * typed child views. inflate builds the tree and passes it to bind, which looks each view up by id
 * in a fixed order and calls the private constructor only when all are found; otherwise it throws
 * with the first missing id's name. Callers can therefore read every public field without null
 * checks, and getRoot() gives back the scroll view bind was given.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class FragmentMobileLoginBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CommonButton btnLogin;

  @NonNull
  public final SmoothCheckBox cbAgreement;

  @NonNull
  public final AppCompatEditText etMobile;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * ivEmailLogin, ivMobileLogin and ivWechatLogin are ClickImageView while ivBack is an
   * AppCompatImageView; bind assigns each lookup to a variable of the same type, so changing a
   * view's class in the layout makes bind throw ClassCastException.
   */
  @NonNull
  public final ClickImageView ivEmailLogin;

  @NonNull
  public final ClickImageView ivMobileLogin;

  @NonNull
  public final ClickImageView ivWechatLogin;

  @NonNull
  public final AppCompatTextView tvAgreement;

  @NonNull
  public final AppCompatTextView tvCountryCode;

  @NonNull
  public final AppCompatTextView tvFingerLogin;

  @NonNull
  public final AppCompatTextView tvOtherLogin;

  /**
   * Parameters follow field order; several share the AppCompatTextView or ClickImageView type, so
   * two swapped arguments would still compile but put a view in the wrong field.
   */
  private FragmentMobileLoginBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonButton btnLogin, @NonNull SmoothCheckBox cbAgreement,
      @NonNull AppCompatEditText etMobile, @NonNull AppCompatImageView ivBack,
      @NonNull ClickImageView ivEmailLogin, @NonNull ClickImageView ivMobileLogin,
      @NonNull ClickImageView ivWechatLogin, @NonNull AppCompatTextView tvAgreement,
      @NonNull AppCompatTextView tvCountryCode, @NonNull AppCompatTextView tvFingerLogin,
      @NonNull AppCompatTextView tvOtherLogin) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbAgreement = cbAgreement;
    this.etMobile = etMobile;
    this.ivBack = ivBack;
    this.ivEmailLogin = ivEmailLogin;
    this.ivMobileLogin = ivMobileLogin;
    this.ivWechatLogin = ivWechatLogin;
    this.tvAgreement = tvAgreement;
    this.tvCountryCode = tvCountryCode;
    this.tvFingerLogin = tvFingerLogin;
    this.tvOtherLogin = tvOtherLogin;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMobileLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not turned into layout params, so the
    // caller sets them when attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMobileLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mobile_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMobileLoginBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each step stores its id, searches, and breaks to the throw on null, so the first gap wins.
    // Example: if both tv_country_code and tv_other_login are absent, the ninth lookup fails
    // first, id holds R.id.tv_country_code, and tv_other_login is never searched.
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

      // R.id.et_mobile is one constant shared with the other login and forget-password bindings;
      // each searches only its own root, so the shared id does not mix views across layouts.
      id = R.id.et_mobile;
      AppCompatEditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_email_login;
      ClickImageView ivEmailLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivEmailLogin == null) {
        break missingId;
      }

      id = R.id.iv_mobile_login;
      ClickImageView ivMobileLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivMobileLogin == null) {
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

      id = R.id.tv_country_code;
      AppCompatTextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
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

      // The NestedScrollView cast runs only after all eleven lookups pass, so a wrong root type is
      // reported as ClassCastException, not as a missing view.
      return new FragmentMobileLoginBinding((NestedScrollView) rootView, btnLogin, cbAgreement,
          etMobile, ivBack, ivEmailLogin, ivMobileLogin, ivWechatLogin, tvAgreement, tvCountryCode,
          tvFingerLogin, tvOtherLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
