/*
 * Binds the fragment_lock_palm_user_add layout, whose root is a NestedScrollView, to a confirm
 * button and one form text view. Both inflate overloads end in bind, which requires the two ids to
 * be present before it builds the object.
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

public final class FragmentLockPalmUserAddBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CommonButton btnConfirmAndSave;

  @NonNull
  public final FormTextView ftvFaceType;

  private FragmentLockPalmUserAddBinding(@NonNull NestedScrollView rootView,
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
  public static FragmentLockPalmUserAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockPalmUserAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the root is added to it only when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_lock_palm_user_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockPalmUserAddBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // There are two lookups here, btn_confirm_and_save first, so that id is the one reported if
    // both are missing.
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

      // The root is cast to NestedScrollView, which throws ClassCastException if the layout root
      // is another type.
      return new FragmentLockPalmUserAddBinding((NestedScrollView) rootView, btnConfirmAndSave,
          ftvFaceType);
    }
    // Gives the resource name of the missing id for the message instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
