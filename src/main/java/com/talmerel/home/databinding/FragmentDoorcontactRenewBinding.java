/*
 * Binds the fragment_doorcontact_renew layout to typed view references. inflate builds the tree
 * from that layout and passes its root to bind. bind finds the four required children (btnPay,
 * emptyView, rvOrder, tvPrice) and stores them with the LinearLayout root in one holder whose
 * fields never change. bind can also be called directly on a tree inflated elsewhere: it either
 * returns a holder with every field non-null or throws.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.button.CommonButton;
import com.dalbezo.arch.ui.transfer.TransferView;

public final class FragmentDoorcontactRenewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btnPay;

  @NonNull
  public final TransferView emptyView;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private, so each instance comes from bind, which has already null-checked every view it passes
   * in.
   */
  private FragmentDoorcontactRenewBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButton btnPay, @NonNull TransferView emptyView,
      @NonNull RecyclerView rvOrder, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.emptyView = emptyView;
    this.rvOrder = rvOrder;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoorcontactRenewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoorcontactRenewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true the inflater would return the parent
    // instead of the layout's root, and bind would then cast and search the wrong view. The parent
    // only lends layout params, and attaching happens by hand below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_doorcontact_renew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoorcontactRenewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding that lookup's id.
    // For example, if only tv_price is absent, the first three lookups succeed, id is
    // R.id.tv_price at the break, and the message names that entry.
    missingId: {
      id = R.id.btn_pay;
      CommonButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TransferView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rv_order;
      RecyclerView rvOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvOrder == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new FragmentDoorcontactRenewBinding((LinearLayout) rootView, btnPay, emptyView,
          rvOrder, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
