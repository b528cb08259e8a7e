/*
 * Gives typed access to the views of the fragment_palm_vein layout, so callers never look up IDs
 * themselves. Both inflate overloads load the layout and pass its root to bind. bind can also be
 * called directly on a view that is already inflated. It finds seven required child views by ID
 * and stores them, with the root, in an immutable instance. A missing child stops binding with an
 * exception that names its ID, so every public field of a returned instance is non-null.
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

public final class FragmentPalmVeinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyView emptyLayout;

  @NonNull
  public final EmptyView emptyMainLayout;

  @NonNull
  public final AppCompatImageView ivCardAdd;

  @NonNull
  public final RelativeLayout rlAddPwd;

  @NonNull
  public final QMUIStickySectionLayout stickyPalmVein;

  @NonNull
  public final QMUITopBarLayout toolbar;

  @NonNull
  public final AppCompatTextView tvMkeyName;

  private FragmentPalmVeinBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyView emptyLayout, @NonNull EmptyView emptyMainLayout,
      @NonNull AppCompatImageView ivCardAdd, @NonNull RelativeLayout rlAddPwd,
      @NonNull QMUIStickySectionLayout stickyPalmVein, @NonNull QMUITopBarLayout toolbar,
      @NonNull AppCompatTextView tvMkeyName) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.emptyMainLayout = emptyMainLayout;
    this.ivCardAdd = ivCardAdd;
    this.rlAddPwd = rlAddPwd;
    this.stickyPalmVein = stickyPalmVein;
    this.toolbar = toolbar;
    this.tvMkeyName = tvMkeyName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPalmVeinBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPalmVeinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent still supplies layout params and the
    // returned view is the layout's own root. Attaching happens on the next line instead. With
    // attachToRoot true, inflate would return the parent, and bind would search the wrong tree.
    // When attachToParent is true, parent must be non-null because it is dereferenced.
    View root = inflater.inflate(R.layout.fragment_palm_vein, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPalmVeinBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps out of this labeled block to the error path. id always holds the ID
    // of the lookup just tried, so after a break it names the first missing view.
    missingId: {
      id = R.id.empty_layout;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing matches.
      EmptyView emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_main_layout;
      EmptyView emptyMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyMainLayout == null) {
        break missingId;
      }

      id = R.id.iv_card_add;
      AppCompatImageView ivCardAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivCardAdd == null) {
        break missingId;
      }

      id = R.id.rl_addPwd;
      RelativeLayout rlAddPwd = ViewBindings.findChildViewById(rootView, id);
      if (rlAddPwd == null) {
        break missingId;
      }

      id = R.id.sticky_palm_vein;
      QMUIStickySectionLayout stickyPalmVein = ViewBindings.findChildViewById(rootView, id);
      if (stickyPalmVein == null) {
        break missingId;
      }

      id = R.id.toolbar;
      QMUITopBarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_mkey_name;
      AppCompatTextView tvMkeyName = ViewBindings.findChildViewById(rootView, id);
      if (tvMkeyName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type fails
      // here with a ClassCastException.
      return new FragmentPalmVeinBinding((ConstraintLayout) rootView, emptyLayout, emptyMainLayout,
          ivCardAdd, rlAddPwd, stickyPalmVein, toolbar, tvMkeyName);
    }
    // Example: if empty_layout is found but empty_main_layout is not, id is
    // R.id.empty_main_layout, and the message ends with that ID's full resource name in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
