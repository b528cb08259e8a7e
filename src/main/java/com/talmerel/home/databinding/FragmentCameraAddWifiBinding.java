/*
 * Binds layout fragment_camera_add_wifi: a NestedScrollView root with a CommonButton, two
 * AppCompatEditTexts, an AppCompatImageView and an AppCompatTextView. inflate builds the view tree
 * and bind resolves the five children in a fixed order, constructing the holder only when none is
 * missing; after that the public final fields give callers direct access without further lookups.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbezo.arch.ui.button.CommonButton;
import com.talmerel.home.R;

public final class FragmentCameraAddWifiBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CommonButton btnNextStep;

  @NonNull
  public final AppCompatEditText etWifiName;

  @NonNull
  public final AppCompatEditText etWifiPassword;

  @NonNull
  public final AppCompatImageView ivLoginEye;

  @NonNull
  public final AppCompatTextView tvCommonQuestion;

  /**
   * Private so that instances come only from bind; etWifiName and etWifiPassword share a type, so
   * swapping those two arguments would still compile but fill the wrong field.
   */
  private FragmentCameraAddWifiBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonButton btnNextStep, @NonNull AppCompatEditText etWifiName,
      @NonNull AppCompatEditText etWifiPassword, @NonNull AppCompatImageView ivLoginEye,
      @NonNull AppCompatTextView tvCommonQuestion) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.etWifiName = etWifiName;
    this.etWifiPassword = etWifiPassword;
    this.ivLoginEye = ivLoginEye;
    this.tvCommonQuestion = tvCommonQuestion;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraAddWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraAddWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_camera_add_wifi, parent, false);
    // Attaching happens here, after inflation, and needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraAddWifiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_next_step;
      CommonButton btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.et_wifi_name;
      AppCompatEditText etWifiName = ViewBindings.findChildViewById(rootView, id);
      if (etWifiName == null) {
        break missingId;
      }

      // Example: a layout that has et_wifi_name but lacks et_wifi_password breaks out right after
      // this assignment, so the exception names et_wifi_password.
      id = R.id.et_wifi_password;
      AppCompatEditText etWifiPassword = ViewBindings.findChildViewById(rootView, id);
      if (etWifiPassword == null) {
        break missingId;
      }

      id = R.id.iv_login_eye;
      AppCompatImageView ivLoginEye = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginEye == null) {
        break missingId;
      }

      id = R.id.tv_common_question;
      AppCompatTextView tvCommonQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonQuestion == null) {
        break missingId;
      }

      // Argument order matches the constructor; the root view itself must be a NestedScrollView or
      // the cast throws ClassCastException.
      return new FragmentCameraAddWifiBinding((NestedScrollView) rootView, btnNextStep, etWifiName,
          etWifiPassword, ivLoginEye, tvCommonQuestion);
    }
    // id still holds the failed lookup, and getResourceName turns it into a readable
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
