/*
 * Inflates or wraps the dialog_mobile_register_tips layout and holds its confirm CommonButton and
 * talk-later text view. Both inflate overloads end in bind, which looks both children up by id and
 * returns a holder only when both exist, throwing with the missing id's name otherwise.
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

import com.talmerel.home.R;
import com.dalbezo.arch.ui.button.CommonButton;

public final class DialogMobileRegisterTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btnConfirm;

  @NonNull
  public final AppCompatTextView tvTalkLater;

  private DialogMobileRegisterTipsBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButton btnConfirm, @NonNull AppCompatTextView tvTalkLater) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.tvTalkLater = tvTalkLater;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMobileRegisterTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root carries no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMobileRegisterTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_mobile_register_tips, parent, false);
    // Attaching after inflation keeps root as the layout's own view for bind; attachToParent true
    // requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMobileRegisterTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // btn_confirm is checked first and so is the one named when both are missing.
      id = R.id.btn_confirm;
      CommonButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_talk_later;
      AppCompatTextView tvTalkLater = ViewBindings.findChildViewById(rootView, id);
      if (tvTalkLater == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new DialogMobileRegisterTipsBinding((LinearLayout) rootView, btnConfirm, tvTalkLater);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
