/*
 * Binds the fragment_camera_select layout, whose root is itself a RecyclerView with no child views
 * bound. inflate produces that root, and bind simply checks and casts it.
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

public final class FragmentCameraSelectBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private FragmentCameraSelectBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_camera_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraSelectBinding bind(@NonNull View rootView) {
    // With no child lookups there is no id to report, so a null root is rejected by name before
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView fails here with ClassCastException, since no other check
    // precedes the cast.
    return new FragmentCameraSelectBinding((RecyclerView) rootView);
  }
}
