/*
 * Holds typed references to the views of the fragment_device_ota layout, so callers can reach them
 * without repeated lookups. Callers get an instance through inflate, which inflates that layout
 * and then delegates to bind, or through bind directly on a tree that is already inflated. bind
 * resolves eighteen child views by ID, one after another, and builds the binding only when every
 * one is found. Otherwise it throws, naming the first ID that failed. The root is cast to
 * NestedScrollView and handed out through getRoot.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.talmerel.home.view.CircleProgressView;
import com.dalbezo.arch.ui.button.CommonButton;

public final class FragmentDeviceOtaBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts whatever view it receives to NestedScrollView, so a layout
   * whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public view field is assigned once in the constructor. bind returns only after all
   * eighteen lookups succeed, so none of these fields is ever null on a built instance.
   */
  @NonNull
  public final CommonButton btnConfirm;

  @NonNull
  public final CircleProgressView circleProgress;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final LinearLayout llAppProgress;

  @NonNull
  public final LinearLayout llDoneProgress;

  @NonNull
  public final LinearLayout llDownloadProgress;

  @NonNull
  public final LinearLayout llLockProgress;

  @NonNull
  public final AppCompatTextView tvAppProgress;

  @NonNull
  public final AppCompatTextView tvCircleProgress;

  @NonNull
  public final AppCompatTextView tvDoneProgress;

  @NonNull
  public final AppCompatTextView tvDownloadProgress;

  @NonNull
  public final AppCompatTextView tvLockProgress;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvStatusTips;

  @NonNull
  public final View vAppProgress;

  @NonNull
  public final View vDoneProgress;

  @NonNull
  public final View vLockProgress;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found. The
   * constructor just stores the references without checking them.
   */
  private FragmentDeviceOtaBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonButton btnConfirm, @NonNull CircleProgressView circleProgress,
      @NonNull FrameLayout flProgress, @NonNull AppCompatImageView ivStatus,
      @NonNull LinearLayout llAppProgress, @NonNull LinearLayout llDoneProgress,
      @NonNull LinearLayout llDownloadProgress, @NonNull LinearLayout llLockProgress,
      @NonNull AppCompatTextView tvAppProgress, @NonNull AppCompatTextView tvCircleProgress,
      @NonNull AppCompatTextView tvDoneProgress, @NonNull AppCompatTextView tvDownloadProgress,
      @NonNull AppCompatTextView tvLockProgress, @NonNull AppCompatTextView tvStatus,
      @NonNull AppCompatTextView tvStatusTips, @NonNull View vAppProgress,
      @NonNull View vDoneProgress, @NonNull View vLockProgress) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.circleProgress = circleProgress;
    this.flProgress = flProgress;
    this.ivStatus = ivStatus;
    this.llAppProgress = llAppProgress;
    this.llDoneProgress = llDoneProgress;
    this.llDownloadProgress = llDownloadProgress;
    this.llLockProgress = llLockProgress;
    this.tvAppProgress = tvAppProgress;
    this.tvCircleProgress = tvCircleProgress;
    this.tvDoneProgress = tvDoneProgress;
    this.tvDownloadProgress = tvDownloadProgress;
    this.tvLockProgress = tvLockProgress;
    this.tvStatus = tvStatus;
    this.tvStatusTips = tvStatusTips;
    this.vAppProgress = vAppProgress;
    this.vDoneProgress = vDoneProgress;
    this.vLockProgress = vLockProgress;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout attributes yield no layout
   * params until the caller adds the view to a container.
   */
  @NonNull
  public static FragmentDeviceOtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceOtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root without adding
    // it. Attaching is done by hand below so that bind receives the layout's own root. With true,
    // the inflater would return parent instead.
    View root = inflater.inflate(R.layout.fragment_device_ota, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceOtaBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out of the block to report the missing ID.
    int id;
    // Lookups run in a fixed order and stop at the first miss. If ll_lock_progress, the eighth,
    // were absent, id would still hold R.id.ll_lock_progress when control leaves the block, and
    // the ten lookups after it would never run.
    missingId: {
      id = R.id.btn_confirm;
      // findChildViewById searches only the descendants of rootView, not rootView itself. The
      // result is cast to the local variable's type, so a view of an incompatible class under this
      // ID throws ClassCastException instead of taking the miss path.
      CommonButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.circle_progress;
      CircleProgressView circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.fl_progress;
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.iv_status;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_app_progress;
      LinearLayout llAppProgress = ViewBindings.findChildViewById(rootView, id);
      if (llAppProgress == null) {
        break missingId;
      }

      id = R.id.ll_done_progress;
      LinearLayout llDoneProgress = ViewBindings.findChildViewById(rootView, id);
      if (llDoneProgress == null) {
        break missingId;
      }

      id = R.id.ll_download_progress;
      LinearLayout llDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadProgress == null) {
        break missingId;
      }

      id = R.id.ll_lock_progress;
      LinearLayout llLockProgress = ViewBindings.findChildViewById(rootView, id);
      if (llLockProgress == null) {
        break missingId;
      }

      id = R.id.tv_app_progress;
      AppCompatTextView tvAppProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvAppProgress == null) {
        break missingId;
      }

      id = R.id.tv_circle_progress;
      AppCompatTextView tvCircleProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleProgress == null) {
        break missingId;
      }

      id = R.id.tv_done_progress;
      AppCompatTextView tvDoneProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneProgress == null) {
        break missingId;
      }

      id = R.id.tv_download_progress;
      AppCompatTextView tvDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadProgress == null) {
        break missingId;
      }

      id = R.id.tv_lock_progress;
      AppCompatTextView tvLockProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvLockProgress == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_tips;
      AppCompatTextView tvStatusTips = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTips == null) {
        break missingId;
      }

      id = R.id.v_app_progress;
      View vAppProgress = ViewBindings.findChildViewById(rootView, id);
      if (vAppProgress == null) {
        break missingId;
      }

      id = R.id.v_done_progress;
      View vDoneProgress = ViewBindings.findChildViewById(rootView, id);
      if (vDoneProgress == null) {
        break missingId;
      }

      id = R.id.v_lock_progress;
      View vLockProgress = ViewBindings.findChildViewById(rootView, id);
      if (vLockProgress == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned views. The cast here is the only check on
      // the root's type.
      return new FragmentDeviceOtaBinding((NestedScrollView) rootView, btnConfirm, circleProgress,
          flProgress, ivStatus, llAppProgress, llDoneProgress, llDownloadProgress, llLockProgress,
          tvAppProgress, tvCircleProgress, tvDoneProgress, tvDownloadProgress, tvLockProgress,
          tvStatus, tvStatusTips, vAppProgress, vDoneProgress, vLockProgress);
    }
    // Reached only through a break, so id is the first missing ID. getResourceName turns it into
    // the package:type/entry form used in the message, for example a name ending in id/tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any required view fails here, with the ID in the message, instead of
    // yielding a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
