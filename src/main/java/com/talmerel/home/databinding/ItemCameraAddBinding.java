/*
 * Binds the item_camera_add layout, whose root is a CardView, to one image view and two text
 * views. inflate builds the tree and passes its root to bind. bind finds each child by ID in a
 * fixed order. It either returns a holder with all three or throws, naming the first absent ID.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;

public final class ItemCameraAddBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivCamera;

  @NonNull
  public final AppCompatTextView tvCameraProductDesc;

  @NonNull
  public final AppCompatTextView tvCameraProductName;

  private ItemCameraAddBinding(@NonNull CardView rootView, @NonNull AppCompatImageView ivCamera,
      @NonNull AppCompatTextView tvCameraProductDesc,
      @NonNull AppCompatTextView tvCameraProductName) {
    this.rootView = rootView;
    this.ivCamera = ivCamera;
    this.tvCameraProductDesc = tvCameraProductDesc;
    this.tvCameraProductName = tvCameraProductName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCameraAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not resolved against a container; use
    // the three-argument form when a parent is at hand.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the inflated root, not the parent, and
    // that root is what bind needs.
    View root = inflater.inflate(R.layout.item_camera_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraAddBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each break leaves id set to the lookup that failed. For example, with tv_camera_product_desc
    // missing, iv_camera passes, id becomes R.id.tv_camera_product_desc and the name lookup runs
    // after the block.
    missingId: {
      id = R.id.iv_camera;
      AppCompatImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.tv_camera_product_desc;
      AppCompatTextView tvCameraProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraProductDesc == null) {
        break missingId;
      }

      id = R.id.tv_camera_product_name;
      AppCompatTextView tvCameraProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraProductName == null) {
        break missingId;
      }

      // The cast requires a CardView root; the fields are final, so the holder never changes after
      // this point.
      return new ItemCameraAddBinding((CardView) rootView, ivCamera, tvCameraProductDesc,
          tvCameraProductName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
