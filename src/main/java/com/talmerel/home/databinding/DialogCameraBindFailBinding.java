/*
 * Binds the camera bind-failure dialog, a LinearLayout root with two CommonButton controls for
 * cancel and retry. Callers inflate the dialog_camera_bind_fail layout or bind an existing root,
 * and get back an instance whose two button fields are set once the lookups succeed.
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
import com.dalbezo.arch.ui.button.CommonButton;

public final class DialogCameraBindFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btnCancel;

  /**
   * Set from the view with id btn_retry. Like the cancel button it is never null, because bind
   * throws instead of constructing when either button is missing.
   */
  @NonNull
  public final CommonButton btnRetry;

  private DialogCameraBindFailBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButton btnCancel, @NonNull CommonButton btnRetry) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnRetry = btnRetry;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCameraBindFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCameraBindFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_camera_bind_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCameraBindFailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_cancel;
      CommonButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      // Checked after btn_cancel, so a layout missing both buttons reports btn_cancel.
      CommonButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      return new DialogCameraBindFailBinding((LinearLayout) rootView, btnCancel, btnRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message carries the resource name of
    // the missing button.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
