/*
 * Binds R.layout.fragment_cabine_lock_event_cloud, whose root is itself the container: bind casts
 * the root to FrameLayout and stores that one view as both rootView and fragmentContainer, with no
 * child lookups.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talmerel.home.R;

public final class FragmentCabineLockEventCloudBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, so children added here are added to the root.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  private FragmentCabineLockEventCloudBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCabineLockEventCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCabineLockEventCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind gets the FrameLayout root, never the parent.
    View root = inflater.inflate(R.layout.fragment_cabine_lock_event_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCabineLockEventCloudBinding bind(@NonNull View rootView) {
    // Explicit check because, with no id lookup below, nothing else would report a null root
    // before the casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout fragmentContainer = (FrameLayout) rootView;

    return new FragmentCabineLockEventCloudBinding((FrameLayout) rootView, fragmentContainer);
  }
}
