/*
 * Binds layout fragment_card_add, a ConstraintLayout root holding a CommonButton, a
 * CommonFormView, a QMUITopBarLayout and an AppCompatTextView. inflate feeds the new tree to bind,
 * which resolves the four ids one after another and builds the holder only if every lookup
 * succeeds; otherwise it throws, naming the first absent id.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbezo.arch.ui.button.CommonButton;
import com.talmerel.arch.view.custom.CommonFormView;
import com.talmerel.home.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class FragmentCardAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonButton btConfirm;

  @NonNull
  public final CommonFormView llCardName;

  @NonNull
  public final QMUITopBarLayout toolbar;

  @NonNull
  public final AppCompatTextView tvStep;

  private FragmentCardAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonButton btConfirm, @NonNull CommonFormView llCardName,
      @NonNull QMUITopBarLayout toolbar, @NonNull AppCompatTextView tvStep) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.llCardName = llCardName;
    this.toolbar = toolbar;
    this.tvStep = tvStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardAddBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflate: the caller is responsible for placing getRoot() in the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; the false flag makes inflate return this layout's
    // root rather than parent.
    View root = inflater.inflate(R.layout.fragment_card_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bt_confirm;
      CommonButton btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.ll_card_name;
      CommonFormView llCardName = ViewBindings.findChildViewById(rootView, id);
      if (llCardName == null) {
        break missingId;
      }

      // R.id.toolbar is an id shared with other layouts, but the lookup is confined to rootView's
      // subtree, so a toolbar elsewhere in the window cannot be picked up.
      id = R.id.toolbar;
      QMUITopBarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_step;
      AppCompatTextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      // Reached only with all four views non-null; the cast requires a ConstraintLayout root.
      return new FragmentCardAddBinding((ConstraintLayout) rootView, btConfirm, llCardName, toolbar,
          tvStep);
    }
    // id holds the lookup that failed, for example ll_card_name when the form view is absent, and
    // is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
