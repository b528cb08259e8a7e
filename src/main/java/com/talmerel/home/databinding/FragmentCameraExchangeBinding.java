/*
 * Holds typed references to the views of the fragment_camera_exchange layout: a LinearLayout root,
 * one CommonButton, one AppCompatTextView, four FormEditView inputs, two nested LinearLayout
 * containers and a tab layout. Both inflate overloads lead into bind, which resolves all nine
 * children by ID before calling the private constructor, so a returned binding never holds a null
 * field. bind can also be used alone on a view inflated elsewhere, provided its root is a
 * LinearLayout.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.angcyo.tablayout.DslTabLayout;
import com.talmerel.home.R;
import com.dalbezo.arch.ui.button.CommonButton;
import com.dalbezo.arch.ui.form.FormEditView;

public final class FragmentCameraExchangeBinding implements ViewBinding {
  /**
   * The view given to bind, returned by getRoot; its declared type matches the cast bind applies.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btnExchange;

  @NonNull
  public final AppCompatTextView btnGetCode;

  @NonNull
  public final FormEditView formActivationCode;

  @NonNull
  public final FormEditView formCode;

  @NonNull
  public final FormEditView formMobile;

  @NonNull
  public final FormEditView formOrderNumber;

  /**
   * llActivationCode and llOrder are child containers separate from the root; bind finds them
   * under ll_activation_code and ll_order, not at the root itself.
   */
  @NonNull
  public final LinearLayout llActivationCode;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final DslTabLayout tabLayout;

  private FragmentCameraExchangeBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButton btnExchange, @NonNull AppCompatTextView btnGetCode,
      @NonNull FormEditView formActivationCode, @NonNull FormEditView formCode,
      @NonNull FormEditView formMobile, @NonNull FormEditView formOrderNumber,
      @NonNull LinearLayout llActivationCode, @NonNull LinearLayout llOrder,
      @NonNull DslTabLayout tabLayout) {
    this.rootView = rootView;
    this.btnExchange = btnExchange;
    this.btnGetCode = btnGetCode;
    this.formActivationCode = formActivationCode;
    this.formCode = formCode;
    this.formMobile = formMobile;
    this.formOrderNumber = formOrderNumber;
    this.llActivationCode = llActivationCode;
    this.llOrder = llOrder;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentCameraExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout's root instead of parent,
    // which is what bind needs; a given parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_camera_exchange, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraExchangeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    // Every failed check jumps past this block with id set to the missing ID; success returns from
    // inside, so the throw below is reached only on failure.
    missingId: {
      id = R.id.btn_exchange;
      CommonButton btnExchange = ViewBindings.findChildViewById(rootView, id);
      if (btnExchange == null) {
        break missingId;
      }

      id = R.id.btn_get_code;
      AppCompatTextView btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.form_activation_code;
      FormEditView formActivationCode = ViewBindings.findChildViewById(rootView, id);
      if (formActivationCode == null) {
        break missingId;
      }

      id = R.id.form_code;
      FormEditView formCode = ViewBindings.findChildViewById(rootView, id);
      if (formCode == null) {
        break missingId;
      }

      id = R.id.form_mobile;
      FormEditView formMobile = ViewBindings.findChildViewById(rootView, id);
      if (formMobile == null) {
        break missingId;
      }

      id = R.id.form_order_number;
      FormEditView formOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (formOrderNumber == null) {
        break missingId;
      }

      id = R.id.ll_activation_code;
      LinearLayout llActivationCode = ViewBindings.findChildViewById(rootView, id);
      if (llActivationCode == null) {
        break missingId;
      }

      id = R.id.ll_order;
      LinearLayout llOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even after all nine lookups
      // have passed.
      return new FragmentCameraExchangeBinding((LinearLayout) rootView, btnExchange, btnGetCode,
          formActivationCode, formCode, formMobile, formOrderNumber, llActivationCode, llOrder,
          tabLayout);
    }
    // Turns the integer ID into its full resource name, for example one ending in :id/tab_layout
    // when only the tab layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
