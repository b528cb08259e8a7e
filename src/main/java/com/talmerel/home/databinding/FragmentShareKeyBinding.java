/*
 * Wraps the share key layout, rooted at a ConstraintLayout, with eighteen child views. These are
 * two CommonButtons, two QMUIRadiusImageViews, a top bar, one FrameLayout, four LinearLayouts and
 * eight text views. The inflate overloads build the tree and call bind. bind looks up each id in
 * the same order as the fields and stops at the first absent one, reporting it by resource name.
 * The constructor runs only after all lookups succeed, so every public field it sets is non-null.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbezo.arch.ui.button.CommonButton;
import com.talmerel.home.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * 分享钥匙
 */
public final class FragmentShareKeyBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; bind casts the layout root to ConstraintLayout to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The first of two CommonButton fields. bind looks up bt_share_wx before btn_license_friend, so
   * if both are missing the error names bt_share_wx.
   */
  @NonNull
  public final CommonButton btShareWx;

  @NonNull
  public final CommonButton btnLicenseFriend;

  /**
   * Container fields are one FrameLayout and four LinearLayouts, typed as bind expects. A view
   * with a matching id but a different class fails the assignment in bind with ClassCastException,
   * not the missing-id exception.
   */
  @NonNull
  public final LinearLayout clButtonGroup;

  @NonNull
  public final FrameLayout flKeyShare;

  @NonNull
  public final QMUIRadiusImageView ivHead;

  @NonNull
  public final QMUIRadiusImageView ivMkeyBg;

  @NonNull
  public final LinearLayout llCycleList;

  @NonNull
  public final LinearLayout llEndTime;

  @NonNull
  public final LinearLayout llStartTime;

  /**
   * Start and end time each come as a pair: a tip_ text view and a tv_ text view, looked up under
   * separate ids.
   */
  @NonNull
  public final AppCompatTextView tipEndShareTime;

  @NonNull
  public final AppCompatTextView tipStartShareTime;

  @NonNull
  public final QMUITopBarLayout toolbar;

  @NonNull
  public final AppCompatTextView tvCreateName;

  /**
   * Declared as a plain TextView, unlike the other text fields here, so only TextView methods are
   * available on it without a cast.
   */
  @NonNull
  public final TextView tvCycleList;

  @NonNull
  public final AppCompatTextView tvEndShareTime;

  @NonNull
  public final AppCompatTextView tvKeyName;

  @NonNull
  public final AppCompatTextView tvKeyShareTimew;

  @NonNull
  public final AppCompatTextView tvStartShareTime;

  /**
   * Takes the eighteen child views after the root, in field order. bind passes them by position,
   * and many share a type, so reordering these parameters without changing that call would still
   * compile but silently swap views.
   */
  private FragmentShareKeyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonButton btShareWx, @NonNull CommonButton btnLicenseFriend,
      @NonNull LinearLayout clButtonGroup, @NonNull FrameLayout flKeyShare,
      @NonNull QMUIRadiusImageView ivHead, @NonNull QMUIRadiusImageView ivMkeyBg,
      @NonNull LinearLayout llCycleList, @NonNull LinearLayout llEndTime,
      @NonNull LinearLayout llStartTime, @NonNull AppCompatTextView tipEndShareTime,
      @NonNull AppCompatTextView tipStartShareTime, @NonNull QMUITopBarLayout toolbar,
      @NonNull AppCompatTextView tvCreateName, @NonNull TextView tvCycleList,
      @NonNull AppCompatTextView tvEndShareTime, @NonNull AppCompatTextView tvKeyName,
      @NonNull AppCompatTextView tvKeyShareTimew, @NonNull AppCompatTextView tvStartShareTime) {
    this.rootView = rootView;
    this.btShareWx = btShareWx;
    this.btnLicenseFriend = btnLicenseFriend;
    this.clButtonGroup = clButtonGroup;
    this.flKeyShare = flKeyShare;
    this.ivHead = ivHead;
    this.ivMkeyBg = ivMkeyBg;
    this.llCycleList = llCycleList;
    this.llEndTime = llEndTime;
    this.llStartTime = llStartTime;
    this.tipEndShareTime = tipEndShareTime;
    this.tipStartShareTime = tipStartShareTime;
    this.toolbar = toolbar;
    this.tvCreateName = tvCreateName;
    this.tvCycleList = tvCycleList;
    this.tvEndShareTime = tvEndShareTime;
    this.tvKeyName = tvKeyName;
    this.tvKeyShareTimew = tvKeyShareTimew;
    this.tvStartShareTime = tvStartShareTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent only shapes the root's layout params. The root is added
    // to parent by hand just below when requested, then bound.
    View root = inflater.inflate(R.layout.fragment_share_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareKeyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Eighteen lookups, each overwriting id first. For example, if iv_head is found but iv_mkey_bg
    // is not, id equals R.id.iv_mkey_bg when the break leaves the block, and that name goes into
    // the message.
    missingId: {
      id = R.id.bt_share_wx;
      CommonButton btShareWx = ViewBindings.findChildViewById(rootView, id);
      if (btShareWx == null) {
        break missingId;
      }

      id = R.id.btn_license_friend;
      CommonButton btnLicenseFriend = ViewBindings.findChildViewById(rootView, id);
      if (btnLicenseFriend == null) {
        break missingId;
      }

      id = R.id.cl_button_group;
      LinearLayout clButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (clButtonGroup == null) {
        break missingId;
      }

      id = R.id.fl_key_share;
      FrameLayout flKeyShare = ViewBindings.findChildViewById(rootView, id);
      if (flKeyShare == null) {
        break missingId;
      }

      id = R.id.iv_head;
      QMUIRadiusImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_mkey_bg;
      QMUIRadiusImageView ivMkeyBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMkeyBg == null) {
        break missingId;
      }

      id = R.id.ll_cycle_list;
      LinearLayout llCycleList = ViewBindings.findChildViewById(rootView, id);
      if (llCycleList == null) {
        break missingId;
      }

      id = R.id.ll_end_time;
      LinearLayout llEndTime = ViewBindings.findChildViewById(rootView, id);
      if (llEndTime == null) {
        break missingId;
      }

      id = R.id.ll_start_time;
      LinearLayout llStartTime = ViewBindings.findChildViewById(rootView, id);
      if (llStartTime == null) {
        break missingId;
      }

      id = R.id.tip_end_share_time;
      AppCompatTextView tipEndShareTime = ViewBindings.findChildViewById(rootView, id);
      if (tipEndShareTime == null) {
        break missingId;
      }

      id = R.id.tip_start_share_time;
      AppCompatTextView tipStartShareTime = ViewBindings.findChildViewById(rootView, id);
      if (tipStartShareTime == null) {
        break missingId;
      }

      id = R.id.toolbar;
      QMUITopBarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_create_name;
      AppCompatTextView tvCreateName = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateName == null) {
        break missingId;
      }

      id = R.id.tv_cycle_list;
      TextView tvCycleList = ViewBindings.findChildViewById(rootView, id);
      if (tvCycleList == null) {
        break missingId;
      }

      id = R.id.tv_end_share_time;
      AppCompatTextView tvEndShareTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndShareTime == null) {
        break missingId;
      }

      id = R.id.tv_key_name;
      AppCompatTextView tvKeyName = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyName == null) {
        break missingId;
      }

      id = R.id.tv_key_share_timew;
      AppCompatTextView tvKeyShareTimew = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyShareTimew == null) {
        break missingId;
      }

      id = R.id.tv_start_share_time;
      AppCompatTextView tvStartShareTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartShareTime == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds. The root cast to ConstraintLayout comes last, so
      // a wrong root type surfaces as ClassCastException.
      return new FragmentShareKeyBinding((ConstraintLayout) rootView, btShareWx, btnLicenseFriend,
          clButtonGroup, flKeyShare, ivHead, ivMkeyBg, llCycleList, llEndTime, llStartTime,
          tipEndShareTime, tipStartShareTime, toolbar, tvCreateName, tvCycleList, tvEndShareTime,
          tvKeyName, tvKeyShareTimew, tvStartShareTime);
    }
    // Converts the id that failed into its resource name so the exception text identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
