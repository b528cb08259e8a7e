/*
 * Wraps the manual lock add detail layout, whose NestedScrollView root is the only view this
 * binding keeps. inflate creates the tree from the layout resource and passes it to bind, which
 * checks the root and then casts it.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.talmerel.home.R;

public final class FragmentLockAddManuallyDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private FragmentLockAddManuallyDetailBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockAddManuallyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockAddManuallyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_lock_add_manually_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockAddManuallyDetailBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is on rootView itself, so a null argument fails
    // here with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the view is a NestedScrollView.
    return new FragmentLockAddManuallyDetailBinding((NestedScrollView) rootView);
  }
}
