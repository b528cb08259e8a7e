/*
 * Binds the item_suggestion_room_name layout, whose root is itself an AppCompatTextView, so no
 * child lookups take place. inflate creates it and bind only checks for null and casts, leaving
 * getRoot as the sole accessor.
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

public final class ItemSuggestionRoomNameBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private ItemSuggestionRoomNameBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestionRoomNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestionRoomNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params; addView below needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_suggestion_room_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestionRoomNameBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently and yield a binding with a null root, so the argument is
    // checked explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be an AppCompatTextView itself, not a container; any other type throws
    // ClassCastException.
    return new ItemSuggestionRoomNameBinding((AppCompatTextView) rootView);
  }
}
