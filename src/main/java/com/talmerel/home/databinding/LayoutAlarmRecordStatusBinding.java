/*
 * Binds the layout_alarm_record_status layout, three text views under a LinearLayout root, to
 * final fields. Callers inflate through either inflate overload or pass an existing view to bind.
 * Both paths end in bind, which resolves tv_all, tv_confirmed and tv_unconfirmed in that order and
 * throws an exception naming the first one that is absent.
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

public final class LayoutAlarmRecordStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvAll;

  @NonNull
  public final AppCompatTextView tvConfirmed;

  @NonNull
  public final AppCompatTextView tvUnconfirmed;

  /**
   * Reached only from bind, once all three children have been found.
   */
  private LayoutAlarmRecordStatusBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvAll, @NonNull AppCompatTextView tvConfirmed,
      @NonNull AppCompatTextView tvUnconfirmed) {
    this.rootView = rootView;
    this.tvAll = tvAll;
    this.tvConfirmed = tvConfirmed;
    this.tvUnconfirmed = tvUnconfirmed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlarmRecordStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlarmRecordStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the inflater from attaching. Attaching happens
    // below, so the binding is built from the same root either way.
    View root = inflater.inflate(R.layout.layout_alarm_record_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlarmRecordStatusBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // Each step overwrites id before its lookup, so after a break id names exactly the child that
    // failed; e.g. with tv_all and tv_confirmed present and tv_unconfirmed absent, the message
    // gives tv_unconfirmed.
    missingId: {
      id = R.id.tv_all;
      AppCompatTextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_confirmed;
      AppCompatTextView tvConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmed == null) {
        break missingId;
      }

      id = R.id.tv_unconfirmed;
      AppCompatTextView tvUnconfirmed = ViewBindings.findChildViewById(rootView, id);
      if (tvUnconfirmed == null) {
        break missingId;
      }

      // The cast assumes the root view is a LinearLayout.
      return new LayoutAlarmRecordStatusBinding((LinearLayout) rootView, tvAll, tvConfirmed,
          tvUnconfirmed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
