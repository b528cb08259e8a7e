/*
 * Binds the fragment_user_add layout, giving typed access to its save button, the email, mobile
 * and member name rows, and the top bar. inflate creates the layout and passes its root to bind,
 * or callers call bind on a root they already have. bind looks up the children in the order
 * btn_save, et_email, et_mobile, toolbar, tv_member_name and throws on the first one missing, so
 * the private constructor only ever receives non-null views.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbezo.arch.ui.button.CommonButton;
import com.talmerel.arch.view.custom.CommonFormView;
import com.talmerel.home.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class FragmentUserAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonButton btnSave;

  @NonNull
  public final CommonFormView etEmail;

  @NonNull
  public final CommonFormView etMobile;

  @NonNull
  public final QMUITopBarLayout toolbar;

  @NonNull
  public final CommonFormView tvMemberName;

  private FragmentUserAddBinding(@NonNull ConstraintLayout rootView, @NonNull CommonButton btnSave,
      @NonNull CommonFormView etEmail, @NonNull CommonFormView etMobile,
      @NonNull QMUITopBarLayout toolbar, @NonNull CommonFormView tvMemberName) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etEmail = etEmail;
    this.etMobile = etMobile;
    this.toolbar = toolbar;
    this.tvMemberName = tvMemberName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, and parent only supplies layout
    // params; the addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_user_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserAddBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // id tracks the current lookup, so a break leaves the block with the id of the first missing
    // child; if et_mobile and tv_member_name are both absent, only et_mobile is reported.
    missingId: {
      id = R.id.btn_save;
      CommonButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_email;
      CommonFormView etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      CommonFormView etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.toolbar;
      QMUITopBarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      CommonFormView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentUserAddBinding((ConstraintLayout) rootView, btnSave, etEmail, etMobile,
          toolbar, tvMemberName);
    }
    // The message appends the resource name of the missing id, for example one ending in
    // id/et_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
