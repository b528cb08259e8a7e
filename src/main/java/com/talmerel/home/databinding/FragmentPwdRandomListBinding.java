/*
 * Binds fragment_pwd_random_list, whose root is itself a RecyclerView and which has no child views
 * to look up. bind therefore does no id search: it only rejects a null view and casts the view it
 * is given to RecyclerView.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talmerel.home.R;

public final class FragmentPwdRandomListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private FragmentPwdRandomListBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPwdRandomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPwdRandomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pwd_random_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPwdRandomListBinding bind(@NonNull View rootView) {
    // Without this check a null view would pass the cast, because casting null succeeds, and the
    // binding would hold a null root; instead it throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root that is not a RecyclerView throws ClassCastException here.
    return new FragmentPwdRandomListBinding((RecyclerView) rootView);
  }
}
