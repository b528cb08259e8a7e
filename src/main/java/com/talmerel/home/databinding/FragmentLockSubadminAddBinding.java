/*
 * Gives typed access to every view of the fragment_lock_subadmin_add layout, so callers avoid
 * repeated id lookups. Instances come only from inflate or bind. Inflate builds the view tree and
 * passes its root to bind. Bind resolves each required child by id, wraps the seven included items
 * in LayoutLockSubadminAuthItemBinding and hands everything to the private constructor. The first
 * absent view stops binding with a NullPointerException naming its id, so a returned instance
 * never holds a null field. All fields are final, so a new tree needs a new binding.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.button.CommonButton;
import com.dalbezo.arch.ui.form.FormEditView;
import com.dalbezo.arch.ui.form.FormSwitchButton;
import com.dalbezo.arch.ui.image.SelectImageView;

public final class FragmentLockSubadminAddBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot; bind casts to
   * NestedScrollView before it gets here.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CommonButton btnConfirmAndSave;

  @NonNull
  public final FormEditView etAccount;

  @NonNull
  public final FormEditView etName;

  @NonNull
  public final LinearLayout llAllAuth;

  @NonNull
  public final LinearLayout llAuthList;

  /**
   * Included items are stored as child bindings, not raw views, so their inner views are reached
   * through these objects.
   */
  @NonNull
  public final LayoutLockSubadminAuthItemBinding llCard;

  @NonNull
  public final LinearLayout llCustomAuth;

  @NonNull
  public final LayoutLockSubadminAuthItemBinding llDeviceSet;

  @NonNull
  public final LayoutLockSubadminAuthItemBinding llFace;

  @NonNull
  public final LayoutLockSubadminAuthItemBinding llFinger;

  @NonNull
  public final LayoutLockSubadminAuthItemBinding llMkey;

  @NonNull
  public final LayoutLockSubadminAuthItemBinding llPalmVein;

  @NonNull
  public final LayoutLockSubadminAuthItemBinding llPassword;

  @NonNull
  public final SelectImageView sivAllAuth;

  @NonNull
  public final SelectImageView sivCustomAuth;

  @NonNull
  public final FormSwitchButton switchSpyholeManage;

  @NonNull
  public final AppCompatTextView tvAllAuth;

  @NonNull
  public final AppCompatTextView tvCustomAuth;

  /**
   * Private, so only bind creates instances, and only after every lookup succeeded; the arguments
   * are stored without further checks.
   */
  private FragmentLockSubadminAddBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonButton btnConfirmAndSave, @NonNull FormEditView etAccount,
      @NonNull FormEditView etName, @NonNull LinearLayout llAllAuth,
      @NonNull LinearLayout llAuthList, @NonNull LayoutLockSubadminAuthItemBinding llCard,
      @NonNull LinearLayout llCustomAuth, @NonNull LayoutLockSubadminAuthItemBinding llDeviceSet,
      @NonNull LayoutLockSubadminAuthItemBinding llFace,
      @NonNull LayoutLockSubadminAuthItemBinding llFinger,
      @NonNull LayoutLockSubadminAuthItemBinding llMkey,
      @NonNull LayoutLockSubadminAuthItemBinding llPalmVein,
      @NonNull LayoutLockSubadminAuthItemBinding llPassword, @NonNull SelectImageView sivAllAuth,
      @NonNull SelectImageView sivCustomAuth, @NonNull FormSwitchButton switchSpyholeManage,
      @NonNull AppCompatTextView tvAllAuth, @NonNull AppCompatTextView tvCustomAuth) {
    this.rootView = rootView;
    this.btnConfirmAndSave = btnConfirmAndSave;
    this.etAccount = etAccount;
    this.etName = etName;
    this.llAllAuth = llAllAuth;
    this.llAuthList = llAuthList;
    this.llCard = llCard;
    this.llCustomAuth = llCustomAuth;
    this.llDeviceSet = llDeviceSet;
    this.llFace = llFace;
    this.llFinger = llFinger;
    this.llMkey = llMkey;
    this.llPalmVein = llPalmVein;
    this.llPassword = llPassword;
    this.sivAllAuth = sivAllAuth;
    this.sivCustomAuth = sivCustomAuth;
    this.switchSpyholeManage = switchSpyholeManage;
    this.tvAllAuth = tvAllAuth;
    this.tvCustomAuth = tvCustomAuth;
  }

  /**
   * Returns the view passed to bind, which is the layout root, never the parent given to inflate.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes that need a parent are not applied, and the
   * caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentLockSubadminAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockSubadminAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root rather than the
    // parent, which is what bind needs; parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_lock_subadmin_add, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so if a view is missing, root has already been added
    // to parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentLockSubadminAddBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Example: if btn_confirm_and_save and et_account are found but et_name comes back null, id
    // still equals R.id.et_name at the break, and the return at the end of the block is skipped.
    missingId: {
      id = R.id.btn_confirm_and_save;
      // findChildViewById returns null when nothing matches, which the null checks rely on. The
      // view is cast to the declared type on assignment, so a view with this id but another class
      // throws ClassCastException.
      CommonButton btnConfirmAndSave = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmAndSave == null) {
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

      id = R.id.ll_all_auth;
      LinearLayout llAllAuth = ViewBindings.findChildViewById(rootView, id);
      if (llAllAuth == null) {
        break missingId;
      }

      id = R.id.ll_auth_list;
      LinearLayout llAuthList = ViewBindings.findChildViewById(rootView, id);
      if (llAuthList == null) {
        break missingId;
      }

      id = R.id.ll_card;
      // Included layouts are looked up as plain View; lookups inside them are left to
      // LayoutLockSubadminAuthItemBinding.bind, and anything that method throws surfaces from
      // here.
      View llCard = ViewBindings.findChildViewById(rootView, id);
      if (llCard == null) {
        break missingId;
      }
      LayoutLockSubadminAuthItemBinding binding_llCard = LayoutLockSubadminAuthItemBinding.bind(llCard);

      id = R.id.ll_custom_auth;
      LinearLayout llCustomAuth = ViewBindings.findChildViewById(rootView, id);
      if (llCustomAuth == null) {
        break missingId;
      }

      id = R.id.ll_device_set;
      View llDeviceSet = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceSet == null) {
        break missingId;
      }
      LayoutLockSubadminAuthItemBinding binding_llDeviceSet = LayoutLockSubadminAuthItemBinding.bind(llDeviceSet);

      id = R.id.ll_face;
      View llFace = ViewBindings.findChildViewById(rootView, id);
      if (llFace == null) {
        break missingId;
      }
      LayoutLockSubadminAuthItemBinding binding_llFace = LayoutLockSubadminAuthItemBinding.bind(llFace);

      id = R.id.ll_finger;
      View llFinger = ViewBindings.findChildViewById(rootView, id);
      if (llFinger == null) {
        break missingId;
      }
      LayoutLockSubadminAuthItemBinding binding_llFinger = LayoutLockSubadminAuthItemBinding.bind(llFinger);

      id = R.id.ll_mkey;
      View llMkey = ViewBindings.findChildViewById(rootView, id);
      if (llMkey == null) {
        break missingId;
      }
      LayoutLockSubadminAuthItemBinding binding_llMkey = LayoutLockSubadminAuthItemBinding.bind(llMkey);

      id = R.id.ll_palm_vein;
      View llPalmVein = ViewBindings.findChildViewById(rootView, id);
      if (llPalmVein == null) {
        break missingId;
      }
      LayoutLockSubadminAuthItemBinding binding_llPalmVein = LayoutLockSubadminAuthItemBinding.bind(llPalmVein);

      id = R.id.ll_password;
      View llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }
      LayoutLockSubadminAuthItemBinding binding_llPassword = LayoutLockSubadminAuthItemBinding.bind(llPassword);

      id = R.id.siv_all_auth;
      SelectImageView sivAllAuth = ViewBindings.findChildViewById(rootView, id);
      if (sivAllAuth == null) {
        break missingId;
      }

      id = R.id.siv_custom_auth;
      SelectImageView sivCustomAuth = ViewBindings.findChildViewById(rootView, id);
      if (sivCustomAuth == null) {
        break missingId;
      }

      id = R.id.switch_spyhole_manage;
      FormSwitchButton switchSpyholeManage = ViewBindings.findChildViewById(rootView, id);
      if (switchSpyholeManage == null) {
        break missingId;
      }

      id = R.id.tv_all_auth;
      AppCompatTextView tvAllAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvAllAuth == null) {
        break missingId;
      }

      id = R.id.tv_custom_auth;
      AppCompatTextView tvCustomAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomAuth == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. Arguments must follow the constructor's
      // parameter order exactly: many share a type, so a swap would still compile but bind the
      // wrong view.
      return new FragmentLockSubadminAddBinding((NestedScrollView) rootView, btnConfirmAndSave,
          etAccount, etName, llAllAuth, llAuthList, binding_llCard, llCustomAuth,
          binding_llDeviceSet, binding_llFace, binding_llFinger, binding_llMkey, binding_llPalmVein,
          binding_llPassword, sivAllAuth, sivCustomAuth, switchSpyholeManage, tvAllAuth,
          tvCustomAuth);
    }
    // getResourceName gives the package:type/entry form, so a missing et_name yields text ending
    // in id/et_name. An id unknown to these resources raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
