/*
 * Binds the layout_lock_finger_add_user_finger layout, keeping its LinearLayout root private
 * behind getRoot and its FormEditView et_auth_name in a public final field. Whether reached
 * through inflate or called directly, bind fails with a NullPointerException naming et_auth_name
 * if that child is absent.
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

public final class LayoutLockFingerAddUserFingerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FormEditView etAuthName;

  private LayoutLockFingerAddUserFingerBinding(@NonNull LinearLayout rootView,
      @NonNull FormEditView etAuthName) {
    this.rootView = rootView;
    this.etAuthName = etAuthName;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLockFingerAddUserFingerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLockFingerAddUserFingerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params during inflation; attaching happens only
    // afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_lock_finger_add_user_finger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLockFingerAddUserFingerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.et_auth_name;
      FormEditView etAuthName = ViewBindings.findChildViewById(rootView, id);
      if (etAuthName == null) {
        break missingId;
      }

      // This cast requires the layout root to be a LinearLayout.
      return new LayoutLockFingerAddUserFingerBinding((LinearLayout) rootView, etAuthName);
    }
    // id here is always R.id.et_auth_name, the only child looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
