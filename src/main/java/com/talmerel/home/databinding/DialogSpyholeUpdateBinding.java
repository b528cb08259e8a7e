/*
 * Binds the dialog_spyhole_update layout to one holder with final fields. The layout is a
 * FrameLayout root holding a cancel button, a CircleProgressView, an image, a LinearLayout
 * percentage container and two text views. inflate builds the tree and passes it to bind. bind
 * resolves the six children by id in declaration order and builds the holder only when every one
 * is present; the first absent id ends the search and is reported through a NullPointerException.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.talmerel.home.view.CircleProgressView;
import com.dalbezo.arch.ui.button.CommonButton;

public final class DialogSpyholeUpdateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommonButton btnCancel;

  @NonNull
  public final CircleProgressView circleProgress;

  @NonNull
  public final AppCompatImageView ivLockWanchen;

  /**
   * llPercentage is a container in its own right. tvPercentage is found by searching from the
   * root, not from this layout, so the lookup does not depend on how the two are nested.
   */
  @NonNull
  public final LinearLayout llPercentage;

  @NonNull
  public final AppCompatTextView tvDeviceActive;

  @NonNull
  public final AppCompatTextView tvPercentage;

  private DialogSpyholeUpdateBinding(@NonNull FrameLayout rootView,
      @NonNull CommonButton btnCancel, @NonNull CircleProgressView circleProgress,
      @NonNull AppCompatImageView ivLockWanchen, @NonNull LinearLayout llPercentage,
      @NonNull AppCompatTextView tvDeviceActive, @NonNull AppCompatTextView tvPercentage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.circleProgress = circleProgress;
    this.ivLockWanchen = ivLockWanchen;
    this.llPercentage = llPercentage;
    this.tvDeviceActive = tvDeviceActive;
    this.tvPercentage = tvPercentage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpyholeUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated standalone and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpyholeUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_spyhole_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpyholeUpdateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    // Six lookups run in a row. If circle_progress is missing, btn_cancel has already been found
    // but is discarded, and the message names circle_progress.
    missingId: {
      id = R.id.btn_cancel;
      CommonButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.circle_progress;
      CircleProgressView circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.iv_lock_wanchen;
      AppCompatImageView ivLockWanchen = ViewBindings.findChildViewById(rootView, id);
      if (ivLockWanchen == null) {
        break missingId;
      }

      id = R.id.ll_percentage;
      LinearLayout llPercentage = ViewBindings.findChildViewById(rootView, id);
      if (llPercentage == null) {
        break missingId;
      }

      id = R.id.tv_device_active;
      AppCompatTextView tvDeviceActive = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceActive == null) {
        break missingId;
      }

      id = R.id.tv_percentage;
      AppCompatTextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      // All six views are non-null here; the cast requires the root to be a FrameLayout.
      return new DialogSpyholeUpdateBinding((FrameLayout) rootView, btnCancel, circleProgress,
          ivLockWanchen, llPercentage, tvDeviceActive, tvPercentage);
    }
    // The name is resolved through the root view's Resources; getResourceName throws
    // Resources.NotFoundException if the id is unknown there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
