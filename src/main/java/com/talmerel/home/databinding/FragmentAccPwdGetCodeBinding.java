/*
 * Wraps the fragment_acc_pwd_get_code layout under a FrameLayout root, exposing a CommonButton,
 * three edit texts, two LinearLayouts and a TextView as final fields. Both inflate overloads lead
 * to bind, which is the only path to the private constructor. bind resolves all seven ids in a
 * fixed order and throws naming the first missing one. The binding only holds references, and all
 * seven views must exist in the layout for bind to succeed.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.button.CommonButton;

public final class FragmentAccPwdGetCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommonButton btnNext;

  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llMobile;

  @NonNull
  public final TextView tvGetCode;

  /**
   * Assigns views already verified by bind; the constructor itself does no checking.
   */
  private FragmentAccPwdGetCodeBinding(@NonNull FrameLayout rootView,
      @NonNull CommonButton btnNext, @NonNull AppCompatEditText etCode,
      @NonNull AppCompatEditText etEmail, @NonNull AppCompatEditText etPhone,
      @NonNull LinearLayout llEmail, @NonNull LinearLayout llMobile,
      @NonNull TextView tvGetCode) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etCode = etCode;
    this.etEmail = etEmail;
    this.etPhone = etPhone;
    this.llEmail = llEmail;
    this.llMobile = llMobile;
    this.tvGetCode = tvGetCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  @UiThread
  public static FragmentAccPwdGetCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the root lacks parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  @UiThread
  public static FragmentAccPwdGetCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false means the call returns the layout root instead of parent, so bind
    // receives the view it casts.
    View root = inflater.inflate(R.layout.fragment_acc_pwd_get_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @UiThread
  public static FragmentAccPwdGetCodeBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves its id behind so the missing view can be named.
    int id;
    // There are seven lookups in order, from btn_next through tv_get_code, and the block exits at
    // the first null. If ll_email, ll_mobile and tv_get_code were all absent, the message would
    // name ll_email.
    missingId: {
      id = R.id.btn_next;
      CommonButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_code;
      AppCompatEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_email;
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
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

      id = R.id.tv_get_code;
      // tv_get_code is typed as a plain TextView rather than the AppCompat classes used for the
      // edit texts.
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root.
      return new FragmentAccPwdGetCodeBinding((FrameLayout) rootView, btnNext, etCode, etEmail,
          etPhone, llEmail, llMobile, tvGetCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
