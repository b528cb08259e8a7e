/*
 * Holds typed references to sixteen views of the layout_lock_mkey_detail_temp_key layout under a
 * LinearLayout root. Both inflate methods inflate that resource and end in bind, and a caller with
 * an already inflated root can call bind directly. bind looks the views up one at a time in a
 * fixed order and reaches the private constructor only when every lookup succeeded, so each public
 * field of a returned instance is non-null. The object keeps no state beyond these final
 * references to the live views.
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
import com.dalbezo.arch.ui.button.SmoothCheckBox;
import com.dalbezo.arch.ui.form.FormEditView;
import com.dalbezo.arch.ui.form.FormSwitchButton;
import com.dalbezo.arch.ui.form.FormTextView;

public final class LayoutLockMkeyDetailTempKeyBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it is given to LinearLayout, so only such a
   * root ever lands here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmoothCheckBox cbMonthly;

  @NonNull
  public final SmoothCheckBox cbWeekly;

  @NonNull
  public final FormEditView etMkeyName;

  @NonNull
  public final FormSwitchButton formRepeat;

  @NonNull
  public final LinearLayout formRepeatContent;

  @NonNull
  public final LinearLayout formRepeatName;

  @NonNull
  public final FormTextView llCycleEndTime;

  @NonNull
  public final LinearLayout llCycleMkeyTime;

  @NonNull
  public final FormTextView llCycleStartTime;

  @NonNull
  public final LinearLayout llMkeyTime;

  @NonNull
  public final LinearLayout llMonthly;

  @NonNull
  public final LinearLayout llWeekly;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final FormTextView tvEndTime;

  @NonNull
  public final FormTextView tvStartTime;

  /**
   * Private so that bind is the only way in, which ties the non-null guarantee on every field to
   * bind's checks.
   */
  private LayoutLockMkeyDetailTempKeyBinding(@NonNull LinearLayout rootView,
      @NonNull SmoothCheckBox cbMonthly, @NonNull SmoothCheckBox cbWeekly,
      @NonNull FormEditView etMkeyName, @NonNull FormSwitchButton formRepeat,
      @NonNull LinearLayout formRepeatContent, @NonNull LinearLayout formRepeatName,
      @NonNull FormTextView llCycleEndTime, @NonNull LinearLayout llCycleMkeyTime,
      @NonNull FormTextView llCycleStartTime, @NonNull LinearLayout llMkeyTime,
      @NonNull LinearLayout llMonthly, @NonNull LinearLayout llWeekly,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvCount,
      @NonNull FormTextView tvEndTime, @NonNull FormTextView tvStartTime) {
    this.rootView = rootView;
    this.cbMonthly = cbMonthly;
    this.cbWeekly = cbWeekly;
    this.etMkeyName = etMkeyName;
    this.formRepeat = formRepeat;
    this.formRepeatContent = formRepeatContent;
    this.formRepeatName = formRepeatName;
    this.llCycleEndTime = llCycleEndTime;
    this.llCycleMkeyTime = llCycleMkeyTime;
    this.llCycleStartTime = llCycleStartTime;
    this.llMkeyTime = llMkeyTime;
    this.llMonthly = llMonthly;
    this.llWeekly = llWeekly;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  /**
   * Returns the same root view that was handed to bind, as the ViewBinding interface requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a parent
   * and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static LayoutLockMkeyDetailTempKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach set to false lets the inflater build layout params for the root
   * from that parent, while attaching is done separately below.
   */
  @NonNull
  public static LayoutLockMkeyDetailTempKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_lock_mkey_detail_temp_key, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly;
    // with false, parent only supplies layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root of the wrong type surfaces as a ClassCastException at the constructor call, not as the
   * missing-view error.
   */
  @NonNull
  public static LayoutLockMkeyDetailTempKeyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Leaving this block by break skips the return, so control falls through to the error path
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.cb_monthly;
      SmoothCheckBox cbMonthly = ViewBindings.findChildViewById(rootView, id);
      if (cbMonthly == null) {
        break missingId;
      }

      id = R.id.cb_weekly;
      SmoothCheckBox cbWeekly = ViewBindings.findChildViewById(rootView, id);
      if (cbWeekly == null) {
        break missingId;
      }

      id = R.id.et_mkey_name;
      FormEditView etMkeyName = ViewBindings.findChildViewById(rootView, id);
      if (etMkeyName == null) {
        break missingId;
      }

      id = R.id.form_repeat;
      FormSwitchButton formRepeat = ViewBindings.findChildViewById(rootView, id);
      if (formRepeat == null) {
        break missingId;
      }

      id = R.id.form_repeat_content;
      LinearLayout formRepeatContent = ViewBindings.findChildViewById(rootView, id);
      if (formRepeatContent == null) {
        break missingId;
      }

      id = R.id.form_repeat_name;
      LinearLayout formRepeatName = ViewBindings.findChildViewById(rootView, id);
      if (formRepeatName == null) {
        break missingId;
      }

      // findChildViewById is generic, so this assignment casts to FormTextView; a view of another
      // class under this id throws ClassCastException here instead of breaking out.
      id = R.id.ll_cycle_end_time;
      FormTextView llCycleEndTime = ViewBindings.findChildViewById(rootView, id);
      if (llCycleEndTime == null) {
        break missingId;
      }

      id = R.id.ll_cycle_mkey_time;
      LinearLayout llCycleMkeyTime = ViewBindings.findChildViewById(rootView, id);
      if (llCycleMkeyTime == null) {
        break missingId;
      }

      id = R.id.ll_cycle_start_time;
      FormTextView llCycleStartTime = ViewBindings.findChildViewById(rootView, id);
      if (llCycleStartTime == null) {
        break missingId;
      }

      id = R.id.ll_mkey_time;
      LinearLayout llMkeyTime = ViewBindings.findChildViewById(rootView, id);
      if (llMkeyTime == null) {
        break missingId;
      }

      id = R.id.ll_monthly;
      LinearLayout llMonthly = ViewBindings.findChildViewById(rootView, id);
      if (llMonthly == null) {
        break missingId;
      }

      id = R.id.ll_weekly;
      LinearLayout llWeekly = ViewBindings.findChildViewById(rootView, id);
      if (llWeekly == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_count;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      FormTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      FormTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned views; the argument order must match the
      // constructor's, since many parameters share a type and a swap would still compile.
      return new LayoutLockMkeyDetailTempKeyBinding((LinearLayout) rootView, cbMonthly, cbWeekly,
          etMkeyName, formRepeat, formRepeatContent, formRepeatName, llCycleEndTime,
          llCycleMkeyTime, llCycleStartTime, llMkeyTime, llMonthly, llWeekly, tvContent, tvCount,
          tvEndTime, tvStartTime);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, for example one
    // ending in id/tv_start_time when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported; later ones are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
