/*
 * Holds typed references to the views of the fragment_offline_lock_bind layout: a save button and
 * six CommonFormView fields. Inflate builds the layout and passes its root to bind, which resolves
 * each view by id and builds the holder only when all seven are present. A missing view ends
 * binding with a NullPointerException that names its resource, so a layout edit that drops or
 * renames an id fails at bind time rather than later at use.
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
import com.talmerel.arch.view.custom.CommonFormView;
import com.dalbezo.arch.ui.button.CommonButton;

public final class FragmentOfflineLockBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btnSave;

  @NonNull
  public final CommonFormView formContactAddress;

  @NonNull
  public final CommonFormView formContactEmail;

  @NonNull
  public final CommonFormView formContactMobile;

  @NonNull
  public final CommonFormView formContactName;

  @NonNull
  public final CommonFormView formLockName;

  @NonNull
  public final CommonFormView formRoom;

  /**
   * Bind is the only caller and passes the views positionally, so its argument order must match
   * this parameter list, where all six forms share one type.
   */
  private FragmentOfflineLockBindBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButton btnSave, @NonNull CommonFormView formContactAddress,
      @NonNull CommonFormView formContactEmail, @NonNull CommonFormView formContactMobile,
      @NonNull CommonFormView formContactName, @NonNull CommonFormView formLockName,
      @NonNull CommonFormView formRoom) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.formContactAddress = formContactAddress;
    this.formContactEmail = formContactEmail;
    this.formContactMobile = formContactMobile;
    this.formContactName = formContactName;
    this.formLockName = formLockName;
    this.formRoom = formRoom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfflineLockBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineLockBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root even when a parent is given; attaching
    // happens below instead.
    View root = inflater.inflate(R.layout.fragment_offline_lock_bind, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineLockBindBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so that its id can be reported.
    int id;
    missingId: {
      // Lookups run button first, then the forms in alphabetical id order, so when several views
      // are missing only the earliest, such as btn_save before form_room, is reported.
      id = R.id.btn_save;
      CommonButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.form_contact_address;
      CommonFormView formContactAddress = ViewBindings.findChildViewById(rootView, id);
      if (formContactAddress == null) {
        break missingId;
      }

      id = R.id.form_contact_email;
      CommonFormView formContactEmail = ViewBindings.findChildViewById(rootView, id);
      if (formContactEmail == null) {
        break missingId;
      }

      id = R.id.form_contact_mobile;
      CommonFormView formContactMobile = ViewBindings.findChildViewById(rootView, id);
      if (formContactMobile == null) {
        break missingId;
      }

      id = R.id.form_contact_name;
      CommonFormView formContactName = ViewBindings.findChildViewById(rootView, id);
      if (formContactName == null) {
        break missingId;
      }

      id = R.id.form_lock_name;
      CommonFormView formLockName = ViewBindings.findChildViewById(rootView, id);
      if (formLockName == null) {
        break missingId;
      }

      id = R.id.form_room;
      CommonFormView formRoom = ViewBindings.findChildViewById(rootView, id);
      if (formRoom == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, matching the type returned by
      // getRoot.
      return new FragmentOfflineLockBindBinding((LinearLayout) rootView, btnSave, formContactAddress,
          formContactEmail, formContactMobile, formContactName, formLockName, formRoom);
    }
    // Only reachable through a break, which leaves id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
