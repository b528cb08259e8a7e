/*
 * Binds the item_historical_event layout, a CardView holding five TextViews. inflate builds the
 * views and delegates to bind. bind looks up tv_event, tv_event_battery, tv_event_content,
 * tv_event_date and tv_event_signal, in that order, under the root. A binding is returned only
 * when all five exist; otherwise a NullPointerException names the first missing ID. The private
 * constructor stores each view in a final field, so one binding always refers to one tree.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;

public final class ItemHistoricalEventBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvEvent;

  @NonNull
  public final TextView tvEventBattery;

  @NonNull
  public final TextView tvEventContent;

  @NonNull
  public final TextView tvEventDate;

  @NonNull
  public final TextView tvEventSignal;

  /**
   * The five TextView parameters share one type, so argument order alone decides which field gets
   * which view. bind passes them in declaration order.
   */
  private ItemHistoricalEventBinding(@NonNull CardView rootView, @NonNull TextView tvEvent,
      @NonNull TextView tvEventBattery, @NonNull TextView tvEventContent,
      @NonNull TextView tvEventDate, @NonNull TextView tvEventSignal) {
    this.rootView = rootView;
    this.tvEvent = tvEvent;
    this.tvEventBattery = tvEventBattery;
    this.tvEventContent = tvEventContent;
    this.tvEventDate = tvEventDate;
    this.tvEventSignal = tvEventSignal;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoricalEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @UiThread
  @NonNull
  public static ItemHistoricalEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card root receives the parent's layout parameters without being attached by the
    // inflater. If attaching is requested, it happens in the next step and needs a non-null
    // parent.
    View view = inflater.inflate(R.layout.item_historical_event, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemHistoricalEventBinding bind(@NonNull View rootView) {
    int id;
    // Only the first missing view is reported. For example, if tv_event_content and
    // tv_event_signal are both absent, the block exits at the third check with id set to
    // tv_event_content.
    missingId: {
      id = R.id.tv_event;
      TextView tvEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvEvent == null) {
        break missingId;
      }

      id = R.id.tv_event_battery;
      TextView tvEventBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvEventBattery == null) {
        break missingId;
      }

      id = R.id.tv_event_content;
      TextView tvEventContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEventContent == null) {
        break missingId;
      }

      id = R.id.tv_event_date;
      TextView tvEventDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDate == null) {
        break missingId;
      }

      id = R.id.tv_event_signal;
      TextView tvEventSignal = ViewBindings.findChildViewById(rootView, id);
      if (tvEventSignal == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to pass.
      return new ItemHistoricalEventBinding((CardView) rootView, tvEvent, tvEventBattery,
          tvEventContent, tvEventDate, tvEventSignal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
