/*
 * Binds the popup_room_select layout to a LinearLayout root, two RelativeLayouts and a
 * RecyclerView. Callers either inflate, which creates the tree and calls bind, or call bind on a
 * tree they already have. bind checks room_manage, rv_room and tv_all_device in that order and
 * throws on the first that is missing.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;

public final class PopupRoomSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout roomManage;

  @NonNull
  public final RecyclerView rvRoom;

  /**
   * Declared as RelativeLayout, so the view with ID tv_all_device must be a RelativeLayout, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout tvAllDevice;

  private PopupRoomSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout roomManage, @NonNull RecyclerView rvRoom,
      @NonNull RelativeLayout tvAllDevice) {
    this.rootView = rootView;
    this.roomManage = roomManage;
    this.rvRoom = rvRoom;
    this.tvAllDevice = tvAllDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupRoomSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRoomSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to resolve layout params; attaching, if requested, happens through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_room_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRoomSelectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.room_manage;
      RelativeLayout roomManage = ViewBindings.findChildViewById(rootView, id);
      if (roomManage == null) {
        break missingId;
      }

      id = R.id.rv_room;
      RecyclerView rvRoom = ViewBindings.findChildViewById(rootView, id);
      if (rvRoom == null) {
        break missingId;
      }

      id = R.id.tv_all_device;
      RelativeLayout tvAllDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvAllDevice == null) {
        break missingId;
      }

      // All three were found; the root is cast to LinearLayout and becomes the value getRoot
      // returns.
      return new PopupRoomSelectBinding((LinearLayout) rootView, roomManage, rvRoom, tvAllDevice);
    }
    // With rv_room absent, id is R.id.rv_room here and the message ends with its resource name,
    // such as package:id/rv_room.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
