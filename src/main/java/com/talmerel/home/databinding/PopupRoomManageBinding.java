/*
 * Binds popup_room_manage, giving typed access to its root LinearLayout and the tvRoomAdd and
 * tvRoomEdit TextViews. The inflate overloads build the view tree and pass its root to bind. bind
 * resolves both children by id and fails fast with a NullPointerException if either is absent.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;

public final class PopupRoomManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRoomAdd;

  @NonNull
  public final TextView tvRoomEdit;

  private PopupRoomManageBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRoomAdd,
      @NonNull TextView tvRoomEdit) {
    this.rootView = rootView;
    this.tvRoomAdd = tvRoomAdd;
    this.tvRoomEdit = tvRoomEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupRoomManageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the XML root's layout_ attributes yield no LayoutParams until the view
    // is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRoomManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_room_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRoomManageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_room_add;
      TextView tvRoomAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomAdd == null) {
        break missingId;
      }

      id = R.id.tv_room_edit;
      TextView tvRoomEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomEdit == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded, so both TextViews are passed on non-null,
      // matching the @NonNull fields.
      return new PopupRoomManageBinding((LinearLayout) rootView, tvRoomAdd, tvRoomEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
