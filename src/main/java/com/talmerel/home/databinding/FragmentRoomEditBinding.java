/*
 * Wraps the fragment_room_edit layout, whose ConstraintLayout root holds a TransferView used as
 * the empty layout, a CommonFormView for the room name and a Toolbar. inflate produces the view
 * tree and passes it to bind. bind resolves the three children by ID in a fixed order and either
 * returns the filled binding or throws, naming the first missing ID.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.talmerel.arch.view.custom.CommonFormView;
import com.dalbezo.arch.ui.transfer.TransferView;

public final class FragmentRoomEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TransferView emptyLayout;

  @NonNull
  public final CommonFormView formRoomName;

  @NonNull
  public final Toolbar toolbar;

  private FragmentRoomEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull TransferView emptyLayout, @NonNull CommonFormView formRoomName,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.formRoomName = formRoomName;
    this.toolbar = toolbar;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_room_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_layout;
      // ViewBindings.findChildViewById searches below the root and skips the root itself, so each
      // of these views must be a descendant of it.
      TransferView emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.form_room_name;
      CommonFormView formRoomName = ViewBindings.findChildViewById(rootView, id);
      if (formRoomName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentRoomEditBinding((ConstraintLayout) rootView, emptyLayout, formRoomName,
          toolbar);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name,
    // so the exception message shows the layout's name for the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
