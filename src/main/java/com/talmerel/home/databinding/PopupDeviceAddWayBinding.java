/*
 * Binds the popup_device_add_way layout, exposing its root LinearLayout and five TextViews named
 * for camera, door contact, gas, lock and smoke. Both inflate overloads funnel into bind, which
 * looks each child up by id in a fixed order and only then calls the private constructor. A lookup
 * that fails ends bind with a NullPointerException naming the missing id, so a returned binding
 * never has a null field.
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

public final class PopupDeviceAddWayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddWayCamera;

  @NonNull
  public final TextView tvAddWayDoorContact;

  @NonNull
  public final TextView tvAddWayGas;

  @NonNull
  public final TextView tvAddWayLock;

  @NonNull
  public final TextView tvAddWaySmoke;

  private PopupDeviceAddWayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAddWayCamera, @NonNull TextView tvAddWayDoorContact,
      @NonNull TextView tvAddWayGas, @NonNull TextView tvAddWayLock,
      @NonNull TextView tvAddWaySmoke) {
    this.rootView = rootView;
    this.tvAddWayCamera = tvAddWayCamera;
    this.tvAddWayDoorContact = tvAddWayDoorContact;
    this.tvAddWayGas = tvAddWayGas;
    this.tvAddWayLock = tvAddWayLock;
    this.tvAddWaySmoke = tvAddWaySmoke;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDeviceAddWayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view comes back detached, and no layout params
    // are derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDeviceAddWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_device_add_way, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is then called on it.
    // The root is appended as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDeviceAddWayBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in field order: camera, door contact, gas, lock, smoke. If gas and smoke were
    // both absent, bind would stop at gas and report only that id.
    missingId: {
      id = R.id.tv_add_way_camera;
      TextView tvAddWayCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvAddWayCamera == null) {
        break missingId;
      }

      id = R.id.tv_add_way_door_contact;
      TextView tvAddWayDoorContact = ViewBindings.findChildViewById(rootView, id);
      if (tvAddWayDoorContact == null) {
        break missingId;
      }

      id = R.id.tv_add_way_gas;
      TextView tvAddWayGas = ViewBindings.findChildViewById(rootView, id);
      if (tvAddWayGas == null) {
        break missingId;
      }

      id = R.id.tv_add_way_lock;
      TextView tvAddWayLock = ViewBindings.findChildViewById(rootView, id);
      if (tvAddWayLock == null) {
        break missingId;
      }

      id = R.id.tv_add_way_smoke;
      TextView tvAddWaySmoke = ViewBindings.findChildViewById(rootView, id);
      if (tvAddWaySmoke == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout. Any other root type fails here
      // with a ClassCastException, after all five children were found.
      return new PopupDeviceAddWayBinding((LinearLayout) rootView, tvAddWayCamera,
          tvAddWayDoorContact, tvAddWayGas, tvAddWayLock, tvAddWaySmoke);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
