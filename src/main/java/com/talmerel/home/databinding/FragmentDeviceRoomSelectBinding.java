/*
 * Binds the fragment_device_room_select layout, rooted in a ConstraintLayout, to eleven child
 * views. These are two buttons, a scroll container, two TransferView instances, a LinearLayout, a
 * RecyclerView, a toolbar, two CommonFormView instances and a text view. inflate produces the tree
 * and hands its root to bind, which looks up each ID in a fixed order. It returns a binding only
 * after all eleven are found. A missing view ends the lookups at once and raises a
 * NullPointerException carrying that ID's resource name.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.talmerel.arch.view.custom.CommonFormView;
import com.dalbezo.arch.ui.button.CommonButton;
import com.dalbezo.arch.ui.transfer.TransferView;

public final class FragmentDeviceRoomSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonButton btnAddRoom;

  @NonNull
  public final CommonButton btnNext;

  /**
   * content is itself a NestedScrollView inside the ConstraintLayout root. bind finds it as a
   * descendant, since findChildViewById skips the root.
   */
  @NonNull
  public final NestedScrollView content;

  /**
   * emptyLayout and emptyRoom share the TransferView type, but they are separate views under
   * distinct IDs, and each is required.
   */
  @NonNull
  public final TransferView emptyLayout;

  @NonNull
  public final TransferView emptyRoom;

  @NonNull
  public final LinearLayout llHomeSelect;

  @NonNull
  public final RecyclerView rvRoom;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CommonFormView tvAddress;

  @NonNull
  public final CommonFormView tvArea;

  @NonNull
  public final AppCompatTextView tvRoomName;

  /**
   * Only bind calls this, and only after every lookup succeeded, so none of the eleven view
   * arguments is null.
   */
  private FragmentDeviceRoomSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonButton btnAddRoom, @NonNull CommonButton btnNext,
      @NonNull NestedScrollView content, @NonNull TransferView emptyLayout,
      @NonNull TransferView emptyRoom, @NonNull LinearLayout llHomeSelect,
      @NonNull RecyclerView rvRoom, @NonNull Toolbar toolbar, @NonNull CommonFormView tvAddress,
      @NonNull CommonFormView tvArea, @NonNull AppCompatTextView tvRoomName) {
    this.rootView = rootView;
    this.btnAddRoom = btnAddRoom;
    this.btnNext = btnNext;
    this.content = content;
    this.emptyLayout = emptyLayout;
    this.emptyRoom = emptyRoom;
    this.llHomeSelect = llHomeSelect;
    this.rvRoom = rvRoom;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvArea = tvArea;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment. XML layout attributes on the root therefore
   * yield no layout params until the view is added elsewhere.
   */
  @NonNull
  public static FragmentDeviceRoomSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceRoomSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. With true, the inflater would return parent
    // instead of the new root, and the ConstraintLayout cast in bind would fail. The root is added
    // to parent below instead.
    View root = inflater.inflate(R.layout.fragment_device_room_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceRoomSelectBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out of the block to report the missing ID.
    int id;
    // Order matters only for the error. With btn_next absent, btn_add_room has already been found,
    // the nine lookups after it are skipped, and the message names btn_next.
    missingId: {
      id = R.id.btn_add_room;
      CommonButton btnAddRoom = ViewBindings.findChildViewById(rootView, id);
      if (btnAddRoom == null) {
        break missingId;
      }

      id = R.id.btn_next;
      CommonButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      TransferView emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_room;
      TransferView emptyRoom = ViewBindings.findChildViewById(rootView, id);
      if (emptyRoom == null) {
        break missingId;
      }

      id = R.id.ll_home_select;
      LinearLayout llHomeSelect = ViewBindings.findChildViewById(rootView, id);
      if (llHomeSelect == null) {
        break missingId;
      }

      id = R.id.rv_room;
      RecyclerView rvRoom = ViewBindings.findChildViewById(rootView, id);
      if (rvRoom == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      CommonFormView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_area;
      CommonFormView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      AppCompatTextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      return new FragmentDeviceRoomSelectBinding((ConstraintLayout) rootView, btnAddRoom, btnNext,
          content, emptyLayout, emptyRoom, llHomeSelect, rvRoom, toolbar, tvAddress, tvArea,
          tvRoomName);
    }
    // id holds the failing ID here, because each lookup assigns it before searching and the break
    // leaves it unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
