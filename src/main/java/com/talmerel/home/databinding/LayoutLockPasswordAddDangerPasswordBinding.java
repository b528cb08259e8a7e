/*
 * Gives typed access to four views of the layout_lock_password_add_danger_password layout, one
 * AuthNoticeLayout and three FormEditView fields, under a LinearLayout root. Control runs from
 * either inflate method through bind. bind looks up the views in declared order and throws on the
 * first one missing, so only a full set reaches the private constructor. The binding holds nothing
 * but these final references.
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
import com.talmerel.home.fragment.device.lock.auth.AuthNoticeLayout;
import com.dalbezo.arch.ui.form.FormEditView;

public final class LayoutLockPasswordAddDangerPasswordBinding implements ViewBinding {
  /**
   * Same object that getRoot returns, set once from the view given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AuthNoticeLayout authNoticeLayout;

  @NonNull
  public final FormEditView etAuthName;

  @NonNull
  public final FormEditView etPassword;

  @NonNull
  public final FormEditView etPasswordConfirm;

  private LayoutLockPasswordAddDangerPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull AuthNoticeLayout authNoticeLayout, @NonNull FormEditView etAuthName,
      @NonNull FormEditView etPassword, @NonNull FormEditView etPasswordConfirm) {
    this.rootView = rootView;
    this.authNoticeLayout = authNoticeLayout;
    this.etAuthName = etAuthName;
    this.etPassword = etPassword;
    this.etPasswordConfirm = etPasswordConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLockPasswordAddDangerPasswordBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLockPasswordAddDangerPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that inflate returns the layout root itself; with true, it
    // would return parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.layout_lock_password_add_danger_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLockPasswordAddDangerPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks here, leaving id set to that view's id for the message below.
    missingId: {
      id = R.id.auth_notice_layout;
      // findChildViewById searches beneath rootView, and its generic result is cast to
      // AuthNoticeLayout on assignment.
      AuthNoticeLayout authNoticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (authNoticeLayout == null) {
        break missingId;
      }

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

      return new LayoutLockPasswordAddDangerPasswordBinding((LinearLayout) rootView,
          authNoticeLayout, etAuthName, etPassword, etPasswordConfirm);
    }
    // If etPassword is the first absent view, the message ends in id/et_password; views after it
    // are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
