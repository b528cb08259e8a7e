/*
 * Binds the layout_check_in_people_info layout to eight typed fields: two image views, a
 * LinearLayout and five text views, all found under a LinearLayout root. Both inflate overloads
 * pass the inflated root to bind, which can also be called on an existing view. bind looks up the
 * eight children by id in the order the fields are declared and constructs the binding only when
 * every lookup succeeds. The first failure ends the search and is reported with its resource name
 * in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;

public final class LayoutCheckInPeopleInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivOpenLockPwdCopy;

  @NonNull
  public final AppCompatImageView ivOpenLockPwdSwitch;

  /**
   * A LinearLayout found by id below the root, held apart from the root itself.
   */
  @NonNull
  public final LinearLayout llOpenLockPassword;

  @NonNull
  public final AppCompatTextView tvOpenLockPassword;

  @NonNull
  public final AppCompatTextView tvOpenLockPasswordTip;

  @NonNull
  public final AppCompatTextView tvPeopleInfo;

  @NonNull
  public final AppCompatTextView tvPeopleStatus;

  @NonNull
  public final AppCompatTextView tvValidTime;

  /**
   * Only bind calls this, passing eight views it has already found.
   */
  private LayoutCheckInPeopleInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivOpenLockPwdCopy, @NonNull AppCompatImageView ivOpenLockPwdSwitch,
      @NonNull LinearLayout llOpenLockPassword, @NonNull AppCompatTextView tvOpenLockPassword,
      @NonNull AppCompatTextView tvOpenLockPasswordTip, @NonNull AppCompatTextView tvPeopleInfo,
      @NonNull AppCompatTextView tvPeopleStatus, @NonNull AppCompatTextView tvValidTime) {
    this.rootView = rootView;
    this.ivOpenLockPwdCopy = ivOpenLockPwdCopy;
    this.ivOpenLockPwdSwitch = ivOpenLockPwdSwitch;
    this.llOpenLockPassword = llOpenLockPassword;
    this.tvOpenLockPassword = tvOpenLockPassword;
    this.tvOpenLockPasswordTip = tvOpenLockPasswordTip;
    this.tvPeopleInfo = tvPeopleInfo;
    this.tvPeopleStatus = tvPeopleStatus;
    this.tvValidTime = tvValidTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckInPeopleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckInPeopleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false keeps the inflated root as the return value. The
    // addView below attaches it only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_check_in_people_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckInPeopleInfoBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // Lookups run iv_open_lock_pwd_copy, iv_open_lock_pwd_switch, ll_open_lock_password,
    // tv_open_lock_password, tv_open_lock_password_tip, tv_people_info, tv_people_status, then
    // tv_valid_time. E.g. with the first five present and tv_people_info absent, five lookups
    // succeed, id is R.id.tv_people_info at the break, and the last two are skipped.
    missingId: {
      id = R.id.iv_open_lock_pwd_copy;
      AppCompatImageView ivOpenLockPwdCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenLockPwdCopy == null) {
        break missingId;
      }

      id = R.id.iv_open_lock_pwd_switch;
      AppCompatImageView ivOpenLockPwdSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenLockPwdSwitch == null) {
        break missingId;
      }

      id = R.id.ll_open_lock_password;
      LinearLayout llOpenLockPassword = ViewBindings.findChildViewById(rootView, id);
      if (llOpenLockPassword == null) {
        break missingId;
      }

      id = R.id.tv_open_lock_password;
      AppCompatTextView tvOpenLockPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenLockPassword == null) {
        break missingId;
      }

      id = R.id.tv_open_lock_password_tip;
      AppCompatTextView tvOpenLockPasswordTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenLockPasswordTip == null) {
        break missingId;
      }

      id = R.id.tv_people_info;
      AppCompatTextView tvPeopleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleInfo == null) {
        break missingId;
      }

      id = R.id.tv_people_status;
      AppCompatTextView tvPeopleStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleStatus == null) {
        break missingId;
      }

      // Checked last, so it is reported only when the other seven children exist.
      id = R.id.tv_valid_time;
      AppCompatTextView tvValidTime = ViewBindings.findChildViewById(rootView, id);
      if (tvValidTime == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout without a check; any other root type throws
      // ClassCastException.
      return new LayoutCheckInPeopleInfoBinding((LinearLayout) rootView, ivOpenLockPwdCopy,
          ivOpenLockPwdSwitch, llOpenLockPassword, tvOpenLockPassword, tvOpenLockPasswordTip,
          tvPeopleInfo, tvPeopleStatus, tvValidTime);
    }
    // Reached only through a break, so id always holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
