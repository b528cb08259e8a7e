/*
 * Binds the fragment_lock_all_user_add layout, whose root is a NestedScrollView, to 21 typed
 * fields. These are form inputs, a confirm button, a switch, selectable images, text views,
 * LinearLayout containers and seven LayoutLockSubadminAuthItemBinding instances. inflate builds
 * the tree and passes its root to bind, which looks up each child id in field-name order. For the
 * seven binding-typed fields, bind finds the view and passes it to that class's own bind before
 * moving on to the next id. The instance is constructed only when every lookup succeeds; otherwise
 * bind throws with the failing id's resource name.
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

public final class FragmentLockAllUserAddBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CommonButton btnConfirmAndSave;

  @NonNull
  public final FormEditView etAccount;

  @NonNull
  public final FormEditView etName;

  @NonNull
  public final FormTextView ftvPasswordType;

  @NonNull
  public final LinearLayout llAdmin;

  @NonNull
  public final LinearLayout llAllAuth;

  @NonNull
  public final LinearLayout llAuthList;

  /**
   * Unlike the plain view fields, this holds a nested binding, so the views under it are reached
   * through that binding's own fields rather than directly on this class.
   */
  @NonNull
  public final LayoutLockSubadminAuthItemBinding llCard;

  @NonNull
  public final LinearLayout llCustomAuth;

  /**
   * Same nested-binding shape as llCard. llFace, llFinger, llMkey, llPalmVein and llPassword below
   * follow it too.
   */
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
  public final LinearLayout llPasswordType;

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
   * Called only from bind once all 21 references are resolved. The argument order must match the
   * call in bind, because several neighbouring parameters share a type, and a swapped pair would
   * still compile and bind the wrong view.
   */
  private FragmentLockAllUserAddBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonButton btnConfirmAndSave, @NonNull FormEditView etAccount,
      @NonNull FormEditView etName, @NonNull FormTextView ftvPasswordType,
      @NonNull LinearLayout llAdmin, @NonNull LinearLayout llAllAuth,
      @NonNull LinearLayout llAuthList, @NonNull LayoutLockSubadminAuthItemBinding llCard,
      @NonNull LinearLayout llCustomAuth, @NonNull LayoutLockSubadminAuthItemBinding llDeviceSet,
      @NonNull LayoutLockSubadminAuthItemBinding llFace,
      @NonNull LayoutLockSubadminAuthItemBinding llFinger,
      @NonNull LayoutLockSubadminAuthItemBinding llMkey,
      @NonNull LayoutLockSubadminAuthItemBinding llPalmVein,
      @NonNull LayoutLockSubadminAuthItemBinding llPassword, @NonNull LinearLayout llPasswordType,
      @NonNull SelectImageView sivAllAuth, @NonNull SelectImageView sivCustomAuth,
      @NonNull FormSwitchButton switchSpyholeManage, @NonNull AppCompatTextView tvAllAuth,
      @NonNull AppCompatTextView tvCustomAuth) {
    this.rootView = rootView;
    this.btnConfirmAndSave = btnConfirmAndSave;
    this.etAccount = etAccount;
    this.etName = etName;
    this.ftvPasswordType = ftvPasswordType;
    this.llAdmin = llAdmin;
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
    this.llPasswordType = llPasswordType;
    this.sivAllAuth = sivAllAuth;
    this.sivCustomAuth = sivCustomAuth;
    this.switchSpyholeManage = switchSpyholeManage;
    this.tvAllAuth = tvAllAuth;
    this.tvCustomAuth = tvCustomAuth;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockAllUserAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The root is neither attached nor given
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockAllUserAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only shapes the root's layout params. Attaching
    // happens in the explicit addView below, so bind always receives the inflated NestedScrollView
    // and not the parent.
    View root = inflater.inflate(R.layout.fragment_lock_all_user_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so the returned binding's getRoot is the
    // inflated layout in both cases.
    return bind(root);
  }

  @NonNull
  public static FragmentLockAllUserAddBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_confirm_and_save;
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

      id = R.id.ftv_password_type;
      FormTextView ftvPasswordType = ViewBindings.findChildViewById(rootView, id);
      if (ftvPasswordType == null) {
        break missingId;
      }

      id = R.id.ll_admin;
      LinearLayout llAdmin = ViewBindings.findChildViewById(rootView, id);
      if (llAdmin == null) {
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
      // Typed as View rather than a widget class, because the result is used only as the root
      // passed to LayoutLockSubadminAuthItemBinding.bind.
      View llCard = ViewBindings.findChildViewById(rootView, id);
      if (llCard == null) {
        break missingId;
      }
      // The nested bind runs at once, before the lookups for later fields. Anything it throws
      // stops this method here, and the later ids are never checked.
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

      // From here the lookups return plain widgets again. findChildViewById's result is cast to
      // the declared type through generic inference, so a layout that gives one of these ids to a
      // different view class fails with ClassCastException at the assignment.
      id = R.id.ll_password_type;
      LinearLayout llPasswordType = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordType == null) {
        break missingId;
      }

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

      // The seven binding-typed parameters receive the nested binding objects, not the raw row
      // views found earlier.
      return new FragmentLockAllUserAddBinding((NestedScrollView) rootView, btnConfirmAndSave,
          etAccount, etName, ftvPasswordType, llAdmin, llAllAuth, llAuthList, binding_llCard,
          llCustomAuth, binding_llDeviceSet, binding_llFace, binding_llFinger, binding_llMkey,
          binding_llPalmVein, binding_llPassword, llPasswordType, sivAllAuth, sivCustomAuth,
          switchSpyholeManage, tvAllAuth, tvCustomAuth);
    }
    // Reached only through a break, so id names the first absent view. getResourceName gives a
    // name such as package:id/ll_face, which is more useful in a crash log than the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view raises NullPointerException, so a null field is never a normal
    // state: either the binding exists with every view, or no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
