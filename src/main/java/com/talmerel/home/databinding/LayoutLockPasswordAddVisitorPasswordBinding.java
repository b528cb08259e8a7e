/*
 * Gives typed access to five views of the layout_lock_password_add_visitor_password layout, three
 * FormEditView and two FormTextView fields, under a LinearLayout root. Both inflate methods
 * inflate the resource and hand the root to bind. bind looks the views up in declared order,
 * reports the first missing id by name, and otherwise builds the binding through the private
 * constructor. Every field is final and non-null once constructed.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.form.FormEditView;
import com.dalbezo.arch.ui.form.FormTextView;

public final class LayoutLockPasswordAddVisitorPasswordBinding implements ViewBinding {
  /**
   * The same LinearLayout that getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FormEditView etAuthName;

  @NonNull
  public final FormEditView etPassword;

  @NonNull
  public final FormEditView etPasswordConfirm;

  @NonNull
  public final FormTextView tvEndTime;

  @NonNull
  public final FormTextView tvStartTime;

  private LayoutLockPasswordAddVisitorPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull FormEditView etAuthName, @NonNull FormEditView etPassword,
      @NonNull FormEditView etPasswordConfirm, @NonNull FormTextView tvEndTime,
      @NonNull FormTextView tvStartTime) {
    this.rootView = rootView;
    this.etAuthName = etAuthName;
    this.etPassword = etPassword;
    this.etPasswordConfirm = etPasswordConfirm;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLockPasswordAddVisitorPasswordBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params derived from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLockPasswordAddVisitorPasswordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root only because attachToRoot is false; the addView below
    // attaches it when requested.
    View root = inflater.inflate(R.layout.layout_lock_password_add_visitor_password, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLockPasswordAddVisitorPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup jumps past the return with id set to the failing view's id.
    missingId: {
      id = R.id.et_auth_name;
      FormEditView etAuthName = ViewBindings.findChildViewById(rootView, id);
      if (etAuthName == null) {
        break missingId;
      }

      id = R.id.et_password;
      FormEditView etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password_confirm;
      FormEditView etPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      // The generic result is cast to FormTextView on assignment, so a view of another class under
      // this id throws ClassCastException.
      FormTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      FormTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Argument order follows the constructor; etPassword and etPasswordConfirm share a type, so
      // swapping them would still compile.
      return new LayoutLockPasswordAddVisitorPasswordBinding((LinearLayout) rootView, etAuthName,
          etPassword, etPasswordConfirm, tvEndTime, tvStartTime);
    }
    // With every view present except tv_start_time, the message ends in id/tv_start_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
