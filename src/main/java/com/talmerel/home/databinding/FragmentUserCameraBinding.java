/*
 * Binds the fragment_user_camera layout, whose NestedScrollView root contains thirteen required
 * views: two CommonButtons, a ConstraintLayout, five FormTextViews, a FormSwitchButton, an image
 * view and three text views. Both inflate methods create the tree and call bind. bind looks the
 * ids up in the order the fields are declared, stops at the first absent one and throws a
 * NullPointerException carrying its resource name, so a partly filled binding is never returned.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.button.CommonButton;
import com.dalbezo.arch.ui.form.FormSwitchButton;
import com.dalbezo.arch.ui.form.FormTextView;

public final class FragmentUserCameraBinding implements ViewBinding {
/**
 * Reached through getRoot, whose return type is narrowed to NestedScrollView so callers need no
 * cast.
 */
@NonNull
private final NestedScrollView rootView;

@NonNull
public final CommonButton btnCancel;

@NonNull
public final CommonButton btnDelete;

@NonNull
public final ConstraintLayout clInfo;

@NonNull
public final FormTextView formCloudSave;

@NonNull
public final AppCompatImageView ivDevicePic;

@NonNull
public final FormSwitchButton sbPush;

@NonNull
public final AppCompatTextView tvDeviceName;

/**
 * Unlike its neighbours this field is a plain TextView; each declared type must be the layout
 * view's class or a supertype of it, or bind fails with ClassCastException.
 */
@NonNull
public final TextView tvDeviceNetworkStatus;

@NonNull
public final AppCompatTextView tvLockLocation;

@NonNull
public final FormTextView tvRealtime;

@NonNull
public final FormTextView tvSetting;

@NonNull
public final FormTextView tvShare;

@NonNull
public final FormTextView tvVersion;

private FragmentUserCameraBinding(@NonNull NestedScrollView rootView,
    @NonNull CommonButton btnCancel, @NonNull CommonButton btnDelete,
    @NonNull ConstraintLayout clInfo, @NonNull FormTextView formCloudSave,
    @NonNull AppCompatImageView ivDevicePic, @NonNull FormSwitchButton sbPush,
    @NonNull AppCompatTextView tvDeviceName, @NonNull TextView tvDeviceNetworkStatus,
    @NonNull AppCompatTextView tvLockLocation, @NonNull FormTextView tvRealtime,
    @NonNull FormTextView tvSetting, @NonNull FormTextView tvShare, @NonNull FormTextView tvVersion) {
  this.rootView = rootView;
  this.btnCancel = btnCancel;
  this.btnDelete = btnDelete;
  this.clInfo = clInfo;
  this.formCloudSave = formCloudSave;
  this.ivDevicePic = ivDevicePic;
  this.sbPush = sbPush;
  this.tvDeviceName = tvDeviceName;
  this.tvDeviceNetworkStatus = tvDeviceNetworkStatus;
  this.tvLockLocation = tvLockLocation;
  this.tvRealtime = tvRealtime;
  this.tvSetting = tvSetting;
  this.tvShare = tvShare;
  this.tvVersion = tvVersion;
}

@Override
@NonNull
public NestedScrollView getRoot() {
  return rootView;
}

@NonNull
public static FragmentUserCameraBinding inflate(@NonNull LayoutInflater inflater) {
  // With a null parent the inflater has no container to build layout parameters from, and nothing
  // is attached.
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentUserCameraBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // When attachToParent is true the parent must be non-null, since addView is called on it
  // directly.
  View root = inflater.inflate(R.layout.fragment_user_camera, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentUserCameraBinding bind(@NonNull View rootView) {
  // Example: if only sb_push is missing, the five lookups before it succeed and the break leaves
  // id at R.id.sb_push. The message then reads "Missing required view with ID: " plus that
  // resource name, and the seven later ids are never checked.
  int id;
  missingId: {
    id = R.id.btn_cancel;
    CommonButton btnCancel = ViewBindings.findChildViewById(rootView, id);
    if (btnCancel == null) {
      break missingId;
    }

    id = R.id.btn_delete;
    CommonButton btnDelete = ViewBindings.findChildViewById(rootView, id);
    if (btnDelete == null) {
      break missingId;
    }

    id = R.id.cl_info;
    ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
    if (clInfo == null) {
      break missingId;
    }

    id = R.id.form_cloud_save;
    FormTextView formCloudSave = ViewBindings.findChildViewById(rootView, id);
    if (formCloudSave == null) {
      break missingId;
    }

    id = R.id.iv_device_pic;
    AppCompatImageView ivDevicePic = ViewBindings.findChildViewById(rootView, id);
    if (ivDevicePic == null) {
      break missingId;
    }

    id = R.id.sb_push;
    FormSwitchButton sbPush = ViewBindings.findChildViewById(rootView, id);
    if (sbPush == null) {
      break missingId;
    }

    id = R.id.tv_device_name;
    AppCompatTextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
    if (tvDeviceName == null) {
      break missingId;
    }

    id = R.id.tv_device_network_status;
    TextView tvDeviceNetworkStatus = ViewBindings.findChildViewById(rootView, id);
    if (tvDeviceNetworkStatus == null) {
      break missingId;
    }

    id = R.id.tv_lock_location;
    AppCompatTextView tvLockLocation = ViewBindings.findChildViewById(rootView, id);
    if (tvLockLocation == null) {
      break missingId;
    }

    id = R.id.tv_realtime;
    FormTextView tvRealtime = ViewBindings.findChildViewById(rootView, id);
    if (tvRealtime == null) {
      break missingId;
    }

    id = R.id.tv_setting;
    FormTextView tvSetting = ViewBindings.findChildViewById(rootView, id);
    if (tvSetting == null) {
      break missingId;
    }

    id = R.id.tv_share;
    FormTextView tvShare = ViewBindings.findChildViewById(rootView, id);
    if (tvShare == null) {
      break missingId;
    }

    id = R.id.tv_version;
    FormTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
    if (tvVersion == null) {
      break missingId;
    }

    // Five arguments share the FormTextView type, so swapping any two of them would still compile
    // but would put views in the wrong fields; the order must match the constructor's parameters.
    return new FragmentUserCameraBinding((NestedScrollView) rootView, btnCancel, btnDelete, clInfo,
        formCloudSave, ivDevicePic, sbPush, tvDeviceName, tvDeviceNetworkStatus, tvLockLocation,
        tvRealtime, tvSetting, tvShare, tvVersion);
  }
  // Runs only after a break; the resource name makes the failing id readable in the exception
  // text.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
