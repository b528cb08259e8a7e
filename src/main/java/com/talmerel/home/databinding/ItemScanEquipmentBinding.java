/*
 * Binds the item_scan_equipment layout, a RelativeLayout whose image view, two text views and
 * BleSignalView are looked up once and exposed as final fields. inflate creates the row and
 * optionally attaches it, then hands it to bind, which checks the four children in a fixed order
 * and throws on the first one that is absent. Callers that already hold an inflated row can call
 * bind directly.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.talmerel.home.view.BleSignalView;

public final class ItemScanEquipmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivFingerprintLock;

  @NonNull
  public final AppCompatTextView tvMyDeviceMac;

  @NonNull
  public final AppCompatTextView tvMyDeviceName;

  /**
   * Holds a BleSignalView despite the tv prefix in its name; the declared type, not the name,
   * decides what can be called on it.
   */
  @NonNull
  public final BleSignalView tvMyDeviceSignal;

  private ItemScanEquipmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivFingerprintLock, @NonNull AppCompatTextView tvMyDeviceMac,
      @NonNull AppCompatTextView tvMyDeviceName, @NonNull BleSignalView tvMyDeviceSignal) {
    this.rootView = rootView;
    this.ivFingerprintLock = ivFingerprintLock;
    this.tvMyDeviceMac = tvMyDeviceMac;
    this.tvMyDeviceName = tvMyDeviceName;
    this.tvMyDeviceSignal = tvMyDeviceSignal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScanEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScanEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only supplies layout params here, and when
    // attachToParent is true it must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_scan_equipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScanEquipmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_fingerprint_lock;
      // Lookups run in a fixed order, so if this view and a later one are both absent, the message
      // names only this one.
      AppCompatImageView ivFingerprintLock = ViewBindings.findChildViewById(rootView, id);
      if (ivFingerprintLock == null) {
        break missingId;
      }

      id = R.id.tv_my_device_mac;
      AppCompatTextView tvMyDeviceMac = ViewBindings.findChildViewById(rootView, id);
      if (tvMyDeviceMac == null) {
        break missingId;
      }

      id = R.id.tv_my_device_name;
      AppCompatTextView tvMyDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_my_device_signal;
      BleSignalView tvMyDeviceSignal = ViewBindings.findChildViewById(rootView, id);
      if (tvMyDeviceSignal == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException.
      return new ItemScanEquipmentBinding((RelativeLayout) rootView, ivFingerprintLock, tvMyDeviceMac,
          tvMyDeviceName, tvMyDeviceSignal);
    }
    // getResourceName turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
