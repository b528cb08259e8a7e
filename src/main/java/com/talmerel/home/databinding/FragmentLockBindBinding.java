package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.FloatLayout;
import com.dalbezo.arch.ui.button.CommonButton;
import com.dalbezo.arch.ui.form.FormEditView;
import com.dalbezo.arch.ui.form.FormTextView;

public final class FragmentLockBindBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The public final fields are assigned once in the constructor, so they refer to the views
   * present when bind ran; inflating again yields a new binding rather than updating this one.
   */
  @NonNull
  public final CommonButton btnConfirmAndSave;

  @NonNull
  public final FloatLayout flRoomList;

  @NonNull
  public final FormEditView ftvDeviceName;

  @NonNull
  public final FormTextView ftvFamily;

  @NonNull
  public final AppCompatImageView ivAddRoom;

  @NonNull
  public final AppCompatImageView ivLock;

  private FragmentLockBindBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonButton btnConfirmAndSave, @NonNull FloatLayout flRoomList,
      @NonNull FormEditView ftvDeviceName, @NonNull FormTextView ftvFamily,
      @NonNull AppCompatImageView ivAddRoom, @NonNull AppCompatImageView ivLock) {
    this.rootView = rootView;
    this.btnConfirmAndSave = btnConfirmAndSave;
    this.flRoomList = flRoomList;
    this.ftvDeviceName = ftvDeviceName;
    this.ftvFamily = ftvFamily;
    this.ivAddRoom = ivAddRoom;
    this.ivLock = ivLock;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockBindBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done below, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_lock_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockBindBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // Each lookup overwrites id before searching, so on a break id names exactly the view that was
    // missing. For example, a missing ftv_family is reported after the first three lookups
    // succeed, and iv_add_room is never searched.
    missingId: {
      id = R.id.btn_confirm_and_save;
      CommonButton btnConfirmAndSave = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmAndSave == null) {
        break missingId;
      }

      id = R.id.fl_room_list;
      FloatLayout flRoomList = ViewBindings.findChildViewById(rootView, id);
      if (flRoomList == null) {
        break missingId;
      }

      id = R.id.ftv_device_name;
      FormEditView ftvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (ftvDeviceName == null) {
        break missingId;
      }

      id = R.id.ftv_family;
      FormTextView ftvFamily = ViewBindings.findChildViewById(rootView, id);
      if (ftvFamily == null) {
        break missingId;
      }

      id = R.id.iv_add_room;
      AppCompatImageView ivAddRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivAddRoom == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      AppCompatImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout root is not a NestedScrollView.
      return new FragmentLockBindBinding((NestedScrollView) rootView, btnConfirmAndSave, flRoomList,
          ftvDeviceName, ftvFamily, ivAddRoom, ivLock);
    }
    // Converts the id number into its package:type/entry resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
