/*
 * Binds the views of R.layout.fragment_forget_pwd to typed fields: a verify button, a phone-number
 * edit text and a QMUI top bar inside a LinearLayout. Both inflate overloads funnel into bind.
 * bind looks up each child by id and then either returns a binding with every field set or throws,
 * naming the first id it could not find. Instances exist only through bind, so callers never see a
 * half-filled binding.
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
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class FragmentForgetPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btVerifyMobile;

  @NonNull
  public final AppCompatEditText etResetPasswordPhone;

  @NonNull
  public final QMUITopBarLayout toolbar;

  /**
   * Private so that bind is the only caller, and it calls only after checking that each view is
   * non-null.
   */
  private FragmentForgetPwdBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButton btVerifyMobile, @NonNull AppCompatEditText etResetPasswordPhone,
      @NonNull QMUITopBarLayout toolbar) {
    this.rootView = rootView;
    this.btVerifyMobile = btVerifyMobile;
    this.etResetPasswordPhone = etResetPasswordPhone;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is requested, so parent only supplies
    // layout params and the returned view is the layout root that bind expects. The explicit
    // addView below does the attaching, and it throws NullPointerException if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_forget_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgetPwdBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Lookups run in a fixed order, so when several views are absent the message names the first
    // one. For example, with only toolbar missing, id ends as R.id.toolbar.
    missingId: {
      id = R.id.bt_verify_mobile;
      CommonButton btVerifyMobile = ViewBindings.findChildViewById(rootView, id);
      if (btVerifyMobile == null) {
        break missingId;
      }

      id = R.id.et_reset_password_phone;
      AppCompatEditText etResetPasswordPhone = ViewBindings.findChildViewById(rootView, id);
      if (etResetPasswordPhone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      QMUITopBarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentForgetPwdBinding((LinearLayout) rootView, btVerifyMobile,
          etResetPasswordPhone, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
