/*
 * Binds the item_record_rv layout, rooted at a LinearLayout, to nine child views: a LinearLayout,
 * a RelativeLayout, two plain Views and five text views. inflate produces the tree and hands it to
 * bind. bind checks each ID in turn and throws on the first one absent, so a returned holder
 * always has all nine fields set. Lookups search only below the given root, so IDs such as tv_time
 * that appear in other layouts do not clash.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;

public final class ItemRecordRvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBody;

  @NonNull
  public final RelativeLayout rlHead;

  /**
   * Typed as plain View, so any widget with the ID tip_dot satisfies the lookup; callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View tipDot;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvOwnerName;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvWeek;

  /**
   * Like tipDot, declared as View, so its lookup accepts any view type.
   */
  @NonNull
  public final View vFoot;

  /**
   * Arguments are positional and must follow the order used in bind's final call. Several share a
   * type, so a swapped pair would still compile.
   */
  private ItemRecordRvBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBody,
      @NonNull RelativeLayout rlHead, @NonNull View tipDot, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvOwnerName,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvWeek, @NonNull View vFoot) {
    this.rootView = rootView;
    this.llBody = llBody;
    this.rlHead = rlHead;
    this.tipDot = tipDot;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvOwnerName = tvOwnerName;
    this.tvTime = tvTime;
    this.tvWeek = tvWeek;
    this.vFoot = vFoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets layout params come from parent without
    // attaching. inflate then returns the layout's own root, which is what bind needs.
    View root = inflater.inflate(R.layout.item_record_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordRvBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Nine lookups. A tree missing tv_week but containing the rest passes seven checks and breaks
    // with id equal to R.id.tv_week, so the exception names tv_week.
    missingId: {
      id = R.id.ll_body;
      LinearLayout llBody = ViewBindings.findChildViewById(rootView, id);
      if (llBody == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.tip_dot;
      View tipDot = ViewBindings.findChildViewById(rootView, id);
      if (tipDot == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_owner_name;
      AppCompatTextView tvOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_week;
      AppCompatTextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.v_foot;
      View vFoot = ViewBindings.findChildViewById(rootView, id);
      if (vFoot == null) {
        break missingId;
      }

      // The children were matched by ID and type, but the root is only cast, so it must itself be
      // a LinearLayout.
      return new ItemRecordRvBinding((LinearLayout) rootView, llBody, rlHead, tipDot, tvDate,
          tvDesc, tvOwnerName, tvTime, tvWeek, vFoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
