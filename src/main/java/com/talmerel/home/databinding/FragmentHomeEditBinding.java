/*
 * Gives typed access to the views of R.layout.fragment_home_edit: a save button and three
 * CommonFormView rows for address, area and home name under a LinearLayout root. Callers either
 * inflate the layout or pass an already inflated root to bind. Either way, bind resolves all four
 * ids before it calls the private constructor, so every public field is non-null once a binding
 * exists. A missing view stops binding with a NullPointerException naming its id.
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

import com.dalbezo.arch.ui.button.CommonButton;
import com.talmerel.arch.view.custom.CommonFormView;
import com.talmerel.home.R;

public final class FragmentHomeEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btnSave;

  @NonNull
  public final CommonFormView formAddress;

  @NonNull
  public final CommonFormView formArea;

  @NonNull
  public final CommonFormView formHomeName;

  /**
   * All arguments come from bind after its null checks.
   */
  private FragmentHomeEditBinding(@NonNull LinearLayout rootView, @NonNull CommonButton btnSave,
      @NonNull CommonFormView formAddress, @NonNull CommonFormView formArea,
      @NonNull CommonFormView formHomeName) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.formAddress = formAddress;
    this.formArea = formArea;
    this.formHomeName = formHomeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment, so the caller must add getRoot() to
    // a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced false here and handled below. This way bind always receives the
    // inflated root, not the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.fragment_home_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeEditBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Checks run in the order btn_save, form_address, form_area, form_home_name. For example, if
    // form_area and form_home_name are both absent, id stops at R.id.form_area and that is the
    // name reported.
    missingId: {
      id = R.id.btn_save;
      CommonButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.form_address;
      CommonFormView formAddress = ViewBindings.findChildViewById(rootView, id);
      if (formAddress == null) {
        break missingId;
      }

      id = R.id.form_area;
      CommonFormView formArea = ViewBindings.findChildViewById(rootView, id);
      if (formArea == null) {
        break missingId;
      }

      id = R.id.form_home_name;
      CommonFormView formHomeName = ViewBindings.findChildViewById(rootView, id);
      if (formHomeName == null) {
        break missingId;
      }

      return new FragmentHomeEditBinding((LinearLayout) rootView, btnSave, formAddress, formArea,
          formHomeName);
    }
    // getResourceName turns the int id into its readable resource name (package, type and entry)
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
