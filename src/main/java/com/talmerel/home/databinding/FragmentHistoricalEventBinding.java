/*
 * Holds typed references to the historical event screen's LinearLayout root and five identified
 * children, among them a RecyclerView and a SmartRefreshLayout. The inflate overloads build the
 * tree from its layout resource and pass it to bind. bind resolves each child by id in declaration
 * order and throws on the first one absent, naming its id.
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

public final class FragmentHistoricalEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to the view with id empty; like every public field here, it is non-null once bind
   * returns.
   */
  @NonNull
  public final TransferView empty;

  @NonNull
  public final LinearLayout llEventTime;

  @NonNull
  public final LinearLayout llEventType;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvHistoricalEvent;

  /**
   * Private, so only bind creates instances, after it has confirmed that all five children exist.
   */
  private FragmentHistoricalEventBinding(@NonNull LinearLayout rootView,
      @NonNull TransferView empty, @NonNull LinearLayout llEventTime,
      @NonNull LinearLayout llEventType, @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView rvHistoricalEvent) {
    this.rootView = rootView;
    this.empty = empty;
    this.llEventTime = llEventTime;
    this.llEventType = llEventType;
    this.refresh = refresh;
    this.rvHistoricalEvent = rvHistoricalEvent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoricalEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoricalEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the returned view is the layout root. A given parent only supplies
    // layout params, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_historical_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoricalEventBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // If refresh is missing, for instance, id is R.id.refresh at the break, rv_historical_event is
    // never looked up, and the message names refresh.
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

      // The cast requires the bound view to be a LinearLayout; any other root throws
      // ClassCastException here.
      return new FragmentHistoricalEventBinding((LinearLayout) rootView, empty, llEventTime,
          llEventType, refresh, rvHistoricalEvent);
    }
    // The numeric id is turned into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
