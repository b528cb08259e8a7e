/*
 * Binds the two-button bottom tips dialog: a LinearLayout root with cancel and confirm
 * CommonButtons, title and tip text views, and a plain View with id v_divider. The inflate
 * overloads delegate to bind, which resolves five children in the order cancel, confirm, tips,
 * title, divider and stops at the first one missing. Fields are final and set once by the private
 * constructor.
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

public final class DialogBtbutlerBottomTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btnCancel;

  @NonNull
  public final CommonButton btnConfirm;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed only as View, so callers get no subclass methods on it without a cast, and bind accepts
   * whatever view carries v_divider.
   */
  @NonNull
  public final View vDivider;

  private DialogBtbutlerBottomTipsBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButton btnCancel, @NonNull CommonButton btnConfirm,
      @NonNull AppCompatTextView tvTips, @NonNull AppCompatTextView tvTitle,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBtbutlerBottomTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, so it cannot hit the null-parent
    // failure of the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBtbutlerBottomTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_btbutler_bottom_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBtbutlerBottomTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_cancel;
      CommonButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      CommonButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      // Even this untyped lookup must succeed: a layout without v_divider makes bind throw, even
      // though the other four children were found.
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new DialogBtbutlerBottomTipsBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          tvTips, tvTitle, vDivider);
    }
    // With cancel present but confirm absent, id is R.id.btn_confirm here, and tips, title and
    // divider were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
