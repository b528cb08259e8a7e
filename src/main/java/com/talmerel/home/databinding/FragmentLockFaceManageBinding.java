/*
 * Binds the fragment_lock_face_manage layout, a scrolling page with an admin container, user
 * containers, a user list and the labels held in tvAdminConfig, tvManageFinger, tvUserCount and
 * tvUserEmpty. bind resolves eight children in a fixed order and stops at the first absent one
 * with a NullPointerException naming it. Every public field of a returned binding is therefore
 * non-null. Fields are final and set once by the private constructor, so a binding keeps the views
 * found at bind time.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;

public final class FragmentLockFaceManageBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * llAdmin is a ConstraintLayout while llUser and llUserMore are LinearLayout. The assignment in
   * bind is typed to match, so changing the container type in the layout throws ClassCastException
   * until this field's type changes too.
   */
  @NonNull
  public final ConstraintLayout llAdmin;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final LinearLayout llUserMore;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final AppCompatTextView tvAdminConfig;

  @NonNull
  public final AppCompatTextView tvManageFinger;

  @NonNull
  public final AppCompatTextView tvUserCount;

  @NonNull
  public final AppCompatTextView tvUserEmpty;

  private FragmentLockFaceManageBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout llAdmin, @NonNull LinearLayout llUser,
      @NonNull LinearLayout llUserMore, @NonNull RecyclerView rvUser,
      @NonNull AppCompatTextView tvAdminConfig, @NonNull AppCompatTextView tvManageFinger,
      @NonNull AppCompatTextView tvUserCount, @NonNull AppCompatTextView tvUserEmpty) {
    this.rootView = rootView;
    this.llAdmin = llAdmin;
    this.llUser = llUser;
    this.llUserMore = llUserMore;
    this.rvUser = rvUser;
    this.tvAdminConfig = tvAdminConfig;
    this.tvManageFinger = tvManageFinger;
    this.tvUserCount = tvUserCount;
    this.tvUserEmpty = tvUserEmpty;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockFaceManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockFaceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters to the inflater. Attaching happens solely through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_lock_face_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockFaceManageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order from ll_admin to tv_user_empty, and id tracks the current one. If
    // the first six are found and tv_user_count is missing, the break reports tv_user_count.
    missingId: {
      id = R.id.ll_admin;
      ConstraintLayout llAdmin = ViewBindings.findChildViewById(rootView, id);
      if (llAdmin == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.ll_user_more;
      LinearLayout llUserMore = ViewBindings.findChildViewById(rootView, id);
      if (llUserMore == null) {
        break missingId;
      }

      id = R.id.rv_user;
      RecyclerView rvUser = ViewBindings.findChildViewById(rootView, id);
      if (rvUser == null) {
        break missingId;
      }

      id = R.id.tv_admin_config;
      AppCompatTextView tvAdminConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminConfig == null) {
        break missingId;
      }

      id = R.id.tv_manage_finger;
      AppCompatTextView tvManageFinger = ViewBindings.findChildViewById(rootView, id);
      if (tvManageFinger == null) {
        break missingId;
      }

      id = R.id.tv_user_count;
      AppCompatTextView tvUserCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCount == null) {
        break missingId;
      }

      id = R.id.tv_user_empty;
      AppCompatTextView tvUserEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmpty == null) {
        break missingId;
      }

      return new FragmentLockFaceManageBinding((NestedScrollView) rootView, llAdmin, llUser,
          llUserMore, rvUser, tvAdminConfig, tvManageFinger, tvUserCount, tvUserEmpty);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
