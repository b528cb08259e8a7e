/*
 * Binds the views of the alarm confirmation dialog layout under a LinearLayout root: cancel and
 * confirm buttons, a status check box in its row, a remark edit text, a title and a divider. The
 * inflate methods inflate without attaching, add the root to a parent only on request, then call
 * bind. bind looks up seven ids in alphabetical order and builds the binding only if every one is
 * found. If any is missing, it throws with the name of the first absent id.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.button.CommonButton;
import com.dalbezo.arch.ui.button.SmoothCheckBox;

public final class DialogConfirmAlarmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btnCancel;

  @NonNull
  public final CommonButton btnConfirm;

  /**
   * Typed as SmoothCheckBox, so the layout must use that class under cb_status or bind throws
   * ClassCastException.
   */
  @NonNull
  public final SmoothCheckBox cbStatus;

  @NonNull
  public final AppCompatEditText etRemark;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Plain View, so v_divider may be any view class; only its absence makes bind fail.
   */
  @NonNull
  public final View vDivider;

  /**
   * Private, so instances exist only when bind has found all seven views.
   */
  private DialogConfirmAlarmBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButton btnCancel, @NonNull CommonButton btnConfirm,
      @NonNull SmoothCheckBox cbStatus, @NonNull AppCompatEditText etRemark,
      @NonNull LinearLayout llStatus, @NonNull AppCompatTextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.cbStatus = cbStatus;
    this.etRemark = etRemark;
    this.llStatus = llStatus;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always refused here so bind receives the layout root; addView then runs only when
    // attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_confirm_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmAlarmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go btn_cancel, btn_confirm, cb_status, et_remark, ll_status, tv_title, v_divider;
      // for example if et_remark is absent, id stops there and the last three lookups are skipped.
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

      id = R.id.cb_status;
      SmoothCheckBox cbStatus = ViewBindings.findChildViewById(rootView, id);
      if (cbStatus == null) {
        break missingId;
      }

      id = R.id.et_remark;
      // Assigned to AppCompatEditText, so a view of another class under et_remark fails here with
      // ClassCastException rather than being reported as missing.
      AppCompatEditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached after all seven lookups succeed; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new DialogConfirmAlarmBinding((LinearLayout) rootView, btnCancel, btnConfirm, cbStatus,
          etRemark, llStatus, tvTitle, vDivider);
    }
    // Only a break reaches here, with id set to the failed lookup; its full resource name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
