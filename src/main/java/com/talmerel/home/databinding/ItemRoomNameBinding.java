/*
 * Binds the item_room_name layout, whose root view is itself the text view. Both fields therefore
 * point to one AppCompatTextView. inflate builds the view and passes it to bind, which needs no
 * child lookup.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.talmerel.home.R;

public final class ItemRoomNameBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * Same object as rootView, exposed under the name callers use to set the room name.
   */
  @NonNull
  public final AppCompatTextView tvRoomName;

  private ItemRoomNameBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvRoomName) {
    this.rootView = rootView;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the text view fitting layout params, and attaching is done by hand below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_room_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomNameBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, because there is no child lookup that would otherwise fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be an AppCompatTextView, or this cast throws ClassCastException.
    AppCompatTextView tvRoomName = (AppCompatTextView) rootView;

    return new ItemRoomNameBinding((AppCompatTextView) rootView, tvRoomName);
  }
}
