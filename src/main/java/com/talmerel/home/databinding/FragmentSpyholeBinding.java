/*
 * Wraps a view tree inflated from R.layout.fragment_spyhole, whose root must be a
 * NestedScrollView, and exposes twelve child views as final fields so callers can reach them
 * without repeated lookups. Both inflate overloads lead into bind, which looks up each child by id
 * in a fixed order and passes them all to the private constructor at once. A binding therefore
 * exists only when every listed child was found, and the first absent one ends bind with a
 * NullPointerException naming that id. Instances hold nothing beyond these references and the
 * root.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.form.FormSwitchButton;
import com.dalbezo.arch.ui.form.FormTextView;

public final class FragmentSpyholeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FormTextView formCheckVersion;

  @NonNull
  public final FormTextView formCloudSave;

  @NonNull
  public final FormSwitchButton formCloudStatus;

  @NonNull
  public final FormTextView formRealtimeMonitor;

  @NonNull
  public final ConstraintLayout formSpyholeSetting;

  @NonNull
  public final FormSwitchButton formVideoNotice;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final AppCompatImageView ivUserDevice;

  @NonNull
  public final LinearLayout llFunction;

  @NonNull
  public final AppCompatTextView tvDeviceName;

  @NonNull
  public final AppCompatTextView tvNotBind;

  @NonNull
  public final AppCompatTextView tvStatus;

  /**
   * Private so that instances come only from bind, after each reference has been checked for null.
   */
  private FragmentSpyholeBinding(@NonNull NestedScrollView rootView,
      @NonNull FormTextView formCheckVersion, @NonNull FormTextView formCloudSave,
      @NonNull FormSwitchButton formCloudStatus, @NonNull FormTextView formRealtimeMonitor,
      @NonNull ConstraintLayout formSpyholeSetting, @NonNull FormSwitchButton formVideoNotice,
      @NonNull AppCompatImageView ivRight, @NonNull AppCompatImageView ivUserDevice,
      @NonNull LinearLayout llFunction, @NonNull AppCompatTextView tvDeviceName,
      @NonNull AppCompatTextView tvNotBind, @NonNull AppCompatTextView tvStatus) {
    this.rootView = rootView;
    this.formCheckVersion = formCheckVersion;
    this.formCloudSave = formCloudSave;
    this.formCloudStatus = formCloudStatus;
    this.formRealtimeMonitor = formRealtimeMonitor;
    this.formSpyholeSetting = formSpyholeSetting;
    this.formVideoNotice = formVideoNotice;
    this.ivRight = ivRight;
    this.ivUserDevice = ivUserDevice;
    this.llFunction = llFunction;
    this.tvDeviceName = tvDeviceName;
    this.tvNotBind = tvNotBind;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpyholeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpyholeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is fixed at false here, so the parent only supplies layout params; attaching
    // happens separately below, which keeps root rather than the parent as the view handed to
    // bind.
    View root = inflater.inflate(R.layout.fragment_spyhole, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpyholeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each step assigns id before searching, so a break leaves id naming exactly the view that
    // failed; for example, if form_check_version is found but form_cloud_save is not, id holds
    // R.id.form_cloud_save when control leaves the block and later lookups never run.
    missingId: {
      id = R.id.form_check_version;
      // findChildViewById searches the children of rootView and their descendants, so rootView
      // itself is never matched.
      FormTextView formCheckVersion = ViewBindings.findChildViewById(rootView, id);
      if (formCheckVersion == null) {
        break missingId;
      }

      id = R.id.form_cloud_save;
      FormTextView formCloudSave = ViewBindings.findChildViewById(rootView, id);
      if (formCloudSave == null) {
        break missingId;
      }

      id = R.id.form_cloud_status;
      FormSwitchButton formCloudStatus = ViewBindings.findChildViewById(rootView, id);
      if (formCloudStatus == null) {
        break missingId;
      }

      id = R.id.form_realtime_monitor;
      FormTextView formRealtimeMonitor = ViewBindings.findChildViewById(rootView, id);
      if (formRealtimeMonitor == null) {
        break missingId;
      }

      id = R.id.form_spyhole_setting;
      ConstraintLayout formSpyholeSetting = ViewBindings.findChildViewById(rootView, id);
      if (formSpyholeSetting == null) {
        break missingId;
      }

      id = R.id.form_video_notice;
      FormSwitchButton formVideoNotice = ViewBindings.findChildViewById(rootView, id);
      if (formVideoNotice == null) {
        break missingId;
      }

      id = R.id.iv_right;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_user_device;
      AppCompatImageView ivUserDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivUserDevice == null) {
        break missingId;
      }

      id = R.id.ll_function;
      LinearLayout llFunction = ViewBindings.findChildViewById(rootView, id);
      if (llFunction == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      AppCompatTextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_not_bind;
      AppCompatTextView tvNotBind = ViewBindings.findChildViewById(rootView, id);
      if (tvNotBind == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast requires the passed view to be a NestedScrollView; any other root type fails here
      // with ClassCastException instead of the missing-view error.
      return new FragmentSpyholeBinding((NestedScrollView) rootView, formCheckVersion,
          formCloudSave, formCloudStatus, formRealtimeMonitor, formSpyholeSetting, formVideoNotice,
          ivRight, ivUserDevice, llFunction, tvDeviceName, tvNotBind, tvStatus);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, so the message identifies the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
