/*
 * Binds the fragment_sms_charge layout, whose root is a NestedScrollView containing a confirm
 * button, a RecyclerView of prices and the tv_rest text view. The inflate overloads inflate the
 * layout and call bind. bind finds the three children by ID and builds the binding, or throws
 * naming the first one not found. getRoot returns the scroll view itself.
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

public final class FragmentSmsChargeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CommonButton btnConfirm;

  @NonNull
  public final RecyclerView rvPrice;

  @NonNull
  public final AppCompatTextView tvRest;

  /**
   * Takes views that are already resolved. The root is kept private and exposed only through
   * getRoot.
   */
  private FragmentSmsChargeBinding(@NonNull NestedScrollView rootView,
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
  public static FragmentSmsChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmsChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sms_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmsChargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // fragment_set_pwd also uses the btn_confirm ID. Each binding searches only its own root, so
      // the shared ID name does not clash.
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

      // The NestedScrollView cast is the only check on the root itself. The three child lookups
      // never look at its type.
      return new FragmentSmsChargeBinding((NestedScrollView) rootView, btnConfirm, rvPrice, tvRest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
