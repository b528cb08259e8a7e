/*
 * Binds R.layout.fragment_cabinet_lock_card_add to typed fields for its LinearLayout root and
 * seven required children: three CommonButtons, a FormEditView, an image and the two LinearLayouts
 * named for step 1 and step 2. inflate parses the layout without attaching it, adds it to the
 * parent itself when asked, and gives the root to bind. bind looks the children up in a fixed
 * order and either returns a complete holder or throws naming the first id not found.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.button.CommonButton;
import com.dalbezo.arch.ui.form.FormEditView;

public final class FragmentCabinetLockCardAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btnNext;

  @NonNull
  public final CommonButton btnRetry;

  @NonNull
  public final CommonButton btnSave;

  @NonNull
  public final FormEditView etCardName;

  @NonNull
  public final AppCompatImageView ivProduct;

  @NonNull
  public final LinearLayout llAddCardStep1;

  @NonNull
  public final LinearLayout llAddCardStep2;

  private FragmentCabinetLockCardAddBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButton btnNext, @NonNull CommonButton btnRetry, @NonNull CommonButton btnSave,
      @NonNull FormEditView etCardName, @NonNull AppCompatImageView ivProduct,
      @NonNull LinearLayout llAddCardStep1, @NonNull LinearLayout llAddCardStep2) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnRetry = btnRetry;
    this.btnSave = btnSave;
    this.etCardName = etCardName;
    this.ivProduct = ivProduct;
    this.llAddCardStep1 = llAddCardStep1;
    this.llAddCardStep2 = llAddCardStep2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCabinetLockCardAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCabinetLockCardAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflating with true would return the parent, and bind needs
    // the layout root; passing parent still lets the root's layout params be generated for it.
    View root = inflater.inflate(R.layout.fragment_cabinet_lock_card_add, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCabinetLockCardAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run from btn_next through ll_add_card_step2 in the order below. If only
    // ll_add_card_step2 is absent, the first six succeed, id ends as R.id.ll_add_card_step2, and
    // that is the name reported.
    missingId: {
      id = R.id.btn_next;
      CommonButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      CommonButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.btn_save;
      CommonButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_card_name;
      FormEditView etCardName = ViewBindings.findChildViewById(rootView, id);
      if (etCardName == null) {
        break missingId;
      }

      id = R.id.iv_product;
      AppCompatImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.ll_add_card_step1;
      LinearLayout llAddCardStep1 = ViewBindings.findChildViewById(rootView, id);
      if (llAddCardStep1 == null) {
        break missingId;
      }

      id = R.id.ll_add_card_step2;
      LinearLayout llAddCardStep2 = ViewBindings.findChildViewById(rootView, id);
      if (llAddCardStep2 == null) {
        break missingId;
      }

      // All seven views are non-null here; the root cast throws ClassCastException if the layout's
      // root is not a LinearLayout.
      return new FragmentCabinetLockCardAddBinding((LinearLayout) rootView, btnNext, btnRetry,
          btnSave, etCardName, ivProduct, llAddCardStep1, llAddCardStep2);
    }
    // Resource name of whichever id was current at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
