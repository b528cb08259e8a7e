/*
 * Gives typed access to six named children of the fragment_alarm_record layout, rooted at a
 * LinearLayout: a TransferView, three LinearLayout rows, a SmartRefreshLayout and a RecyclerView.
 * Both inflate overloads end in bind, which either finds all six or throws with the first missing
 * id.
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
import com.dalbezo.arch.ui.transfer.TransferView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentAlarmRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.empty, the first id bind checks.
   */
  @NonNull
  public final TransferView empty;

  @NonNull
  public final LinearLayout llEventTime;

  @NonNull
  public final LinearLayout llEventType;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Found by searching the whole subtree under the root, so it is located even if nested inside
   * refresh.
   */
  @NonNull
  public final RecyclerView rvHistoricalEvent;

  private FragmentAlarmRecordBinding(@NonNull LinearLayout rootView, @NonNull TransferView empty,
      @NonNull LinearLayout llEventTime, @NonNull LinearLayout llEventType,
      @NonNull LinearLayout llStatus, @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView rvHistoricalEvent) {
    this.rootView = rootView;
    this.empty = empty;
    this.llEventTime = llEventTime;
    this.llEventType = llEventType;
    this.llStatus = llStatus;
    this.refresh = refresh;
    this.rvHistoricalEvent = rvHistoricalEvent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlarmRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout parameters from a container; the three-argument form
    // is for callers that have one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlarmRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is this layout's root; with attachToParent true
    // the next step adds it and requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_alarm_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlarmRecordBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.empty;
      TransferView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.ll_event_time;
      LinearLayout llEventTime = ViewBindings.findChildViewById(rootView, id);
      if (llEventTime == null) {
        break missingId;
      }

      id = R.id.ll_event_type;
      LinearLayout llEventType = ViewBindings.findChildViewById(rootView, id);
      if (llEventType == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_historical_event;
      RecyclerView rvHistoricalEvent = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoricalEvent == null) {
        break missingId;
      }

      // The cast needs a LinearLayout at the top of the layout, else ClassCastException.
      return new FragmentAlarmRecordBinding((LinearLayout) rootView, empty, llEventTime, llEventType,
          llStatus, refresh, rvHistoricalEvent);
    }
    // If rv_historical_event is absent, five lookups pass, id keeps R.id.rv_historical_event, and
    // getResourceName turns it into its full package:id/rv_historical_event name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
