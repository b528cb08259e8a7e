/*
 * Binds the alarm event select dialog, whose LinearLayout root holds an indicator view and two
 * included sub-layouts, each wrapped in its own binding type. bind first finds each sub-layout's
 * root view by id, then hands it to that type's bind. One call therefore produces a tree of
 * bindings, which the caller navigates through layoutEventType and layoutTime.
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

public final class DialogCameraAlarmEventSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View indicator;

  /**
   * Holds a nested binding object rather than the included view itself.
   */
  @NonNull
  public final LayoutCameraAlarmTypeBinding layoutEventType;

  @NonNull
  public final LayoutCameraAlarmTimeBinding layoutTime;

  private DialogCameraAlarmEventSelectBinding(@NonNull LinearLayout rootView,
      @NonNull View indicator, @NonNull LayoutCameraAlarmTypeBinding layoutEventType,
      @NonNull LayoutCameraAlarmTimeBinding layoutTime) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.layoutEventType = layoutEventType;
    this.layoutTime = layoutTime;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCameraAlarmEventSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCameraAlarmEventSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_camera_alarm_event_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCameraAlarmEventSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.layout_event_type;
      View layoutEventType = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventType == null) {
        break missingId;
      }
      // The nested bind runs before layout_time is looked up, and anything it throws leaves this
      // method directly, skipping the missing-id message below.
      LayoutCameraAlarmTypeBinding binding_layoutEventType = LayoutCameraAlarmTypeBinding.bind(layoutEventType);

      id = R.id.layout_time;
      View layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }
      // The time sub-layout is bound only after its root view was found, so a missing layout_time
      // is reported here by id rather than inside the nested binding.
      LayoutCameraAlarmTimeBinding binding_layoutTime = LayoutCameraAlarmTimeBinding.bind(layoutTime);

      return new DialogCameraAlarmEventSelectBinding((LinearLayout) rootView, indicator,
          binding_layoutEventType, binding_layoutTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
