/*
 * Wraps the layout for adding an mkey, a ConstraintLayout root with sixteen required children: a
 * submit button, two SmoothCheckBox controls, seven CommonFormView rows, three LinearLayout
 * groups, a toolbar and two AppCompatTextView labels. Both inflate overloads inflate the layout
 * detached, attach it only on request, and pass the root to bind. bind resolves the children one
 * by one and builds the instance through the private constructor only when all sixteen are found.
 * A missing child ends binding with a NullPointerException naming that child.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.talmerel.arch.view.custom.CommonFormView;
import com.dalbezo.arch.ui.button.CommonButton;
import com.dalbezo.arch.ui.button.SmoothCheckBox;

public final class FragmentMkeyAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonButton btConfirmSubmit;

  @NonNull
  public final SmoothCheckBox cbLimited;

  @NonNull
  public final SmoothCheckBox cbUnlimited;

  @NonNull
  public final CommonFormView formRepeat;

  @NonNull
  public final CommonFormView formRepeatContent;

  /**
   * Field types follow the views in the layout rather than name prefixes: llCycleEndTime,
   * llCycleStartTime and llStartTime are CommonFormView rows, as are tvEndTime and tvMemberName,
   * while only llCycleMkeyTime, llMkeyScope and llMkeyTime are LinearLayout.
   */
  @NonNull
  public final CommonFormView llCycleEndTime;

  @NonNull
  public final LinearLayout llCycleMkeyTime;

  @NonNull
  public final CommonFormView llCycleStartTime;

  @NonNull
  public final LinearLayout llMkeyScope;

  @NonNull
  public final LinearLayout llMkeyTime;

  @NonNull
  public final CommonFormView llStartTime;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CommonFormView tvEndTime;

  @NonNull
  public final CommonFormView tvMemberName;

  @NonNull
  public final AppCompatTextView tvMust;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Parameters follow the lookup order in bind, which is alphabetical by resource id; several
   * share a type, so swapping two CommonFormView or LinearLayout arguments would still compile but
   * bind fields to the wrong views.
   */
  private FragmentMkeyAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonButton btConfirmSubmit, @NonNull SmoothCheckBox cbLimited,
      @NonNull SmoothCheckBox cbUnlimited, @NonNull CommonFormView formRepeat,
      @NonNull CommonFormView formRepeatContent, @NonNull CommonFormView llCycleEndTime,
      @NonNull LinearLayout llCycleMkeyTime, @NonNull CommonFormView llCycleStartTime,
      @NonNull LinearLayout llMkeyScope, @NonNull LinearLayout llMkeyTime,
      @NonNull CommonFormView llStartTime, @NonNull Toolbar toolbar, @NonNull CommonFormView tvEndTime,
      @NonNull CommonFormView tvMemberName, @NonNull AppCompatTextView tvMust,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btConfirmSubmit = btConfirmSubmit;
    this.cbLimited = cbLimited;
    this.cbUnlimited = cbUnlimited;
    this.formRepeat = formRepeat;
    this.formRepeatContent = formRepeatContent;
    this.llCycleEndTime = llCycleEndTime;
    this.llCycleMkeyTime = llCycleMkeyTime;
    this.llCycleStartTime = llCycleStartTime;
    this.llMkeyScope = llMkeyScope;
    this.llMkeyTime = llMkeyTime;
    this.llStartTime = llStartTime;
    this.toolbar = toolbar;
    this.tvEndTime = tvEndTime;
    this.tvMemberName = tvMemberName;
    this.tvMust = tvMust;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMkeyAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMkeyAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; when attachToParent is true it must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_mkey_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMkeyAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The sixteen lookups stop at the first miss: if form_repeat_content is absent, the first four
    // views are found, id stays R.id.form_repeat_content, and the eleven later ids are never
    // searched.
    missingId: {
      id = R.id.bt_confirm_submit;
      CommonButton btConfirmSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btConfirmSubmit == null) {
        break missingId;
      }

      id = R.id.cb_limited;
      SmoothCheckBox cbLimited = ViewBindings.findChildViewById(rootView, id);
      if (cbLimited == null) {
        break missingId;
      }

      id = R.id.cb_unlimited;
      SmoothCheckBox cbUnlimited = ViewBindings.findChildViewById(rootView, id);
      if (cbUnlimited == null) {
        break missingId;
      }

      id = R.id.form_repeat;
      CommonFormView formRepeat = ViewBindings.findChildViewById(rootView, id);
      if (formRepeat == null) {
        break missingId;
      }

      id = R.id.form_repeat_content;
      CommonFormView formRepeatContent = ViewBindings.findChildViewById(rootView, id);
      if (formRepeatContent == null) {
        break missingId;
      }

      id = R.id.ll_cycle_end_time;
      CommonFormView llCycleEndTime = ViewBindings.findChildViewById(rootView, id);
      if (llCycleEndTime == null) {
        break missingId;
      }

      id = R.id.ll_cycle_mkey_time;
      LinearLayout llCycleMkeyTime = ViewBindings.findChildViewById(rootView, id);
      if (llCycleMkeyTime == null) {
        break missingId;
      }

      id = R.id.ll_cycle_start_time;
      CommonFormView llCycleStartTime = ViewBindings.findChildViewById(rootView, id);
      if (llCycleStartTime == null) {
        break missingId;
      }

      id = R.id.ll_mkey_scope;
      LinearLayout llMkeyScope = ViewBindings.findChildViewById(rootView, id);
      if (llMkeyScope == null) {
        break missingId;
      }

      id = R.id.ll_mkey_time;
      LinearLayout llMkeyTime = ViewBindings.findChildViewById(rootView, id);
      if (llMkeyTime == null) {
        break missingId;
      }

      id = R.id.ll_start_time;
      CommonFormView llStartTime = ViewBindings.findChildViewById(rootView, id);
      if (llStartTime == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      CommonFormView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      CommonFormView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.tv_must;
      AppCompatTextView tvMust = ViewBindings.findChildViewById(rootView, id);
      if (tvMust == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new FragmentMkeyAddBinding((ConstraintLayout) rootView, btConfirmSubmit, cbLimited,
          cbUnlimited, formRepeat, formRepeatContent, llCycleEndTime, llCycleMkeyTime,
          llCycleStartTime, llMkeyScope, llMkeyTime, llStartTime, toolbar, tvEndTime, tvMemberName,
          tvMust, tvTitle);
    }
    // Reached only through a break, so id always holds the id whose lookup returned null;
    // getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
