/*
 * Binds the charge usage layout: a tab layout and a ViewPager under a LinearLayout root. inflate
 * builds R.layout.fragment_charge_use and hands the root to bind, which requires both views and
 * otherwise throws with the first missing ID.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.DslTabLayout;
import com.talmerel.home.R;

public final class FragmentChargeUseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set only after bind has found R.id.tab_layout, so it is never null on a constructed binding.
   */
  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentChargeUseBinding(@NonNull LinearLayout rootView,
      @NonNull DslTabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChargeUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargeUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_charge_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChargeUseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tab_layout is checked first. If both views are absent, it is the one reported.
      id = R.id.tab_layout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a LinearLayout at the top of the layout. The arguments match the
      // constructor's order, tab layout first, then the pager.
      return new FragmentChargeUseBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    // Reached only when a lookup failed; id then holds either R.id.tab_layout or R.id.view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
