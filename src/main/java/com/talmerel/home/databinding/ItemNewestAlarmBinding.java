/*
 * Binds the item_newest_alarm layout to public final fields. The layout is a CardView root holding
 * a RadiusImageView, a BatteryView2, a BleSignalView, four TextViews and one plain View. inflate
 * builds the tree from the layout, attaches it to the parent if asked and passes it to bind. bind
 * finds eight children by id in a fixed order. It either returns a binding with every field set or
 * throws, naming the first id that had no view.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.talmerel.home.view.BatteryView2;
import com.talmerel.home.view.BleSignalView;
import com.dalbezo.arch.ui.image.RadiusImageView;

public final class ItemNewestAlarmBinding implements ViewBinding {
  /**
   * The root view.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RadiusImageView ivNewestAlarmPic;

  @NonNull
  public final BatteryView2 tvNewestAlarmBattery;

  @NonNull
  public final TextView tvNewestAlarmGas;

  /**
   * Typed as plain View, so callers get only View methods on it unless they cast.
   */
  @NonNull
  public final View tvNewestAlarmLine;

  @NonNull
  public final BleSignalView tvNewestAlarmSignal;

  @NonNull
  public final TextView tvNewestAlarmStatus;

  @NonNull
  public final TextView tvNewestAlarmTime;

  @NonNull
  public final TextView tvNewestAlarmTitle;

  private ItemNewestAlarmBinding(@NonNull CardView rootView,
      @NonNull RadiusImageView ivNewestAlarmPic, @NonNull BatteryView2 tvNewestAlarmBattery,
      @NonNull TextView tvNewestAlarmGas, @NonNull View tvNewestAlarmLine,
      @NonNull BleSignalView tvNewestAlarmSignal, @NonNull TextView tvNewestAlarmStatus,
      @NonNull TextView tvNewestAlarmTime, @NonNull TextView tvNewestAlarmTitle) {
    this.rootView = rootView;
    this.ivNewestAlarmPic = ivNewestAlarmPic;
    this.tvNewestAlarmBattery = tvNewestAlarmBattery;
    this.tvNewestAlarmGas = tvNewestAlarmGas;
    this.tvNewestAlarmLine = tvNewestAlarmLine;
    this.tvNewestAlarmSignal = tvNewestAlarmSignal;
    this.tvNewestAlarmStatus = tvNewestAlarmStatus;
    this.tvNewestAlarmTime = tvNewestAlarmTime;
    this.tvNewestAlarmTitle = tvNewestAlarmTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewestAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewestAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView attaches it only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_newest_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewestAlarmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the missing view.
    // findChildViewById signals absence by returning null, which is what each check below tests.
    missingId: {
      id = R.id.iv_newest_alarm_pic;
      RadiusImageView ivNewestAlarmPic = ViewBindings.findChildViewById(rootView, id);
      if (ivNewestAlarmPic == null) {
        break missingId;
      }

      id = R.id.tv_newest_alarm_battery;
      // The generic result of findChildViewById is cast to the declared type on assignment. A view
      // of another class under this id therefore throws ClassCastException here.
      BatteryView2 tvNewestAlarmBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvNewestAlarmBattery == null) {
        break missingId;
      }

      id = R.id.tv_newest_alarm_gas;
      TextView tvNewestAlarmGas = ViewBindings.findChildViewById(rootView, id);
      if (tvNewestAlarmGas == null) {
        break missingId;
      }

      id = R.id.tv_newest_alarm_line;
      View tvNewestAlarmLine = ViewBindings.findChildViewById(rootView, id);
      if (tvNewestAlarmLine == null) {
        break missingId;
      }

      id = R.id.tv_newest_alarm_signal;
      BleSignalView tvNewestAlarmSignal = ViewBindings.findChildViewById(rootView, id);
      if (tvNewestAlarmSignal == null) {
        break missingId;
      }

      id = R.id.tv_newest_alarm_status;
      TextView tvNewestAlarmStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvNewestAlarmStatus == null) {
        break missingId;
      }

      id = R.id.tv_newest_alarm_time;
      TextView tvNewestAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNewestAlarmTime == null) {
        break missingId;
      }

      id = R.id.tv_newest_alarm_title;
      TextView tvNewestAlarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewestAlarmTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the root must be a CardView for the
      // cast.
      return new ItemNewestAlarmBinding((CardView) rootView, ivNewestAlarmPic,
          tvNewestAlarmBattery, tvNewestAlarmGas, tvNewestAlarmLine, tvNewestAlarmSignal,
          tvNewestAlarmStatus, tvNewestAlarmTime, tvNewestAlarmTitle);
    }
    // For example, if tv_newest_alarm_signal is missing, the status, time and title lookups are
    // skipped and the message names tv_newest_alarm_signal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
