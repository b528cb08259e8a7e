/*
 * Wraps the inflated shop-tab layout, whose root must be a ConstraintLayout, and exposes only that
 * root; it looks up no child views, so binding cannot fail on a missing id. Both inflate overloads
 * end in bind, which does the null check and the cast.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talmerel.home.R;

/**
 * 商城
 */
public final class FragmentTabShopBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

private FragmentTabShopBinding(@NonNull ConstraintLayout rootView) {
  this.rootView = rootView;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentTabShopBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentTabShopBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent is passed with false, so it only supplies layout parameters and the attach is done
  // below; a true flag with a null parent throws NullPointerException from addView.
  View root = inflater.inflate(R.layout.fragment_tab_shop, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentTabShopBinding bind(@NonNull View rootView) {
  if (rootView == null) {
    throw new NullPointerException("rootView");
  }

  // A root of any other view type fails here with ClassCastException.
  return new FragmentTabShopBinding((ConstraintLayout) rootView);
}
}
