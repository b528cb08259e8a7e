/*
 * Binds the fragment_manager_add layout to typed fields for its ConstraintLayout root and seven
 * children. One child, manager_auth, is wrapped in its own ManagerEditLayoutBinding instead of
 * being held as a plain view. The inflate overloads feed the layout root to bind, which resolves
 * each id in turn, and the private constructor runs only once all are found. Otherwise bind throws
 * with the missing resource's name.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbezo.arch.ui.button.CommonButton;
import com.talmerel.arch.view.custom.CommonFormView;
import com.talmerel.arch.view.custom.EmptyView;
import com.talmerel.home.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class FragmentManagerAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonButton btnSave;

  @NonNull
  public final EmptyView emptyMainLayout;

  @NonNull
  public final CommonFormView etEmail;

  @NonNull
  public final CommonFormView etMobile;

  /**
   * Nested binding over the manager_auth view, built inside bind; its own fields give access to
   * that subtree's views.
   */
  @NonNull
  public final ManagerEditLayoutBinding managerAuth;

  @NonNull
  public final QMUITopBarLayout toolbar;

  @NonNull
  public final CommonFormView tvMemberName;

  private FragmentManagerAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonButton btnSave, @NonNull EmptyView emptyMainLayout,
      @NonNull CommonFormView etEmail, @NonNull CommonFormView etMobile,
      @NonNull ManagerEditLayoutBinding managerAuth, @NonNull QMUITopBarLayout toolbar,
      @NonNull CommonFormView tvMemberName) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.emptyMainLayout = emptyMainLayout;
    this.etEmail = etEmail;
    this.etMobile = etMobile;
    this.managerAuth = managerAuth;
    this.toolbar = toolbar;
    this.tvMemberName = tvMemberName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManagerAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManagerAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root, not parent, comes back; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_manager_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManagerAddBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block and skips to the exception; id then holds the id that
    // failed.
    missingId: {
      id = R.id.btn_save;
      CommonButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.empty_main_layout;
      EmptyView emptyMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyMainLayout == null) {
        break missingId;
      }

      id = R.id.et_email;
      CommonFormView etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      CommonFormView etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.manager_auth;
      // Looked up as a plain View because only its presence is checked here; its typed children
      // are resolved by the nested bind call below.
      View managerAuth = ViewBindings.findChildViewById(rootView, id);
      if (managerAuth == null) {
        break missingId;
      }
      // Runs before toolbar and tv_member_name are checked, so the nested binding is built even
      // when a later lookup fails and bind throws.
      ManagerEditLayoutBinding binding_managerAuth = ManagerEditLayoutBinding.bind(managerAuth);

      id = R.id.toolbar;
      QMUITopBarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      CommonFormView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw manager_auth view, to the constructor; the cast
      // requires the layout root to be a ConstraintLayout.
      return new FragmentManagerAddBinding((ConstraintLayout) rootView, btnSave, emptyMainLayout,
          etEmail, etMobile, binding_managerAuth, toolbar, tvMemberName);
    }
    // Example: with toolbar missing, id is R.id.toolbar at the break, so the message names toolbar
    // even though manager_auth was already bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
