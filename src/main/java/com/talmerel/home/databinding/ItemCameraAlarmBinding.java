/*
 * Holds an item_camera_alarm row: its root plus the alarm image and the two text views, in final
 * fields. Both inflate overloads create the row and pass it to bind, which looks up iv_alarm,
 * tv_alarm_time and tv_alarm_title among the root's children in that order and returns a binding
 * only when none is missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;

/**
 * Binds the item_camera_alarm layout, whose root must be a LinearLayout holding iv_alarm,
 * tv_alarm_time, tv_alarm_title.
 */
public final class ItemCameraAlarmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivAlarm;

  @NonNull
  public final AppCompatTextView tvAlarmTime;

  @NonNull
  public final AppCompatTextView tvAlarmTitle;

  private ItemCameraAlarmBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivAlarm,
      @NonNull AppCompatTextView tvAlarmTime, @NonNull AppCompatTextView tvAlarmTitle) {
    this.rootView = rootView;
    this.ivAlarm = ivAlarm;
    this.tvAlarmTime = tvAlarmTime;
    this.tvAlarmTitle = tvAlarmTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCameraAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; when attachToParent is true the row is added to parent
    // afterwards, and parent must then not be null.
    View root = inflater.inflate(R.layout.item_camera_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraAlarmBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id, so leaving the block early reports the first gap: a row
    // without iv_alarm throws at once naming iv_alarm, and the two text views are never searched.
    missingId: {
      id = R.id.iv_alarm;
      AppCompatImageView ivAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarm == null) {
        break missingId;
      }

      id = R.id.tv_alarm_time;
      AppCompatTextView tvAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTime == null) {
        break missingId;
      }

      id = R.id.tv_alarm_title;
      AppCompatTextView tvAlarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTitle == null) {
        break missingId;
      }

      return new ItemCameraAlarmBinding((LinearLayout) rootView, ivAlarm, tvAlarmTime,
          tvAlarmTitle);
    }
    // getResourceName turns the stored int id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
