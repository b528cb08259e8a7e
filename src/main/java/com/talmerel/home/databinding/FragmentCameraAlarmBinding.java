/*
 * Holds typed references to the eight views of the camera alarm fragment layout, whose root is a
 * LinearLayout. Both inflate methods end in bind, and a caller that already has an inflated root
 * can call bind directly. bind resolves every view by id and is the only caller of the private
 * constructor. A returned binding therefore has all of its public fields set and none reassigned.
 * A missing view throws instead of yielding a partial binding.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.button.CommonButton;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCameraAlarmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btnTime;

  @NonNull
  public final LinearLayout llEventTime;

  @NonNull
  public final LinearLayout llEventType;

  @NonNull
  public final RecyclerView rvAlarm;

  @NonNull
  public final SmartRefreshLayout srlAlarm;

  @NonNull
  public final TransferView transferView;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvWeekNum;

  /**
   * Private, so every instance comes from bind after all eight lookups have succeeded.
   */
  private FragmentCameraAlarmBinding(@NonNull LinearLayout rootView, @NonNull CommonButton btnTime,
      @NonNull LinearLayout llEventTime, @NonNull LinearLayout llEventType,
      @NonNull RecyclerView rvAlarm, @NonNull SmartRefreshLayout srlAlarm,
      @NonNull TransferView transferView, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvWeekNum) {
    this.rootView = rootView;
    this.btnTime = btnTime;
    this.llEventTime = llEventTime;
    this.llEventType = llEventType;
    this.rvAlarm = rvAlarm;
    this.srlAlarm = srlAlarm;
    this.transferView = transferView;
    this.tvDate = tvDate;
    this.tvWeekNum = tvWeekNum;
  }

  /**
   * Narrows the View return of ViewBinding to LinearLayout, so callers can use the root's type
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params for the root, and false keeps the inflater
    // from attaching it, so attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_camera_alarm, parent, false);
    // If attachToParent is true, parent must be non-null despite @Nullable, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraAlarmBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the exception can name the missing one.
    int id;
    // Each null lookup breaks out of this labelled block with id still holding the failing view,
    // which skips the return. Lookups run in field order, so if both btn_time and tv_date are
    // absent, only btn_time is reported.
    missingId: {
      id = R.id.btn_time;
      // findChildViewById searches the root's children, not the root itself. It is generic, so the
      // assignment casts: a view of another class under btn_time throws ClassCastException instead
      // of breaking out.
      CommonButton btnTime = ViewBindings.findChildViewById(rootView, id);
      if (btnTime == null) {
        break missingId;
      }

      id = R.id.ll_event_time;
      LinearLayout llEventTime = ViewBindings.findChildViewById(rootView, id);
      if (llEventTime == null) {
        break missingId;
      }

      id = R.id.ll_event_type;
      LinearLayout llEventType = ViewBindings.findChildViewById(rootView, id);
      if (llEventType == null) {
        break missingId;
      }

      id = R.id.rv_alarm;
      RecyclerView rvAlarm = ViewBindings.findChildViewById(rootView, id);
      if (rvAlarm == null) {
        break missingId;
      }

      id = R.id.srl_alarm;
      SmartRefreshLayout srlAlarm = ViewBindings.findChildViewById(rootView, id);
      if (srlAlarm == null) {
        break missingId;
      }

      id = R.id.transfer_view;
      TransferView transferView = ViewBindings.findChildViewById(rootView, id);
      if (transferView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_week_num;
      AppCompatTextView tvWeekNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekNum == null) {
        break missingId;
      }

      // Reached only when all eight views were found. The cast throws ClassCastException if bind
      // is given a root that is not a LinearLayout.
      return new FragmentCameraAlarmBinding((LinearLayout) rootView, btnTime, llEventTime,
          llEventType, rvAlarm, srlAlarm, transferView, tvDate, tvWeekNum);
    }
    // Converts the int id to its full resource name, for example one ending in id/tv_week_num, so
    // the message names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
