/*
 * Ties the fragment_mkey layout to typed fields. inflate builds the view tree and hands its root
 * to bind, which looks up eight child views by id and stores them, with the root, in one instance.
 * The public fields are final and set once in the constructor. If any child is absent, bind throws
 * a NullPointerException naming that id, so a returned binding has every field non-null.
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

public final class FragmentMkeyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout btnEmergencyUnlocking;

  @NonNull
  public final EmptyView emptyLayout;

  @NonNull
  public final EmptyView emptyMainLayout;

  @NonNull
  public final AppCompatImageView ivMkeyAdd;

  @NonNull
  public final RelativeLayout rlMyKey;

  @NonNull
  public final QMUIStickySectionLayout slMkey;

  @NonNull
  public final QMUITopBarLayout toolbar;

  @NonNull
  public final AppCompatTextView tvKeyName;

  /**
   * Private, so instances come only from bind, which has already null-checked every view it passes
   * here.
   */
  private FragmentMkeyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnEmergencyUnlocking, @NonNull EmptyView emptyLayout,
      @NonNull EmptyView emptyMainLayout, @NonNull AppCompatImageView ivMkeyAdd,
      @NonNull RelativeLayout rlMyKey, @NonNull QMUIStickySectionLayout slMkey,
      @NonNull QMUITopBarLayout toolbar, @NonNull AppCompatTextView tvKeyName) {
    this.rootView = rootView;
    this.btnEmergencyUnlocking = btnEmergencyUnlocking;
    this.emptyLayout = emptyLayout;
    this.emptyMainLayout = emptyMainLayout;
    this.ivMkeyAdd = ivMkeyAdd;
    this.rlMyKey = rlMyKey;
    this.slMkey = slMkey;
    this.toolbar = toolbar;
    this.tvKeyName = tvKeyName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMkeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMkeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params that
    // match the parent's type, while attaching is left to the step below.
    View root = inflater.inflate(R.layout.fragment_mkey, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; with a null parent this line throws a
      // NullPointerException before bind is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMkeyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before it searches, and the checks run in field order, so if
    // empty_layout and toolbar were both absent the message would name empty_layout.
    missingId: {
      id = R.id.btn_emergency_unlocking;
      RelativeLayout btnEmergencyUnlocking = ViewBindings.findChildViewById(rootView, id);
      if (btnEmergencyUnlocking == null) {
        break missingId;
      }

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

      id = R.id.iv_mkey_add;
      AppCompatImageView ivMkeyAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivMkeyAdd == null) {
        break missingId;
      }

      id = R.id.rl_my_key;
      RelativeLayout rlMyKey = ViewBindings.findChildViewById(rootView, id);
      if (rlMyKey == null) {
        break missingId;
      }

      id = R.id.sl_mkey;
      QMUIStickySectionLayout slMkey = ViewBindings.findChildViewById(rootView, id);
      if (slMkey == null) {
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

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, for
      // example when bind is called on a view inflated from another layout.
      return new FragmentMkeyBinding((ConstraintLayout) rootView, btnEmergencyUnlocking, emptyLayout,
          emptyMainLayout, ivMkeyAdd, rlMyKey, slMkey, toolbar, tvKeyName);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
