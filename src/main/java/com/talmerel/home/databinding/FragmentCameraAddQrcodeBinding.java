/*
 * Binds layout fragment_camera_add_qrcode: a NestedScrollView root holding a CommonButton and an
 * AppCompatImageView. inflate builds the tree, bind looks up btn_next_step and then iv_qrcode
 * under the root, and the private constructor stores the results in final fields, so callers get
 * either a complete holder or an exception.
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

import com.dalbezo.arch.ui.button.CommonButton;
import com.talmerel.home.R;

public final class FragmentCameraAddQrcodeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CommonButton btnNextStep;

  @NonNull
  public final AppCompatImageView ivQrcode;

  private FragmentCameraAddQrcodeBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonButton btnNextStep, @NonNull AppCompatImageView ivQrcode) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.ivQrcode = ivQrcode;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraAddQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached and no container layout params
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraAddQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_camera_add_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraAddQrcodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_next_step;
      CommonButton btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      AppCompatImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      // Reached only after both lookups found a view; a root that is not a NestedScrollView fails
      // this cast.
      return new FragmentCameraAddQrcodeBinding((NestedScrollView) rootView, btnNextStep, ivQrcode);
    }
    // getResourceName gives the id in package:type/entry form, so a missing iv_qrcode produces a
    // message naming that entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
