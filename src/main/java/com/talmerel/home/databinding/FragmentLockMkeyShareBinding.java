/*
 * Turns the fragment_lock_mkey_share layout, whose root is a LinearLayout, into one object with a
 * typed final field for each of its ten child views. Both inflate overloads build the view tree
 * and then hand it to bind, and a caller that already holds an inflated tree can call bind
 * directly. bind looks up every child by id, fails on the first one it cannot find, and only then
 * calls the private constructor. After that the object never changes, and getRoot returns the view
 * the host attaches or returns.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.button.CommonButton;
import com.dalbezo.arch.ui.image.RadiusImageView;

/**
 * The constructor is private, so an instance can only come from bind, and every field is set to a
 * view that was found before anyone can read it.
 */
public final class FragmentLockMkeyShareBinding implements ViewBinding {
  /**
   * Kept private so that the root is reached only through getRoot, as the ViewBinding interface
   * expects.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btnAccountAuth;

  @NonNull
  public final CommonButton btnWechatShare;

  @NonNull
  public final RadiusImageView ivHead;

  @NonNull
  public final LinearLayout llCycleList;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final AppCompatTextView tvCreateName;

  @NonNull
  public final TextView tvCycleList;

  @NonNull
  public final AppCompatTextView tvKeyName;

  @NonNull
  public final AppCompatTextView tvKeyShareTime;

  @NonNull
  public final AppCompatTextView tvStartAndEndTime;

  /**
   * Only stores the references; bind has already checked that each argument is non-null.
   */
  private FragmentLockMkeyShareBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButton btnAccountAuth, @NonNull CommonButton btnWechatShare,
      @NonNull RadiusImageView ivHead, @NonNull LinearLayout llCycleList,
      @NonNull LinearLayout llShare, @NonNull AppCompatTextView tvCreateName,
      @NonNull TextView tvCycleList, @NonNull AppCompatTextView tvKeyName,
      @NonNull AppCompatTextView tvKeyShareTime, @NonNull AppCompatTextView tvStartAndEndTime) {
    this.rootView = rootView;
    this.btnAccountAuth = btnAccountAuth;
    this.btnWechatShare = btnWechatShare;
    this.ivHead = ivHead;
    this.llCycleList = llCycleList;
    this.llShare = llShare;
    this.tvCreateName = tvCreateName;
    this.tvCycleList = tvCycleList;
    this.tvKeyName = tvKeyName;
    this.tvKeyShareTime = tvKeyShareTime;
    this.tvStartAndEndTime = tvStartAndEndTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockMkeyShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockMkeyShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here so the inflater uses parent only to build layout params; attaching is
    // done by hand on the next lines. If attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_lock_mkey_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockMkeyShareBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id of the first
    // view not found. Lookups run in this order, so if both iv_head and tv_key_name are missing,
    // iv_head is the one reported.
    missingId: {
      id = R.id.btn_account_auth;
      // Searches the views under rootView for this id; null means the inflated tree has no such
      // view.
      CommonButton btnAccountAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountAuth == null) {
        break missingId;
      }

      id = R.id.btn_wechat_share;
      CommonButton btnWechatShare = ViewBindings.findChildViewById(rootView, id);
      if (btnWechatShare == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RadiusImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_cycle_list;
      LinearLayout llCycleList = ViewBindings.findChildViewById(rootView, id);
      if (llCycleList == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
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

      id = R.id.tv_key_name;
      AppCompatTextView tvKeyName = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyName == null) {
        break missingId;
      }

      id = R.id.tv_key_share_time;
      AppCompatTextView tvKeyShareTime = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyShareTime == null) {
        break missingId;
      }

      id = R.id.tv_start_and_end_time;
      AppCompatTextView tvStartAndEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAndEndTime == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout, so a root of any other type passed to bind
      // throws ClassCastException here.
      return new FragmentLockMkeyShareBinding((LinearLayout) rootView, btnAccountAuth,
          btnWechatShare, ivHead, llCycleList, llShare, tvCreateName, tvCycleList, tvKeyName,
          tvKeyShareTime, tvStartAndEndTime);
    }
    // Maps the numeric id back to its resource name, such as a name ending in id/tv_key_name, so
    // the message names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
