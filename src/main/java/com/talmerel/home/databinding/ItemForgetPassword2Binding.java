/*
 * Binds the item_forget_password_2 layout, a LinearLayout holding a CommonButton, a
 * PinEntryEditText for the code and two text views. inflate builds the tree, and bind resolves the
 * four children by ID in the order btn_next, et_vcode, tip_time, tv_email_tips, stopping at the
 * first absent one. Each field has a specific view class, so the layout's views must be of those
 * classes for bind's assignments to succeed. Callers reach the views through the public final
 * fields and the root through getRoot.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.talmerel.home.R;
import com.dalbezo.arch.ui.button.CommonButton;

public final class ItemForgetPassword2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btnNext;

  /**
   * Declared as the pin library's PinEntryEditText; a view with ID et_vcode of another class fails
   * at the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final PinEntryEditText etVcode;

  @NonNull
  public final AppCompatTextView tipTime;

  @NonNull
  public final AppCompatTextView tvEmailTips;

  private ItemForgetPassword2Binding(@NonNull LinearLayout rootView,
      @NonNull CommonButton btnNext, @NonNull PinEntryEditText etVcode,
      @NonNull AppCompatTextView tipTime, @NonNull AppCompatTextView tvEmailTips) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etVcode = etVcode;
    this.tipTime = tipTime;
    this.tvEmailTips = tvEmailTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForgetPassword2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @UiThread
  @NonNull
  public static ItemForgetPassword2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. addView below needs it non-null when
    // attachToParent is true.
    View view = inflater.inflate(R.layout.item_forget_password_2, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemForgetPassword2Binding bind(@NonNull View rootView) {
    int id;
    // With four required views, a missing tip_time means btn_next and et_vcode were found. The
    // block is then left at the third check, and the message names tip_time even if tv_email_tips
    // is also absent.
    missingId: {
      id = R.id.btn_next;
      CommonButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_vcode;
      PinEntryEditText etVcode = ViewBindings.findChildViewById(rootView, id);
      if (etVcode == null) {
        break missingId;
      }

      id = R.id.tip_time;
      AppCompatTextView tipTime = ViewBindings.findChildViewById(rootView, id);
      if (tipTime == null) {
        break missingId;
      }

      id = R.id.tv_email_tips;
      AppCompatTextView tvEmailTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTips == null) {
        break missingId;
      }

      return new ItemForgetPassword2Binding((LinearLayout) rootView, btnNext, etVcode, tipTime,
          tvEmailTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
