/*
 * Binds the fragment_lock_face_add layout, a scrolling screen with a confirm-and-save button, a
 * face-type form row and an included user section. bind checks the button, then the form row, then
 * the included view. It wraps the included view in its own LayoutLockFaceAddUserFaceBinding, so
 * the included section's children are reached through the nested field layoutUser.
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

public final class FragmentLockFaceAddBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CommonButton btnConfirmAndSave;

  @NonNull
  public final FormTextView ftvFaceType;

  @NonNull
  public final LayoutLockFaceAddUserFaceBinding layoutUser;

  private FragmentLockFaceAddBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonButton btnConfirmAndSave, @NonNull FormTextView ftvFaceType,
      @NonNull LayoutLockFaceAddUserFaceBinding layoutUser) {
    this.rootView = rootView;
    this.btnConfirmAndSave = btnConfirmAndSave;
    this.ftvFaceType = ftvFaceType;
    this.layoutUser = layoutUser;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockFaceAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockFaceAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lock_face_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockFaceAddBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.layout_user;
      // The included layout is found as a plain View because its own binding, not this class,
      // knows its inner types.
      View layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
        break missingId;
      }
      // This nested bind runs its own checks on the included view's children. A child missing
      // inside it throws from there and never goes through the missingId block.
      LayoutLockFaceAddUserFaceBinding binding_layoutUser = LayoutLockFaceAddUserFaceBinding.bind(layoutUser);

      return new FragmentLockFaceAddBinding((NestedScrollView) rootView, btnConfirmAndSave,
          ftvFaceType, binding_layoutUser);
    }
    // Reached only by a break, where id names the first missing view. For example, it reports
    // ftv_face_type when the button exists but the form row does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
