/*
 * Binds the fragment_room_manage layout, which needs only one child, a RecyclerView under a
 * LinearLayout root. The two inflate overloads inflate the layout and pass it to bind. bind looks
 * the list up by ID and throws if it is absent, so rvRoomManage is always set on a returned
 * binding.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;

public final class FragmentRoomManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRoomManage;

  private FragmentRoomManageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRoomManage) {
    this.rootView = rootView;
    this.rvRoomManage = rvRoomManage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_room_manage, parent, false);
    // Attaching happens after inflation but before bind, so the binding wraps a view that is
    // already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomManageBinding bind(@NonNull View rootView) {
    // The labeled block has one lookup and one break. When the throw is reached, id therefore
    // always holds R.id.rv_room_manage.
    int id;
    missingId: {
      id = R.id.rv_room_manage;
      RecyclerView rvRoomManage = ViewBindings.findChildViewById(rootView, id);
      if (rvRoomManage == null) {
        break missingId;
      }

      return new FragmentRoomManageBinding((LinearLayout) rootView, rvRoomManage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
