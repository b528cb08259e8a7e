/*
 * Binds fragment_panel_setting: a LinearLayout root holding one CommonButton, three FormTextViews,
 * an IndicatorSeekBar, a FrameLayout and an AppCompatTextView. inflate produces the root and
 * passes it to bind. bind checks seven ids in turn and either builds the binding or throws a
 * NullPointerException naming the first missing one. Each field's type is the type its lookup
 * variable declares, so ll_timing_lock_title is bound as an AppCompatTextView and isl_touch_time
 * as a FrameLayout.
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
import com.dalbezo.arch.ui.button.CommonButton;
import com.dalbezo.arch.ui.form.FormTextView;
import com.warkiz.widget.IndicatorSeekBar;

public final class FragmentPanelSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btnSave;

  @NonNull
  public final FormTextView formAntiLock;

  @NonNull
  public final FormTextView formChildLock;

  @NonNull
  public final FormTextView formOpenCloseLock;

  @NonNull
  public final IndicatorSeekBar isbTouchTime;

  @NonNull
  public final FrameLayout islTouchTime;

  @NonNull
  public final AppCompatTextView llTimingLockTitle;

  private FragmentPanelSettingBinding(@NonNull LinearLayout rootView, @NonNull CommonButton btnSave,
      @NonNull FormTextView formAntiLock, @NonNull FormTextView formChildLock,
      @NonNull FormTextView formOpenCloseLock, @NonNull IndicatorSeekBar isbTouchTime,
      @NonNull FrameLayout islTouchTime, @NonNull AppCompatTextView llTimingLockTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.formAntiLock = formAntiLock;
    this.formChildLock = formChildLock;
    this.formOpenCloseLock = formOpenCloseLock;
    this.isbTouchTime = isbTouchTime;
    this.islTouchTime = islTouchTime;
    this.llTimingLockTitle = llTimingLockTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPanelSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPanelSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent so its layout params fit that container, but it is not
    // attached here, which keeps the returned view the LinearLayout root.
    View root = inflater.inflate(R.layout.fragment_panel_setting, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPanelSettingBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups run from btn_save to ll_timing_lock_title; if btn_save and isb_touch_time are both
    // absent, the exception names btn_save and isb_touch_time is never searched.
    missingId: {
      id = R.id.btn_save;
      CommonButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.form_anti_lock;
      FormTextView formAntiLock = ViewBindings.findChildViewById(rootView, id);
      if (formAntiLock == null) {
        break missingId;
      }

      id = R.id.form_child_lock;
      FormTextView formChildLock = ViewBindings.findChildViewById(rootView, id);
      if (formChildLock == null) {
        break missingId;
      }

      id = R.id.form_open_close_lock;
      FormTextView formOpenCloseLock = ViewBindings.findChildViewById(rootView, id);
      if (formOpenCloseLock == null) {
        break missingId;
      }

      id = R.id.isb_touch_time;
      // findChildViewById is generic, so the result is cast to IndicatorSeekBar on assignment; a
      // view of another type under this id throws ClassCastException rather than breaking out.
      IndicatorSeekBar isbTouchTime = ViewBindings.findChildViewById(rootView, id);
      if (isbTouchTime == null) {
        break missingId;
      }

      id = R.id.isl_touch_time;
      FrameLayout islTouchTime = ViewBindings.findChildViewById(rootView, id);
      if (islTouchTime == null) {
        break missingId;
      }

      id = R.id.ll_timing_lock_title;
      AppCompatTextView llTimingLockTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTimingLockTitle == null) {
        break missingId;
      }

      // All seven views were found, so every field of the new binding is non-null; the root cast
      // requires the view passed in to be a LinearLayout.
      return new FragmentPanelSettingBinding((LinearLayout) rootView, btnSave, formAntiLock,
          formChildLock, formOpenCloseLock, isbTouchTime, islTouchTime, llTimingLockTitle);
    }
    // The message carries the resource name of the first id that failed, as resolved by the root's
    // own Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
