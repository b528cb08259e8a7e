/*
 * Connects the item_tab_home_doorcontact layout to code through three final view fields plus its
 * ConstraintLayout root. inflate creates the views and always finishes through bind. bind fetches
 * the product image, the status image and the name text by id in that order and fails fast on the
 * first one it cannot find. Callers then read the public fields directly; getRoot gives back the
 * same root view that bind received.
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

public final class ItemTabHomeDoorcontactBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView ivProductImg;

  public final AppCompatImageView ivStatus;

  public final AppCompatTextView tvName;

  private ItemTabHomeDoorcontactBinding(ConstraintLayout rootView,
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

  public static ItemTabHomeDoorcontactBinding inflate(LayoutInflater inflater) {
    // Convenience form with a null parent and no attachment, which suits callers that add the view
    // to a container themselves.
    return inflate(inflater, null, false);
  }

  public static ItemTabHomeDoorcontactBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is never attached during inflation itself. It is added to parent afterwards only
    // when attachToParent is true, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tab_home_doorcontact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTabHomeDoorcontactBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Because id is reassigned just before each search, whichever lookup returns null first
      // decides the resource name that getResourceName reports after the labelled block.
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

      // All three children were found, so the root is cast to ConstraintLayout; a layout with a
      // different root type would throw ClassCastException.
      return new ItemTabHomeDoorcontactBinding((ConstraintLayout) rootView, ivProductImg, ivStatus,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
