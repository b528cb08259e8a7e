/*
 * Inflates or binds the dialog_historical_event_select layout and exposes its LinearLayout root, a
 * plain View and two nested bindings for included sub-layouts. bind finds each child by ID; for
 * the two sub-layouts it passes the found view to that sub-layout's own bind, so the nested
 * bindings wrap views inside this same tree. The first ID not found ends the call with a
 * NullPointerException.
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

public final class DialogHistoricalEventSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the layout may use any view class for indicator.
   */
  @NonNull
  public final View indicator;

  /**
   * A binding rather than a view; its root is the view found under layout_event_type.
   */
  @NonNull
  public final LayoutHistoricalEventTypeBinding layoutEventType;

  @NonNull
  public final ItemMessageExigencySelectTimeBinding layoutTime;

  private DialogHistoricalEventSelectBinding(@NonNull LinearLayout rootView,
      @NonNull View indicator, @NonNull LayoutHistoricalEventTypeBinding layoutEventType,
      @NonNull ItemMessageExigencySelectTimeBinding layoutTime) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.layoutEventType = layoutEventType;
    this.layoutTime = layoutTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHistoricalEventSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHistoricalEventSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_historical_event_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHistoricalEventSelectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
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
      // This nested bind runs before layout_time is looked up, so any exception it throws
      // propagates from here and layout_time is never checked; the labeled break does not catch
      // it.
      LayoutHistoricalEventTypeBinding binding_layoutEventType = LayoutHistoricalEventTypeBinding.bind(layoutEventType);

      id = R.id.layout_time;
      View layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }
      // Same pattern as above: the found view is handed to the nested binding class, which builds
      // its own typed references from it.
      ItemMessageExigencySelectTimeBinding binding_layoutTime = ItemMessageExigencySelectTimeBinding.bind(layoutTime);

      return new DialogHistoricalEventSelectBinding((LinearLayout) rootView, indicator,
          binding_layoutEventType, binding_layoutTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
