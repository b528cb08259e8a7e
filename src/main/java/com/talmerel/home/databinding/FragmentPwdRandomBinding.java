/*
 * Binds fragment_pwd_random, a ConstraintLayout root with two CommonButtons, a LinearLayout and an
 * AppCompatTextView. inflate creates and optionally attaches the root, then hands it to bind. bind
 * finds the four views in order and either builds the binding or throws naming the first missing
 * id.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.button.CommonButton;

public final class FragmentPwdRandomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonButton btnRegenerate;

  @NonNull
  public final CommonButton btnViewPassword;

  @NonNull
  public final LinearLayout llErrorTips;

  @NonNull
  public final AppCompatTextView tvPasswordTips;

  private FragmentPwdRandomBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonButton btnRegenerate, @NonNull CommonButton btnViewPassword,
      @NonNull LinearLayout llErrorTips, @NonNull AppCompatTextView tvPasswordTips) {
    this.rootView = rootView;
    this.btnRegenerate = btnRegenerate;
    this.btnViewPassword = btnViewPassword;
    this.llErrorTips = llErrorTips;
    this.tvPasswordTips = tvPasswordTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPwdRandomBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created with no parent and left
    // detached, so its layout_ attributes produce no params until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPwdRandomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view the ConstraintLayout root, which bind
    // must receive.
    View root = inflater.inflate(R.layout.fragment_pwd_random, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPwdRandomBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // If only ll_error_tips is missing, both buttons are found first, id equals R.id.ll_error_tips
    // when that check breaks out, and tv_password_tips is never searched.
    missingId: {
      id = R.id.btn_regenerate;
      CommonButton btnRegenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnRegenerate == null) {
        break missingId;
      }

      id = R.id.btn_view_password;
      CommonButton btnViewPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnViewPassword == null) {
        break missingId;
      }

      id = R.id.ll_error_tips;
      LinearLayout llErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (llErrorTips == null) {
        break missingId;
      }

      id = R.id.tv_password_tips;
      AppCompatTextView tvPasswordTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the view given to bind is a ConstraintLayout,
      // even when all four children were found.
      return new FragmentPwdRandomBinding((ConstraintLayout) rootView, btnRegenerate,
          btnViewPassword, llErrorTips, tvPasswordTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
