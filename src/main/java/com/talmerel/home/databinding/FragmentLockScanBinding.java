/*
 * Binds the fragment_lock_scan layout, rooted in a ConstraintLayout, to six typed child
 * references: an empty-state view, a progress indicator, a list, a toolbar and two text views.
 * inflate builds the tree and hands it to bind, which checks each id in turn, throws naming the
 * first one absent, and otherwise builds the binding through the private constructor.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.transfer.TransferView;

public final class FragmentLockScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TransferView emptyView;

  /**
   * Named like an image but typed and looked up as ProgressBar; the layout element for
   * iv_scan_equipment must be a ProgressBar or subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ProgressBar ivScanEquipment;

  @NonNull
  public final RecyclerView scanRv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvScan;

  @NonNull
  public final AppCompatTextView tvScanTips;

  private FragmentLockScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull TransferView emptyView, @NonNull ProgressBar ivScanEquipment,
      @NonNull RecyclerView scanRv, @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvScan,
      @NonNull AppCompatTextView tvScanTips) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivScanEquipment = ivScanEquipment;
    this.scanRv = scanRv;
    this.toolbar = toolbar;
    this.tvScan = tvScan;
    this.tvScanTips = tvScanTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens by hand below, so with
    // attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_lock_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockScanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in alphabetical order, so if empty_view and tv_scan are both absent, the
      // message names empty_view.
      id = R.id.empty_view;
      TransferView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_scan_equipment;
      ProgressBar ivScanEquipment = ViewBindings.findChildViewById(rootView, id);
      if (ivScanEquipment == null) {
        break missingId;
      }

      id = R.id.scan_rv;
      RecyclerView scanRv = ViewBindings.findChildViewById(rootView, id);
      if (scanRv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      AppCompatTextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.tv_scan_tips;
      AppCompatTextView tvScanTips = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTips == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type throws ClassCastException after all
      // six lookups pass.
      return new FragmentLockScanBinding((ConstraintLayout) rootView, emptyView, ivScanEquipment,
          scanRv, toolbar, tvScan, tvScanTips);
    }
    // getResourceName gives the "package:id/entry" form used in the exception text, for example
    // one ending in ":id/scan_rv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
