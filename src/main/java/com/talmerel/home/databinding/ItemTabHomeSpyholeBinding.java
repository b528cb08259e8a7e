/*
 * Binds the item_tab_home_spyhole layout, whose root is a FrameLayout. The binding holds a product
 * image, a RadiusImageView screenshot, a voice image and a name text. inflate creates the
 * hierarchy and defers to bind. bind looks up the four children in a fixed order and builds the
 * binding only when all of them exist. It differs from the sibling item bindings in its root type
 * and in the extra screenshot and voice views, which must also be present or binding fails with a
 * NullPointerException naming the first absent one.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.image.RadiusImageView;

public final class ItemTabHomeSpyholeBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final AppCompatImageView ivProductImg;

  /**
   * Typed as RadiusImageView rather than an AppCompat image view, so the layout must declare
   * iv_screenshot with that class for the lookup result to fit this field.
   */
  public final RadiusImageView ivScreenshot;

  public final AppCompatImageView ivVoice;

  public final AppCompatTextView tvName;

  private ItemTabHomeSpyholeBinding(FrameLayout rootView, AppCompatImageView ivProductImg,
      RadiusImageView ivScreenshot, AppCompatImageView ivVoice, AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivProductImg = ivProductImg;
    this.ivScreenshot = ivScreenshot;
    this.ivVoice = ivVoice;
    this.tvName = tvName;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemTabHomeSpyholeBinding inflate(LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  public static ItemTabHomeSpyholeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true. A null
    // parent combined with true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_tab_home_spyhole, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTabHomeSpyholeBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // There are four sequential lookups, and id tracks whichever is in progress. If the
      // screenshot and product image are found but iv_voice is not, the block exits with id equal
      // to R.id.iv_voice, and that name goes into the exception message.
      id = R.id.iv_product_img;
      AppCompatImageView ivProductImg = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImg == null) {
        break missingId;
      }

      id = R.id.iv_screenshot;
      RadiusImageView ivScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenshot == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      AppCompatImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with any other root type throws
      // ClassCastException here.
      return new ItemTabHomeSpyholeBinding((FrameLayout) rootView, ivProductImg, ivScreenshot,
          ivVoice, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
