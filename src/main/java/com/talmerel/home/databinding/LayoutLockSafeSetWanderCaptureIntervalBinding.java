/*
 * Binds a layout with a LinearLayout root and three required children, a FrameLayout, an
 * AppCompatTextView and an IndicatorSeekBar, exposing them as final fields. inflate creates the
 * view tree and passes it to bind. bind resolves the children by id in a fixed order and either
 * constructs the binding or throws, naming the first id it could not find.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.warkiz.widget.IndicatorSeekBar;

public final class LayoutLockSafeSetWanderCaptureIntervalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout formSceneModeSet;

  @NonNull
  public final AppCompatTextView formSceneModeSetTips;

  @NonNull
  public final IndicatorSeekBar isbFaceWaitingCaptureThreshold;

  private LayoutLockSafeSetWanderCaptureIntervalBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout formSceneModeSet, @NonNull AppCompatTextView formSceneModeSetTips,
      @NonNull IndicatorSeekBar isbFaceWaitingCaptureThreshold) {
    this.rootView = rootView;
    this.formSceneModeSet = formSceneModeSet;
    this.formSceneModeSetTips = formSceneModeSetTips;
    this.isbFaceWaitingCaptureThreshold = isbFaceWaitingCaptureThreshold;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLockSafeSetWanderCaptureIntervalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLockSafeSetWanderCaptureIntervalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_lock_safe_set_wander_capture_interval, parent,
        false);
    // A true attachToParent with a null parent fails here, so callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLockSafeSetWanderCaptureIntervalBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id pointing at the missing
    // child. For example, if form_scene_mode_set_tips is absent,
    // isb_face_waiting_capture_threshold is never searched and the error names
    // form_scene_mode_set_tips.
    missingId: {
      id = R.id.form_scene_mode_set;
      FrameLayout formSceneModeSet = ViewBindings.findChildViewById(rootView, id);
      if (formSceneModeSet == null) {
        break missingId;
      }

      id = R.id.form_scene_mode_set_tips;
      AppCompatTextView formSceneModeSetTips = ViewBindings.findChildViewById(rootView, id);
      if (formSceneModeSetTips == null) {
        break missingId;
      }

      id = R.id.isb_face_waiting_capture_threshold;
      IndicatorSeekBar isbFaceWaitingCaptureThreshold = ViewBindings.findChildViewById(rootView, id);
      if (isbFaceWaitingCaptureThreshold == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root fails
      // with ClassCastException even when all children were found.
      return new LayoutLockSafeSetWanderCaptureIntervalBinding((LinearLayout) rootView,
          formSceneModeSet, formSceneModeSetTips, isbFaceWaitingCaptureThreshold);
    }
    // getResourceName yields the full package:type/entry form of the id, which makes the message
    // identify the missing view directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
