/*
 * Binds the camera Wi-Fi input layout: inflate builds R.layout.fragment_camera_wifi_input and bind
 * checks for four child views (a confirm button, two text fields and an image view), then wraps
 * them around a LinearLayout root. If any lookup fails, the code throws and names the first
 * missing ID.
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
import com.dalbezo.arch.ui.button.CommonButton;

public final class FragmentCameraWifiInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btnConfirm;

  @NonNull
  public final AppCompatEditText etWifiName;

  /**
   * A separate field from etWifiName even though the type is the same. The constructor call in
   * bind must pass the two fields in this order, or they will swap without a compile error.
   */
  @NonNull
  public final AppCompatEditText etWifiPassword;

  @NonNull
  public final AppCompatImageView ivWifiPasswordShow;

  private FragmentCameraWifiInputBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButton btnConfirm, @NonNull AppCompatEditText etWifiName,
      @NonNull AppCompatEditText etWifiPassword,
      @NonNull AppCompatImageView ivWifiPasswordShow) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etWifiName = etWifiName;
    this.etWifiPassword = etWifiPassword;
    this.ivWifiPasswordShow = ivWifiPasswordShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraWifiInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraWifiInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate layout parameters. Attaching happens on the next lines,
    // and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_camera_wifi_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraWifiInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order btn_confirm, et_wifi_name, et_wifi_password,
      // iv_wifi_password_show. The first one to return null is the one reported.
      id = R.id.btn_confirm;
      CommonButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_wifi_name;
      AppCompatEditText etWifiName = ViewBindings.findChildViewById(rootView, id);
      if (etWifiName == null) {
        break missingId;
      }

      id = R.id.et_wifi_password;
      AppCompatEditText etWifiPassword = ViewBindings.findChildViewById(rootView, id);
      if (etWifiPassword == null) {
        break missingId;
      }

      id = R.id.iv_wifi_password_show;
      AppCompatImageView ivWifiPasswordShow = ViewBindings.findChildViewById(rootView, id);
      if (ivWifiPasswordShow == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentCameraWifiInputBinding((LinearLayout) rootView, btnConfirm, etWifiName,
          etWifiPassword, ivWifiPasswordShow);
    }
    // id still holds the failed lookup's ID here. For example, a missing et_wifi_password produces
    // a message ending in ":id/et_wifi_password".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
