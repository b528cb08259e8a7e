/*
 * Binds the fragment_email_forget_password layout. inflate builds the tree and hands the root to
 * bind, which resolves btnVerify and etEmail beneath a LinearLayout root. bind returns them in a
 * holder whose fields never change, or throws naming the missing child.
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

public final class FragmentEmailForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btnVerify;

  @NonNull
  public final AppCompatEditText etEmail;

  private FragmentEmailForgetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButton btnVerify, @NonNull AppCompatEditText etEmail) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.etEmail = etEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes have no container to build layout params
    // from, and nothing is attached. The caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_email_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailForgetPasswordBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // btn_verify is looked up before et_email, so when both are missing the exception names
    // btn_verify.
    missingId: {
      id = R.id.btn_verify;
      CommonButton btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.et_email;
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here, even though both children were found.
      return new FragmentEmailForgetPasswordBinding((LinearLayout) rootView, btnVerify, etEmail);
    }
    // Reached only through a break. getResourceName turns the failing id into its full
    // "package:id/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
