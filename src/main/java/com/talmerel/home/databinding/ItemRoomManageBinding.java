/*
 * Binds the item_room_manage layout, which has the same four child ids as item_room but a
 * LinearLayout root. inflate builds the tree and hands it to bind. bind verifies iv_delete_room,
 * iv_right_icon, tv_room_detail and tv_room_name in that order. It returns a binding only when all
 * are present, and otherwise throws naming the first missing one.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;

public final class ItemRoomManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Final child references are filled once by the constructor and are never null.
   */
  @NonNull
  public final AppCompatImageView ivDeleteRoom;

  @NonNull
  public final AppCompatImageView ivRightIcon;

  @NonNull
  public final AppCompatTextView tvRoomDetail;

  @NonNull
  public final AppCompatTextView tvRoomName;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private ItemRoomManageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivDeleteRoom, @NonNull AppCompatImageView ivRightIcon,
      @NonNull AppCompatTextView tvRoomDetail, @NonNull AppCompatTextView tvRoomName) {
    this.rootView = rootView;
    this.ivDeleteRoom = ivDeleteRoom;
    this.ivRightIcon = ivRightIcon;
    this.tvRoomDetail = tvRoomDetail;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row without a parent or attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. The manual addView below attaches the row and
    // requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.item_room_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomManageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks with id still set, which skips the remaining checks.
    missingId: {
      id = R.id.iv_delete_room;
      AppCompatImageView ivDeleteRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteRoom == null) {
        break missingId;
      }

      // Reached only after iv_delete_room was found.
      id = R.id.iv_right_icon;
      AppCompatImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.tv_room_detail;
      AppCompatTextView tvRoomDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomDetail == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      AppCompatTextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Reusing this binding with item_room, whose root is
      // a ConstraintLayout, would throw ClassCastException here.
      return new ItemRoomManageBinding((LinearLayout) rootView, ivDeleteRoom, ivRightIcon,
          tvRoomDetail, tvRoomName);
    }
    // The message carries the resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
