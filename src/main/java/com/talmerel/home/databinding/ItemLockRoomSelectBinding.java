/*
 * Binds the item_lock_room_select layout, a LinearLayout root holding a cb_selected image view and
 * a room-name text view, to typed fields. Both inflate overloads end in the three-argument one,
 * which passes the inflated root to bind. bind looks up cb_selected and then tv_room_name, and
 * either wraps them with the root in a new binding or throws with the first missing id.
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

public final class ItemLockRoomSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView cbSelected;

  @NonNull
  public final AppCompatTextView tvRoomName;

  private ItemLockRoomSelectBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView cbSelected, @NonNull AppCompatTextView tvRoomName) {
    this.rootView = rootView;
    this.cbSelected = cbSelected;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLockRoomSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLockRoomSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the item root itself comes back for bind. Attaching
    // later needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_lock_room_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLockRoomSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checked first, so a layout lacking both views reports cb_selected.
      id = R.id.cb_selected;
      AppCompatImageView cbSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbSelected == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      AppCompatTextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      return new ItemLockRoomSelectBinding((LinearLayout) rootView, cbSelected, tvRoomName);
    }
    // The int id is resolved to its resource name so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
