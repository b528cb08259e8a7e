/*
 * Wraps a view tree inflated from R.layout.item_alarm_record: a CardView root, one RadiusImageView
 * and seven TextViews, each exposed as a public final field. Both inflate overloads feed the
 * inflated root into bind, the sole caller of the private constructor, which resolves the eight
 * children in declared order. An instance therefore exists only when all eight are present;
 * otherwise bind throws a NullPointerException naming the first missing id.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.image.RadiusImageView;

public final class ItemAlarmRecordBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RadiusImageView ivAlarmRecordPic;

  @NonNull
  public final TextView tvAlarmResult;

  @NonNull
  public final TextView tvAlarmResultTips;

  @NonNull
  public final TextView tvAlarmStatus;

  @NonNull
  public final TextView tvAlarmStatusTips;

  @NonNull
  public final TextView tvAlarmTime;

  @NonNull
  public final TextView tvAlarmTimeTips;

  @NonNull
  public final TextView tvStatusType;

  /**
   * Private so that bind, after its null checks, is the only way to build an instance.
   */
  private ItemAlarmRecordBinding(@NonNull CardView rootView,
      @NonNull RadiusImageView ivAlarmRecordPic, @NonNull TextView tvAlarmResult,
      @NonNull TextView tvAlarmResultTips, @NonNull TextView tvAlarmStatus,
      @NonNull TextView tvAlarmStatusTips, @NonNull TextView tvAlarmTime,
      @NonNull TextView tvAlarmTimeTips, @NonNull TextView tvStatusType) {
    this.rootView = rootView;
    this.ivAlarmRecordPic = ivAlarmRecordPic;
    this.tvAlarmResult = tvAlarmResult;
    this.tvAlarmResultTips = tvAlarmResultTips;
    this.tvAlarmStatus = tvAlarmStatus;
    this.tvAlarmStatusTips = tvAlarmStatusTips;
    this.tvAlarmTime = tvAlarmTime;
    this.tvAlarmTimeTips = tvAlarmTimeTips;
    this.tvStatusType = tvStatusType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the branch below, which
    // dereferences parent and so needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_alarm_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmRecordBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    // Lookups stop at the first miss: if tv_alarm_result_tips (third) and tv_status_type (eighth)
    // are both absent, only the tips id appears in the message.
    missingId: {
      id = R.id.iv_alarm_record_pic;
      // The generic lookup is cast to RadiusImageView on assignment, so a view with this id of
      // another class throws ClassCastException before the null check.
      RadiusImageView ivAlarmRecordPic = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmRecordPic == null) {
        break missingId;
      }

      id = R.id.tv_alarm_result;
      TextView tvAlarmResult = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmResult == null) {
        break missingId;
      }

      id = R.id.tv_alarm_result_tips;
      TextView tvAlarmResultTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmResultTips == null) {
        break missingId;
      }

      id = R.id.tv_alarm_status;
      TextView tvAlarmStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmStatus == null) {
        break missingId;
      }

      id = R.id.tv_alarm_status_tips;
      TextView tvAlarmStatusTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmStatusTips == null) {
        break missingId;
      }

      id = R.id.tv_alarm_time;
      TextView tvAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTime == null) {
        break missingId;
      }

      id = R.id.tv_alarm_time_tips;
      TextView tvAlarmTimeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTimeTips == null) {
        break missingId;
      }

      id = R.id.tv_status_type;
      TextView tvStatusType = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusType == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView.
      return new ItemAlarmRecordBinding((CardView) rootView, ivAlarmRecordPic, tvAlarmResult,
          tvAlarmResultTips, tvAlarmStatus, tvAlarmStatusTips, tvAlarmTime, tvAlarmTimeTips,
          tvStatusType);
    }
    // id still holds the value set just before the failed lookup, so the message names that view's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
