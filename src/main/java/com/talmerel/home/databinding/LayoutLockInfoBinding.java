/*
 * Binds the layout_lock_info layout, a LinearLayout with four CommonFormView children whose ids
 * start with tv_lock, kept in public final fields after bind finds them. Both inflate overloads
 * end in bind, which throws a NullPointerException naming the first absent id rather than
 * returning a partial binding.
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
import com.talmerel.arch.view.custom.CommonFormView;

public final class LayoutLockInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonFormView tvLockMac;

  @NonNull
  public final CommonFormView tvLockModel;

  @NonNull
  public final CommonFormView tvLockName;

  @NonNull
  public final CommonFormView tvLockPosition;

  /**
   * The four CommonFormView parameters share one type, so their order must match the call in bind;
   * a swap compiles and silently binds the wrong views.
   */
  private LayoutLockInfoBinding(@NonNull LinearLayout rootView, @NonNull CommonFormView tvLockMac,
      @NonNull CommonFormView tvLockModel, @NonNull CommonFormView tvLockName,
      @NonNull CommonFormView tvLockPosition) {
    this.rootView = rootView;
    this.tvLockMac = tvLockMac;
    this.tvLockModel = tvLockModel;
    this.tvLockName = tvLockName;
    this.tvLockPosition = tvLockPosition;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLockInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLockInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent for layout params but leaves attaching to the next step, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_lock_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLockInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      // Example: if tv_lock_model is absent, id holds R.id.tv_lock_model at the break, so the
      // message names it and tv_lock_name and tv_lock_position are never searched.
      id = R.id.tv_lock_mac;
      CommonFormView tvLockMac = ViewBindings.findChildViewById(rootView, id);
      if (tvLockMac == null) {
        break missingId;
      }

      id = R.id.tv_lock_model;
      CommonFormView tvLockModel = ViewBindings.findChildViewById(rootView, id);
      if (tvLockModel == null) {
        break missingId;
      }

      id = R.id.tv_lock_name;
      CommonFormView tvLockName = ViewBindings.findChildViewById(rootView, id);
      if (tvLockName == null) {
        break missingId;
      }

      id = R.id.tv_lock_position;
      CommonFormView tvLockPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvLockPosition == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new LayoutLockInfoBinding((LinearLayout) rootView, tvLockMac, tvLockModel, tvLockName,
          tvLockPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
