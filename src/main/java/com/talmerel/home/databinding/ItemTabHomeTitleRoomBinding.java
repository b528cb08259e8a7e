/*
 * Binds the item_tab_home_title_room layout, whose root is itself the AppCompatTextView. No child
 * lookup is needed, so bind only checks for null and casts the root. rootView and tvRoomName
 * therefore refer to the same object.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.talmerel.home.R;

public final class ItemTabHomeTitleRoomBinding implements ViewBinding {
  private final AppCompatTextView rootView;

  public final AppCompatTextView tvRoomName;

  private ItemTabHomeTitleRoomBinding(AppCompatTextView rootView, AppCompatTextView tvRoomName) {
    this.rootView = rootView;
    this.tvRoomName = tvRoomName;
  }

  @Override
  public AppCompatTextView getRoot() {
    return rootView;
  }

  public static ItemTabHomeTitleRoomBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent or attachment.
    return inflate(inflater, null, false);
  }

  public static ItemTabHomeTitleRoomBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is attached to parent only when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_tab_home_title_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTabHomeTitleRoomBinding bind(View rootView) {
    // There is no id lookup here that would fail on a null root, and casting null succeeds in
    // Java, so this explicit check is the only thing that stops a binding from holding null views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The room-name field is the root view itself; a root of any other type throws
    // ClassCastException on this cast.
    AppCompatTextView tvRoomName = (AppCompatTextView) rootView;

    return new ItemTabHomeTitleRoomBinding((AppCompatTextView) rootView, tvRoomName);
  }
}
