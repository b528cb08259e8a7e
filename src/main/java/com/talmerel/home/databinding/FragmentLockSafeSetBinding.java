/*
 * Wraps the view tree of the fragment_lock_safe_set layout in one object whose final fields hold
 * typed references to its nineteen required children: switch rows, text rows and two nested
 * bindings for included layouts. Callers either inflate the layout through inflate, which then
 * calls bind, or hand an already inflated tree straight to bind. bind looks up each id in a fixed
 * order and reaches the private constructor only when every lookup succeeded, so a constructed
 * binding never holds a null view. The fields are final and never re-queried, so the binding stays
 * tied to the tree it was built from.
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

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing this
 * concrete type.
 */
public final class FragmentLockSafeSetBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the passed root to it; kept private and exposed
   * only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FormSwitchButton formAlarmStatus;

  @NonNull
  public final FormSwitchButton formAntiLock;

  @NonNull
  public final FormSwitchButton formAntiPryingAlarm;

  @NonNull
  public final FormSwitchButton formChildLock;

  @NonNull
  public final FormSwitchButton formDefencePower;

  @NonNull
  public final FormSwitchButton formFaceStatus;

  /**
   * Text rows sit among the switch rows; the layout element behind each id must match the field's
   * type, or bind fails with ClassCastException instead of a missing-view error.
   */
  @NonNull
  public final FormTextView formFaceTrigger;

  @NonNull
  public final FormTextView formHoverReset;

  @NonNull
  public final FormSwitchButton formIndoorElectronicInterlocking;

  @NonNull
  public final FormTextView formMonitoringDistance;

  @NonNull
  public final FormTextView formMonitoringInterval;

  @NonNull
  public final FormSwitchButton formObliqueAlarm;

  @NonNull
  public final FormSwitchButton formRadarMonitoring;

  @NonNull
  public final FormTextView formRearRadarDistance;

  @NonNull
  public final FormSwitchButton formRearRadarPower;

  @NonNull
  public final FormSwitchButton formSafeMode;

  @NonNull
  public final FormTextView formSceneMode;

  /**
   * Holds a binding for an included layout rather than a view; that binding's own fields reach the
   * included children.
   */
  @NonNull
  public final LayoutLockSafeSetFaceTriggerBinding layoutFaceTrigger;

  @NonNull
  public final LayoutLockSafeSetWanderCaptureIntervalBinding layoutWanderCaptureInterval;

  /**
   * Private, so bind is the only caller, and it passes only views it has already checked for null.
   */
  private FragmentLockSafeSetBinding(@NonNull NestedScrollView rootView,
      @NonNull FormSwitchButton formAlarmStatus, @NonNull FormSwitchButton formAntiLock,
      @NonNull FormSwitchButton formAntiPryingAlarm, @NonNull FormSwitchButton formChildLock,
      @NonNull FormSwitchButton formDefencePower, @NonNull FormSwitchButton formFaceStatus,
      @NonNull FormTextView formFaceTrigger, @NonNull FormTextView formHoverReset,
      @NonNull FormSwitchButton formIndoorElectronicInterlocking,
      @NonNull FormTextView formMonitoringDistance, @NonNull FormTextView formMonitoringInterval,
      @NonNull FormSwitchButton formObliqueAlarm, @NonNull FormSwitchButton formRadarMonitoring,
      @NonNull FormTextView formRearRadarDistance, @NonNull FormSwitchButton formRearRadarPower,
      @NonNull FormSwitchButton formSafeMode, @NonNull FormTextView formSceneMode,
      @NonNull LayoutLockSafeSetFaceTriggerBinding layoutFaceTrigger,
      @NonNull LayoutLockSafeSetWanderCaptureIntervalBinding layoutWanderCaptureInterval) {
    // Several neighbouring parameters share a type, such as formAlarmStatus and formAntiLock, so
    // the argument order in bind must match this list; a swap would compile yet wire views to the
    // wrong fields.
    this.rootView = rootView;
    this.formAlarmStatus = formAlarmStatus;
    this.formAntiLock = formAntiLock;
    this.formAntiPryingAlarm = formAntiPryingAlarm;
    this.formChildLock = formChildLock;
    this.formDefencePower = formDefencePower;
    this.formFaceStatus = formFaceStatus;
    this.formFaceTrigger = formFaceTrigger;
    this.formHoverReset = formHoverReset;
    this.formIndoorElectronicInterlocking = formIndoorElectronicInterlocking;
    this.formMonitoringDistance = formMonitoringDistance;
    this.formMonitoringInterval = formMonitoringInterval;
    this.formObliqueAlarm = formObliqueAlarm;
    this.formRadarMonitoring = formRadarMonitoring;
    this.formRearRadarDistance = formRearRadarDistance;
    this.formRearRadarPower = formRearRadarPower;
    this.formSafeMode = formSafeMode;
    this.formSceneMode = formSceneMode;
    this.layoutFaceTrigger = layoutFaceTrigger;
    this.layoutWanderCaptureInterval = layoutWanderCaptureInterval;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockSafeSetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from any container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockSafeSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the code below, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_lock_safe_set, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // Binding runs after the attach, so a missing id throws only after parent already holds the
    // new root.
    return bind(root);
  }

  @NonNull
  public static FragmentLockSafeSetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order decides which id is reported: if form_anti_lock (checked second) and
      // form_safe_mode (checked sixteenth) are both absent, id ends as form_anti_lock and only
      // that one appears in the message.
      id = R.id.form_alarm_status;
      FormSwitchButton formAlarmStatus = ViewBindings.findChildViewById(rootView, id);
      if (formAlarmStatus == null) {
        break missingId;
      }

      id = R.id.form_anti_lock;
      FormSwitchButton formAntiLock = ViewBindings.findChildViewById(rootView, id);
      if (formAntiLock == null) {
        break missingId;
      }

      id = R.id.form_anti_prying_alarm;
      FormSwitchButton formAntiPryingAlarm = ViewBindings.findChildViewById(rootView, id);
      if (formAntiPryingAlarm == null) {
        break missingId;
      }

      id = R.id.form_child_lock;
      FormSwitchButton formChildLock = ViewBindings.findChildViewById(rootView, id);
      if (formChildLock == null) {
        break missingId;
      }

      id = R.id.form_defence_power;
      FormSwitchButton formDefencePower = ViewBindings.findChildViewById(rootView, id);
      if (formDefencePower == null) {
        break missingId;
      }

      id = R.id.form_face_status;
      FormSwitchButton formFaceStatus = ViewBindings.findChildViewById(rootView, id);
      if (formFaceStatus == null) {
        break missingId;
      }

      id = R.id.form_face_trigger;
      FormTextView formFaceTrigger = ViewBindings.findChildViewById(rootView, id);
      if (formFaceTrigger == null) {
        break missingId;
      }

      id = R.id.form_hover_reset;
      FormTextView formHoverReset = ViewBindings.findChildViewById(rootView, id);
      if (formHoverReset == null) {
        break missingId;
      }

      id = R.id.form_indoor_electronic_interlocking;
      FormSwitchButton formIndoorElectronicInterlocking = ViewBindings.findChildViewById(rootView, id);
      if (formIndoorElectronicInterlocking == null) {
        break missingId;
      }

      id = R.id.form_monitoring_distance;
      FormTextView formMonitoringDistance = ViewBindings.findChildViewById(rootView, id);
      if (formMonitoringDistance == null) {
        break missingId;
      }

      id = R.id.form_monitoring_interval;
      FormTextView formMonitoringInterval = ViewBindings.findChildViewById(rootView, id);
      if (formMonitoringInterval == null) {
        break missingId;
      }

      id = R.id.form_oblique_alarm;
      FormSwitchButton formObliqueAlarm = ViewBindings.findChildViewById(rootView, id);
      if (formObliqueAlarm == null) {
        break missingId;
      }

      id = R.id.form_radar_monitoring;
      FormSwitchButton formRadarMonitoring = ViewBindings.findChildViewById(rootView, id);
      if (formRadarMonitoring == null) {
        break missingId;
      }

      id = R.id.form_rear_radar_distance;
      FormTextView formRearRadarDistance = ViewBindings.findChildViewById(rootView, id);
      if (formRearRadarDistance == null) {
        break missingId;
      }

      id = R.id.form_rear_radar_power;
      FormSwitchButton formRearRadarPower = ViewBindings.findChildViewById(rootView, id);
      if (formRearRadarPower == null) {
        break missingId;
      }

      id = R.id.form_safe_mode;
      FormSwitchButton formSafeMode = ViewBindings.findChildViewById(rootView, id);
      if (formSafeMode == null) {
        break missingId;
      }

      id = R.id.form_scene_mode;
      FormTextView formSceneMode = ViewBindings.findChildViewById(rootView, id);
      if (formSceneMode == null) {
        break missingId;
      }

      // Included layouts are found as a plain View by their root id; their children are resolved
      // by the nested binding, not here.
      id = R.id.layout_face_trigger;
      View layoutFaceTrigger = ViewBindings.findChildViewById(rootView, id);
      if (layoutFaceTrigger == null) {
        break missingId;
      }
      // Wraps the included root at once, before the next lookup, so the constructor receives a
      // binding object rather than the raw view.
      LayoutLockSafeSetFaceTriggerBinding binding_layoutFaceTrigger = LayoutLockSafeSetFaceTriggerBinding.bind(layoutFaceTrigger);

      id = R.id.layout_wander_capture_interval;
      View layoutWanderCaptureInterval = ViewBindings.findChildViewById(rootView, id);
      if (layoutWanderCaptureInterval == null) {
        break missingId;
      }
      LayoutLockSafeSetWanderCaptureIntervalBinding binding_layoutWanderCaptureInterval = LayoutLockSafeSetWanderCaptureIntervalBinding.bind(layoutWanderCaptureInterval);

      // The cast requires the root given to bind to be a NestedScrollView; any other root type
      // throws ClassCastException even when all nineteen ids were found.
      return new FragmentLockSafeSetBinding((NestedScrollView) rootView, formAlarmStatus,
          formAntiLock, formAntiPryingAlarm, formChildLock, formDefencePower, formFaceStatus,
          formFaceTrigger, formHoverReset, formIndoorElectronicInterlocking, formMonitoringDistance,
          formMonitoringInterval, formObliqueAlarm, formRadarMonitoring, formRearRadarDistance,
          formRearRadarPower, formSafeMode, formSceneMode, binding_layoutFaceTrigger,
          binding_layoutWanderCaptureInterval);
    }
    // Reached only through a break; getResourceName turns the int id into a "package:id/entry"
    // string, so an absent form_hover_reset gives a message ending in ":id/form_hover_reset".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
