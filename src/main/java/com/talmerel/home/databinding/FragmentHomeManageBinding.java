/*
 * Binds R.layout.fragment_home_manage, a LinearLayout holding a delete button and five
 * CommonFormView rows for address, device, name, person and room. The inflate overloads and bind
 * share one path: inflate creates the root view, optionally adds it to parent, and hands it to
 * bind, which checks six ids one by one. The private constructor runs only when all six are found,
 * so the public fields are never null on a returned binding. Otherwise a NullPointerException
 * names the id that stopped the checks.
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

public final class FragmentHomeManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btnDeleteHome;

  @NonNull
  public final CommonFormView formHomeAddress;

  @NonNull
  public final CommonFormView formHomeDevice;

  @NonNull
  public final CommonFormView formHomeName;

  @NonNull
  public final CommonFormView formHomePerson;

  @NonNull
  public final CommonFormView formHomeRoom;

  /**
   * Called only from bind, with arguments in the same order as the lookups there.
   */
  private FragmentHomeManageBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButton btnDeleteHome, @NonNull CommonFormView formHomeAddress,
      @NonNull CommonFormView formHomeDevice, @NonNull CommonFormView formHomeName,
      @NonNull CommonFormView formHomePerson, @NonNull CommonFormView formHomeRoom) {
    this.rootView = rootView;
    this.btnDeleteHome = btnDeleteHome;
    this.formHomeAddress = formHomeAddress;
    this.formHomeDevice = formHomeDevice;
    this.formHomeName = formHomeName;
    this.formHomePerson = formHomePerson;
    this.formHomeRoom = formHomeRoom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, so the caller is responsible for placing getRoot() in a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the result is the inflated root, not parent; the attaching is done by
    // hand just below.
    View root = inflater.inflate(R.layout.fragment_home_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeManageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Six lookups run in sequence and stop at the first null. For example, if form_home_device is
    // missing, btn_delete_home and form_home_address are found, id is set to
    // R.id.form_home_device, and the break skips the remaining three lookups.
    missingId: {
      id = R.id.btn_delete_home;
      CommonButton btnDeleteHome = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteHome == null) {
        break missingId;
      }

      id = R.id.form_home_address;
      CommonFormView formHomeAddress = ViewBindings.findChildViewById(rootView, id);
      if (formHomeAddress == null) {
        break missingId;
      }

      id = R.id.form_home_device;
      CommonFormView formHomeDevice = ViewBindings.findChildViewById(rootView, id);
      if (formHomeDevice == null) {
        break missingId;
      }

      id = R.id.form_home_name;
      CommonFormView formHomeName = ViewBindings.findChildViewById(rootView, id);
      if (formHomeName == null) {
        break missingId;
      }

      id = R.id.form_home_person;
      CommonFormView formHomePerson = ViewBindings.findChildViewById(rootView, id);
      if (formHomePerson == null) {
        break missingId;
      }

      id = R.id.form_home_room;
      CommonFormView formHomeRoom = ViewBindings.findChildViewById(rootView, id);
      if (formHomeRoom == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentHomeManageBinding((LinearLayout) rootView, btnDeleteHome, formHomeAddress,
          formHomeDevice, formHomeName, formHomePerson, formHomeRoom);
    }
    // id is the one from the failed lookup, and getResourceName converts it to the text shown in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
