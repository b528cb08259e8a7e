/*
 * Binds the view_open_lock layout, whose LinearLayout root holds a QMUIRadiusImageView2, a
 * ProgressBar, a text view and a WaveView. inflate builds the tree and passes the root to bind,
 * which finds each child by ID in a fixed order and throws on the first missing one. The result
 * only holds the found views for the caller to use.
 */
package com.talmerel.arch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.arch.R;
import com.talmerel.arch.view.custom.WaveView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ViewOpenLockBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; the field itself stays private.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 ivLogo;

  @NonNull
  public final ProgressBar pbScanning;

  @NonNull
  public final AppCompatTextView tvOpenTips;

  @NonNull
  public final WaveView waveView;

  private ViewOpenLockBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRadiusImageView2 ivLogo, @NonNull ProgressBar pbScanning,
      @NonNull AppCompatTextView tvOpenTips, @NonNull WaveView waveView) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.pbScanning = pbScanning;
    this.tvOpenTips = tvOpenTips;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOpenLockBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given LayoutParams built from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOpenLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; it is done by addView below, which requires
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_open_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOpenLockBinding bind(@NonNull View rootView) {
    int id;
    // Searches iv_logo, pb_scanning, tv_open_tips, then wave_view; a break keeps the current ID in
    // id, so the error names the first absent view and later ones go unsearched.
    missingId: {
      id = R.id.iv_logo;
      QMUIRadiusImageView2 ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.pb_scanning;
      ProgressBar pbScanning = ViewBindings.findChildViewById(rootView, id);
      if (pbScanning == null) {
        break missingId;
      }

      id = R.id.tv_open_tips;
      AppCompatTextView tvOpenTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTips == null) {
        break missingId;
      }

      id = R.id.wave_view;
      WaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // Assumes a LinearLayout root; any other root type throws ClassCastException.
      return new ViewOpenLockBinding((LinearLayout) rootView, ivLogo, pbScanning, tvOpenTips,
          waveView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
