/*
 * Gives typed access to the item_message_exigency_select_time layout, a LinearLayout that holds a
 * confirm button, start and end time rows with their icons and labels, containers, and a
 * DateWheelLayout. inflate builds the views, and bind resolves all twelve children, in field
 * order, before the private constructor stores them. If any child is absent, bind throws with that
 * child's resource name. Callers work only with the public fields and getRoot after creation.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.dalbezo.arch.ui.button.CommonButton;

public final class ItemMessageExigencySelectTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btnConfirm;

  @NonNull
  public final ConstraintLayout clEndTime;

  @NonNull
  public final ConstraintLayout clStartTime;

  @NonNull
  public final DateWheelLayout dwlSelectTime;

  @NonNull
  public final AppCompatImageView ivSelectEndTime;

  @NonNull
  public final AppCompatImageView ivSelectStartTime;

  @NonNull
  public final LinearLayout llCustom;

  @NonNull
  public final LinearLayout llSelectTime;

  @NonNull
  public final AppCompatTextView tvAllTime;

  @NonNull
  public final AppCompatTextView tvCustomTime;

  @NonNull
  public final AppCompatTextView tvEndTime;

  @NonNull
  public final AppCompatTextView tvStartTime;

  /**
   * Only bind calls this constructor, and only once all twelve lookups have succeeded, so each
   * public field is non-null.
   */
  private ItemMessageExigencySelectTimeBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButton btnConfirm, @NonNull ConstraintLayout clEndTime,
      @NonNull ConstraintLayout clStartTime, @NonNull DateWheelLayout dwlSelectTime,
      @NonNull AppCompatImageView ivSelectEndTime, @NonNull AppCompatImageView ivSelectStartTime,
      @NonNull LinearLayout llCustom, @NonNull LinearLayout llSelectTime,
      @NonNull AppCompatTextView tvAllTime, @NonNull AppCompatTextView tvCustomTime,
      @NonNull AppCompatTextView tvEndTime, @NonNull AppCompatTextView tvStartTime) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.clEndTime = clEndTime;
    this.clStartTime = clStartTime;
    this.dwlSelectTime = dwlSelectTime;
    this.ivSelectEndTime = ivSelectEndTime;
    this.ivSelectStartTime = ivSelectStartTime;
    this.llCustom = llCustom;
    this.llSelectTime = llSelectTime;
    this.tvAllTime = tvAllTime;
    this.tvCustomTime = tvCustomTime;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageExigencySelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageExigencySelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still uses parent for layout params. The view joins parent only
    // through the addView below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_message_exigency_select_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageExigencySelectTimeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, leaving id at the ID just tried, and skips the
    // constructor. The twelve lookups run in a fixed order, so if cl_end_time and tv_start_time
    // are both absent, cl_end_time is reported because it is checked second and tv_start_time
    // last.
    missingId: {
      id = R.id.btn_confirm;
      CommonButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cl_end_time;
      ConstraintLayout clEndTime = ViewBindings.findChildViewById(rootView, id);
      if (clEndTime == null) {
        break missingId;
      }

      id = R.id.cl_start_time;
      ConstraintLayout clStartTime = ViewBindings.findChildViewById(rootView, id);
      if (clStartTime == null) {
        break missingId;
      }

      id = R.id.dwl_select_time;
      // The lookup's generic result is cast to the declared DateWheelLayout type, so a view with
      // this ID but of another class throws ClassCastException here instead of breaking out.
      DateWheelLayout dwlSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (dwlSelectTime == null) {
        break missingId;
      }

      id = R.id.iv_select_end_time;
      AppCompatImageView ivSelectEndTime = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectEndTime == null) {
        break missingId;
      }

      id = R.id.iv_select_start_time;
      AppCompatImageView ivSelectStartTime = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectStartTime == null) {
        break missingId;
      }

      id = R.id.ll_custom;
      LinearLayout llCustom = ViewBindings.findChildViewById(rootView, id);
      if (llCustom == null) {
        break missingId;
      }

      id = R.id.ll_select_time;
      LinearLayout llSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTime == null) {
        break missingId;
      }

      id = R.id.tv_all_time;
      AppCompatTextView tvAllTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTime == null) {
        break missingId;
      }

      id = R.id.tv_custom_time;
      AppCompatTextView tvCustomTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      AppCompatTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      AppCompatTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ItemMessageExigencySelectTimeBinding((LinearLayout) rootView, btnConfirm,
          clEndTime, clStartTime, dwlSelectTime, ivSelectEndTime, ivSelectStartTime, llCustom,
          llSelectTime, tvAllTime, tvCustomTime, tvEndTime, tvStartTime);
    }
    // Builds the message from the package:type/entry name of the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
