/*
 * Binds the fragment_lock_face_user_add layout, which has a confirm-and-save button and a
 * face-type form row under a NestedScrollView root. It matches FragmentLockFaceAddBinding without
 * the included user section. inflate defers to bind, which finds the button, then the form row,
 * and throws naming the first one missing.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.button.CommonButton;
import com.dalbezo.arch.ui.form.FormTextView;

public final class FragmentLockFaceUserAddBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CommonButton btnConfirmAndSave;

  @NonNull
  public final FormTextView ftvFaceType;

  private FragmentLockFaceUserAddBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonButton btnConfirmAndSave, @NonNull FormTextView ftvFaceType) {
    this.rootView = rootView;
    this.btnConfirmAndSave = btnConfirmAndSave;
    this.ftvFaceType = ftvFaceType;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockFaceUserAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockFaceUserAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then attached by addView only on request. A true attachToParent with a
    // null parent fails at that call.
    View root = inflater.inflate(R.layout.fragment_lock_face_user_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockFaceUserAddBinding bind(@NonNull View rootView) {
    int id;
    // If btn_confirm_and_save is absent, the break fires before id changes. The message then names
    // the button even when ftv_face_type is also missing.
    missingId: {
      id = R.id.btn_confirm_and_save;
      CommonButton btnConfirmAndSave = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmAndSave == null) {
        break missingId;
      }

      id = R.id.ftv_face_type;
      FormTextView ftvFaceType = ViewBindings.findChildViewById(rootView, id);
      if (ftvFaceType == null) {
        break missingId;
      }

      return new FragmentLockFaceUserAddBinding((NestedScrollView) rootView, btnConfirmAndSave,
          ftvFaceType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
