/*
 * Wraps the fragment_mobile_forget_password layout: a LinearLayout root holding a CommonButton
 * under btn_verify and an AppCompatEditText under et_mobile. inflate creates the tree and passes
 * it to bind, which fetches both in that order and builds the binding only if each is present,
 * else throws naming the first id not found.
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

import com.talmerel.home.R;
import com.dalbezo.arch.ui.button.CommonButton;

public final class FragmentMobileForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btnVerify;

  @NonNull
  public final AppCompatEditText etMobile;

  private FragmentMobileForgetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButton btnVerify, @NonNull AppCompatEditText etMobile) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.etMobile = etMobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMobileForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMobileForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params here; attaching, if asked, comes next and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_mobile_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMobileForgetPasswordBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Order decides the report: if both views are absent, the break happens at btn_verify,
    // et_mobile is never searched, and only btn_verify is named.
    missingId: {
      id = R.id.btn_verify;
      CommonButton btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      AppCompatEditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      // The LinearLayout cast comes after both lookups, so a wrong root type shows up only once
      // both views are found.
      return new FragmentMobileForgetPasswordBinding((LinearLayout) rootView, btnVerify, etMobile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
