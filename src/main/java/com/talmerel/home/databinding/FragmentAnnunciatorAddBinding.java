/*
 * Gives typed access to sixteen named children of the fragment_annunciator_add layout, rooted at a
 * NestedScrollView: a CommonButton, five FormEditView fields, a FormTextView, a FloatLayout, three
 * AppCompatImageView, three LinearLayout and two AppCompatTextView fields. Both inflate overloads
 * end in bind. bind checks every child in a fixed order and only constructs the object once all
 * are found, otherwise throwing with the first missing id.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.FloatLayout;
import com.dalbezo.arch.ui.button.CommonButton;
import com.dalbezo.arch.ui.form.FormEditView;
import com.dalbezo.arch.ui.form.FormTextView;

public final class FragmentAnnunciatorAddBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CommonButton btnConfirm;

  /**
   * The ids fev_contact, fev_mobile, fev_standby_contact, fev_standby_mobile, iv_remove,
   * ll_add_contact, ll_contact and ll_standby_contact are the same R.id constants used by
   * FragmentAlarmReceiveListEditBinding; each lookup is confined to this binding's root, so the
   * two layouts do not clash.
   */
  @NonNull
  public final FormEditView fevContact;

  @NonNull
  public final FormEditView fevMobile;

  @NonNull
  public final FormEditView fevStandbyContact;

  @NonNull
  public final FormEditView fevStandbyMobile;

  /**
   * Held as a FloatLayout; the binding stores the view and does nothing with its children.
   */
  @NonNull
  public final FloatLayout flRoomList;

  /**
   * Typed FormEditView, unlike ftvFamily, which is a FormTextView; the lookup casts to the
   * declared type, so the layout element must match or bind throws ClassCastException.
   */
  @NonNull
  public final FormEditView ftvDeviceName;

  @NonNull
  public final FormTextView ftvFamily;

  @NonNull
  public final AppCompatImageView ivAddRoom;

  @NonNull
  public final AppCompatImageView ivProduct;

  @NonNull
  public final AppCompatImageView ivRemove;

  @NonNull
  public final LinearLayout llAddContact;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final LinearLayout llStandbyContact;

  @NonNull
  public final AppCompatTextView tvDeviceName;

  @NonNull
  public final AppCompatTextView tvTips;

  /**
   * Private: every instance comes from bind with all sixteen views already found.
   */
  private FragmentAnnunciatorAddBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonButton btnConfirm, @NonNull FormEditView fevContact,
      @NonNull FormEditView fevMobile, @NonNull FormEditView fevStandbyContact,
      @NonNull FormEditView fevStandbyMobile, @NonNull FloatLayout flRoomList,
      @NonNull FormEditView ftvDeviceName, @NonNull FormTextView ftvFamily,
      @NonNull AppCompatImageView ivAddRoom, @NonNull AppCompatImageView ivProduct,
      @NonNull AppCompatImageView ivRemove, @NonNull LinearLayout llAddContact,
      @NonNull LinearLayout llContact, @NonNull LinearLayout llStandbyContact,
      @NonNull AppCompatTextView tvDeviceName, @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.fevContact = fevContact;
    this.fevMobile = fevMobile;
    this.fevStandbyContact = fevStandbyContact;
    this.fevStandbyMobile = fevStandbyMobile;
    this.flRoomList = flRoomList;
    this.ftvDeviceName = ftvDeviceName;
    this.ftvFamily = ftvFamily;
    this.ivAddRoom = ivAddRoom;
    this.ivProduct = ivProduct;
    this.ivRemove = ivRemove;
    this.llAddContact = llAddContact;
    this.llContact = llContact;
    this.llStandbyContact = llStandbyContact;
    this.tvDeviceName = tvDeviceName;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnnunciatorAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnnunciatorAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout root; a non-null
    // parent only supplies layout parameters, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.fragment_annunciator_add, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnnunciatorAddBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      // findChildViewById searches below rootView, so each id may sit at any depth inside the
      // scroll view; the root itself is not matched.
      CommonButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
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

      id = R.id.fl_room_list;
      FloatLayout flRoomList = ViewBindings.findChildViewById(rootView, id);
      if (flRoomList == null) {
        break missingId;
      }

      id = R.id.ftv_device_name;
      FormEditView ftvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (ftvDeviceName == null) {
        break missingId;
      }

      id = R.id.ftv_family;
      FormTextView ftvFamily = ViewBindings.findChildViewById(rootView, id);
      if (ftvFamily == null) {
        break missingId;
      }

      id = R.id.iv_add_room;
      AppCompatImageView ivAddRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivAddRoom == null) {
        break missingId;
      }

      id = R.id.iv_product;
      AppCompatImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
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

      // tv_device_name and ftv_device_name are separate ids, looked up as different types:
      // AppCompatTextView here and FormEditView above.
      id = R.id.tv_device_name;
      AppCompatTextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a NestedScrollView; reaching it means all
      // sixteen lookups succeeded.
      return new FragmentAnnunciatorAddBinding((NestedScrollView) rootView, btnConfirm, fevContact,
          fevMobile, fevStandbyContact, fevStandbyMobile, flRoomList, ftvDeviceName, ftvFamily,
          ivAddRoom, ivProduct, ivRemove, llAddContact, llContact, llStandbyContact, tvDeviceName,
          tvTips);
    }
    // Only reached through a break, with id set to the first missing view: if iv_product and
    // tv_tips were both absent, the nine lookups before iv_product pass and only iv_product is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
