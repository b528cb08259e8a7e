/*
 * Binds the alarm-info layout to typed references to its children. inflate builds the view tree
 * without attaching it, adds it to a parent only on request, then hands the root to bind. bind
 * resolves six required children by ID and either builds an instance holding them or throws. The
 * constructor is private, so every instance comes through bind, and each public field is non-null
 * and fixed for the life of the instance.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;

public final class FragmentAnnunciatorAlarmInfoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout formAlarmReceive;

  @NonNull
  public final LinearLayout formAlarmTime;

  @NonNull
  public final AppCompatImageView ivAlarmReceive;

  @NonNull
  public final AppCompatTextView tvAlarmReceive;

  @NonNull
  public final AppCompatTextView tvAlarmReceive2;

  @NonNull
  public final AppCompatTextView tvAlarmTime;

  private FragmentAnnunciatorAlarmInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout formAlarmReceive, @NonNull LinearLayout formAlarmTime,
      @NonNull AppCompatImageView ivAlarmReceive, @NonNull AppCompatTextView tvAlarmReceive,
      @NonNull AppCompatTextView tvAlarmReceive2, @NonNull AppCompatTextView tvAlarmTime) {
    this.rootView = rootView;
    this.formAlarmReceive = formAlarmReceive;
    this.formAlarmTime = formAlarmTime;
    this.ivAlarmReceive = ivAlarmReceive;
    this.tvAlarmReceive = tvAlarmReceive;
    this.tvAlarmReceive2 = tvAlarmReceive2;
    this.tvAlarmTime = tvAlarmTime;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnnunciatorAlarmInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnnunciatorAlarmInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attachToParent is true, because inflating with attach set to
    // true returns the parent. Attaching is done explicitly below, so bind always receives this
    // layout's own root, and the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_annunciator_alarm_info, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnnunciatorAlarmInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.form_alarm_receive;
      LinearLayout formAlarmReceive = ViewBindings.findChildViewById(rootView, id);
      if (formAlarmReceive == null) {
        break missingId;
      }

      id = R.id.form_alarm_time;
      LinearLayout formAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (formAlarmTime == null) {
        break missingId;
      }

      id = R.id.iv_alarm_receive;
      AppCompatImageView ivAlarmReceive = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmReceive == null) {
        break missingId;
      }

      id = R.id.tv_alarm_receive;
      AppCompatTextView tvAlarmReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmReceive == null) {
        break missingId;
      }

      id = R.id.tv_alarm_receive2;
      AppCompatTextView tvAlarmReceive2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmReceive2 == null) {
        break missingId;
      }

      id = R.id.tv_alarm_time;
      AppCompatTextView tvAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTime == null) {
        break missingId;
      }

      // The cast runs only after all six children are found. A layout whose root is not a
      // NestedScrollView fails here with ClassCastException, not with the missing-view error.
      return new FragmentAnnunciatorAlarmInfoBinding((NestedScrollView) rootView, formAlarmReceive,
          formAlarmTime, ivAlarmReceive, tvAlarmReceive, tvAlarmReceive2, tvAlarmTime);
    }
    // This line is reached only through a break, so id still holds the lookup that failed. For
    // example, if form_alarm_time is absent, id is R.id.form_alarm_time and the message ends with
    // id/form_alarm_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
