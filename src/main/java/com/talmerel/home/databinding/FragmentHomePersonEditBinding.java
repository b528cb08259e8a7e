/*
 * Binds R.layout.fragment_home_person_edit, a NestedScrollView holding a save button and
 * CommonFormView rows for mobile and username. bind resolves the three ids in order and calls the
 * private constructor only when all are found. The inflate overloads just create the root, attach
 * it if asked, and defer to bind. A missing view ends in a NullPointerException naming it.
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

import com.dalbezo.arch.ui.button.CommonButton;
import com.talmerel.arch.view.custom.CommonFormView;
import com.talmerel.home.R;

public final class FragmentHomePersonEditBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CommonButton btnSave;

  @NonNull
  public final CommonFormView formMobile;

  @NonNull
  public final CommonFormView formUsername;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private FragmentHomePersonEditBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonButton btnSave, @NonNull CommonFormView formMobile,
      @NonNull CommonFormView formUsername) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.formMobile = formMobile;
    this.formUsername = formUsername;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePersonEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates without a parent, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePersonEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root. attachToParent is honoured below
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_person_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePersonEditBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // The lookup order is btn_save, form_mobile, form_username. If form_mobile is missing,
    // form_username is never looked up and id stays R.id.form_mobile.
    missingId: {
      id = R.id.btn_save;
      CommonButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.form_mobile;
      CommonFormView formMobile = ViewBindings.findChildViewById(rootView, id);
      if (formMobile == null) {
        break missingId;
      }

      id = R.id.form_username;
      CommonFormView formUsername = ViewBindings.findChildViewById(rootView, id);
      if (formUsername == null) {
        break missingId;
      }

      return new FragmentHomePersonEditBinding((NestedScrollView) rootView, btnSave, formMobile,
          formUsername);
    }
    // Runs only after a break, turning the failed id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
