/*
 * Binds the fragment_user_smoke layout, which has the same set of views as the gas screen: a
 * NestedScrollView root with a cancel button, a device image, a RecyclerView and seven TextViews.
 * inflate inflates the layout unattached, optionally adds it to parent, and passes the root to
 * bind. bind resolves all ten ids in order and throws on the first that cannot be found, so any
 * instance has every field set.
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

public final class FragmentUserSmokeBinding implements ViewBinding {
  /**
   * Only getRoot exposes the root, typed as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Set once by the constructor and never reassigned, so these fields keep pointing at views under
   * the root passed to bind.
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
   * Kept private so instances come only from bind.
   */
  private FragmentUserSmokeBinding(@NonNull NestedScrollView rootView,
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
   * Parentless inflation, so the root's layout_ attributes are ignored until it is placed in a
   * container.
   */
  @NonNull
  public static FragmentUserSmokeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserSmokeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with true would make the inflater return parent, so false is used and the add is
    // done by hand. That way bind always gets the layout root.
    View root = inflater.inflate(R.layout.fragment_user_smoke, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserSmokeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // Each step records its id before the lookup. A missing tv_alarm_time, for instance, leaves id
    // equal to R.id.tv_alarm_time, and the remaining five lookups are skipped.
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

      // Runs only when none of the ten lookups returned null. A root of any type other than
      // NestedScrollView fails this cast.
      return new FragmentUserSmokeBinding((NestedScrollView) rootView, btnCancel, ivDevicePic,
          rvDevicePage, tvAlarmMessage, tvAlarmTime, tvDeviceBattery, tvDeviceNetworkStatus,
          tvDeviceSignal, tvDeviceStatus, tvLocation);
    }
    // The resource name of the recorded id makes the exception message point at the absent view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
