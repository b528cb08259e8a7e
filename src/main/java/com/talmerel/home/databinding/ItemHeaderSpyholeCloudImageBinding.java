/*
 * Binds the item_header_spyhole_cloud_image layout, whose root is itself a TextView with no
 * children to look up. bind therefore does no ID search, and the single public field tvDate is the
 * same view as the root.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.viewbinding.ViewBinding;

import com.talmerel.home.R;

public final class ItemHeaderSpyholeCloudImageBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same object as rootView, so text set here is the root's text.
   */
  @NonNull
  public final TextView tvDate;

  private ItemHeaderSpyholeCloudImageBinding(@NonNull TextView rootView,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderSpyholeCloudImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @UiThread
  @NonNull
  public static ItemHeaderSpyholeCloudImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.item_header_spyhole_cloud_image, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemHeaderSpyholeCloudImageBinding bind(@NonNull View rootView) {
    // Unlike the ID lookups in the other bindings, the only check here is for a null argument,
    // which throws a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the passed view is not a TextView.
    TextView tvDate = (TextView) rootView;

    return new ItemHeaderSpyholeCloudImageBinding((TextView) rootView, tvDate);
  }
}
