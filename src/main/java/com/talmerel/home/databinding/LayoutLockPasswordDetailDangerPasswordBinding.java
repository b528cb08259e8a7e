/*
 * Connects one inflated layout to code by exposing its LinearLayout root and three required child
 * views as final fields. Both inflate overloads end in bind, which looks up each child by id and
 * either builds the binding or throws, so a returned instance never holds a null view.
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
import com.dalbezo.arch.ui.form.FormTextView;

public final class LayoutLockPasswordDetailDangerPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AuthNoticeLayout authNoticeLayout;

  @NonNull
  public final FormEditView etAuthName;

  @NonNull
  public final FormTextView tvAuthPwd;

  private LayoutLockPasswordDetailDangerPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull AuthNoticeLayout authNoticeLayout, @NonNull FormEditView etAuthName,
      @NonNull FormTextView tvAuthPwd) {
    this.rootView = rootView;
    this.authNoticeLayout = authNoticeLayout;
    this.etAuthName = etAuthName;
    this.tvAuthPwd = tvAuthPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLockPasswordDetailDangerPasswordBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLockPasswordDetailDangerPasswordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it, while false makes the call
    // return the layout's own root rather than the parent; attaching is done by hand below. A true
    // attachToParent requires a non-null parent, because the next branch dereferences it.
    View root = inflater.inflate(R.layout.layout_lock_password_detail_danger_password, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLockPasswordDetailDangerPasswordBinding bind(@NonNull View rootView) {
    // id always holds the id currently being checked, so after a failed lookup breaks out it still
    // names the missing view. For example, with et_auth_name absent the message ends in that
    // entry's full resource name.
    int id;
    missingId: {
      id = R.id.auth_notice_layout;
      AuthNoticeLayout authNoticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (authNoticeLayout == null) {
        break missingId;
      }

      id = R.id.et_auth_name;
      FormEditView etAuthName = ViewBindings.findChildViewById(rootView, id);
      if (etAuthName == null) {
        break missingId;
      }

      id = R.id.tv_auth_pwd;
      FormTextView tvAuthPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthPwd == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here instead of the NullPointerException below.
      return new LayoutLockPasswordDetailDangerPasswordBinding((LinearLayout) rootView,
          authNoticeLayout, etAuthName, tvAuthPwd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
