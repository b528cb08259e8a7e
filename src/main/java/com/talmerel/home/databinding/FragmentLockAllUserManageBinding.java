/*
 * Binds the fragment_lock_all_user_manage layout, whose root is a LinearLayout, to 15 typed
 * fields. By name they fall into three parallel sets (family member, sub admin, user), each with a
 * container, a "more" container, a RecyclerView, a count text and an empty text. inflate creates
 * the tree and calls bind, which resolves every id in field-name order and constructs the instance
 * only when all 15 exist. This class sets no adapters, text or visibility; callers fill the lists
 * and switch the count and empty views themselves.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;

public final class FragmentLockAllUserManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFamilyMember;

  @NonNull
  public final LinearLayout llFamilyMemberMore;

  @NonNull
  public final LinearLayout llSubAdmin;

  @NonNull
  public final LinearLayout llSubAdminMore;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final LinearLayout llUserMore;

  @NonNull
  public final RecyclerView rvFamilyMember;

  @NonNull
  public final RecyclerView rvSubAdmin;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final AppCompatTextView tvFamilyMemberCount;

  @NonNull
  public final AppCompatTextView tvFamilyMemberEmpty;

  @NonNull
  public final AppCompatTextView tvSubAdminCount;

  @NonNull
  public final AppCompatTextView tvSubAdminEmpty;

  @NonNull
  public final AppCompatTextView tvUserCount;

  @NonNull
  public final AppCompatTextView tvUserEmpty;

  /**
   * Private and called only from bind. With 15 arguments, many of the same type, this order must
   * mirror the call in bind, since a swapped pair of LinearLayouts or text views would compile and
   * silently bind the wrong widget.
   */
  private FragmentLockAllUserManageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFamilyMember, @NonNull LinearLayout llFamilyMemberMore,
      @NonNull LinearLayout llSubAdmin, @NonNull LinearLayout llSubAdminMore,
      @NonNull LinearLayout llUser, @NonNull LinearLayout llUserMore,
      @NonNull RecyclerView rvFamilyMember, @NonNull RecyclerView rvSubAdmin,
      @NonNull RecyclerView rvUser, @NonNull AppCompatTextView tvFamilyMemberCount,
      @NonNull AppCompatTextView tvFamilyMemberEmpty, @NonNull AppCompatTextView tvSubAdminCount,
      @NonNull AppCompatTextView tvSubAdminEmpty, @NonNull AppCompatTextView tvUserCount,
      @NonNull AppCompatTextView tvUserEmpty) {
    this.rootView = rootView;
    this.llFamilyMember = llFamilyMember;
    this.llFamilyMemberMore = llFamilyMemberMore;
    this.llSubAdmin = llSubAdmin;
    this.llSubAdminMore = llSubAdminMore;
    this.llUser = llUser;
    this.llUserMore = llUserMore;
    this.rvFamilyMember = rvFamilyMember;
    this.rvSubAdmin = rvSubAdmin;
    this.rvUser = rvUser;
    this.tvFamilyMemberCount = tvFamilyMemberCount;
    this.tvFamilyMemberEmpty = tvFamilyMemberEmpty;
    this.tvSubAdminCount = tvSubAdminCount;
    this.tvSubAdminEmpty = tvSubAdminEmpty;
    this.tvUserCount = tvUserCount;
    this.tvUserEmpty = tvUserEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockAllUserManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). With no parent, the root gets no
    // parent-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockAllUserManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params. The explicit
    // addView below does any attaching, so bind always gets the inflated LinearLayout rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_lock_all_user_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockAllUserManageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The labeled block replaces a chain of nested ifs. Each null result breaks out to the shared
    // throw below, leaving id set to the lookup that failed.
    missingId: {
      id = R.id.ll_family_member;
      LinearLayout llFamilyMember = ViewBindings.findChildViewById(rootView, id);
      if (llFamilyMember == null) {
        break missingId;
      }

      id = R.id.ll_family_member_more;
      LinearLayout llFamilyMemberMore = ViewBindings.findChildViewById(rootView, id);
      if (llFamilyMemberMore == null) {
        break missingId;
      }

      id = R.id.ll_sub_admin;
      LinearLayout llSubAdmin = ViewBindings.findChildViewById(rootView, id);
      if (llSubAdmin == null) {
        break missingId;
      }

      id = R.id.ll_sub_admin_more;
      LinearLayout llSubAdminMore = ViewBindings.findChildViewById(rootView, id);
      if (llSubAdminMore == null) {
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

      id = R.id.rv_family_member;
      // Assigning to RecyclerView relies on findChildViewById's generic return type. If the layout
      // gives this id to another view class, this assignment throws ClassCastException instead of
      // returning null.
      RecyclerView rvFamilyMember = ViewBindings.findChildViewById(rootView, id);
      if (rvFamilyMember == null) {
        break missingId;
      }

      id = R.id.rv_sub_admin;
      RecyclerView rvSubAdmin = ViewBindings.findChildViewById(rootView, id);
      if (rvSubAdmin == null) {
        break missingId;
      }

      id = R.id.rv_user;
      RecyclerView rvUser = ViewBindings.findChildViewById(rootView, id);
      if (rvUser == null) {
        break missingId;
      }

      id = R.id.tv_family_member_count;
      AppCompatTextView tvFamilyMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyMemberCount == null) {
        break missingId;
      }

      id = R.id.tv_family_member_empty;
      AppCompatTextView tvFamilyMemberEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyMemberEmpty == null) {
        break missingId;
      }

      id = R.id.tv_sub_admin_count;
      AppCompatTextView tvSubAdminCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubAdminCount == null) {
        break missingId;
      }

      id = R.id.tv_sub_admin_empty;
      AppCompatTextView tvSubAdminEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvSubAdminEmpty == null) {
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

      // Casting rootView to LinearLayout assumes the caller passed the layout's own root. A call
      // to bind on another container that holds these ids would pass every lookup and then fail
      // this cast with ClassCastException.
      return new FragmentLockAllUserManageBinding((LinearLayout) rootView, llFamilyMember,
          llFamilyMemberMore, llSubAdmin, llSubAdminMore, llUser, llUserMore, rvFamilyMember,
          rvSubAdmin, rvUser, tvFamilyMemberCount, tvFamilyMemberEmpty, tvSubAdminCount,
          tvSubAdminEmpty, tvUserCount, tvUserEmpty);
    }
    // Example: if tv_user_empty were absent, the first fourteen lookups would succeed and the loop
    // would break with id set to R.id.tv_user_empty. The message would then end in
    // ...:id/tv_user_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
