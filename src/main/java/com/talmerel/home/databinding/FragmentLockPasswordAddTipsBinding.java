/*
 * Binds the fragment_lock_password_add_tips layout, whose root is a NestedScrollView, to its
 * single start button. inflate builds the tree and calls bind, which throws if the button cannot
 * be found.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.button.CommonButton;

public final class FragmentLockPasswordAddTipsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CommonButton btnStartAdd;

  private FragmentLockPasswordAddTipsBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonButton btnStartAdd) {
    this.rootView = rootView;
    this.btnStartAdd = btnStartAdd;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockPasswordAddTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockPasswordAddTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lock_password_add_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockPasswordAddTipsBinding bind(@NonNull View rootView) {
    // There is only one view to check, so the lookup throws directly and does not need the
    // labelled block that the other bind methods use.
    int id = R.id.btn_start_add;
    CommonButton btnStartAdd = ViewBindings.findChildViewById(rootView, id);
    if (btnStartAdd == null) {
      // Resolves the id to its resource name for the exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires a NestedScrollView root; any other type throws ClassCastException.
    return new FragmentLockPasswordAddTipsBinding((NestedScrollView) rootView, btnStartAdd);
  }
}
