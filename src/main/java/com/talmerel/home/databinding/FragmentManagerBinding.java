/*
 * Binds the fragment_manager layout to a ConstraintLayout root and seven child views, including
 * two EmptyView instances, a QMUIStickySectionLayout and a QMUITopBarLayout. The inflate overloads
 * build the tree and delegate to bind. bind checks each id in a fixed order and builds the binding
 * only when none is missing, and a failure surfaces as an exception carrying the resource name.
 * Callers then read the public final fields directly and get the root through getRoot.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.arch.view.custom.EmptyView;
import com.talmerel.home.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;

public final class FragmentManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * emptyLayout and emptyMainLayout are separate views with different ids, and bind requires both.
   */
  @NonNull
  public final EmptyView emptyLayout;

  @NonNull
  public final EmptyView emptyMainLayout;

  @NonNull
  public final AppCompatImageView ivPwdAdd;

  @NonNull
  public final RelativeLayout rlAddPwd;

  @NonNull
  public final QMUIStickySectionLayout stickyPwd;

  @NonNull
  public final QMUITopBarLayout toolbar;

  @NonNull
  public final AppCompatTextView tvKeyName;

  private FragmentManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyView emptyLayout, @NonNull EmptyView emptyMainLayout,
      @NonNull AppCompatImageView ivPwdAdd, @NonNull RelativeLayout rlAddPwd,
      @NonNull QMUIStickySectionLayout stickyPwd, @NonNull QMUITopBarLayout toolbar,
      @NonNull AppCompatTextView tvKeyName) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.emptyMainLayout = emptyMainLayout;
    this.ivPwdAdd = ivPwdAdd;
    this.rlAddPwd = rlAddPwd;
    this.stickyPwd = stickyPwd;
    this.toolbar = toolbar;
    this.tvKeyName = tvKeyName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater apply the root's XML layout params; with attachToParent true
   * the root is added to parent afterwards, so parent must be non-null.
   */
  @NonNull
  public static FragmentManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManagerBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup returning null breaks out of this block, so the constructor below is never called
    // with a null view.
    missingId: {
      id = R.id.empty_layout;
      EmptyView emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_main_layout;
      EmptyView emptyMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyMainLayout == null) {
        break missingId;
      }

      id = R.id.iv_pwd_add;
      AppCompatImageView ivPwdAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdAdd == null) {
        break missingId;
      }

      // The id keeps its mixed-case name rl_addPwd as declared in the layout; renaming it there
      // means changing this reference too.
      id = R.id.rl_addPwd;
      RelativeLayout rlAddPwd = ViewBindings.findChildViewById(rootView, id);
      if (rlAddPwd == null) {
        break missingId;
      }

      id = R.id.sticky_pwd;
      QMUIStickySectionLayout stickyPwd = ViewBindings.findChildViewById(rootView, id);
      if (stickyPwd == null) {
        break missingId;
      }

      id = R.id.toolbar;
      QMUITopBarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_key_name;
      AppCompatTextView tvKeyName = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyName == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentManagerBinding((ConstraintLayout) rootView, emptyLayout, emptyMainLayout,
          ivPwdAdd, rlAddPwd, stickyPwd, toolbar, tvKeyName);
    }
    // Example: if sticky_pwd is absent, the four lookups before it pass, id is R.id.sticky_pwd,
    // and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
