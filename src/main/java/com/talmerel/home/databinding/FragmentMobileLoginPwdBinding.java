/*
 * Wraps the fragment_mobile_login_pwd layout in a holder of sixteen typed child views under a
 * NestedScrollView root. inflate builds the tree and hands the root to bind, which looks up every
 * view by id in a fixed order and constructs the binding only once all sixteen are present; the
 * first absent id ends the search and is reported in the exception. The private constructor just
 * stores what bind found, so every public field is non-null in any instance callers hold.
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

public final class FragmentMobileLoginPwdBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CommonButton btnLogin;

  @NonNull
  public final SmoothCheckBox cbAgreement;

  @NonNull
  public final AppCompatEditText etMobile;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ClickImageView ivEmailLogin;

  @NonNull
  public final ClickImageView ivMobileCode;

  /**
   * ivPasswordShow is an AppCompatImageView, unlike the ClickImageView fields around it; bind
   * looks it up with that same type, so the layout must use a matching class.
   */
  @NonNull
  public final AppCompatImageView ivPasswordShow;

  @NonNull
  public final ClickImageView ivWechatLogin;

  @NonNull
  public final AppCompatTextView tvAgreement;

  @NonNull
  public final AppCompatTextView tvChinese;

  @NonNull
  public final AppCompatTextView tvEnglish;

  @NonNull
  public final AppCompatTextView tvFingerLogin;

  @NonNull
  public final AppCompatTextView tvForgetPassword;

  @NonNull
  public final AppCompatTextView tvOtherLogin;

  @NonNull
  public final AppCompatTextView tvRegister;

  /**
   * Seven parameters share the AppCompatTextView type and three the ClickImageView type, so
   * arguments in the wrong order would compile yet bind views to the wrong fields; the order here
   * must track the call in bind.
   */
  private FragmentMobileLoginPwdBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonButton btnLogin, @NonNull SmoothCheckBox cbAgreement,
      @NonNull AppCompatEditText etMobile, @NonNull AppCompatEditText etPassword,
      @NonNull AppCompatImageView ivBack, @NonNull ClickImageView ivEmailLogin,
      @NonNull ClickImageView ivMobileCode, @NonNull AppCompatImageView ivPasswordShow,
      @NonNull ClickImageView ivWechatLogin, @NonNull AppCompatTextView tvAgreement,
      @NonNull AppCompatTextView tvChinese, @NonNull AppCompatTextView tvEnglish,
      @NonNull AppCompatTextView tvFingerLogin, @NonNull AppCompatTextView tvForgetPassword,
      @NonNull AppCompatTextView tvOtherLogin, @NonNull AppCompatTextView tvRegister) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbAgreement = cbAgreement;
    this.etMobile = etMobile;
    this.etPassword = etPassword;
    this.ivBack = ivBack;
    this.ivEmailLogin = ivEmailLogin;
    this.ivMobileCode = ivMobileCode;
    this.ivPasswordShow = ivPasswordShow;
    this.ivWechatLogin = ivWechatLogin;
    this.tvAgreement = tvAgreement;
    this.tvChinese = tvChinese;
    this.tvEnglish = tvEnglish;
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
  public static FragmentMobileLoginPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_* attributes are not converted to layout params; whoever
    // attaches the root must set them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMobileLoginPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build matching layout params; attach is forced off,
    // and the explicit addView below needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mobile_login_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMobileLoginPwdBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null. Example: if only tv_register is missing, the first fifteen
    // succeed, the sixteenth returns null, id still equals R.id.tv_register, and the throw after
    // this block names it.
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

      // Same et_mobile id as the other login bindings; the search is limited to this rootView's
      // subtree, so another layout's view with that id is not picked up.
      id = R.id.et_mobile;
      AppCompatEditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      // etPassword is found by its own id right after etMobile; both are AppCompatEditText, so
      // mixing up these two ids would compile and swap the fields without any error.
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

      id = R.id.iv_email_login;
      ClickImageView ivEmailLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivEmailLogin == null) {
        break missingId;
      }

      id = R.id.iv_mobile_code;
      ClickImageView ivMobileCode = ViewBindings.findChildViewById(rootView, id);
      if (ivMobileCode == null) {
        break missingId;
      }

      id = R.id.iv_password_show;
      AppCompatImageView ivPasswordShow = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordShow == null) {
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

      id = R.id.tv_chinese;
      AppCompatTextView tvChinese = ViewBindings.findChildViewById(rootView, id);
      if (tvChinese == null) {
        break missingId;
      }

      id = R.id.tv_english;
      AppCompatTextView tvEnglish = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglish == null) {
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

      // The NestedScrollView cast happens only after all sixteen lookups succeed, so a wrong root
      // type surfaces as ClassCastException rather than a missing-view message.
      return new FragmentMobileLoginPwdBinding((NestedScrollView) rootView, btnLogin, cbAgreement,
          etMobile, etPassword, ivBack, ivEmailLogin, ivMobileCode, ivPasswordShow, ivWechatLogin,
          tvAgreement, tvChinese, tvEnglish, tvFingerLogin, tvForgetPassword, tvOtherLogin,
          tvRegister);
    }
    // getResourceName maps the id back to its package:id/entry name so the message is readable;
    // the exception type is NullPointerException though no reference was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
