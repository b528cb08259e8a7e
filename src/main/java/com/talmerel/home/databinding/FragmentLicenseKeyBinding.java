/*
 * Binds R.layout.fragment_license_key, a LinearLayout with a submit button, a QMUI top bar and a
 * CommonFormView field named tvAccount. Both inflate overloads end in bind, which checks the three
 * ids in order. It returns a binding with all fields set, or throws a NullPointerException
 * carrying the resource name of the first id it could not find.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbezo.arch.ui.button.CommonButton;
import com.talmerel.arch.view.custom.CommonFormView;
import com.talmerel.home.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class FragmentLicenseKeyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btConfirmSubmit;

  @NonNull
  public final QMUITopBarLayout toolbar;

  @NonNull
  public final CommonFormView tvAccount;

  /**
   * Private, so the only path to an instance is bind, which guarantees non-null arguments.
   */
  private FragmentLicenseKeyBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButton btConfirmSubmit, @NonNull QMUITopBarLayout toolbar,
      @NonNull CommonFormView tvAccount) {
    this.rootView = rootView;
    this.btConfirmSubmit = btConfirmSubmit;
    this.toolbar = toolbar;
    this.tvAccount = tvAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLicenseKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLicenseKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value for bind. If attaching is requested, it
    // happens through addView, which throws NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.fragment_license_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLicenseKeyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Checks run in the order bt_confirm_submit, toolbar, tv_account. For example, with only
    // tv_account absent, the first two succeed and the message names tv_account.
    missingId: {
      id = R.id.bt_confirm_submit;
      CommonButton btConfirmSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btConfirmSubmit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      QMUITopBarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_account;
      CommonFormView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a LinearLayout.
      return new FragmentLicenseKeyBinding((LinearLayout) rootView, btConfirmSubmit, toolbar,
          tvAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
