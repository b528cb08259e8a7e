/*
 * Binds the fragment_lock_palm_add layout, whose root is a NestedScrollView, exposing a save
 * button, an editable form field and a form text view. Inflation in either inflate overload ends
 * in bind, which checks the three ids in order and builds the object only when all of them are
 * present.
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
import com.dalbezo.arch.ui.form.FormEditView;
import com.dalbezo.arch.ui.form.FormTextView;

/**
 * Every public field is final and non-null once bind returns, so callers can use the fields
 * without null checks.
 */
public final class FragmentLockPalmAddBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CommonButton btnConfirmAndSave;

  @NonNull
  public final FormEditView etAuthName;

  @NonNull
  public final FormTextView ftvFaceType;

  private FragmentLockPalmAddBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonButton btnConfirmAndSave, @NonNull FormEditView etAuthName,
      @NonNull FormTextView ftvFaceType) {
    this.rootView = rootView;
    this.btnConfirmAndSave = btnConfirmAndSave;
    this.etAuthName = etAuthName;
    this.ftvFaceType = ftvFaceType;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockPalmAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockPalmAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is added to it afterwards, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_lock_palm_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockPalmAddBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // A lookup that fails breaks out of this block with id still set, which skips the return and
    // reaches the throw below.
    missingId: {
      id = R.id.btn_confirm_and_save;
      CommonButton btnConfirmAndSave = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmAndSave == null) {
        break missingId;
      }

      id = R.id.et_auth_name;
      FormEditView etAuthName = ViewBindings.findChildViewById(rootView, id);
      if (etAuthName == null) {
        break missingId;
      }

      id = R.id.ftv_face_type;
      FormTextView ftvFaceType = ViewBindings.findChildViewById(rootView, id);
      if (ftvFaceType == null) {
        break missingId;
      }

      // This line is reached only when all three lookups succeeded; a root that is not a
      // NestedScrollView fails the cast with ClassCastException.
      return new FragmentLockPalmAddBinding((NestedScrollView) rootView, btnConfirmAndSave,
          etAuthName, ftvFaceType);
    }
    // getResourceName turns the int id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
