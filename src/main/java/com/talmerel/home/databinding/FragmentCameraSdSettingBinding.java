/*
 * Binds the fragment_camera_sd_setting layout. Its LinearLayout root holds a CommonButton and
 * three FormTextView children, looked up by id. inflate creates the tree and hands it to bind,
 * which fails fast on the first missing child and otherwise wraps all four in a binding whose
 * fields never change.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.button.CommonButton;
import com.dalbezo.arch.ui.form.FormTextView;

public final class FragmentCameraSdSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btnFormatCard;

  /**
   * The three FormTextView fields are resolved from distinct cfv_sd_card_storage ids. Because they
   * share a type, assigning one in place of another compiles.
   */
  @NonNull
  public final FormTextView cfvSdCardStorageRemainCapacity;

  @NonNull
  public final FormTextView cfvSdCardStorageStatus;

  @NonNull
  public final FormTextView cfvSdCardStorageTotalCapacity;

  /**
   * Private, so the only way to get an instance is through bind with all four children already
   * found.
   */
  private FragmentCameraSdSettingBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButton btnFormatCard,
      @NonNull FormTextView cfvSdCardStorageRemainCapacity,
      @NonNull FormTextView cfvSdCardStorageStatus,
      @NonNull FormTextView cfvSdCardStorageTotalCapacity) {
    this.rootView = rootView;
    this.btnFormatCard = btnFormatCard;
    this.cfvSdCardStorageRemainCapacity = cfvSdCardStorageRemainCapacity;
    this.cfvSdCardStorageStatus = cfvSdCardStorageStatus;
    this.cfvSdCardStorageTotalCapacity = cfvSdCardStorageTotalCapacity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraSdSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraSdSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Attaching happens afterwards through
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_camera_sd_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraSdSettingBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // btn_format_card is checked before the three form views. A layout lacking both it and
      // cfv_sd_card_storage_status reports btn_format_card.
      id = R.id.btn_format_card;
      CommonButton btnFormatCard = ViewBindings.findChildViewById(rootView, id);
      if (btnFormatCard == null) {
        break missingId;
      }

      id = R.id.cfv_sd_card_storage_remain_capacity;
      FormTextView cfvSdCardStorageRemainCapacity = ViewBindings.findChildViewById(rootView, id);
      if (cfvSdCardStorageRemainCapacity == null) {
        break missingId;
      }

      id = R.id.cfv_sd_card_storage_status;
      FormTextView cfvSdCardStorageStatus = ViewBindings.findChildViewById(rootView, id);
      if (cfvSdCardStorageStatus == null) {
        break missingId;
      }

      id = R.id.cfv_sd_card_storage_total_capacity;
      FormTextView cfvSdCardStorageTotalCapacity = ViewBindings.findChildViewById(rootView, id);
      if (cfvSdCardStorageTotalCapacity == null) {
        break missingId;
      }

      // The root cast runs last, so a non-LinearLayout root passes every child lookup and then
      // throws ClassCastException.
      return new FragmentCameraSdSettingBinding((LinearLayout) rootView, btnFormatCard,
          cfvSdCardStorageRemainCapacity, cfvSdCardStorageStatus, cfvSdCardStorageTotalCapacity);
    }
    // The name comes from the root's own Resources, so it is resolved in the context the view was
    // inflated with.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
