/*
 * Binds R.layout.fragment_spyhole_cloud_image_show, a FrameLayout root holding a
 * SmartRefreshHorizontal, a toolbar and a PhotoRecycleView, and exposes them as final fields.
 * inflate builds the tree and calls bind, which returns a binding only when all three ids resolve
 * and otherwise throws a NullPointerException naming the first missing one.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.talmerel.home.view.PhotoRecycleView;
import com.scwang.smart.refresh.horizontal.SmartRefreshHorizontal;

public final class FragmentSpyholeCloudImageShowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshHorizontal refresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final PhotoRecycleView vpPager;

  private FragmentSpyholeCloudImageShowBinding(@NonNull FrameLayout rootView,
      @NonNull SmartRefreshHorizontal refresh, @NonNull Toolbar toolbar,
      @NonNull PhotoRecycleView vpPager) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.toolbar = toolbar;
    this.vpPager = vpPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpyholeCloudImageShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpyholeCloudImageShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is the layout itself; with attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_spyhole_cloud_image_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpyholeCloudImageShowBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Order is refresh, toolbar, vp_pager; for example, a missing toolbar leaves id as
    // R.id.toolbar and skips the vp_pager lookup.
    missingId: {
      id = R.id.refresh;
      SmartRefreshHorizontal refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vp_pager;
      PhotoRecycleView vpPager = ViewBindings.findChildViewById(rootView, id);
      if (vpPager == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new FragmentSpyholeCloudImageShowBinding((FrameLayout) rootView, refresh, toolbar,
          vpPager);
    }
    // Reached only after a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
