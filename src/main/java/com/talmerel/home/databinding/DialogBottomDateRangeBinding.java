/*
 * Wraps the bottom date-range dialog layout in one object: a LinearLayout root holding cancel and
 * confirm text views and a CalendarPickerView, each exposed as a public field. Callers either
 * inflate the layout through one of the two inflate methods or pass an already inflated root to
 * bind. Both paths end in bind, which resolves every child up front, so the fields are never null
 * once an instance exists.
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

public final class DialogBottomDateRangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final CalendarPickerView calendarView;

  private DialogBottomDateRangeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnConfirm,
      @NonNull CalendarPickerView calendarView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.calendarView = calendarView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomDateRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomDateRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attachToRoot is false, so the root gets layout parameters from
    // that parent, and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_bottom_date_range, parent, false);
    if (attachToParent) {
      // If attachToParent is true and the parent is null, this fails with a NullPointerException
      // before any child lookup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomDateRangeBinding bind(@NonNull View rootView) {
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

      id = R.id.calendar_view;
      CalendarPickerView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      return new DialogBottomDateRangeBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          calendarView);
    }
    // Reached only by a break, so id still holds the first lookup that came back null. For
    // example, if btn_confirm is missing, calendar_view is never searched and the message names
    // btn_confirm through its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
