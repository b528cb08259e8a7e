package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talmerel.home.R;

public final class FragmentLockBindHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentLockBindHelpBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockBindHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockBindHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_lock_bind_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockBindHelpBinding bind(@NonNull View rootView) {
    // The explicit check gives a null argument a NullPointerException naming rootView, despite the
    // annotation, before the cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentLockBindHelpBinding((LinearLayout) rootView);
  }
}
