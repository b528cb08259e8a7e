/*
 * Wraps the fragment_lock_card_list layout, whose root is itself a SwipeRecyclerView with no named
 * children to look up. inflate builds the tree, and bind only checks the root for null and casts
 * it.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talmerel.home.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentLockCardListBinding implements ViewBinding {
  @NonNull
  private final SwipeRecyclerView rootView;

  private FragmentLockCardListBinding(@NonNull SwipeRecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SwipeRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the returned view is the layout root. It is added
    // to parent afterwards only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_lock_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockCardListBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass the cast and be stored, because there are no child lookups
    // to fail first. It is therefore rejected here, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a SwipeRecyclerView throws ClassCastException here.
    return new FragmentLockCardListBinding((SwipeRecyclerView) rootView);
  }
}
