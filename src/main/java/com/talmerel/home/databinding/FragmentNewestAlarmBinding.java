/*
 * Holds typed references to the views of the fragment_newest_alarm layout: a TransferView, a
 * RecyclerView and a text view. Inflate builds the layout and calls bind, which finds each view by
 * id under the root in that order. Bind returns a holder only when all three exist; otherwise it
 * throws naming the first missing id.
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
import com.dalbezo.arch.ui.transfer.TransferView;

public final class FragmentNewestAlarmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TransferView emptyView;

  @NonNull
  public final RecyclerView rvNewestAlarm;

  @NonNull
  public final AppCompatTextView tvNewestAlarmMore;

  private FragmentNewestAlarmBinding(@NonNull LinearLayout rootView,
      @NonNull TransferView emptyView, @NonNull RecyclerView rvNewestAlarm,
      @NonNull AppCompatTextView tvNewestAlarmMore) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rvNewestAlarm = rvNewestAlarm;
    this.tvNewestAlarmMore = tvNewestAlarmMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewestAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attachment, so the root has no
    // container layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewestAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; attachment, when asked
    // for, is done by the next lines.
    View root = inflater.inflate(R.layout.fragment_newest_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewestAlarmBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.empty_view;
      TransferView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rv_newest_alarm;
      RecyclerView rvNewestAlarm = ViewBindings.findChildViewById(rootView, id);
      if (rvNewestAlarm == null) {
        break missingId;
      }

      id = R.id.tv_newest_alarm_more;
      AppCompatTextView tvNewestAlarmMore = ViewBindings.findChildViewById(rootView, id);
      if (tvNewestAlarmMore == null) {
        break missingId;
      }

      // getRoot later returns this same LinearLayout; a root of another type fails here with
      // ClassCastException.
      return new FragmentNewestAlarmBinding((LinearLayout) rootView, emptyView, rvNewestAlarm,
          tvNewestAlarmMore);
    }
    // id still holds the failed lookup, e.g. R.id.rv_newest_alarm when only the TransferView was
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
