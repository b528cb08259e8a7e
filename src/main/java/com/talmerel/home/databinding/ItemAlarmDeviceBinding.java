/*
 * Wraps a view tree inflated from R.layout.item_alarm_device: a CardView root plus nine children,
 * among them BatteryView2, BleSignalView and RadiusImageView widgets, each held in a public final
 * field. Both inflate overloads hand the inflated root to bind. bind looks the children up one at
 * a time in declaration order and either builds the binding with all of them or throws, naming the
 * first id it could not find. getRoot returns the same CardView that bind received.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.talmerel.home.view.BatteryView2;
import com.talmerel.home.view.BleSignalView;
import com.dalbezo.arch.ui.image.RadiusImageView;

public final class ItemAlarmDeviceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivAlarmDeviceLocation;

  @NonNull
  public final RadiusImageView ivAlarmDevicePic;

  @NonNull
  public final BatteryView2 tvAlarmDeviceBattery;

  @NonNull
  public final TextView tvAlarmDeviceGas;

  /**
   * Typed as a plain View rather than a subclass, so callers get only View methods on it.
   */
  @NonNull
  public final View tvAlarmDeviceLine;

  @NonNull
  public final TextView tvAlarmDeviceLocation;

  @NonNull
  public final BleSignalView tvAlarmDeviceSignal;

  @NonNull
  public final TextView tvAlarmDeviceStatus;

  @NonNull
  public final TextView tvAlarmDeviceTitle;

  private ItemAlarmDeviceBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivAlarmDeviceLocation,
      @NonNull RadiusImageView ivAlarmDevicePic, @NonNull BatteryView2 tvAlarmDeviceBattery,
      @NonNull TextView tvAlarmDeviceGas, @NonNull View tvAlarmDeviceLine,
      @NonNull TextView tvAlarmDeviceLocation, @NonNull BleSignalView tvAlarmDeviceSignal,
      @NonNull TextView tvAlarmDeviceStatus, @NonNull TextView tvAlarmDeviceTitle) {
    this.rootView = rootView;
    this.ivAlarmDeviceLocation = ivAlarmDeviceLocation;
    this.ivAlarmDevicePic = ivAlarmDevicePic;
    this.tvAlarmDeviceBattery = tvAlarmDeviceBattery;
    this.tvAlarmDeviceGas = tvAlarmDeviceGas;
    this.tvAlarmDeviceLine = tvAlarmDeviceLine;
    this.tvAlarmDeviceLocation = tvAlarmDeviceLocation;
    this.tvAlarmDeviceSignal = tvAlarmDeviceSignal;
    this.tvAlarmDeviceStatus = tvAlarmDeviceStatus;
    this.tvAlarmDeviceTitle = tvAlarmDeviceTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent and no attachment gives the card no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only so the layout params fit it; the final false keeps the inflater from
    // attaching and leaves that to the branch below, which needs parent non-null.
    View root = inflater.inflate(R.layout.item_alarm_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmDeviceBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    // Lookups run in this fixed order and stop at the first miss; for example, if both
    // tv_alarm_device_gas (fourth) and tv_alarm_device_title (ninth) are missing, the message
    // names only the gas id.
    missingId: {
      id = R.id.iv_alarm_device_location;
      AppCompatImageView ivAlarmDeviceLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmDeviceLocation == null) {
        break missingId;
      }

      id = R.id.iv_alarm_device_pic;
      RadiusImageView ivAlarmDevicePic = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmDevicePic == null) {
        break missingId;
      }

      id = R.id.tv_alarm_device_battery;
      // The generic lookup casts to the variable's type, so a view with this id that is not a
      // BatteryView2 throws ClassCastException rather than reaching the null check.
      BatteryView2 tvAlarmDeviceBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmDeviceBattery == null) {
        break missingId;
      }

      id = R.id.tv_alarm_device_gas;
      TextView tvAlarmDeviceGas = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmDeviceGas == null) {
        break missingId;
      }

      id = R.id.tv_alarm_device_line;
      View tvAlarmDeviceLine = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmDeviceLine == null) {
        break missingId;
      }

      id = R.id.tv_alarm_device_location;
      TextView tvAlarmDeviceLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmDeviceLocation == null) {
        break missingId;
      }

      id = R.id.tv_alarm_device_signal;
      BleSignalView tvAlarmDeviceSignal = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmDeviceSignal == null) {
        break missingId;
      }

      id = R.id.tv_alarm_device_status;
      TextView tvAlarmDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmDeviceStatus == null) {
        break missingId;
      }

      id = R.id.tv_alarm_device_title;
      TextView tvAlarmDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmDeviceTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CardView; every reference passed here has already
      // passed its null check.
      return new ItemAlarmDeviceBinding((CardView) rootView, ivAlarmDeviceLocation, ivAlarmDevicePic,
          tvAlarmDeviceBattery, tvAlarmDeviceGas, tvAlarmDeviceLine, tvAlarmDeviceLocation,
          tvAlarmDeviceSignal, tvAlarmDeviceStatus, tvAlarmDeviceTitle);
    }
    // Reached only by a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
