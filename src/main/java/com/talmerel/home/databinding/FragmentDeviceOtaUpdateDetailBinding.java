/*
 * Binds the fragment_device_ota_update_detail layout, whose root is cast to LinearLayout, to a
 * button and two text views. inflate creates the tree and delegates to bind. bind looks up the
 * three children in order and constructs the binding only when all are present. Otherwise it
 * throws with the resource name of the first absent ID.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.button.CommonButton;

public final class FragmentDeviceOtaUpdateDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btnUpdateNow;

  @NonNull
  public final AppCompatTextView tvUpdateLog;

  @NonNull
  public final AppCompatTextView tvUpdateTitle;

  /**
   * Private, and bind is the only caller, so all three view arguments are known to be non-null.
   */
  private FragmentDeviceOtaUpdateDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButton btnUpdateNow, @NonNull AppCompatTextView tvUpdateLog,
      @NonNull AppCompatTextView tvUpdateTitle) {
    this.rootView = rootView;
    this.btnUpdateNow = btnUpdateNow;
    this.tvUpdateLog = tvUpdateLog;
    this.tvUpdateTitle = tvUpdateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceOtaUpdateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceOtaUpdateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout's root, which bind needs
    // for its LinearLayout cast. Attaching through addView follows only when requested, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_device_ota_update_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceOtaUpdateDetailBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out of the block to report the missing ID.
    int id;
    missingId: {
      id = R.id.btn_update_now;
      CommonButton btnUpdateNow = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateNow == null) {
        break missingId;
      }

      id = R.id.tv_update_log;
      AppCompatTextView tvUpdateLog = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateLog == null) {
        break missingId;
      }

      id = R.id.tv_update_title;
      AppCompatTextView tvUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTitle == null) {
        break missingId;
      }

      // The LinearLayout cast is the only check on the root's type. A root of any other class
      // fails here with ClassCastException.
      return new FragmentDeviceOtaUpdateDetailBinding((LinearLayout) rootView, btnUpdateNow,
          tvUpdateLog, tvUpdateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
