/*
 * Binds the dialog_alarm_record_select layout, a LinearLayout root whose children are a plain
 * indicator view and three included sub-layouts. bind finds each include by id and wraps it in its
 * own binding class. The result nests LayoutHistoricalEventTypeBinding,
 * LayoutAlarmRecordStatusBinding and ItemMessageExigencySelectTimeBinding inside this one. inflate
 * creates the tree and reaches these same steps through bind.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;

public final class DialogAlarmRecordSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * indicator is kept as a bare View, so bind checks only that it exists, not its type.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final LayoutHistoricalEventTypeBinding layoutEventType;

  @NonNull
  public final LayoutAlarmRecordStatusBinding layoutStatus;

  @NonNull
  public final ItemMessageExigencySelectTimeBinding layoutTime;

  private DialogAlarmRecordSelectBinding(@NonNull LinearLayout rootView, @NonNull View indicator,
      @NonNull LayoutHistoricalEventTypeBinding layoutEventType,
      @NonNull LayoutAlarmRecordStatusBinding layoutStatus,
      @NonNull ItemMessageExigencySelectTimeBinding layoutTime) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.layoutEventType = layoutEventType;
    this.layoutStatus = layoutStatus;
    this.layoutTime = layoutTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlarmRecordSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlarmRecordSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_alarm_record_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlarmRecordSelectBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.layout_event_type;
      // The include is first fetched as a plain View; only after it is confirmed non-null is it
      // handed to the nested binding's bind.
      View layoutEventType = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventType == null) {
        break missingId;
      }
      // The nested bind can throw its own missing-view exception naming an id inside the included
      // layout. It runs before layout_status is looked up, so a missing view in the event type
      // layout is reported even if later includes are also absent.
      LayoutHistoricalEventTypeBinding binding_layoutEventType = LayoutHistoricalEventTypeBinding.bind(layoutEventType);

      id = R.id.layout_status;
      View layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }
      LayoutAlarmRecordStatusBinding binding_layoutStatus = LayoutAlarmRecordStatusBinding.bind(layoutStatus);

      id = R.id.layout_time;
      View layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }
      ItemMessageExigencySelectTimeBinding binding_layoutTime = ItemMessageExigencySelectTimeBinding.bind(layoutTime);

      return new DialogAlarmRecordSelectBinding((LinearLayout) rootView, indicator,
          binding_layoutEventType, binding_layoutStatus, binding_layoutTime);
    }
    // id here is always one of this layout's four ids; views missing inside the includes are
    // reported by the nested bind calls instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
