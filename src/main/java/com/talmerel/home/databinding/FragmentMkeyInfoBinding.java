/*
 * Binds the fragment_mkey_info layout to twenty-four typed child views plus its ConstraintLayout
 * root. Both inflate overloads end in bind, which resolves each id in field order and builds the
 * instance only after every lookup succeeds. The first id that finds nothing ends the search, and
 * its resource name becomes the message of a NullPointerException. Callers then read the public
 * final fields, which stay fixed for the life of the binding. Several fields whose names start
 * with ll or tv hold CommonFormView rather than a plain layout or text view, so each field's
 * declared class, not its prefix, says what it is.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbezo.arch.ui.button.CommonButton;
import com.talmerel.arch.view.custom.CommonFormView;
import com.talmerel.arch.view.custom.EmptyView;
import com.talmerel.home.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class FragmentMkeyInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonButton btnCancelShare;

  @NonNull
  public final CommonButton btnSave;

  @NonNull
  public final EmptyView emptyMainLayout;

  @NonNull
  public final CommonFormView formRepeat;

  @NonNull
  public final CommonFormView formRepeatContent;

  /**
   * Uses QMUIRadiusImageView2, while ivShareBg below uses QMUIRadiusImageView; the two are
   * separate classes, and each must match the view class in the layout for bind's assignment to
   * succeed.
   */
  @NonNull
  public final QMUIRadiusImageView2 ivHead;

  @NonNull
  public final QMUIRadiusImageView ivShareBg;

  /**
   * Declared as CommonFormView, not LinearLayout, in spite of its ll prefix; the same holds for
   * llCycleStartTime, while llCycleMkeyTime, llName, llTime and rlWxShare are LinearLayouts.
   */
  @NonNull
  public final CommonFormView llCycleEndTime;

  @NonNull
  public final LinearLayout llCycleMkeyTime;

  @NonNull
  public final CommonFormView llCycleStartTime;

  @NonNull
  public final LinearLayout llName;

  /**
   * A ConstraintLayout like the root, but a separate child found by its own id, ll_share_title.
   */
  @NonNull
  public final ConstraintLayout llShareTitle;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout rlWxShare;

  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final QMUITopBarLayout toolbar;

  @NonNull
  public final CommonFormView tvAuthTime;

  @NonNull
  public final CommonFormView tvCreateTime;

  @NonNull
  public final CommonFormView tvCreateUser;

  @NonNull
  public final CommonFormView tvEndTime;

  @NonNull
  public final CommonFormView tvMkeyName;

  @NonNull
  public final AppCompatTextView tvReceiveName;

  @NonNull
  public final CommonFormView tvStartTime;

  /**
   * Takes the root first and then the children in the same order as the fields; bind passes them
   * in exactly this order, so adding a view means changing the field, this signature, the
   * assignments and the call in bind together.
   */
  private FragmentMkeyInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonButton btnCancelShare, @NonNull CommonButton btnSave,
      @NonNull EmptyView emptyMainLayout, @NonNull CommonFormView formRepeat,
      @NonNull CommonFormView formRepeatContent, @NonNull QMUIRadiusImageView2 ivHead,
      @NonNull QMUIRadiusImageView ivShareBg, @NonNull CommonFormView llCycleEndTime,
      @NonNull LinearLayout llCycleMkeyTime, @NonNull CommonFormView llCycleStartTime,
      @NonNull LinearLayout llName, @NonNull ConstraintLayout llShareTitle,
      @NonNull LinearLayout llTime, @NonNull LinearLayout rlWxShare, @NonNull NestedScrollView sv,
      @NonNull QMUITopBarLayout toolbar, @NonNull CommonFormView tvAuthTime,
      @NonNull CommonFormView tvCreateTime, @NonNull CommonFormView tvCreateUser,
      @NonNull CommonFormView tvEndTime, @NonNull CommonFormView tvMkeyName,
      @NonNull AppCompatTextView tvReceiveName, @NonNull CommonFormView tvStartTime) {
    this.rootView = rootView;
    this.btnCancelShare = btnCancelShare;
    this.btnSave = btnSave;
    this.emptyMainLayout = emptyMainLayout;
    this.formRepeat = formRepeat;
    this.formRepeatContent = formRepeatContent;
    this.ivHead = ivHead;
    this.ivShareBg = ivShareBg;
    this.llCycleEndTime = llCycleEndTime;
    this.llCycleMkeyTime = llCycleMkeyTime;
    this.llCycleStartTime = llCycleStartTime;
    this.llName = llName;
    this.llShareTitle = llShareTitle;
    this.llTime = llTime;
    this.rlWxShare = rlWxShare;
    this.sv = sv;
    this.toolbar = toolbar;
    this.tvAuthTime = tvAuthTime;
    this.tvCreateTime = tvCreateTime;
    this.tvCreateUser = tvCreateUser;
    this.tvEndTime = tvEndTime;
    this.tvMkeyName = tvMkeyName;
    this.tvReceiveName = tvReceiveName;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMkeyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result has no container and default
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMkeyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when a parent is given; the parent only informs the
    // layout params, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.fragment_mkey_info, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws a NullPointerException at addView, before any view
      // lookup is done.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMkeyInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With twenty-four checks, the thrown message names only the first absent id; later ones are
    // never looked up, so fixing one missing id can reveal the next on the following run.
    missingId: {
      id = R.id.btn_cancel_share;
      // findChildViewById is generic, so the cast to CommonButton happens at this assignment; a
      // view of the wrong class under this id throws ClassCastException here instead of being
      // treated as missing.
      CommonButton btnCancelShare = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelShare == null) {
        break missingId;
      }

      id = R.id.btn_save;
      CommonButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.empty_main_layout;
      EmptyView emptyMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyMainLayout == null) {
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

      id = R.id.iv_head;
      QMUIRadiusImageView2 ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_share_bg;
      QMUIRadiusImageView ivShareBg = ViewBindings.findChildViewById(rootView, id);
      if (ivShareBg == null) {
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

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_share_title;
      ConstraintLayout llShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (llShareTitle == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.rl_wx_share;
      LinearLayout rlWxShare = ViewBindings.findChildViewById(rootView, id);
      if (rlWxShare == null) {
        break missingId;
      }

      id = R.id.sv;
      NestedScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      QMUITopBarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_auth_time;
      CommonFormView tvAuthTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthTime == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      CommonFormView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_create_user;
      CommonFormView tvCreateUser = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateUser == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      CommonFormView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_mkey_name;
      CommonFormView tvMkeyName = ViewBindings.findChildViewById(rootView, id);
      if (tvMkeyName == null) {
        break missingId;
      }

      id = R.id.tv_receive_name;
      AppCompatTextView tvReceiveName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveName == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      CommonFormView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Runs only after all twenty-four lookups returned non-null; the root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentMkeyInfoBinding((ConstraintLayout) rootView, btnCancelShare, btnSave,
          emptyMainLayout, formRepeat, formRepeatContent, ivHead, ivShareBg, llCycleEndTime,
          llCycleMkeyTime, llCycleStartTime, llName, llShareTitle, llTime, rlWxShare, sv, toolbar,
          tvAuthTime, tvCreateTime, tvCreateUser, tvEndTime, tvMkeyName, tvReceiveName,
          tvStartTime);
    }
    // Only breaks from the labeled block arrive here, so id always holds the value that failed its
    // check.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced; catch it
    // under that type if a missing view must be handled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
