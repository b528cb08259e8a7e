/*
 * Binds the fragment_pwd layout. bind finds eight required child views by ID under the given root
 * and fixes them, with the root, in an immutable instance. Both inflate overloads load the layout
 * and end in bind, so every path reports a missing child the same way. That report is a
 * NullPointerException carrying the resource name of the first ID not found.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class FragmentPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyView emptyLayout;

  @NonNull
  public final EmptyView emptyMainLayout;

  @NonNull
  public final AppCompatImageView ivPwdAdd;

  @NonNull
  public final LinearLayout llRandomPassword;

  @NonNull
  public final RelativeLayout rlAddPwd;

  @NonNull
  public final QMUIStickySectionLayout stickyPwd;

  @NonNull
  public final QMUITopBarLayout toolbar;

  @NonNull
  public final AppCompatTextView tvKeyName;

  private FragmentPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyView emptyLayout, @NonNull EmptyView emptyMainLayout,
      @NonNull AppCompatImageView ivPwdAdd, @NonNull LinearLayout llRandomPassword,
      @NonNull RelativeLayout rlAddPwd, @NonNull QMUIStickySectionLayout stickyPwd,
      @NonNull QMUITopBarLayout toolbar, @NonNull AppCompatTextView tvKeyName) {
    // Only bind calls this constructor, after confirming all eight views are present, so none of
    // these fields is null.
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.emptyMainLayout = emptyMainLayout;
    this.ivPwdAdd = ivPwdAdd;
    this.llRandomPassword = llRandomPassword;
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
  public static FragmentPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a standalone root: no container supplies layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root rather than the parent.
    // Attaching is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPwdBinding bind(@NonNull View rootView) {
    int id;
    // The label lets each failed lookup skip all remaining lookups. The last value written to id
    // identifies which one failed.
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

      id = R.id.ll_random_password;
      LinearLayout llRandomPassword = ViewBindings.findChildViewById(rootView, id);
      if (llRandomPassword == null) {
        break missingId;
      }

      // rl_addPwd is one shared R.id constant, also used by the palm vein layout. The search is
      // limited to views under rootView, so the two layouts do not clash.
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

      // The cast throws ClassCastException unless the layout's root element is a ConstraintLayout.
      return new FragmentPwdBinding((ConstraintLayout) rootView, emptyLayout, emptyMainLayout,
          ivPwdAdd, llRandomPassword, rlAddPwd, stickyPwd, toolbar, tvKeyName);
    }
    // Example: if ll_random_password is absent, the three earlier lookups succeed and this line
    // names ll_random_password. The four later IDs are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
