/*
 * Binds the fragment_record layout by resolving three required child views under its
 * ConstraintLayout root. inflate loads the layout, optionally attaches it, and passes the root to
 * bind. bind either returns an instance whose fields are all non-null or throws naming the first
 * missing ID.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.talmerel.home.R;
import com.talmerel.home.view.EasyIndicator;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class FragmentRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EasyIndicator recordIndicator;

  @NonNull
  public final QMUITopBarLayout toolbar;

  /**
   * The declared type must match the view class at view_pager in the layout, or the typed lookup
   * in bind throws ClassCastException.
   */
  @NonNull
  public final ViewPager viewPager;

  private FragmentRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull EasyIndicator recordIndicator, @NonNull QMUITopBarLayout toolbar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.recordIndicator = recordIndicator;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects. A non-null
    // parent is required only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run record_indicator, toolbar, view_pager. id keeps the one being tried, so a break
    // reports exactly that ID.
    missingId: {
      id = R.id.record_indicator;
      EasyIndicator recordIndicator = ViewBindings.findChildViewById(rootView, id);
      if (recordIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      QMUITopBarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentRecordBinding((ConstraintLayout) rootView, recordIndicator, toolbar,
          viewPager);
    }
    // Example: a layout lacking view_pager passes the first two lookups, then throws with
    // view_pager's resource name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
