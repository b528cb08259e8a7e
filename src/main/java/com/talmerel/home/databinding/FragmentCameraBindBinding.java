/*
 * Binds the three views of the camera binding progress screen to fields, under a LinearLayout
 * root: a ZzHorizontalProgressBar, a product image and a progress text. inflate produces the root
 * and passes it to bind. bind finds each child by id and builds the binding only when all three
 * exist, otherwise throwing with the missing view's resource name.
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

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public final class FragmentCameraBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZzHorizontalProgressBar hpbProgress;

  @NonNull
  public final AppCompatImageView ivProduct;

  @NonNull
  public final AppCompatTextView tvProgress;

  /**
   * Private, so a binding with any null view cannot be created outside bind.
   */
  private FragmentCameraBindBinding(@NonNull LinearLayout rootView,
      @NonNull ZzHorizontalProgressBar hpbProgress, @NonNull AppCompatImageView ivProduct,
      @NonNull AppCompatTextView tvProgress) {
    this.rootView = rootView;
    this.hpbProgress = hpbProgress;
    this.ivProduct = ivProduct;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and lets the flag below decide, so bind always receives the root
    // view itself.
    View root = inflater.inflate(R.layout.fragment_camera_bind, parent, false);
    // This path requires a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBindBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the exception can name the missing one.
    int id;
    // Each lookup breaks out of the label on null, leaving id set so the code after the block can
    // name the first missing view.
    missingId: {
      id = R.id.hpb_progress;
      // The assignment casts the generic result to ZzHorizontalProgressBar, so a different view
      // class under hpb_progress throws ClassCastException.
      ZzHorizontalProgressBar hpbProgress = ViewBindings.findChildViewById(rootView, id);
      if (hpbProgress == null) {
        break missingId;
      }

      id = R.id.iv_product;
      AppCompatImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      AppCompatTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and any other root class throws ClassCastException here.
      return new FragmentCameraBindBinding((LinearLayout) rootView, hpbProgress, ivProduct,
          tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
