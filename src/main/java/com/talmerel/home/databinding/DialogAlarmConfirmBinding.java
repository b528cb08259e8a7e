/*
 * Holds typed views for the dialog_alarm_confirm layout: a LinearLayout root with a close image, a
 * title text and six LinearLayout rows. inflate produces the view tree and forwards its root to
 * bind, which resolves all eight children by id in one pass and passes them to the private
 * constructor in the same order. An instance therefore always has every field non-null. A row
 * missing from the XML surfaces as a NullPointerException at bind time rather than later when a
 * field is used.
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

public final class DialogAlarmConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * The six LinearLayout fields share one type, so the constructor and bind keep them apart by
   * argument position alone; swapping two arguments would still compile and would wire the wrong
   * rows.
   */
  @NonNull
  public final LinearLayout llConfirmAlarm;

  @NonNull
  public final LinearLayout llConfirmAlarmStatus;

  @NonNull
  public final LinearLayout llConfirmClear;

  @NonNull
  public final LinearLayout llConfirmFault;

  @NonNull
  public final LinearLayout llConfirmOther;

  @NonNull
  public final LinearLayout llConfirmTest;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogAlarmConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayout llConfirmAlarm,
      @NonNull LinearLayout llConfirmAlarmStatus, @NonNull LinearLayout llConfirmClear,
      @NonNull LinearLayout llConfirmFault, @NonNull LinearLayout llConfirmOther,
      @NonNull LinearLayout llConfirmTest, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llConfirmAlarm = llConfirmAlarm;
    this.llConfirmAlarmStatus = llConfirmAlarmStatus;
    this.llConfirmClear = llConfirmClear;
    this.llConfirmFault = llConfirmFault;
    this.llConfirmOther = llConfirmOther;
    this.llConfirmTest = llConfirmTest;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlarmConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlarmConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater hands back the layout root rather than parent,
    // which is the view bind needs; the optional addView then attaches it.
    View root = inflater.inflate(R.layout.dialog_alarm_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlarmConfirmBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Eight lookups follow in declaration order. The first null leaves the block with id set to
      // that view's id, so later views are not searched at all.
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_confirm_alarm;
      LinearLayout llConfirmAlarm = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmAlarm == null) {
        break missingId;
      }

      id = R.id.ll_confirm_alarm_status;
      LinearLayout llConfirmAlarmStatus = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmAlarmStatus == null) {
        break missingId;
      }

      id = R.id.ll_confirm_clear;
      LinearLayout llConfirmClear = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmClear == null) {
        break missingId;
      }

      id = R.id.ll_confirm_fault;
      LinearLayout llConfirmFault = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmFault == null) {
        break missingId;
      }

      id = R.id.ll_confirm_other;
      LinearLayout llConfirmOther = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmOther == null) {
        break missingId;
      }

      id = R.id.ll_confirm_test;
      LinearLayout llConfirmTest = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmTest == null) {
        break missingId;
      }

      // tv_title is checked last, so it is reported only when all seven earlier views exist.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eight children are found; another root
      // type throws ClassCastException here.
      return new DialogAlarmConfirmBinding((LinearLayout) rootView, ivClose, llConfirmAlarm,
          llConfirmAlarmStatus, llConfirmClear, llConfirmFault, llConfirmOther, llConfirmTest,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
