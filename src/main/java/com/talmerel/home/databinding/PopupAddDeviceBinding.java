/*
 * Binds R.layout.popup_add_device, whose LinearLayout root holds six required TextViews, one per
 * tv_*_add id. inflate builds the tree and hands it to bind. bind finds the six views in field
 * order and passes them to the private constructor, or throws NullPointerException naming the
 * first id it cannot find.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;

public final class PopupAddDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain TextView, so any TextView subclass is accepted under this id; the other five
   * fields follow the same rule.
   */
  @NonNull
  public final TextView tvCabinetLockAdd;

  @NonNull
  public final TextView tvCameraAdd;

  @NonNull
  public final TextView tvDoorcontactAdd;

  @NonNull
  public final TextView tvGasAdd;

  @NonNull
  public final TextView tvLockAdd;

  @NonNull
  public final TextView tvSmokeAdd;

  /**
   * Private and reached only through bind, which has already checked every argument for null.
   */
  private PopupAddDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCabinetLockAdd, @NonNull TextView tvCameraAdd,
      @NonNull TextView tvDoorcontactAdd, @NonNull TextView tvGasAdd, @NonNull TextView tvLockAdd,
      @NonNull TextView tvSmokeAdd) {
    this.rootView = rootView;
    this.tvCabinetLockAdd = tvCabinetLockAdd;
    this.tvCameraAdd = tvCameraAdd;
    this.tvDoorcontactAdd = tvDoorcontactAdd;
    this.tvGasAdd = tvGasAdd;
    this.tvLockAdd = tvLockAdd;
    this.tvSmokeAdd = tvSmokeAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_ attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the return value is the root itself; parent, if given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.popup_add_device, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAddDeviceBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    // Example: if the layout lacks tv_gas_add, the first three lookups succeed and id becomes
    // R.id.tv_gas_add. That search returns null and the break exits with that id, so tv_lock_add
    // and tv_smoke_add are never looked up and the message names tv_gas_add.
    missingId: {
      id = R.id.tv_cabinet_lock_add;
      TextView tvCabinetLockAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvCabinetLockAdd == null) {
        break missingId;
      }

      id = R.id.tv_camera_add;
      TextView tvCameraAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraAdd == null) {
        break missingId;
      }

      id = R.id.tv_doorcontact_add;
      TextView tvDoorcontactAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvDoorcontactAdd == null) {
        break missingId;
      }

      id = R.id.tv_gas_add;
      TextView tvGasAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvGasAdd == null) {
        break missingId;
      }

      id = R.id.tv_lock_add;
      TextView tvLockAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvLockAdd == null) {
        break missingId;
      }

      id = R.id.tv_smoke_add;
      TextView tvSmokeAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvSmokeAdd == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new PopupAddDeviceBinding((LinearLayout) rootView, tvCabinetLockAdd, tvCameraAdd,
          tvDoorcontactAdd, tvGasAdd, tvLockAdd, tvSmokeAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
