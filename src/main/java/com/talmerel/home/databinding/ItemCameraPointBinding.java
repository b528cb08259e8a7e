/*
 * Keeps an item_camera_point row's root with iv_point, tv_delete and tv_point_name ready for use.
 * inflate creates the view tree and passes its root to bind; bind searches the root's children for
 * the three ids, stopping at the first one not found and throwing with its name, and otherwise
 * wraps them in a new binding.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;

/**
 * Binds the item_camera_point layout, whose root must be a LinearLayout holding iv_point,
 * tv_delete, tv_point_name.
 */
public final class ItemCameraPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivPoint;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvPointName;

  private ItemCameraPointBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivPoint,
      @NonNull AppCompatTextView tvDelete, @NonNull AppCompatTextView tvPointName) {
    this.rootView = rootView;
    this.ivPoint = ivPoint;
    this.tvDelete = tvDelete;
    this.tvPointName = tvPointName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCameraPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the row unattached and uses parent only for layout params;
    // attachToParent true adds it below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_camera_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraPointBinding bind(@NonNull View rootView) {
    int id;
    // id always names the lookup just tried: a layout missing tv_delete breaks out with id on
    // tv_delete, and tv_point_name is not searched.
    missingId: {
      id = R.id.iv_point;
      AppCompatImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_point_name;
      AppCompatTextView tvPointName = ViewBindings.findChildViewById(rootView, id);
      if (tvPointName == null) {
        break missingId;
      }

      return new ItemCameraPointBinding((LinearLayout) rootView, ivPoint, tvDelete, tvPointName);
    }
    // The message carries the resource name of the failing id rather than its raw integer, so the
    // missing view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
