/*
 * Exposes the eight views of the camera bind-success screen as typed fields under a
 * NestedScrollView root. They include the confirm button, the room list FloatLayout, the
 * device-name edit row and the family row. Both inflate methods create the root and hand it to
 * bind, and bind can also be called on a root inflated elsewhere. bind resolves the ids one by one
 * and builds the binding through the private constructor only when every one is present. Otherwise
 * it throws naming the first that was not found.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.FloatLayout;
import com.dalbezo.arch.ui.button.CommonButton;
import com.dalbezo.arch.ui.form.FormEditView;
import com.dalbezo.arch.ui.form.FormTextView;

public final class FragmentCameraBindSuccessBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CommonButton btnConfirm;

  @NonNull
  public final FloatLayout flRoomList;

  @NonNull
  public final FormEditView ftvDeviceName;

  @NonNull
  public final FormTextView ftvFamily;

  @NonNull
  public final AppCompatImageView ivAddRoom;

  @NonNull
  public final AppCompatImageView ivProduct;

  @NonNull
  public final AppCompatTextView tvDeviceName;

  @NonNull
  public final AppCompatTextView tvTips;

  /**
   * The constructor only stores its arguments. All checking happens in bind, its sole caller.
   */
  private FragmentCameraBindSuccessBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonButton btnConfirm, @NonNull FloatLayout flRoomList,
      @NonNull FormEditView ftvDeviceName, @NonNull FormTextView ftvFamily,
      @NonNull AppCompatImageView ivAddRoom, @NonNull AppCompatImageView ivProduct,
      @NonNull AppCompatTextView tvDeviceName, @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.flRoomList = flRoomList;
    this.ftvDeviceName = ftvDeviceName;
    this.ftvFamily = ftvFamily;
    this.ivAddRoom = ivAddRoom;
    this.ivProduct = ivProduct;
    this.tvDeviceName = tvDeviceName;
    this.tvTips = tvTips;
  }

  /**
   * Typed as NestedScrollView so callers can use scrolling methods on the root without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraBindSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBindSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching happens only through the explicit addView.
    View root = inflater.inflate(R.layout.fragment_camera_bind_success, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBindSuccessBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the exception can name the missing one.
    int id;
    // A null lookup breaks out with id unchanged. The lookup order therefore decides which view
    // the exception names when several are missing.
    missingId: {
      id = R.id.btn_confirm;
      CommonButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.fl_room_list;
      FloatLayout flRoomList = ViewBindings.findChildViewById(rootView, id);
      if (flRoomList == null) {
        break missingId;
      }

      id = R.id.ftv_device_name;
      // The typed assignment casts to FormEditView. If ftv_device_name is declared as some other
      // view class, this throws ClassCastException rather than reporting a missing view.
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

      // iv_product is also an id in the camera bind layout. One R.id constant can serve both,
      // because each lookup searches only the children of the root it is given.
      id = R.id.iv_product;
      AppCompatImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      AppCompatTextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // All eight were found. The root must be a NestedScrollView, or this cast throws
      // ClassCastException.
      return new FragmentCameraBindSuccessBinding((NestedScrollView) rootView, btnConfirm,
          flRoomList, ftvDeviceName, ftvFamily, ivAddRoom, ivProduct, tvDeviceName, tvTips);
    }
    // Resolves the failing int id to its resource name so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
