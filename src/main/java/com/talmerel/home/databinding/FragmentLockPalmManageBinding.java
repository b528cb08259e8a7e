/*
 * Binds the fragment_lock_palm_manage layout, whose root is a NestedScrollView, holding two
 * LinearLayouts, a RecyclerView and two text views. inflate builds the tree and then delegates to
 * bind, which finds each child by id in order, throws on the first one absent and otherwise wraps
 * them all in a new instance. The fields are final, so the object keeps pointing at the same views
 * for as long as it lives.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;

/**
 * Built only through bind; the private constructor keeps every field non-null.
 */
public final class FragmentLockPalmManageBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final LinearLayout llUserMore;

  /**
   * Exposed as a plain RecyclerView; no adapter or layout manager is set here, so the caller must
   * set both before it shows anything.
   */
  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final AppCompatTextView tvUserCount;

  @NonNull
  public final AppCompatTextView tvUserEmpty;

  private FragmentLockPalmManageBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llUser, @NonNull LinearLayout llUserMore, @NonNull RecyclerView rvUser,
      @NonNull AppCompatTextView tvUserCount, @NonNull AppCompatTextView tvUserEmpty) {
    this.rootView = rootView;
    this.llUser = llUser;
    this.llUserMore = llUserMore;
    this.rvUser = rvUser;
    this.tvUserCount = tvUserCount;
    this.tvUserEmpty = tvUserEmpty;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockPalmManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockPalmManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent null, as in the one-argument overload, the root is inflated without layout
    // params from a container.
    View root = inflater.inflate(R.layout.fragment_lock_palm_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockPalmManageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Labelled block: a break jumps past the return to the code after the block, carrying the id
    // of the view that was not found.
    missingId: {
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
      // Declared as RecyclerView, so the lookup is typed by this variable and no explicit cast is
      // written.
      RecyclerView rvUser = ViewBindings.findChildViewById(rootView, id);
      if (rvUser == null) {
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

      // Reached only when all five views were found; the root must be a NestedScrollView or the
      // cast throws.
      return new FragmentLockPalmManageBinding((NestedScrollView) rootView, llUser, llUserMore,
          rvUser, tvUserCount, tvUserEmpty);
    }
    // Converts the failing id to its resource name before it is concatenated into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
