/*
 * Binds the fragment_email_register layout, rooted at a LinearLayout, to six required children: a
 * CommonButton, a SmoothCheckBox, an AppCompatEditText, a LinearLayout and two AppCompatTextView.
 * inflate creates the tree and passes its root to bind. bind either packs all six views into a
 * holder whose fields never change or throws naming the first absent id.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.button.CommonButton;
import com.dalbezo.arch.ui.button.SmoothCheckBox;

public final class FragmentEmailRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btnRegister;

  @NonNull
  public final SmoothCheckBox cbAgreement;

  @NonNull
  public final AppCompatEditText etEmail;

  /**
   * A LinearLayout child distinct from the root LinearLayout. findChildViewById searches only
   * views below rootView, so the root's own id can never satisfy this lookup.
   */
  @NonNull
  public final LinearLayout llSelectCountry;

  @NonNull
  public final AppCompatTextView tvAgreement;

  @NonNull
  public final AppCompatTextView tvCountry;

  /**
   * Private and check-free. bind guarantees that every argument is non-null and passes them in
   * this parameter order.
   */
  private FragmentEmailRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButton btnRegister, @NonNull SmoothCheckBox cbAgreement,
      @NonNull AppCompatEditText etEmail, @NonNull LinearLayout llSelectCountry,
      @NonNull AppCompatTextView tvAgreement, @NonNull AppCompatTextView tvCountry) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.cbAgreement = cbAgreement;
    this.etEmail = etEmail;
    this.llSelectCountry = llSelectCountry;
    this.tvAgreement = tvAgreement;
    this.tvCountry = tvCountry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout root rather than the parent. addView below
    // attaches it afterwards and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_email_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailRegisterBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Lookups run in field order and stop at the first null. If cb_agreement and tv_country are
    // both missing, btn_register succeeds, the break happens at cb_agreement, and only
    // cb_agreement is reported. If rootView is not a ViewGroup, the very first lookup finds
    // nothing.
    missingId: {
      id = R.id.btn_register;
      CommonButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      SmoothCheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.et_email;
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.ll_select_country;
      LinearLayout llSelectCountry = ViewBindings.findChildViewById(rootView, id);
      if (llSelectCountry == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      AppCompatTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_country;
      AppCompatTextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root. Any other root type throws ClassCastException here.
      return new FragmentEmailRegisterBinding((LinearLayout) rootView, btnRegister, cbAgreement,
          etEmail, llSelectCountry, tvAgreement, tvCountry);
    }
    // id holds the lookup that failed. getResourceName expands it to "package:id/entry" so the
    // message names the exact child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
