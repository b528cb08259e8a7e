/*
 * Binds the layout R.layout.fragment_cabient_lock_scan to typed fields for its root and five
 * required children. Either inflate overload parses the layout and passes the new tree to bind.
 * bind looks up each child by id and builds the holder only when all are found; otherwise it
 * throws naming the first missing id, so no caller gets a partly filled binding.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.button.CommonButton;

public final class FragmentCabientLockScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btnStartScan;

  @NonNull
  public final CommonButton btnStopScan;

  @NonNull
  public final AppCompatImageView ivScan;

  @NonNull
  public final ProgressBar pbScan;

  @NonNull
  public final AppCompatTextView tvScanTips;

  private FragmentCabientLockScanBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButton btnStartScan, @NonNull CommonButton btnStopScan,
      @NonNull AppCompatImageView ivScan, @NonNull ProgressBar pbScan,
      @NonNull AppCompatTextView tvScanTips) {
    this.rootView = rootView;
    this.btnStartScan = btnStartScan;
    this.btnStopScan = btnStopScan;
    this.ivScan = ivScan;
    this.pbScan = pbScan;
    this.tvScanTips = tvScanTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCabientLockScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCabientLockScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflating with true returns the parent
    // rather than the layout root, and bind must receive the root; parent is still passed so the
    // root's layout params are built for it.
    View root = inflater.inflate(R.layout.fragment_cabient_lock_scan, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCabientLockScanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Example: if btn_start_scan is found but btn_stop_scan is not, id holds R.id.btn_stop_scan
    // when the break runs, and the later lookups are skipped.
    missingId: {
      id = R.id.btn_start_scan;
      CommonButton btnStartScan = ViewBindings.findChildViewById(rootView, id);
      if (btnStartScan == null) {
        break missingId;
      }

      id = R.id.btn_stop_scan;
      CommonButton btnStopScan = ViewBindings.findChildViewById(rootView, id);
      if (btnStopScan == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      AppCompatImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.pb_scan;
      ProgressBar pbScan = ViewBindings.findChildViewById(rootView, id);
      if (pbScan == null) {
        break missingId;
      }

      id = R.id.tv_scan_tips;
      AppCompatTextView tvScanTips = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTips == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentCabientLockScanBinding((LinearLayout) rootView, btnStartScan, btnStopScan,
          ivScan, pbScan, tvScanTips);
    }
    // Converts the numeric id to its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
