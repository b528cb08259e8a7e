/*
 * Binds the fragment_device_share_add layout, cast to a LinearLayout root, to one button and two
 * FormEditView fields. inflate builds the tree and passes its root to bind. bind looks up the
 * three IDs in order and either returns the binding or throws, naming the first absent ID.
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

public final class FragmentDeviceShareAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btConfirmSubmit;

  @NonNull
  public final FormEditView etAccount;

  @NonNull
  public final FormEditView etName;

  /**
   * Private, so instances come only from bind, which has already found each view.
   */
  private FragmentDeviceShareAddBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButton btConfirmSubmit, @NonNull FormEditView etAccount,
      @NonNull FormEditView etName) {
    this.rootView = rootView;
    this.btConfirmSubmit = btConfirmSubmit;
    this.etAccount = etAccount;
    this.etName = etName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceShareAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceShareAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout's root for bind. parent
    // only supplies layout params, and attaching through addView needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_share_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceShareAddBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out of the block to report the missing ID.
    int id;
    // If et_account is missing, bt_confirm_submit has already been found, et_name is never looked
    // up, and the exception names et_account.
    missingId: {
      id = R.id.bt_confirm_submit;
      CommonButton btConfirmSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btConfirmSubmit == null) {
        break missingId;
      }

      id = R.id.et_account;
      FormEditView etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_name;
      FormEditView etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentDeviceShareAddBinding((LinearLayout) rootView, btConfirmSubmit, etAccount,
          etName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
