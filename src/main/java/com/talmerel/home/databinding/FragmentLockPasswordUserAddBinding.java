/*
 * Binds the add password form: a scroll root holding a password field, a confirmation field, a
 * password type LinearLayout and its text view, and a confirm-and-save button. inflate produces
 * the root and bind resolves the five children in a fixed order, throwing on the first one that is
 * missing. The two password fields are separate views, so any comparison of their contents happens
 * outside this class.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.button.CommonButton;
import com.dalbezo.arch.ui.form.FormEditView;
import com.dalbezo.arch.ui.form.FormTextView;

public final class FragmentLockPasswordUserAddBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CommonButton btnConfirmAndSave;

  @NonNull
  public final FormEditView etPassword;

  @NonNull
  public final FormEditView etPasswordConfirm;

  @NonNull
  public final FormTextView ftvPasswordType;

  @NonNull
  public final LinearLayout llPasswordType;

  /**
   * The constructor only stores the views. It does no null checks and relies on bind having
   * confirmed all five children.
   */
  private FragmentLockPasswordUserAddBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonButton btnConfirmAndSave, @NonNull FormEditView etPassword,
      @NonNull FormEditView etPasswordConfirm, @NonNull FormTextView ftvPasswordType,
      @NonNull LinearLayout llPasswordType) {
    this.rootView = rootView;
    this.btnConfirmAndSave = btnConfirmAndSave;
    this.etPassword = etPassword;
    this.etPasswordConfirm = etPasswordConfirm;
    this.ftvPasswordType = ftvPasswordType;
    this.llPasswordType = llPasswordType;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockPasswordUserAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockPasswordUserAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent can supply layout parameters. The optional addView
    // below then does the attaching, and bind runs on the same root either way.
    View root = inflater.inflate(R.layout.fragment_lock_password_user_add, parent, false);
    // When attachToParent is true the parent must be non-null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockPasswordUserAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the shared error path. The return inside is
    // reached only when all five views exist.
    missingId: {
      id = R.id.btn_confirm_and_save;
      CommonButton btnConfirmAndSave = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmAndSave == null) {
        break missingId;
      }

      id = R.id.et_password;
      FormEditView etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      // Lookups follow the order button, password, confirmation, type text, type row. If both
      // et_password_confirm and ll_password_type are absent, only et_password_confirm is named.
      id = R.id.et_password_confirm;
      FormEditView etPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.ftv_password_type;
      FormTextView ftvPasswordType = ViewBindings.findChildViewById(rootView, id);
      if (ftvPasswordType == null) {
        break missingId;
      }

      id = R.id.ll_password_type;
      LinearLayout llPasswordType = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordType == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws ClassCastException after every
      // child has been found.
      return new FragmentLockPasswordUserAddBinding((NestedScrollView) rootView, btnConfirmAndSave,
          etPassword, etPasswordConfirm, ftvPasswordType, llPasswordType);
    }
    // At this point id is the resource that returned null. For example, a missing et_password
    // yields a message naming that id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
