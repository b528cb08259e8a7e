/*
 * Inflates or binds the dialog_finger_login layout and exposes its LinearLayout root and one
 * required AppCompatTextView, tvCancel. bind finds tv_cancel under the root or throws a
 * NullPointerException naming it.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;

public final class DialogFingerLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Final and non-null once bind returns; the binding never queries the view tree again.
   */
  @NonNull
  public final AppCompatTextView tvCancel;

  private DialogFingerLoginBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvCancel) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFingerLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, so the caller must place getRoot in a window or container before
    // it can be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFingerLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_finger_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFingerLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a missing tv_cancel is reported before a wrong root
      // type would be.
      return new DialogFingerLoginBinding((LinearLayout) rootView, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
