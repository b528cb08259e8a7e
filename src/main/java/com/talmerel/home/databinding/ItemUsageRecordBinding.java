/*
 * Binds the item_usage_record layout: a LinearLayout root holding four plain TextViews for notice
 * number, time, usage and tvWaringReason. inflate creates the row and passes it to bind. bind
 * looks up the four ids in that order and returns a binding only if every one is found. The first
 * id that cannot be found is named in the thrown NullPointerException.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;

public final class ItemUsageRecordBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The fields are plain TextView rather than AppCompat types, so the layout children need only be
   * TextView or a subclass of it.
   */
  public final TextView tvNoticeNumber;

  public final TextView tvTime;

  public final TextView tvUsage;

  public final TextView tvWaringReason;

  private ItemUsageRecordBinding(LinearLayout rootView, TextView tvNoticeNumber, TextView tvTime,
      TextView tvUsage, TextView tvWaringReason) {
    this.rootView = rootView;
    this.tvNoticeNumber = tvNoticeNumber;
    this.tvTime = tvTime;
    this.tvUsage = tvUsage;
    this.tvWaringReason = tvWaringReason;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemUsageRecordBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static ItemUsageRecordBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation is always detached. addView runs only on request, and it throws a
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_usage_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemUsageRecordBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id records the lookup in progress. If tv_notice_number and tv_time exist but tv_usage does
      // not, the block ends with id equal to R.id.tv_usage, and getResourceName turns it into the
      // text of the message.
      id = R.id.tv_notice_number;
      TextView tvNoticeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeNumber == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_usage;
      TextView tvUsage = ViewBindings.findChildViewById(rootView, id);
      if (tvUsage == null) {
        break missingId;
      }

      id = R.id.tv_waring_reason;
      TextView tvWaringReason = ViewBindings.findChildViewById(rootView, id);
      if (tvWaringReason == null) {
        break missingId;
      }

      // Reached only with all four views present. The cast requires the root to be a LinearLayout.
      return new ItemUsageRecordBinding((LinearLayout) rootView, tvNoticeNumber, tvTime, tvUsage,
          tvWaringReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
