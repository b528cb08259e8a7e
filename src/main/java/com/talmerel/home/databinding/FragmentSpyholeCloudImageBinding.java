/*
 * Binds R.layout.fragment_spyhole_cloud_image, a ConstraintLayout root containing a TransferView,
 * a SmartRefreshLayout, a QMUIStickySectionLayout and a toolbar, and exposes all four as final
 * fields. Either inflate overload produces the view tree and passes it to bind, which checks each
 * id in order and throws a NullPointerException naming the first one it cannot find.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentSpyholeCloudImageBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TransferView emptyLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final QMUIStickySectionLayout sectionLayout;

  @NonNull
  public final Toolbar toolbar;

  private FragmentSpyholeCloudImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TransferView emptyLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull QMUIStickySectionLayout sectionLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.refreshLayout = refreshLayout;
    this.sectionLayout = sectionLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpyholeCloudImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpyholeCloudImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root is what reaches bind; attachment, if requested,
    // follows with a non-null parent required.
    View root = inflater.inflate(R.layout.fragment_spyhole_cloud_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpyholeCloudImageBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Four lookups in this order; if refresh_layout is absent, id is R.id.refresh_layout when the
    // block is left and section_layout and toolbar are never searched.
    missingId: {
      id = R.id.empty_layout;
      TransferView emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.section_layout;
      QMUIStickySectionLayout sectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all four views exist; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentSpyholeCloudImageBinding((ConstraintLayout) rootView, emptyLayout,
          refreshLayout, sectionLayout, toolbar);
    }
    // Converts the id from the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
