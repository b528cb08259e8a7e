/*
 * Binds the fragment_lock_user_detail layout, which has a NestedScrollView root, to a
 * CommonButton, one FormEditView and three FormTextView fields. inflate builds the tree and calls
 * bind. bind resolves btn_save, et_name, tv_account, tv_create_time and tv_create_user in that
 * order and constructs the binding only when all five are present. The first id found missing is
 * reported by name in a NullPointerException.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.button.CommonButton;
import com.dalbezo.arch.ui.form.FormEditView;
import com.dalbezo.arch.ui.form.FormTextView;

public final class FragmentLockUserDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CommonButton btnSave;

  @NonNull
  public final FormEditView etName;

  /**
   * tvAccount, tvCreateTime and tvCreateUser are declared as FormTextView, while etName is a
   * FormEditView; findChildViewById's generic result is cast to the declared local type, so a view
   * of another class under one of these ids throws ClassCastException at the lookup.
   */
  @NonNull
  public final FormTextView tvAccount;

  @NonNull
  public final FormTextView tvCreateTime;

  @NonNull
  public final FormTextView tvCreateUser;

  /**
   * Fields are assigned without checks, because bind calls this constructor only after every
   * lookup has succeeded.
   */
  private FragmentLockUserDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonButton btnSave, @NonNull FormEditView etName, @NonNull FormTextView tvAccount,
      @NonNull FormTextView tvCreateTime, @NonNull FormTextView tvCreateUser) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etName = etName;
    this.tvAccount = tvAccount;
    this.tvCreateTime = tvCreateTime;
    this.tvCreateUser = tvCreateUser;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams during inflation; attaching is a separate addView step
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_lock_user_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockUserDetailBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // Lookup order decides which id the error names: if both et_name and tv_create_user are
      // absent, et_name is reported.
      id = R.id.btn_save;
      CommonButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_name;
      FormEditView etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.tv_account;
      FormTextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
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

      // rootView must be a NestedScrollView; the cast is checked only after all five children have
      // been found.
      return new FragmentLockUserDetailBinding((NestedScrollView) rootView, btnSave, etName,
          tvAccount, tvCreateTime, tvCreateUser);
    }
    // Runs only after a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
