/*
 * Holds typed references to the views of the fragment_room_add layout: a LinearLayout root with a
 * room-name edit field, a FloatLayout of suggested names and a delete image. Callers create it
 * through either inflate overload, which inflates the layout and delegates to bind, or they call
 * bind directly on a root that is already inflated. The fields are final and set once in the
 * private constructor, so the binding does not change after bind returns.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.FloatLayout;

public final class FragmentRoomAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etRoomName;

  @NonNull
  public final FloatLayout flSuggestionRoomName;

  @NonNull
  public final AppCompatImageView ivDelete;

  private FragmentRoomAddBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etRoomName, @NonNull FloatLayout flSuggestionRoomName,
      @NonNull AppCompatImageView ivDelete) {
    this.rootView = rootView;
    this.etRoomName = etRoomName;
    this.flSuggestionRoomName = flSuggestionRoomName;
    this.ivDelete = ivDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomAddBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent and without attaching. The root therefore gets no layout
    // parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_room_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_room_name;
      AppCompatEditText etRoomName = ViewBindings.findChildViewById(rootView, id);
      if (etRoomName == null) {
        break missingId;
      }

      id = R.id.fl_suggestion_room_name;
      FloatLayout flSuggestionRoomName = ViewBindings.findChildViewById(rootView, id);
      if (flSuggestionRoomName == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. A root of another type fails here
      // with a ClassCastException instead of the missing-ID error.
      return new FragmentRoomAddBinding((LinearLayout) rootView, etRoomName, flSuggestionRoomName,
          ivDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
