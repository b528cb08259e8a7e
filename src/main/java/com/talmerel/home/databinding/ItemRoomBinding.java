/*
 * Binds the item_room layout, exposing a ConstraintLayout root with delete and right-side image
 * views and detail and name text views. inflate builds the tree and calls bind. bind checks the
 * four children in sequence and builds the binding only when all are present.
 * ItemRoomManageBinding looks up the same four ids but expects a LinearLayout root.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;

public final class ItemRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One of four final child references; none can be null because bind checks each before
   * construction.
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
   * Private, so instances exist only after bind has resolved every child.
   */
  private ItemRoomBinding(@NonNull ConstraintLayout rootView,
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, producing a detached row without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params, while the inflater is told not to attach. The explicit add
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in this order: iv_delete_room, iv_right_icon, tv_room_detail, tv_room_name. The
    // first null lookup exits the block, and id still holds that step's id.
    missingId: {
      id = R.id.iv_delete_room;
      AppCompatImageView ivDeleteRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteRoom == null) {
        break missingId;
      }

      id = R.id.iv_right_icon;
      AppCompatImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      // Reached only when both image views were found.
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

      // The layout root must be a ConstraintLayout for this cast to succeed; another root type
      // throws ClassCastException.
      return new ItemRoomBinding((ConstraintLayout) rootView, ivDeleteRoom, ivRightIcon,
          tvRoomDetail, tvRoomName);
    }
    // Builds the error message from the resource name of the first missing id. For example, a
    // layout missing both text views reports tv_room_detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
