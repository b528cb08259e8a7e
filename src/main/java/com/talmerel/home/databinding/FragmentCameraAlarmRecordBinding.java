/*
 * Binds the camera alarm record layout to five typed view references, under a LinearLayout root.
 * Either inflate method inflates the layout without attaching it and then passes the root to bind.
 * bind looks up each child id in a fixed order. It either builds the binding through the private
 * constructor or throws naming the first id it could not find. The fields are final, so a binding
 * stays tied to the one view tree it was built from.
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

public final class FragmentCameraAlarmRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TransferView under the id empty. It is required like every other field, so bind fails if the
   * layout leaves it out.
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
   * Reachable only from bind, which passes the views in the same order they were looked up.
   */
  private FragmentCameraAlarmRecordBinding(@NonNull LinearLayout rootView,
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
  public static FragmentCameraAlarmRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, producing a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraAlarmRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call, so the root is always returned detached and then
    // added only on request.
    View root = inflater.inflate(R.layout.fragment_camera_alarm_record, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraAlarmRecordBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the exception can name the missing one.
    int id;
    // The block ends normally only through a break. Code after it therefore runs only for a
    // missing view, with id naming the first one checked that was null.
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
      // The last lookup. Past this point all five views are known to be non-null.
      RecyclerView rvHistoricalEvent = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoricalEvent == null) {
        break missingId;
      }

      // Casts the root, so a root of any class other than LinearLayout throws ClassCastException
      // even after every lookup passed.
      return new FragmentCameraAlarmRecordBinding((LinearLayout) rootView, empty, llEventTime,
          llEventType, refresh, rvHistoricalEvent);
    }
    // getResourceName gives the readable package:type/entry name, for example ending in
    // id/rv_historical_event, instead of the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
