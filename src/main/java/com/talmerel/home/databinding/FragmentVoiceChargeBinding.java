/*
 * Binds the fragment_voice_charge layout: a NestedScrollView root with a confirm button, a price
 * RecyclerView and an AppCompatTextView. inflate produces the view tree and calls bind, which
 * verifies all three views before building the instance.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.button.CommonButton;

public final class FragmentVoiceChargeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CommonButton btnConfirm;

  @NonNull
  public final RecyclerView rvPrice;

  @NonNull
  public final AppCompatTextView tvRest;

  private FragmentVoiceChargeBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonButton btnConfirm, @NonNull RecyclerView rvPrice,
      @NonNull AppCompatTextView tvRest) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.rvPrice = rvPrice;
    this.tvRest = tvRest;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the NestedScrollView root that bind casts. Passing true
    // would return parent instead.
    View root = inflater.inflate(R.layout.fragment_voice_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceChargeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // Checks btn_confirm, rv_price, then tv_rest. A null result breaks out with id naming the
    // failed lookup.
    missingId: {
      id = R.id.btn_confirm;
      CommonButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.rv_price;
      RecyclerView rvPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvPrice == null) {
        break missingId;
      }

      id = R.id.tv_rest;
      AppCompatTextView tvRest = ViewBindings.findChildViewById(rootView, id);
      if (tvRest == null) {
        break missingId;
      }

      // The root must be a NestedScrollView for this cast.
      return new FragmentVoiceChargeBinding((NestedScrollView) rootView, btnConfirm, rvPrice,
          tvRest);
    }
    // A missing rv_price produces a message ending in id/rv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
