/*
 * Binds the item_popup_tab_room layout, a FrameLayout root around one text view for a room name.
 * inflate builds the tree and calls bind. bind finds tv_room_name by id and returns the binding,
 * or throws if the view is absent.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;

public final class ItemPopupTabRoomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Set only by the constructor, which only bind reaches after a non-null lookup.
   */
  @NonNull
  public final AppCompatTextView tvRoomName;

  private ItemPopupTabRoomBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView tvRoomName) {
    this.rootView = rootView;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupTabRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupTabRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the root's layout params only; attaching happens by hand on the next lines and
    // fails if parent is null.
    View root = inflater.inflate(R.layout.item_popup_tab_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupTabRoomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A lookup that returns null breaks out below with id still set to tv_room_name.
      id = R.id.tv_room_name;
      AppCompatTextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      // The root must be a FrameLayout or the cast throws ClassCastException.
      return new ItemPopupTabRoomBinding((FrameLayout) rootView, tvRoomName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
