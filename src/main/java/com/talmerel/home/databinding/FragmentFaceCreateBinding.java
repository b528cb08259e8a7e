/*
 * Binds the face-create layout: two icons, two LinearLayout rows and a top bar under a
 * ConstraintLayout root. inflate builds the tree and calls bind, which requires all five children
 * by id before constructing the binding and otherwise throws a NullPointerException naming the
 * first one missing.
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

/**
 * Instances exist only through bind, since the constructor is private; the fields are final and
 * set once.
 */
public final class FragmentFaceCreateBinding implements ViewBinding {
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

  private FragmentFaceCreateBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentFaceCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaceCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so it returns the root itself, which bind
    // needs. The optional attach happens via addView afterwards.
    View root = inflater.inflate(R.layout.fragment_face_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaceCreateBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups run icon_key, icon_temporary, rl_admin_card, rl_user_card, toolbar. A break skips
    // the return and reaches the throw below with id still holding the failing lookup.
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

      // Reached only when all five lookups returned non-null views; the root cast requires a
      // ConstraintLayout.
      return new FragmentFaceCreateBinding((ConstraintLayout) rootView, iconKey, iconTemporary,
          rlAdminCard, rlUserCard, toolbar);
    }
    // The label and this local can share the name missingId because Java keeps labels and
    // variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
