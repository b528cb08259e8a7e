/*
 * Holds typed references to the views of the fragment_camera_fun_set layout: a NestedScrollView
 * root, one FormSwitchButton row and four FormTextView rows. Both inflate overloads inflate the
 * layout detached and pass it to bind. bind checks all five children by ID before calling the
 * private constructor, so every field of a returned binding is non-null.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.form.FormSwitchButton;
import com.dalbezo.arch.ui.form.FormTextView;

public final class FragmentCameraFunSetBinding implements ViewBinding {
  /**
   * Set only by bind from the view it was handed, after casting that view to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FormSwitchButton sbAlarmMessage;

  @NonNull
  public final FormTextView tvCloudVideo;

  @NonNull
  public final FormTextView tvDetect;

  @NonNull
  public final FormTextView tvSdVideo;

  @NonNull
  public final FormTextView tvSetting;

  private FragmentCameraFunSetBinding(@NonNull NestedScrollView rootView,
      @NonNull FormSwitchButton sbAlarmMessage, @NonNull FormTextView tvCloudVideo,
      @NonNull FormTextView tvDetect, @NonNull FormTextView tvSdVideo,
      @NonNull FormTextView tvSetting) {
    this.rootView = rootView;
    this.sbAlarmMessage = sbAlarmMessage;
    this.tvCloudVideo = tvCloudVideo;
    this.tvDetect = tvDetect;
    this.tvSdVideo = tvSdVideo;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraFunSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraFunSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout's root and not parent, then
    // added explicitly; a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_camera_fun_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraFunSetBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.sb_alarm_message;
      FormSwitchButton sbAlarmMessage = ViewBindings.findChildViewById(rootView, id);
      if (sbAlarmMessage == null) {
        break missingId;
      }

      // Lookups follow field order, so if tv_cloud_video and tv_setting are both absent the
      // message names tv_cloud_video.
      id = R.id.tv_cloud_video;
      FormTextView tvCloudVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudVideo == null) {
        break missingId;
      }

      id = R.id.tv_detect;
      FormTextView tvDetect = ViewBindings.findChildViewById(rootView, id);
      if (tvDetect == null) {
        break missingId;
      }

      id = R.id.tv_sd_video;
      FormTextView tvSdVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvSdVideo == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      FormTextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is of another class, even after all five
      // lookups succeed.
      return new FragmentCameraFunSetBinding((NestedScrollView) rootView, sbAlarmMessage,
          tvCloudVideo, tvDetect, tvSdVideo, tvSetting);
    }
    // getResourceName gives the package:type/entry form, so the message reads like a name ending
    // in :id/tv_sd_video rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
