/*
 * Binds the layout_camera_alarm_type layout, four text views under a LinearLayout root, to final
 * fields. Callers either inflate through one of the two inflate methods or bind a view they
 * already have, and every path reaches bind. bind resolves tv_all_notices, tv_move_detect,
 * tv_people_detect and tv_voice_detect in that order, and only then calls the private constructor.
 * A missing child stops the lookups and raises a NullPointerException that names it.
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

public final class LayoutCameraAlarmTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvAllNotices;

  @NonNull
  public final AppCompatTextView tvMoveDetect;

  @NonNull
  public final AppCompatTextView tvPeopleDetect;

  @NonNull
  public final AppCompatTextView tvVoiceDetect;

  /**
   * All four text views arrive already found by bind, so none is null.
   */
  private LayoutCameraAlarmTypeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvAllNotices, @NonNull AppCompatTextView tvMoveDetect,
      @NonNull AppCompatTextView tvPeopleDetect, @NonNull AppCompatTextView tvVoiceDetect) {
    this.rootView = rootView;
    this.tvAllNotices = tvAllNotices;
    this.tvMoveDetect = tvMoveDetect;
    this.tvPeopleDetect = tvPeopleDetect;
    this.tvVoiceDetect = tvVoiceDetect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCameraAlarmTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCameraAlarmTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent instead of the inflated root,
    // while the parent still supplies layout params. addView below attaches on request and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_camera_alarm_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCameraAlarmTypeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // The four lookups share the id variable. With tv_move_detect absent, id is
    // R.id.tv_move_detect when the break leaves the block, and the last two ids are never tried.
    missingId: {
      id = R.id.tv_all_notices;
      AppCompatTextView tvAllNotices = ViewBindings.findChildViewById(rootView, id);
      if (tvAllNotices == null) {
        break missingId;
      }

      id = R.id.tv_move_detect;
      AppCompatTextView tvMoveDetect = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveDetect == null) {
        break missingId;
      }

      id = R.id.tv_people_detect;
      AppCompatTextView tvPeopleDetect = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleDetect == null) {
        break missingId;
      }

      id = R.id.tv_voice_detect;
      AppCompatTextView tvVoiceDetect = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceDetect == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes the root of the layout is one.
      return new LayoutCameraAlarmTypeBinding((LinearLayout) rootView, tvAllNotices, tvMoveDetect,
          tvPeopleDetect, tvVoiceDetect);
    }
    // Converts the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
