/*
 * Inflates or wraps the dialog_lock_scan_result layout and holds its stop-scan CommonButton and
 * result RecyclerView. The inflate overloads only create the view tree and hand it to bind, which
 * resolves both children by id before constructing the immutable holder, so callers reach the
 * views through its fields rather than repeated lookups.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.button.CommonButton;

public final class DialogLockScanResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btnStopScan;

  @NonNull
  public final RecyclerView rvLockScanResult;

  private DialogLockScanResultBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButton btnStopScan, @NonNull RecyclerView rvLockScanResult) {
    this.rootView = rootView;
    this.btnStopScan = btnStopScan;
    this.rvLockScanResult = rvLockScanResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLockScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLockScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_lock_scan_result, parent, false);
    if (attachToParent) {
      // Added after inflation rather than by the inflater, so bind always receives the inflated
      // root instead of the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLockScanResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // btn_stop_scan is checked first, so it is the one reported if both views are missing.
      id = R.id.btn_stop_scan;
      CommonButton btnStopScan = ViewBindings.findChildViewById(rootView, id);
      if (btnStopScan == null) {
        break missingId;
      }

      id = R.id.rv_lock_scan_result;
      RecyclerView rvLockScanResult = ViewBindings.findChildViewById(rootView, id);
      if (rvLockScanResult == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogLockScanResultBinding((LinearLayout) rootView, btnStopScan, rvLockScanResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
