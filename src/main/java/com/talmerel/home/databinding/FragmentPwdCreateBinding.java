/*
 * Binds the fragment_pwd_create layout. inflate loads it, and bind resolves seven required child
 * views by ID, stopping at the first one not found. A successful bind stores each view and the
 * ConstraintLayout root in final fields, so callers read views directly from the instance. A
 * failed bind throws a NullPointerException naming the missing ID.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class FragmentPwdCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconKey;

  @NonNull
  public final AppCompatImageView iconTemporary;

  @NonNull
  public final AppCompatImageView ivOnceKey;

  /**
   * The declared type must match the view class in the layout. Otherwise the typed assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlAPwd;

  @NonNull
  public final LinearLayout rlPwd;

  @NonNull
  public final LinearLayout rlVPwd;

  @NonNull
  public final QMUITopBarLayout toolbar;

  private FragmentPwdCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconKey, @NonNull AppCompatImageView iconTemporary,
      @NonNull AppCompatImageView ivOnceKey, @NonNull LinearLayout rlAPwd,
      @NonNull LinearLayout rlPwd, @NonNull LinearLayout rlVPwd,
      @NonNull QMUITopBarLayout toolbar) {
    // All seven arguments were checked non-null by bind, the only caller of this private
    // constructor.
    this.rootView = rootView;
    this.iconKey = iconKey;
    this.iconTemporary = iconTemporary;
    this.ivOnceKey = ivOnceKey;
    this.rlAPwd = rlAPwd;
    this.rlPwd = rlPwd;
    this.rlVPwd = rlVPwd;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPwdCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPwdCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind casts and
    // searches. A parent, when given, is joined by the addView call below and must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_pwd_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPwdCreateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id first. A break therefore carries the failing ID to the error
    // path below the block.
    missingId: {
      id = R.id.icon_key;
      // icon_key and icon_temporary are also looked up by the palm vein create binding. Each
      // search stays under its own rootView, so the shared IDs do not interfere.
      AppCompatImageView iconKey = ViewBindings.findChildViewById(rootView, id);
      if (iconKey == null) {
        break missingId;
      }

      id = R.id.icon_temporary;
      AppCompatImageView iconTemporary = ViewBindings.findChildViewById(rootView, id);
      if (iconTemporary == null) {
        break missingId;
      }

      id = R.id.iv_once_key;
      AppCompatImageView ivOnceKey = ViewBindings.findChildViewById(rootView, id);
      if (ivOnceKey == null) {
        break missingId;
      }

      id = R.id.rl_a_pwd;
      LinearLayout rlAPwd = ViewBindings.findChildViewById(rootView, id);
      if (rlAPwd == null) {
        break missingId;
      }

      id = R.id.rl_pwd;
      LinearLayout rlPwd = ViewBindings.findChildViewById(rootView, id);
      if (rlPwd == null) {
        break missingId;
      }

      id = R.id.rl_v_pwd;
      LinearLayout rlVPwd = ViewBindings.findChildViewById(rootView, id);
      if (rlVPwd == null) {
        break missingId;
      }

      id = R.id.toolbar;
      QMUITopBarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting requires a ConstraintLayout root. A different root type throws ClassCastException
      // even though every child was found.
      return new FragmentPwdCreateBinding((ConstraintLayout) rootView, iconKey, iconTemporary,
          ivOnceKey, rlAPwd, rlPwd, rlVPwd, toolbar);
    }
    // Example: if rl_v_pwd is the only absent view, six lookups pass, and the message ends with
    // rl_v_pwd's full package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
