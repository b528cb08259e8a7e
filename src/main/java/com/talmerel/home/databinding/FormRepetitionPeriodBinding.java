/*
 * Binds the form_repetition_period layout to a holder with its LinearLayout root and seven
 * children. The children are monthly and weekly SmoothCheckBoxes, three LinearLayouts, a text view
 * and a CommonButton. inflate builds the tree and passes it to bind. bind looks up each child by
 * id in a fixed order and calls the private constructor only once all seven exist; otherwise it
 * throws a NullPointerException naming the first id that was not found.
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
import com.dalbezo.arch.ui.button.CommonButton;
import com.dalbezo.arch.ui.button.SmoothCheckBox;

public final class FormRepetitionPeriodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmoothCheckBox cbMonthly;

  @NonNull
  public final SmoothCheckBox cbWeekly;

  /**
   * formRepeatName, llMonthly and llWeekly are all LinearLayouts; only their ids tell them apart.
   */
  @NonNull
  public final LinearLayout formRepeatName;

  @NonNull
  public final LinearLayout llMonthly;

  @NonNull
  public final LinearLayout llWeekly;

  @NonNull
  public final AppCompatTextView tvContent;

  /**
   * Looked up and stored as a CommonButton, whatever its tv prefix suggests.
   */
  @NonNull
  public final CommonButton tvCount;

  private FormRepetitionPeriodBinding(@NonNull LinearLayout rootView,
      @NonNull SmoothCheckBox cbMonthly, @NonNull SmoothCheckBox cbWeekly,
      @NonNull LinearLayout formRepeatName, @NonNull LinearLayout llMonthly,
      @NonNull LinearLayout llWeekly, @NonNull AppCompatTextView tvContent,
      @NonNull CommonButton tvCount) {
    this.rootView = rootView;
    this.cbMonthly = cbMonthly;
    this.cbWeekly = cbWeekly;
    this.formRepeatName = formRepeatName;
    this.llMonthly = llMonthly;
    this.llWeekly = llWeekly;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormRepetitionPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation: no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormRepetitionPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params; the view is attached, if requested, by addView on the
    // next lines.
    View root = inflater.inflate(R.layout.form_repetition_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormRepetitionPeriodBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    // Seven lookups run in sequence. For example, if ll_weekly is missing, cb_monthly, cb_weekly,
    // form_repeat_name and ll_monthly are found first and then dropped, and the error names
    // ll_weekly.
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

      id = R.id.form_repeat_name;
      LinearLayout formRepeatName = ViewBindings.findChildViewById(rootView, id);
      if (formRepeatName == null) {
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
      CommonButton tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // Every argument is non-null at this point; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new FormRepetitionPeriodBinding((LinearLayout) rootView, cbMonthly, cbWeekly,
          formRepeatName, llMonthly, llWeekly, tvContent, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
