/*
 * Binds the fragment_pwd_add layout. bind resolves ten required child views by ID under the given
 * root and stores them, with the root, as final fields. The inflate overloads only load the
 * layout, optionally attach it to a parent, and then defer to bind. Several fields share the
 * CommonFormView type, so a view of another class under one of those IDs fails with a cast error,
 * not a missing-view error.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbezo.arch.ui.button.CommonButton;
import com.talmerel.arch.view.custom.CommonFormView;
import com.talmerel.home.R;
import com.talmerel.home.fragment.device.lock.auth.AuthNoticeLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class FragmentPwdAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AuthNoticeLayout authNoticeLayout;

  @NonNull
  public final CommonButton btConfirm;

  @NonNull
  public final CommonFormView etConfirmPassword;

  @NonNull
  public final CommonFormView etPassword;

  @NonNull
  public final CommonFormView llEndTime;

  @NonNull
  public final CommonFormView llStartTime;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final QMUITopBarLayout toolbar;

  @NonNull
  public final CommonFormView tvPwdName;

  @NonNull
  public final AppCompatTextView tvStep;

  private FragmentPwdAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull AuthNoticeLayout authNoticeLayout, @NonNull CommonButton btConfirm,
      @NonNull CommonFormView etConfirmPassword, @NonNull CommonFormView etPassword,
      @NonNull CommonFormView llEndTime, @NonNull CommonFormView llStartTime,
      @NonNull LinearLayout llTime, @NonNull QMUITopBarLayout toolbar,
      @NonNull CommonFormView tvPwdName, @NonNull AppCompatTextView tvStep) {
    // The private constructor means instances come only from bind, which has already checked every
    // argument for null.
    this.rootView = rootView;
    this.authNoticeLayout = authNoticeLayout;
    this.btConfirm = btConfirm;
    this.etConfirmPassword = etConfirmPassword;
    this.etPassword = etPassword;
    this.llEndTime = llEndTime;
    this.llStartTime = llStartTime;
    this.llTime = llTime;
    this.toolbar = toolbar;
    this.tvPwdName = tvPwdName;
    this.tvStep = tvStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that was passed to bind or produced by inflate.
    return rootView;
  }

  @NonNull
  public static FragmentPwdAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent. The result is detached and its root has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPwdAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the returned view is the layout root. The parent is used only
    // for layout params until addView runs. If attachToParent is true with a null parent, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_pwd_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPwdAddBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field-name order. The first absent view breaks out of this block with id
    // still set to its ID.
    missingId: {
      id = R.id.auth_notice_layout;
      // The search covers descendants of rootView, not rootView itself, and yields null when no
      // view has this ID.
      AuthNoticeLayout authNoticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (authNoticeLayout == null) {
        break missingId;
      }

      id = R.id.bt_confirm;
      CommonButton btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      CommonFormView etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_password;
      CommonFormView etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.ll_end_time;
      CommonFormView llEndTime = ViewBindings.findChildViewById(rootView, id);
      if (llEndTime == null) {
        break missingId;
      }

      id = R.id.ll_start_time;
      CommonFormView llStartTime = ViewBindings.findChildViewById(rootView, id);
      if (llStartTime == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.toolbar;
      QMUITopBarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_pwd_name;
      CommonFormView tvPwdName = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdName == null) {
        break missingId;
      }

      // Example: if only tv_step is absent, nine lookups succeed. This one then breaks out, the
      // nine found views are discarded, and the exception names tv_step.
      id = R.id.tv_step;
      AppCompatTextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout. Any other root type throws ClassCastException
      // here.
      return new FragmentPwdAddBinding((ConstraintLayout) rootView, authNoticeLayout, btConfirm,
          etConfirmPassword, etPassword, llEndTime, llStartTime, llTime, toolbar, tvPwdName, tvStep);
    }
    // getResourceName turns the int ID back into its package:id/entry name so the message is
    // readable. It throws if the ID has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
