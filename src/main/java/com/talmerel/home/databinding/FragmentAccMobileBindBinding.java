/*
 * Wraps the fragment_acc_mobile_bind layout, a LinearLayout root, and exposes its two edit texts,
 * two text views and one CommonButton as final fields. Callers inflate through either overload or
 * bind an existing tree. bind is the single place that checks all five ids and builds an instance,
 * so a returned binding never holds a null view.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.button.CommonButton;

public final class FragmentAccMobileBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btGetCode;

  @NonNull
  public final CommonButton btnSave;

  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final AppCompatEditText etMobile;

  @NonNull
  public final AppCompatTextView tvCountryCode;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private FragmentAccMobileBindBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btGetCode, @NonNull CommonButton btnSave,
      @NonNull AppCompatEditText etCode, @NonNull AppCompatEditText etMobile,
      @NonNull AppCompatTextView tvCountryCode) {
    this.rootView = rootView;
    this.btGetCode = btGetCode;
    this.btnSave = btnSave;
    this.etCode = etCode;
    this.etMobile = etMobile;
    this.tvCountryCode = tvCountryCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  @UiThread
  public static FragmentAccMobileBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false; the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  @UiThread
  public static FragmentAccMobileBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params for
    // that parent while still returning the root, not the parent.
    View root = inflater.inflate(R.layout.fragment_acc_mobile_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @UiThread
  public static FragmentAccMobileBindBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves its id behind so the missing view can be named.
    int id;
    // The five ids are looked up in a fixed order and the block is left at the first null. With
    // et_mobile and tv_country_code both absent, id still holds et_mobile when the block exits, so
    // that is the one reported.
    missingId: {
      id = R.id.bt_get_code;
      AppCompatTextView btGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btGetCode == null) {
        break missingId;
      }

      id = R.id.btn_save;
      CommonButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_code;
      AppCompatEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      AppCompatEditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      AppCompatTextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      // Reached only after all five lookups returned views; the cast expects the layout root to be
      // a LinearLayout.
      return new FragmentAccMobileBindBinding((LinearLayout) rootView, btGetCode, btnSave, etCode,
          etMobile, tvCountryCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
