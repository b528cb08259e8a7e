/*
 * Binds the item_spyhole_cloud_image_show layout, a ConstraintLayout holding one PhotoView.
 * inflate creates the view and passes it to bind, which finds the PhotoView by id and builds the
 * binding only if it exists.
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

import com.talmerel.home.R;
import com.talmerel.home.view.browseimg.PhotoView;

public final class ItemSpyholeCloudImageShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhotoView ivPic;

  private ItemSpyholeCloudImageShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoView ivPic) {
    this.rootView = rootView;
    this.ivPic = ivPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpyholeCloudImageShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpyholeCloudImageShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; if attachToParent is true, parent must be non-null because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.item_spyhole_cloud_image_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpyholeCloudImageShowBinding bind(@NonNull View rootView) {
    int id = R.id.iv_pic;
    PhotoView ivPic = ViewBindings.findChildViewById(rootView, id);
    // A missing iv_pic ends binding at once with a NullPointerException naming its full resource
    // name.
    if (ivPic == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires a ConstraintLayout root, otherwise ClassCastException is thrown before the
    // binding exists.
    return new ItemSpyholeCloudImageShowBinding((ConstraintLayout) rootView, ivPic);
  }
}
