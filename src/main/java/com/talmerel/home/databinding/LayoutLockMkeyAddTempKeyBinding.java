/*
 * Gives typed access to sixteen views of a layout rooted in a LinearLayout: a FormEditView, a
 * FormSwitchButton, two SmoothCheckBox views, several LinearLayout containers, four FormTextView
 * fields and two AppCompatTextView views. inflate creates the view from the layout resource,
 * optionally attaches it to a parent, and passes it to bind. bind searches for every id in
 * alphabetical order and constructs the binding only when all are present, so each public field is
 * non-null once an instance exists. The first absent id is reported in a NullPointerException.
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

public final class LayoutLockMkeyAddTempKeyBinding implements ViewBinding {
  /**
   * Root view handed to bind and returned by getRoot; it must be a LinearLayout or the cast in
   * bind throws.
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

  /**
   * Although named with the ll prefix, llCycleEndTime and llCycleStartTime are bound as
   * FormTextView, not LinearLayout, and callers must use them as such.
   */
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

  /**
   * tvContent and tvCount are plain AppCompatTextView, unlike the FormTextView time fields.
   */
  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final FormTextView tvEndTime;

  @NonNull
  public final FormTextView tvStartTime;

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * checked for null.
   */
  private LayoutLockMkeyAddTempKeyBinding(@NonNull LinearLayout rootView,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLockMkeyAddTempKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated detached and its XML layout params are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLockMkeyAddTempKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps its layout params without attaching. Attachment
    // happens below only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.layout_lock_mkey_add_temp_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLockMkeyAddTempKeyBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id first, so a break out of this block leaves id holding the first
    // view not found. A view whose type differs from the declared one throws a ClassCastException
    // at the assignment instead of reaching the error path.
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

      // Example: if the layout lacks form_repeat, the three lookups above succeed, id becomes
      // R.id.form_repeat, the search returns null, and control jumps past the block with that id.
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

      // Arguments must follow the constructor's parameter order. Several share a type, so swapping
      // for instance llMonthly and llWeekly would compile yet bind the wrong views.
      return new LayoutLockMkeyAddTempKeyBinding((LinearLayout) rootView, cbMonthly, cbWeekly,
          etMkeyName, formRepeat, formRepeatContent, formRepeatName, llCycleEndTime,
          llCycleMkeyTime, llCycleStartTime, llMkeyTime, llMonthly, llWeekly, tvContent, tvCount,
          tvEndTime, tvStartTime);
    }
    // The resource name of the first absent id, in package:type/entry form, completes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
