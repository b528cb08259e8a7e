/*
 * Binds the device-name edit layout, whose root is a LinearLayout, to typed references to its save
 * button and name form. inflate builds the tree unattached, adds it to the given parent only on
 * request, and calls bind. bind finds both children by ID or throws. The private constructor means
 * an instance exists only after both lookups succeed.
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
import com.dalbezo.arch.ui.form.FormEditView;

public final class FragmentAnnunciatorEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btnSave;

  @NonNull
  public final FormEditView formDeviceName;

  private FragmentAnnunciatorEditBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButton btnSave, @NonNull FormEditView formDeviceName) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.formDeviceName = formDeviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnnunciatorEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnnunciatorEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded here. The explicit addView below does the attaching, and a
    // true flag with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_annunciator_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnnunciatorEditBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_save;
      // findChildViewById is generic, so its result is cast to CommonButton on assignment. A view
      // of another class under btn_save throws ClassCastException instead of breaking out.
      CommonButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.form_device_name;
      FormEditView formDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (formDeviceName == null) {
        break missingId;
      }

      return new FragmentAnnunciatorEditBinding((LinearLayout) rootView, btnSave, formDeviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
