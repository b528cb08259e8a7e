/*
 * Gives typed access to the views of the fragment_lock_subadmin_edit layout. Inflate creates the
 * tree and passes its root to bind. Bind checks every required child in a fixed order, wraps seven
 * included items in LayoutLockSubadminAuthItemBinding and builds the instance through the private
 * constructor. Unlike the add layout, the account appears as a FormTextView, and two further
 * FormTextView fields hold creation details. A missing view ends binding with a
 * NullPointerException carrying its resource name, so a returned binding has all fields set.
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
import com.dalbezo.arch.ui.form.FormTextView;
import com.dalbezo.arch.ui.image.SelectImageView;

public final class FragmentLockSubadminEditBinding implements ViewBinding {
  /**
   * The layout root as a NestedScrollView; private, and read only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CommonButton btnConfirmAndSave;

  @NonNull
  public final FormEditView etName;

  @NonNull
  public final LinearLayout llAllAuth;

  @NonNull
  public final LinearLayout llAuthList;

  /**
   * Child binding for an included item rather than a view; the same holds for the other
   * LayoutLockSubadminAuthItemBinding fields below.
   */
  @NonNull
  public final LayoutLockSubadminAuthItemBinding llCard;

  @NonNull
  public final LinearLayout llCustomAuth;

  @NonNull
  public final LinearLayout llCustomAuth1;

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

  /**
   * Account shown read-only as a FormTextView; this layout has no et_account lookup, unlike the
   * add screen.
   */
  @NonNull
  public final FormTextView tvAccount;

  @NonNull
  public final AppCompatTextView tvAllAuth;

  @NonNull
  public final FormTextView tvCreateTime;

  @NonNull
  public final FormTextView tvCreateUser;

  @NonNull
  public final AppCompatTextView tvCustomAuth;

  /**
   * Private, so every instance has passed the checks in bind; it only copies its twenty-two
   * arguments into final fields.
   */
  private FragmentLockSubadminEditBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonButton btnConfirmAndSave, @NonNull FormEditView etName,
      @NonNull LinearLayout llAllAuth, @NonNull LinearLayout llAuthList,
      @NonNull LayoutLockSubadminAuthItemBinding llCard, @NonNull LinearLayout llCustomAuth,
      @NonNull LinearLayout llCustomAuth1, @NonNull LayoutLockSubadminAuthItemBinding llDeviceSet,
      @NonNull LayoutLockSubadminAuthItemBinding llFace,
      @NonNull LayoutLockSubadminAuthItemBinding llFinger,
      @NonNull LayoutLockSubadminAuthItemBinding llMkey,
      @NonNull LayoutLockSubadminAuthItemBinding llPalmVein,
      @NonNull LayoutLockSubadminAuthItemBinding llPassword, @NonNull SelectImageView sivAllAuth,
      @NonNull SelectImageView sivCustomAuth, @NonNull FormSwitchButton switchSpyholeManage,
      @NonNull FormTextView tvAccount, @NonNull AppCompatTextView tvAllAuth,
      @NonNull FormTextView tvCreateTime, @NonNull FormTextView tvCreateUser,
      @NonNull AppCompatTextView tvCustomAuth) {
    this.rootView = rootView;
    this.btnConfirmAndSave = btnConfirmAndSave;
    this.etName = etName;
    this.llAllAuth = llAllAuth;
    this.llAuthList = llAuthList;
    this.llCard = llCard;
    this.llCustomAuth = llCustomAuth;
    this.llCustomAuth1 = llCustomAuth1;
    this.llDeviceSet = llDeviceSet;
    this.llFace = llFace;
    this.llFinger = llFinger;
    this.llMkey = llMkey;
    this.llPalmVein = llPalmVein;
    this.llPassword = llPassword;
    this.sivAllAuth = sivAllAuth;
    this.sivCustomAuth = sivCustomAuth;
    this.switchSpyholeManage = switchSpyholeManage;
    this.tvAccount = tvAccount;
    this.tvAllAuth = tvAllAuth;
    this.tvCreateTime = tvCreateTime;
    this.tvCreateUser = tvCreateUser;
    this.tvCustomAuth = tvCustomAuth;
  }

  /**
   * Returns the same object bind received, typed as NestedScrollView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the caller owns the returned root and decides where it
   * goes.
   */
  @NonNull
  public static FragmentLockSubadminEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockSubadminEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root; parent
    // only lends layout params during inflation.
    View root = inflater.inflate(R.layout.fragment_lock_subadmin_edit, parent, false);
    // A true attachToParent requires a non-null parent; addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind runs only after the attach, so a failed lookup leaves root already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLockSubadminEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Each step sets id before its lookup. Example: if tv_account is the first view missing, every
    // lookup before it has passed, id holds R.id.tv_account at the break, and control skips the
    // return to the reporting code.
    missingId: {
      id = R.id.btn_confirm_and_save;
      // A null result means no view with this id exists under the root. A view of another class
      // would fail the implied cast with ClassCastException.
      CommonButton btnConfirmAndSave = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmAndSave == null) {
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
      // Fetched as plain View because only its presence is checked here. The wrapping bind call
      // resolves the inner views, and any exception it throws propagates unchanged.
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

      id = R.id.ll_custom_auth;
      LinearLayout llCustomAuth1 = ViewBindings.findChildViewById(rootView, id);
      if (llCustomAuth1 == null) {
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

      id = R.id.tv_account;
      FormTextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_all_auth;
      AppCompatTextView tvAllAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvAllAuth == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      FormTextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_create_user;
      FormTextView tvCreateUser = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateUser == null) {
        break missingId;
      }

      id = R.id.tv_custom_auth;
      AppCompatTextView tvCustomAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomAuth == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups return non-null. The root cast throws
      // ClassCastException if the layout root is not a NestedScrollView. Keep the argument order
      // in step with the constructor, because same-typed parameters can be swapped without a
      // compile error.
      return new FragmentLockSubadminEditBinding((NestedScrollView) rootView, btnConfirmAndSave,
          etName, llAllAuth, llAuthList, binding_llCard, llCustomAuth, llCustomAuth1,
          binding_llDeviceSet, binding_llFace, binding_llFinger, binding_llMkey, binding_llPalmVein,
          binding_llPassword, sivAllAuth, sivCustomAuth, switchSpyholeManage, tvAccount, tvAllAuth,
          tvCreateTime, tvCreateUser, tvCustomAuth);
    }
    // The id left by the last failed step is turned into package:type/entry text for the message.
    // An id missing from these resources makes getResourceName throw Resources.NotFoundException
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
