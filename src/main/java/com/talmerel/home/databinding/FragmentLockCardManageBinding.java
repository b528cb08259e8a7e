/*
 * Holds typed references to the fragment_lock_card_manage layout: an admin section with a config
 * text and a finger-management text, plus a user section with its list, a "more" row, a count text
 * and an empty-state text. bind resolves all eight children by id in a fixed order. It builds the
 * holder only when every lookup succeeds; otherwise it throws a NullPointerException carrying the
 * missing view's resource name. inflate feeds its newly inflated root into bind, and getRoot
 * exposes the NestedScrollView at the top of the layout.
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

public final class FragmentLockCardManageBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as ConstraintLayout, unlike the two LinearLayout fields below. If the layout declares
   * ll_admin as another view class, the typed lookup in bind throws ClassCastException instead of
   * returning null.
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

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private FragmentLockCardManageBinding(@NonNull NestedScrollView rootView,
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
  public static FragmentLockCardManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for callers with no container; the root is left unattached and gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockCardManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself, which bind
    // needs. Adding the root to parent afterwards keeps the same result as attaching, but parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_lock_card_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockCardManageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // id is assigned just before each search, so a break leaves it naming the view that failed.
    // Lookups run in the order the fields are declared: if ll_user and rv_user are both missing,
    // the search stops at ll_user and only ll_user is reported.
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

      // This point is reached only if all eight lookups returned non-null. The cast requires the
      // layout root to be a NestedScrollView, or it throws ClassCastException.
      return new FragmentLockCardManageBinding((NestedScrollView) rootView, llAdmin, llUser,
          llUserMore, rvUser, tvAdminConfig, tvManageFinger, tvUserCount, tvUserEmpty);
    }
    // getResourceName turns the saved id into a package:type/entry string, for example ending in
    // id/tv_user_empty when only that last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
