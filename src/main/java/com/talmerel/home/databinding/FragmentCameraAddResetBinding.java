/*
 * Binds layout fragment_camera_add_reset, whose NestedScrollView root contains a CommonButton, a
 * SmoothCheckBox, an AppCompatImageView and a QMUISpanTouchFixTextView. bind resolves them in the
 * order btn_next_step, cb_agreement, iv_camera, tv_agreement and stops at the first one not found;
 * the constructor runs only when all four exist, and the public fields expose them afterwards.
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
import com.dalbezo.arch.ui.button.SmoothCheckBox;
import com.talmerel.home.R;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

public final class FragmentCameraAddResetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CommonButton btnNextStep;

  @NonNull
  public final SmoothCheckBox cbAgreement;

  @NonNull
  public final AppCompatImageView ivCamera;

  @NonNull
  public final QMUISpanTouchFixTextView tvAgreement;

  private FragmentCameraAddResetBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonButton btnNextStep, @NonNull SmoothCheckBox cbAgreement,
      @NonNull AppCompatImageView ivCamera, @NonNull QMUISpanTouchFixTextView tvAgreement) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.cbAgreement = cbAgreement;
    this.ivCamera = ivCamera;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraAddResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraAddResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns this layout's own root; a given parent
    // only provides layout params, and the actual attach happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_camera_add_reset, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraAddResetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_next_step;
      CommonButton btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      // Lookup order decides the error: if cb_agreement and tv_agreement were both absent, the
      // block breaks here with id set to cb_agreement, and tv_agreement is never checked.
      id = R.id.cb_agreement;
      SmoothCheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      AppCompatImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      QMUISpanTouchFixTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      // The four arguments follow the constructor's parameter order; the root must be a
      // NestedScrollView for the cast to succeed.
      return new FragmentCameraAddResetBinding((NestedScrollView) rootView, btnNextStep, cbAgreement,
          ivCamera, tvAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
