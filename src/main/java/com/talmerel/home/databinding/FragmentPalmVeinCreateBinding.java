/*
 * Binds the fragment_palm_vein_create layout. inflate loads it, then bind looks up five required
 * child views by ID and keeps them with the root in an immutable instance. Lookups run in a fixed
 * order and stop at the first absent view. That view is reported by resource name in a
 * NullPointerException, so a returned binding never holds a null field.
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

public final class FragmentPalmVeinCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconKey;

  @NonNull
  public final AppCompatImageView iconTemporary;

  /**
   * The declared type must match the view class in the layout. The generic lookup casts when its
   * result is assigned, so a mismatch throws ClassCastException inside bind rather than returning
   * null.
   */
  @NonNull
  public final LinearLayout rlAdminPalmVein;

  @NonNull
  public final LinearLayout rlUserPalmVein;

  @NonNull
  public final QMUITopBarLayout toolbar;

  private FragmentPalmVeinCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconKey, @NonNull AppCompatImageView iconTemporary,
      @NonNull LinearLayout rlAdminPalmVein, @NonNull LinearLayout rlUserPalmVein,
      @NonNull QMUITopBarLayout toolbar) {
    this.rootView = rootView;
    this.iconKey = iconKey;
    this.iconTemporary = iconTemporary;
    this.rlAdminPalmVein = rlAdminPalmVein;
    this.rlUserPalmVein = rlUserPalmVein;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPalmVeinCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, which suits callers that add the root to a container
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPalmVeinCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Loading with attachToRoot false keeps root as the layout's own top view, which bind needs.
    // The explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_palm_vein_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPalmVeinCreateBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the error path can name whichever ID failed without
    // keeping a separate record.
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

      id = R.id.rl_admin_palm_vein;
      LinearLayout rlAdminPalmVein = ViewBindings.findChildViewById(rootView, id);
      if (rlAdminPalmVein == null) {
        break missingId;
      }

      id = R.id.rl_user_palm_vein;
      LinearLayout rlUserPalmVein = ViewBindings.findChildViewById(rootView, id);
      if (rlUserPalmVein == null) {
        break missingId;
      }

      // toolbar is checked last, so a layout missing both icon_key and toolbar reports only
      // icon_key.
      id = R.id.toolbar;
      QMUITopBarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a ConstraintLayout, after all
      // five children were found.
      return new FragmentPalmVeinCreateBinding((ConstraintLayout) rootView, iconKey, iconTemporary,
          rlAdminPalmVein, rlUserPalmVein, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
