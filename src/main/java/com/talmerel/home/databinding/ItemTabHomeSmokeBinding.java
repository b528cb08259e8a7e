/*
 * Turns the item_tab_home_smoke layout into an object that exposes its ConstraintLayout root,
 * product image, status image and name text. inflate builds the views, optionally adds them to a
 * parent and hands the root to bind. bind performs three id lookups in a fixed sequence and
 * constructs the binding only if none of them returns null. Otherwise it reports the first missing
 * view through a NullPointerException.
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

public final class ItemTabHomeSmokeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView ivProductImg;

  public final AppCompatImageView ivStatus;

  public final AppCompatTextView tvName;

  private ItemTabHomeSmokeBinding(ConstraintLayout rootView, AppCompatImageView ivProductImg,
      AppCompatImageView ivStatus, AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivProductImg = ivProductImg;
    this.ivStatus = ivStatus;
    this.tvName = tvName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemTabHomeSmokeBinding inflate(LayoutInflater inflater) {
    // Inflates detached and without a parent for layout params.
    return inflate(inflater, null, false);
  }

  public static ItemTabHomeSmokeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Layout params come from parent when one is given, and the root is attached afterwards only
    // if requested. Requesting attachment with a null parent throws when addView runs.
    View root = inflater.inflate(R.layout.item_tab_home_smoke, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTabHomeSmokeBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order matters for error reporting. If both iv_status and tv_name are missing, only
      // iv_status appears in the message, because the block exits at the first null.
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

      // The root is cast to ConstraintLayout; this throws ClassCastException if the inflated
      // layout uses a different root type.
      return new ItemTabHomeSmokeBinding((ConstraintLayout) rootView, ivProductImg, ivStatus,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
