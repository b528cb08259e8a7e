/*
 * Wraps layout fragment_camera_product_select, whose root is itself a RecyclerView, so the holder
 * keeps just that root and bind performs no child lookups.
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

public final class FragmentCameraProductSelectBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private FragmentCameraProductSelectBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraProductSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraProductSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left to the next lines so that the RecyclerView, not parent, is what bind
    // receives.
    View root = inflater.inflate(R.layout.fragment_camera_product_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraProductSelectBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is rejected here instead of being
    // stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a RecyclerView throws ClassCastException at this cast.
    return new FragmentCameraProductSelectBinding((RecyclerView) rootView);
  }
}
