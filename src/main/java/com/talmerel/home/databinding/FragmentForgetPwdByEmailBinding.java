/*
 * Binds R.layout.fragment_forget_pwd_by_email, a LinearLayout with a button and an email edit
 * text, to typed fields. Each inflate overload ends in bind. bind looks both views up by id and
 * either builds a fully populated binding or throws with the missing view's resource name.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbezo.arch.ui.button.CommonButton;
import com.talmerel.home.R;

public final class FragmentForgetPwdByEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btVerifyMobile;

  @NonNull
  public final AppCompatEditText etEmail;

  private FragmentForgetPwdByEmailBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButton btVerifyMobile, @NonNull AppCompatEditText etEmail) {
    this.rootView = rootView;
    this.btVerifyMobile = btVerifyMobile;
    this.etEmail = etEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgetPwdByEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgetPwdByEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params. The attaching happens through addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_forget_pwd_by_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgetPwdByEmailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // The button is checked before the email field, so if both are absent the exception names
    // bt_verify_mobile.
    missingId: {
      id = R.id.bt_verify_mobile;
      CommonButton btVerifyMobile = ViewBindings.findChildViewById(rootView, id);
      if (btVerifyMobile == null) {
        break missingId;
      }

      id = R.id.et_email;
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException when the layout root is
      // another type.
      return new FragmentForgetPwdByEmailBinding((LinearLayout) rootView, btVerifyMobile, etEmail);
    }
    // Reached only after a break, when id holds the id that was not found. For example, it is
    // R.id.et_email when the button exists but the email field does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
