/*
 * Binds the item_tab_home_camera_small layout to typed fields. Either inflate method builds the
 * view tree and passes its root to bind. bind finds the product image, the status image and the
 * name text by id and stores them with the ConstraintLayout root. The constructor is private, so
 * instances come only from bind, and all fields stay fixed after that. If any required child is
 * absent, binding stops with a NullPointerException that names the missing view's resource.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;

public final class ItemTabHomeCameraSmallBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView ivProductImg;

  public final AppCompatImageView ivStatus;

  public final AppCompatTextView tvName;

  private ItemTabHomeCameraSmallBinding(ConstraintLayout rootView,
      AppCompatImageView ivProductImg, AppCompatImageView ivStatus, AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivProductImg = ivProductImg;
    this.ivStatus = ivStatus;
    this.tvName = tvName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemTabHomeCameraSmallBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  public static ItemTabHomeCameraSmallBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it, and false keeps the root
    // detached so the flag below alone decides attachment. With attachToParent true and a null
    // parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_tab_home_camera_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTabHomeCameraSmallBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, and the lookups run in a fixed order. For example, if the
      // product image is found but iv_status is not, id still holds R.id.iv_status when the block
      // exits, so the message names that view.
      id = R.id.iv_product_img;
      AppCompatImageView ivProductImg = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImg == null) {
        break missingId;
      }

      id = R.id.iv_status;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new ItemTabHomeCameraSmallBinding((ConstraintLayout) rootView, ivProductImg, ivStatus,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
