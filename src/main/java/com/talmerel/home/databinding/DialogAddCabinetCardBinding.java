/*
 * Binds the dialog_add_cabinet_card layout, a LinearLayout root holding an AppCompatTextView and
 * an AppCompatImageView. Both inflate overloads finish in bind, which resolves the two children by
 * id and builds the binding only if neither is missing; otherwise it throws naming the first
 * absent id.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;

public final class DialogAddCabinetCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView cameraBt;

  @NonNull
  public final AppCompatImageView tvTig;

  private DialogAddCabinetCardBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView cameraBt, @NonNull AppCompatImageView tvTig) {
    this.rootView = rootView;
    this.cameraBt = cameraBt;
    this.tvTig = tvTig;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddCabinetCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddCabinetCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself. When attachToParent is
    // true the root is added to parent afterwards, so a null parent combined with true throws at
    // addView.
    View root = inflater.inflate(R.layout.dialog_add_cabinet_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddCabinetCardBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // camera_bt is checked first and tv_tig second. With camera_bt present and tv_tig absent, id
      // equals R.id.tv_tig when the block is left, and that name is reported.
      id = R.id.camera_bt;
      AppCompatTextView cameraBt = ViewBindings.findChildViewById(rootView, id);
      if (cameraBt == null) {
        break missingId;
      }

      id = R.id.tv_tig;
      AppCompatImageView tvTig = ViewBindings.findChildViewById(rootView, id);
      if (tvTig == null) {
        break missingId;
      }

      return new DialogAddCabinetCardBinding((LinearLayout) rootView, cameraBt, tvTig);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
