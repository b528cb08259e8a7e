/*
 * Binds the fragment_lock_face_list layout, whose root is itself the SwipeRecyclerView. The
 * binding therefore holds no child fields, and getRoot returns the list directly.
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

public final class FragmentLockFaceListBinding implements ViewBinding {
  @NonNull
  private final SwipeRecyclerView rootView;

  private FragmentLockFaceListBinding(@NonNull SwipeRecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SwipeRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockFaceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockFaceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lock_face_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockFaceListBinding bind(@NonNull View rootView) {
    // With no children to look up, there is no missing-id path. This explicit check is the only
    // guard, turning a null root into a NullPointerException labelled rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    return new FragmentLockFaceListBinding((SwipeRecyclerView) rootView);
  }
}
