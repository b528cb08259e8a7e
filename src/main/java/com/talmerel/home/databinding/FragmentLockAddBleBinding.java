/*
 * Binds the BLE lock add screen's NestedScrollView root to five identified children: start and
 * stop CommonButton views, an image, a ProgressBar and a text view. inflate creates the tree from
 * the layout resource, attaches it only when asked, and hands it to bind. bind looks each child up
 * by id and throws on the first one missing, naming its id.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.button.CommonButton;

public final class FragmentLockAddBleBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * All public fields are final and non-null once bind succeeds.
   */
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

  /**
   * Private, so every instance comes from bind after all five children have been found.
   */
  private FragmentLockAddBleBinding(@NonNull NestedScrollView rootView,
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
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockAddBleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockAddBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that inflate returns this layout's root; a given parent still supplies
    // layout params, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_lock_add_ble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockAddBleBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // If iv_scan is missing, for example, id holds R.id.iv_scan at the break, and pb_scan and
    // tv_scan_tips are not searched.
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
      // Declared as a plain ProgressBar, so a view of any ProgressBar subclass under this id is
      // accepted, and a view of another type throws ClassCastException.
      ProgressBar pbScan = ViewBindings.findChildViewById(rootView, id);
      if (pbScan == null) {
        break missingId;
      }

      id = R.id.tv_scan_tips;
      AppCompatTextView tvScanTips = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTips == null) {
        break missingId;
      }

      // The cast requires a NestedScrollView root; any other view throws ClassCastException.
      return new FragmentLockAddBleBinding((NestedScrollView) rootView, btnStartScan, btnStopScan,
          ivScan, pbScan, tvScanTips);
    }
    // The message carries the readable resource name of the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
