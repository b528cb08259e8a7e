/*
 * Binds the finger-create layout: three image views, three LinearLayout rows and a top bar under a
 * ConstraintLayout root. inflate creates the tree and delegates to bind, which looks up all seven
 * children by id in declaration order. bind builds the binding only when none is null; otherwise
 * it throws a NullPointerException with the first missing id's resource name. It shares icon_key,
 * icon_temporary and toolbar with the face-create binding.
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

public final class FragmentFingerCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconKey;

  @NonNull
  public final AppCompatImageView iconTemporary;

  @NonNull
  public final AppCompatImageView ivOnceKey;

  @NonNull
  public final LinearLayout rlAdminFinger;

  @NonNull
  public final LinearLayout rlAlarmFinger;

  @NonNull
  public final LinearLayout rlUserFinger;

  @NonNull
  public final QMUITopBarLayout toolbar;

  /**
   * Private: reached only from bind once all seven lookups have produced views.
   */
  private FragmentFingerCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconKey, @NonNull AppCompatImageView iconTemporary,
      @NonNull AppCompatImageView ivOnceKey, @NonNull LinearLayout rlAdminFinger,
      @NonNull LinearLayout rlAlarmFinger, @NonNull LinearLayout rlUserFinger,
      @NonNull QMUITopBarLayout toolbar) {
    this.rootView = rootView;
    this.iconKey = iconKey;
    this.iconTemporary = iconTemporary;
    this.ivOnceKey = ivOnceKey;
    this.rlAdminFinger = rlAdminFinger;
    this.rlAlarmFinger = rlAlarmFinger;
    this.rlUserFinger = rlUserFinger;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFingerCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so layout params declared on the XML root are left unapplied until
    // the caller adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFingerCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own root. With attachToParent true, the
    // addView below requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_finger_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFingerCreateBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Each step records its id before searching, so a break leaves id on the failing view; e.g.
    // without iv_once_key, id is R.id.iv_once_key and the four later lookups never run.
    missingId: {
      id = R.id.icon_key;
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

      id = R.id.rl_admin_finger;
      LinearLayout rlAdminFinger = ViewBindings.findChildViewById(rootView, id);
      if (rlAdminFinger == null) {
        break missingId;
      }

      id = R.id.rl_alarm_finger;
      LinearLayout rlAlarmFinger = ViewBindings.findChildViewById(rootView, id);
      if (rlAlarmFinger == null) {
        break missingId;
      }

      id = R.id.rl_user_finger;
      LinearLayout rlUserFinger = ViewBindings.findChildViewById(rootView, id);
      if (rlUserFinger == null) {
        break missingId;
      }

      id = R.id.toolbar;
      QMUITopBarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached after seven non-null lookups; the cast fails with ClassCastException on a
      // root that is not a ConstraintLayout.
      return new FragmentFingerCreateBinding((ConstraintLayout) rootView, iconKey, iconTemporary,
          ivOnceKey, rlAdminFinger, rlAlarmFinger, rlUserFinger, toolbar);
    }
    // Resources.getResourceName yields a package:id/entry string, so the message names the missing
    // view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
