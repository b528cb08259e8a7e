/*
 * Binds the layout_lock_finger_add_danger_finger layout: bind finds an AuthNoticeLayout and a
 * FormEditView under the LinearLayout root and keeps both in public final fields, while inflate
 * builds the tree from that layout and delegates to bind. A root lacking either child yields a
 * NullPointerException naming the first one found absent, never a partial binding.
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

public final class LayoutLockFingerAddDangerFingerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AuthNoticeLayout authNoticeLayout;

  @NonNull
  public final FormEditView etAuthName;

  private LayoutLockFingerAddDangerFingerBinding(@NonNull LinearLayout rootView,
      @NonNull AuthNoticeLayout authNoticeLayout, @NonNull FormEditView etAuthName) {
    this.rootView = rootView;
    this.authNoticeLayout = authNoticeLayout;
    this.etAuthName = etAuthName;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLockFingerAddDangerFingerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLockFingerAddDangerFingerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only sets layout params; attaching happens below, and attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_lock_finger_add_danger_finger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLockFingerAddDangerFingerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      // Example: if auth_notice_layout is present but et_auth_name is absent, id is
      // R.id.et_auth_name at the break; if auth_notice_layout is absent, et_auth_name is never
      // searched.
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

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new LayoutLockFingerAddDangerFingerBinding((LinearLayout) rootView, authNoticeLayout,
          etAuthName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
