/*
 * Gives typed access to nine named children of the fragment_alarm_receive_list_edit layout, rooted
 * at a NestedScrollView: one CommonButton, four FormEditView fields, one AppCompatImageView and
 * three LinearLayout containers. Both inflate overloads funnel into bind, which finds every child
 * or throws, so a returned instance has no null fields.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.button.CommonButton;
import com.dalbezo.arch.ui.form.FormEditView;

public final class FragmentAlarmReceiveListEditBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CommonButton btnSave;

  /**
   * fev_contact, fev_mobile, fev_standby_contact and fev_standby_mobile are looked up as
   * FormEditView; a layout element of another class at one of these ids makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final FormEditView fevContact;

  @NonNull
  public final FormEditView fevMobile;

  @NonNull
  public final FormEditView fevStandbyContact;

  @NonNull
  public final FormEditView fevStandbyMobile;

  @NonNull
  public final AppCompatImageView ivRemove;

  /**
   * Held as a LinearLayout; the binding only stores the container and leaves its children and
   * visibility to callers.
   */
  @NonNull
  public final LinearLayout llAddContact;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final LinearLayout llStandbyContact;

  /**
   * Private so the only way to get an instance is through bind after all nine lookups succeed.
   */
  private FragmentAlarmReceiveListEditBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonButton btnSave, @NonNull FormEditView fevContact,
      @NonNull FormEditView fevMobile, @NonNull FormEditView fevStandbyContact,
      @NonNull FormEditView fevStandbyMobile, @NonNull AppCompatImageView ivRemove,
      @NonNull LinearLayout llAddContact, @NonNull LinearLayout llContact,
      @NonNull LinearLayout llStandbyContact) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.fevContact = fevContact;
    this.fevMobile = fevMobile;
    this.fevStandbyContact = fevStandbyContact;
    this.fevStandbyMobile = fevStandbyMobile;
    this.ivRemove = ivRemove;
    this.llAddContact = llAddContact;
    this.llContact = llContact;
    this.llStandbyContact = llStandbyContact;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlarmReceiveListEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlarmReceiveListEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets a non-null parent supply layout parameters while
    // the returned View stays the layout root; attaching, if asked, is done by addView next, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_alarm_receive_list_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlarmReceiveListEditBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each findChildViewById call searches the views below rootView, so these ids may sit at any
      // depth under the scroll view.
      id = R.id.btn_save;
      CommonButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.fev_contact;
      FormEditView fevContact = ViewBindings.findChildViewById(rootView, id);
      if (fevContact == null) {
        break missingId;
      }

      id = R.id.fev_mobile;
      FormEditView fevMobile = ViewBindings.findChildViewById(rootView, id);
      if (fevMobile == null) {
        break missingId;
      }

      id = R.id.fev_standby_contact;
      FormEditView fevStandbyContact = ViewBindings.findChildViewById(rootView, id);
      if (fevStandbyContact == null) {
        break missingId;
      }

      id = R.id.fev_standby_mobile;
      FormEditView fevStandbyMobile = ViewBindings.findChildViewById(rootView, id);
      if (fevStandbyMobile == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      AppCompatImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.ll_add_contact;
      LinearLayout llAddContact = ViewBindings.findChildViewById(rootView, id);
      if (llAddContact == null) {
        break missingId;
      }

      id = R.id.ll_contact;
      LinearLayout llContact = ViewBindings.findChildViewById(rootView, id);
      if (llContact == null) {
        break missingId;
      }

      id = R.id.ll_standby_contact;
      LinearLayout llStandbyContact = ViewBindings.findChildViewById(rootView, id);
      if (llStandbyContact == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a NestedScrollView; otherwise
      // ClassCastException is thrown here, after all lookups have passed.
      return new FragmentAlarmReceiveListEditBinding((NestedScrollView) rootView, btnSave,
          fevContact, fevMobile, fevStandbyContact, fevStandbyMobile, ivRemove, llAddContact,
          llContact, llStandbyContact);
    }
    // Reached only by a break, with id holding the first missing view: if ll_contact alone were
    // absent, the seven earlier lookups pass and the message names id/ll_contact.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
