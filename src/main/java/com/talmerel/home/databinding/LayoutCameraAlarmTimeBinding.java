/*
 * Binds the layout_camera_alarm_time layout, two text views and a CalendarPickerView under a
 * LinearLayout root, to final fields. Each inflate overload ends in bind, which finds btn_cancel,
 * btn_confirm and calendar_view in that order. It throws on the first of these it cannot find.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.savvi.rangedatepicker.CalendarPickerView;

public final class LayoutCameraAlarmTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view found under btn_cancel is held as an AppCompatTextView, and bind requires that type.
   */
  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final CalendarPickerView calendarView;

  /**
   * Private, and fed only by bind with all three views present.
   */
  private LayoutCameraAlarmTimeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnConfirm,
      @NonNull CalendarPickerView calendarView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.calendarView = calendarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCameraAlarmTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root that is not attached to any container and has no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCameraAlarmTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView, so the returned binding always wraps the inflated
    // root; a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.layout_camera_alarm_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCameraAlarmTimeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The calendar is looked up last, so if both buttons are also missing the error names
      // btn_cancel, not calendar_view.
      id = R.id.calendar_view;
      CalendarPickerView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout without a check.
      return new LayoutCameraAlarmTimeBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          calendarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
