/*
 * Binds the fragment_camera_add layout, a NestedScrollView root with a next button and a product
 * image. Either inflate path ends in bind, which checks both ids in turn and throws if either is
 * absent.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.button.CommonButton;

public final class FragmentCameraAddBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CommonButton btnNext;

  @NonNull
  public final AppCompatImageView ivProduct;

  private FragmentCameraAddBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonButton btnNext, @NonNull AppCompatImageView ivProduct) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivProduct = ivProduct;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives an unattached root with no container layout params, and the caller adds it to a parent
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails at addView, so callers that attach must
    // supply the container.
    View root = inflater.inflate(R.layout.fragment_camera_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraAddBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btn_next;
      CommonButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // Reached only after btn_next was found, so if both views are missing, the error names
      // btn_next.
      id = R.id.iv_product;
      AppCompatImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      // The root must be a NestedScrollView for this cast, and the two child views are stored as
      // found.
      return new FragmentCameraAddBinding((NestedScrollView) rootView, btnNext, ivProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
