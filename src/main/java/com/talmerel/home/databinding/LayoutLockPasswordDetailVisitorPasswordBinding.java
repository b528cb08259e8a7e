/*
 * Binds a layout with a LinearLayout root and four required children: one FormEditView and three
 * FormTextViews. Callers either inflate the layout, optionally adding it to a parent, or pass an
 * already inflated view to bind. Both paths end in the same lookup, which returns a fully
 * populated binding or throws.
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

public final class LayoutLockPasswordDetailVisitorPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FormEditView etAuthName;

  @NonNull
  public final FormTextView etAuthPwd;

  @NonNull
  public final FormTextView tvEndTime;

  @NonNull
  public final FormTextView tvStartTime;

  private LayoutLockPasswordDetailVisitorPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull FormEditView etAuthName, @NonNull FormTextView etAuthPwd,
      @NonNull FormTextView tvEndTime, @NonNull FormTextView tvStartTime) {
    this.rootView = rootView;
    this.etAuthName = etAuthName;
    this.etAuthPwd = etAuthPwd;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root instance passed to bind on every call; no new inflation happens here.
    return rootView;
  }

  @NonNull
  public static LayoutLockPasswordDetailVisitorPasswordBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLockPasswordDetailVisitorPasswordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_lock_password_detail_visitor_password, parent,
        false);
    // parent is nullable in the signature, but this branch dereferences it, so attachToParent may
    // only be true when a parent is supplied.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLockPasswordDetailVisitorPasswordBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup skip all remaining ones with one break. The code
    // after the block runs only through a break, since full success returns inside it. Example:
    // with tv_end_time absent, tv_start_time is never searched and the error names tv_end_time.
    missingId: {
      id = R.id.et_auth_name;
      FormEditView etAuthName = ViewBindings.findChildViewById(rootView, id);
      if (etAuthName == null) {
        break missingId;
      }

      id = R.id.et_auth_pwd;
      FormTextView etAuthPwd = ViewBindings.findChildViewById(rootView, id);
      if (etAuthPwd == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      FormTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      FormTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The three FormTextViews share a type, so swapping any of these arguments would still
      // compile yet bind a field to the wrong view; the order must match the constructor
      // parameters.
      return new LayoutLockPasswordDetailVisitorPasswordBinding((LinearLayout) rootView, etAuthName,
          etAuthPwd, tvEndTime, tvStartTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
