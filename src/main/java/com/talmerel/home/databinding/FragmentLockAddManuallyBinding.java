/*
 * Binds the manual lock add screen's LinearLayout root to five identified children: a
 * ConstraintLayout, an image, a DslTabLayout and two text views. inflate builds the tree from the
 * layout resource and passes it to bind. bind resolves each child by id in a fixed order and
 * either constructs the binding or throws, naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.angcyo.tablayout.DslTabLayout;
import com.talmerel.home.R;

public final class FragmentLockAddManuallyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is non-null once bind returns and refers to a view inside the tree returned
   * by getRoot.
   */
  @NonNull
  public final ConstraintLayout itemLock;

  @NonNull
  public final AppCompatImageView ivLock;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvLockDetail;

  @NonNull
  public final AppCompatTextView tvLockName;

  /**
   * Private, so only bind creates instances, after checking all five lookups.
   */
  private FragmentLockAddManuallyBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout itemLock, @NonNull AppCompatImageView ivLock,
      @NonNull DslTabLayout tabLayout, @NonNull AppCompatTextView tvLockDetail,
      @NonNull AppCompatTextView tvLockName) {
    this.rootView = rootView;
    this.itemLock = itemLock;
    this.ivLock = ivLock;
    this.tabLayout = tabLayout;
    this.tvLockDetail = tvLockDetail;
    this.tvLockName = tvLockName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockAddManuallyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockAddManuallyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the returned view is the new root; a given parent still supplies
    // layout params, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_lock_add_manually, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockAddManuallyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // If tv_lock_detail is absent, for instance, id is R.id.tv_lock_detail at the break and
    // tv_lock_name is not looked up.
    missingId: {
      id = R.id.item_lock;
      ConstraintLayout itemLock = ViewBindings.findChildViewById(rootView, id);
      if (itemLock == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      AppCompatImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      // Only this root's descendants are searched, so the same tab_layout id in another layout
      // does not interfere with this lookup.
      id = R.id.tab_layout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_lock_detail;
      AppCompatTextView tvLockDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvLockDetail == null) {
        break missingId;
      }

      id = R.id.tv_lock_name;
      AppCompatTextView tvLockName = ViewBindings.findChildViewById(rootView, id);
      if (tvLockName == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the bound view is a LinearLayout.
      return new FragmentLockAddManuallyBinding((LinearLayout) rootView, itemLock, ivLock, tabLayout,
          tvLockDetail, tvLockName);
    }
    // The resource name of the failing id is placed in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
