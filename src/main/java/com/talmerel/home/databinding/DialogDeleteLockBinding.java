/*
 * Inflates or binds the dialog_delete_lock layout and holds typed references to its LinearLayout
 * root and five required child views. Both inflate overloads end in bind, which looks the children
 * up by ID in a fixed order. It either builds the instance or throws a NullPointerException naming
 * the first ID it cannot find. All fields are final, so a binding always points at the one view
 * tree it was built from.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.button.CommonButton;

public final class DialogDeleteLockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btSendSms;

  @NonNull
  public final CommonButton btnNext;

  @NonNull
  public final AppCompatEditText etVcode;

  @NonNull
  public final AppCompatImageView ivDialogDelete;

  @NonNull
  public final AppCompatTextView tvPhonTig;

  private DialogDeleteLockBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btSendSms, @NonNull CommonButton btnNext,
      @NonNull AppCompatEditText etVcode, @NonNull AppCompatImageView ivDialogDelete,
      @NonNull AppCompatTextView tvPhonTig) {
    this.rootView = rootView;
    this.btSendSms = btSendSms;
    this.btnNext = btnNext;
    this.etVcode = etVcode;
    this.ivDialogDelete = ivDialogDelete;
    this.tvPhonTig = tvPhonTig;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteLockBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater nothing to build layout params from, so the layout root's
    // own layout_ attributes are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call so that inflate returns the layout root itself rather
    // than the parent; attaching is done separately below so bind always receives the right view.
    View root = inflater.inflate(R.layout.dialog_delete_lock, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent makes this line throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteLockBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Breaking out skips the return and reaches the throw with id still set to the ID that failed;
    // if only btn_next is absent, bt_send_sms has already been found and id is R.id.btn_next.
    missingId: {
      id = R.id.bt_send_sms;
      AppCompatTextView btSendSms = ViewBindings.findChildViewById(rootView, id);
      if (btSendSms == null) {
        break missingId;
      }

      id = R.id.btn_next;
      CommonButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_vcode;
      AppCompatEditText etVcode = ViewBindings.findChildViewById(rootView, id);
      if (etVcode == null) {
        break missingId;
      }

      id = R.id.iv_dialog_delete;
      AppCompatImageView ivDialogDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogDelete == null) {
        break missingId;
      }

      id = R.id.tv_phon_tig;
      AppCompatTextView tvPhonTig = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonTig == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new DialogDeleteLockBinding((LinearLayout) rootView, btSendSms, btnNext, etVcode,
          ivDialogDelete, tvPhonTig);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
