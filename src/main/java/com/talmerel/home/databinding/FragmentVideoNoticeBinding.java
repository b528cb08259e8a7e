/*
 * Binds the fragment_video_notice layout: a ConstraintLayout root holding a TransferView, four
 * CommonFormView rows and a Toolbar. inflate creates the view tree and forwards its root to bind,
 * which finds the six views in a fixed order and fails on the first missing one. The resulting
 * object gives callers non-null, typed fields and the root through getRoot.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.talmerel.arch.view.custom.CommonFormView;
import com.dalbezo.arch.ui.transfer.TransferView;

public final class FragmentVideoNoticeBinding implements ViewBinding {
  /**
   * Returned by getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public view fields are final and set once in the constructor after bind has checked them
   * for null.
   */
  @NonNull
  public final TransferView emptyLayout;

  @NonNull
  public final CommonFormView formDemolitionsMonitoring;

  @NonNull
  public final CommonFormView formIsPush;

  @NonNull
  public final CommonFormView formMessageInterval;

  @NonNull
  public final CommonFormView formRadarMonitoring;

  @NonNull
  public final Toolbar toolbar;

  private FragmentVideoNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TransferView emptyLayout, @NonNull CommonFormView formDemolitionsMonitoring,
      @NonNull CommonFormView formIsPush, @NonNull CommonFormView formMessageInterval,
      @NonNull CommonFormView formRadarMonitoring, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.formDemolitionsMonitoring = formDemolitionsMonitoring;
    this.formIsPush = formIsPush;
    this.formMessageInterval = formMessageInterval;
    this.formRadarMonitoring = formRadarMonitoring;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from XML are not applied until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's ConstraintLayout root rather than parent, so bind
    // can cast it. Attaching, when requested, is done by the next lines, and those need parent to
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_video_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoNoticeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // Order is empty_layout, the four form rows, then toolbar. If only toolbar is missing, five
    // lookups succeed and the error names toolbar.
    missingId: {
      id = R.id.empty_layout;
      TransferView emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.form_demolitions_monitoring;
      CommonFormView formDemolitionsMonitoring = ViewBindings.findChildViewById(rootView, id);
      if (formDemolitionsMonitoring == null) {
        break missingId;
      }

      id = R.id.form_is_push;
      CommonFormView formIsPush = ViewBindings.findChildViewById(rootView, id);
      if (formIsPush == null) {
        break missingId;
      }

      id = R.id.form_message_interval;
      CommonFormView formMessageInterval = ViewBindings.findChildViewById(rootView, id);
      if (formMessageInterval == null) {
        break missingId;
      }

      id = R.id.form_radar_monitoring;
      CommonFormView formRadarMonitoring = ViewBindings.findChildViewById(rootView, id);
      if (formRadarMonitoring == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout. Any other root type throws ClassCastException
      // here.
      return new FragmentVideoNoticeBinding((ConstraintLayout) rootView, emptyLayout,
          formDemolitionsMonitoring, formIsPush, formMessageInterval, formRadarMonitoring, toolbar);
    }
    // Maps the recorded id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
