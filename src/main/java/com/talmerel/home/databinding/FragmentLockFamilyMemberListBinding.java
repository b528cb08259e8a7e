/*
 * Binds the fragment_lock_family_member_list layout, whose root is a plain RecyclerView with no
 * looked-up children. The binding exposes only that list, through getRoot.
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

public final class FragmentLockFamilyMemberListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private FragmentLockFamilyMemberListBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockFamilyMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockFamilyMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached afterwards only when asked. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_lock_family_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockFamilyMemberListBinding bind(@NonNull View rootView) {
    // This is the only validation: a null root raises a NullPointerException labelled rootView,
    // and a root that is not a RecyclerView fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentLockFamilyMemberListBinding((RecyclerView) rootView);
  }
}
