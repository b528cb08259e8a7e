/*
 * Gives a fragment typed access to the views of the fragment_user_gas layout: a NestedScrollView
 * root holding a cancel button, a device image, a RecyclerView and seven TextViews. Both inflate
 * overloads inflate that layout and pass its root to bind, and bind can also be called on a view
 * inflated elsewhere. bind looks up each required id in a fixed order and builds the binding only
 * if all of them are found; otherwise it throws, naming the first missing id.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.button.CommonButton;

public final class FragmentUserGasBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as its concrete
   * NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * This and every other public view field is assigned once, by the constructor, which bind calls
   * only after all lookups succeed, so none of them is null.
   */
  @NonNull
  public final CommonButton btnCancel;

  @NonNull
  public final AppCompatImageView ivDevicePic;

  @NonNull
  public final RecyclerView rvDevicePage;

  @NonNull
  public final TextView tvAlarmMessage;

  @NonNull
  public final TextView tvAlarmTime;

  @NonNull
  public final TextView tvDeviceBattery;

  @NonNull
  public final TextView tvDeviceNetworkStatus;

  @NonNull
  public final TextView tvDeviceSignal;

  @NonNull
  public final TextView tvDeviceStatus;

  @NonNull
  public final TextView tvLocation;

  /**
   * Private, so bind is the only way to create an instance and its checks cannot be skipped.
   */
  private FragmentUserGasBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonButton btnCancel, @NonNull AppCompatImageView ivDevicePic,
      @NonNull RecyclerView rvDevicePage, @NonNull TextView tvAlarmMessage,
      @NonNull TextView tvAlarmTime, @NonNull TextView tvDeviceBattery,
      @NonNull TextView tvDeviceNetworkStatus, @NonNull TextView tvDeviceSignal,
      @NonNull TextView tvDeviceStatus, @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.ivDevicePic = ivDevicePic;
    this.rvDevicePage = rvDevicePage;
    this.tvAlarmMessage = tvAlarmMessage;
    this.tvAlarmTime = tvAlarmTime;
    this.tvDeviceBattery = tvDeviceBattery;
    this.tvDeviceNetworkStatus = tvDeviceNetworkStatus;
    this.tvDeviceSignal = tvDeviceSignal;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot build layout params for the root, so the root's own
   * layout_width and layout_height attributes are not applied.
   */
  @NonNull
  public static FragmentUserGasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserGasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is wanted, because inflating with true would
    // return parent instead of the layout root, and bind would then search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.fragment_user_gas, parent, false);
    if (attachToParent) {
      // Attaching happens only here, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserGasBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // If btn_cancel and iv_device_pic are found but rv_device_page is not, id still holds
    // R.id.rv_device_page at the break, and the TextView lookups never run.
    missingId: {
      id = R.id.btn_cancel;
      CommonButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.iv_device_pic;
      AppCompatImageView ivDevicePic = ViewBindings.findChildViewById(rootView, id);
      if (ivDevicePic == null) {
        break missingId;
      }

      id = R.id.rv_device_page;
      RecyclerView rvDevicePage = ViewBindings.findChildViewById(rootView, id);
      if (rvDevicePage == null) {
        break missingId;
      }

      id = R.id.tv_alarm_message;
      TextView tvAlarmMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmMessage == null) {
        break missingId;
      }

      id = R.id.tv_alarm_time;
      TextView tvAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTime == null) {
        break missingId;
      }

      id = R.id.tv_device_battery;
      TextView tvDeviceBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceBattery == null) {
        break missingId;
      }

      id = R.id.tv_device_network_status;
      TextView tvDeviceNetworkStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNetworkStatus == null) {
        break missingId;
      }

      id = R.id.tv_device_signal;
      TextView tvDeviceSignal = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSignal == null) {
        break missingId;
      }

      id = R.id.tv_device_status;
      TextView tvDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStatus == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // Reached only after all ten lookups return non-null. The cast needs the layout root itself
      // to be a NestedScrollView.
      return new FragmentUserGasBinding((NestedScrollView) rootView, btnCancel, ivDevicePic,
          rvDevicePage, tvAlarmMessage, tvAlarmTime, tvDeviceBattery, tvDeviceNetworkStatus,
          tvDeviceSignal, tvDeviceStatus, tvLocation);
    }
    // Turns the integer id into its package:type/entry name, ending in id/rv_device_page in the
    // example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
