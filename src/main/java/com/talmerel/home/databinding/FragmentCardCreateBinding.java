/*
 * Binds layout fragment_card_create, a ConstraintLayout root with two AppCompatImageViews, two
 * LinearLayouts and a QMUITopBarLayout. bind walks the ids icon_key, icon_temporary,
 * rl_admin_card, rl_user_card and toolbar in that order and constructs the holder only after all
 * five are found, leaving callers with final, non-null references.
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

public final class FragmentCardCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconKey;

  @NonNull
  public final AppCompatImageView iconTemporary;

  @NonNull
  public final LinearLayout rlAdminCard;

  @NonNull
  public final LinearLayout rlUserCard;

  @NonNull
  public final QMUITopBarLayout toolbar;

  /**
   * iconKey and iconTemporary share a type, as do rlAdminCard and rlUserCard, so the compiler
   * cannot catch swapped arguments; keep this order in step with the call in bind.
   */
  private FragmentCardCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconKey, @NonNull AppCompatImageView iconTemporary,
      @NonNull LinearLayout rlAdminCard, @NonNull LinearLayout rlUserCard,
      @NonNull QMUITopBarLayout toolbar) {
    this.rootView = rootView;
    this.iconKey = iconKey;
    this.iconTemporary = iconTemporary;
    this.rlAdminCard = rlAdminCard;
    this.rlUserCard = rlUserCard;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the returned root is unattached and lacks parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root; parent only shapes layout params here.
    View root = inflater.inflate(R.layout.fragment_card_create, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which therefore requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardCreateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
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

      // If icon_key and icon_temporary exist but rl_admin_card does not, the break occurs here and
      // rl_user_card and toolbar are never looked up.
      id = R.id.rl_admin_card;
      LinearLayout rlAdminCard = ViewBindings.findChildViewById(rootView, id);
      if (rlAdminCard == null) {
        break missingId;
      }

      id = R.id.rl_user_card;
      LinearLayout rlUserCard = ViewBindings.findChildViewById(rootView, id);
      if (rlUserCard == null) {
        break missingId;
      }

      id = R.id.toolbar;
      QMUITopBarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; any other type throws
      // ClassCastException.
      return new FragmentCardCreateBinding((ConstraintLayout) rootView, iconKey, iconTemporary,
          rlAdminCard, rlUserCard, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
