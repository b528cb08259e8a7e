/*
 * Wraps the mkey creation layout, a ConstraintLayout root holding three AppCompatImageView icons,
 * three LinearLayout rows and a toolbar. Both inflate overloads inflate the layout without
 * attaching, add it to the parent only when asked, and pass the root to bind. bind finds the seven
 * children in order and constructs the binding only if none is missing; otherwise it throws a
 * NullPointerException with the missing child's resource name.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;

public final class FragmentMkeyCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconKey;

  @NonNull
  public final AppCompatImageView iconTemporary;

  @NonNull
  public final AppCompatImageView ivOnceKey;

  @NonNull
  public final LinearLayout rlMyKey;

  @NonNull
  public final LinearLayout rlOnceKey;

  @NonNull
  public final LinearLayout rlTemporaryKey;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments arrive in the lookup order of bind, alphabetical by id; the three image views and
   * the three rows share types, so their order in the constructor call is not checked by the
   * compiler.
   */
  private FragmentMkeyCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconKey, @NonNull AppCompatImageView iconTemporary,
      @NonNull AppCompatImageView ivOnceKey, @NonNull LinearLayout rlMyKey,
      @NonNull LinearLayout rlOnceKey, @NonNull LinearLayout rlTemporaryKey,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.iconKey = iconKey;
    this.iconTemporary = iconTemporary;
    this.ivOnceKey = ivOnceKey;
    this.rlMyKey = rlMyKey;
    this.rlOnceKey = rlOnceKey;
    this.rlTemporaryKey = rlTemporaryKey;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMkeyCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMkeyCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params
    // while leaving the add to the check below; a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_mkey_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMkeyCreateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups stop at the first miss: if rl_my_key is absent, the three icons are found, id stays
    // R.id.rl_my_key, and rl_once_key, rl_temporary_key and toolbar are never searched.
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

      id = R.id.rl_my_key;
      LinearLayout rlMyKey = ViewBindings.findChildViewById(rootView, id);
      if (rlMyKey == null) {
        break missingId;
      }

      id = R.id.rl_once_key;
      LinearLayout rlOnceKey = ViewBindings.findChildViewById(rootView, id);
      if (rlOnceKey == null) {
        break missingId;
      }

      id = R.id.rl_temporary_key;
      LinearLayout rlTemporaryKey = ViewBindings.findChildViewById(rootView, id);
      if (rlTemporaryKey == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new FragmentMkeyCreateBinding((ConstraintLayout) rootView, iconKey, iconTemporary,
          ivOnceKey, rlMyKey, rlOnceKey, rlTemporaryKey, toolbar);
    }
    // id here is always the failed lookup's id, turned into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
