/*
 * Binds R.layout.fragment_cabinet_lock_detail, whose root is a NestedScrollView, to thirteen
 * required children: an image, six LinearLayouts, a RecyclerView and five text views. inflate
 * parses the layout without attaching it, attaches it itself when asked, and passes the root to
 * bind. bind looks up every child by id in a fixed order, stops at the first one missing and
 * throws with that id's resource name. Only when all thirteen are found does it build the holder,
 * whose final fields then all point into that one tree.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;

public final class FragmentCabinetLockDetailBinding implements ViewBinding {
  /**
   * Held as NestedScrollView because bind casts the root to that type, which getRoot then returns
   * without a further cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView ivLock;

  @NonNull
  public final LinearLayout llAllLog;

  @NonNull
  public final LinearLayout llAuthorization;

  @NonNull
  public final LinearLayout llCardManage;

  @NonNull
  public final LinearLayout llCloseLock;

  @NonNull
  public final LinearLayout llLockEventLog;

  @NonNull
  public final LinearLayout llOpenLock;

  @NonNull
  public final RecyclerView rvEvent;

  @NonNull
  public final AppCompatTextView tvAllLog;

  @NonNull
  public final AppCompatTextView tvBattery;

  /**
   * The only text field typed as plain TextView; the others are AppCompatTextView, so only
   * TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView tvEventUpdateTime;

  @NonNull
  public final AppCompatTextView tvHomeRoomName;

  @NonNull
  public final AppCompatTextView tvUserType;

  private FragmentCabinetLockDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView ivLock, @NonNull LinearLayout llAllLog,
      @NonNull LinearLayout llAuthorization, @NonNull LinearLayout llCardManage,
      @NonNull LinearLayout llCloseLock, @NonNull LinearLayout llLockEventLog,
      @NonNull LinearLayout llOpenLock, @NonNull RecyclerView rvEvent,
      @NonNull AppCompatTextView tvAllLog, @NonNull AppCompatTextView tvBattery,
      @NonNull TextView tvEventUpdateTime, @NonNull AppCompatTextView tvHomeRoomName,
      @NonNull AppCompatTextView tvUserType) {
    this.rootView = rootView;
    this.ivLock = ivLock;
    this.llAllLog = llAllLog;
    this.llAuthorization = llAuthorization;
    this.llCardManage = llCardManage;
    this.llCloseLock = llCloseLock;
    this.llLockEventLog = llLockEventLog;
    this.llOpenLock = llOpenLock;
    this.rvEvent = rvEvent;
    this.tvAllLog = tvAllLog;
    this.tvBattery = tvBattery;
    this.tvEventUpdateTime = tvEventUpdateTime;
    this.tvHomeRoomName = tvHomeRoomName;
    this.tvUserType = tvUserType;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCabinetLockDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCabinetLockDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the NestedScrollView root, not the parent;
    // that root is what bind casts.
    View root = inflater.inflate(R.layout.fragment_cabinet_lock_detail, parent, false);
    // A null parent with attachToParent true fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCabinetLockDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Example: with iv_lock and ll_all_log present but ll_authorization missing, the third lookup
    // returns null, id is R.id.ll_authorization at the break, and the ten later lookups never run.
    missingId: {
      id = R.id.iv_lock;
      // findChildViewById searches the views below rootView, so an id placed on the root itself
      // would not be found here.
      AppCompatImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ll_all_log;
      LinearLayout llAllLog = ViewBindings.findChildViewById(rootView, id);
      if (llAllLog == null) {
        break missingId;
      }

      id = R.id.ll_authorization;
      LinearLayout llAuthorization = ViewBindings.findChildViewById(rootView, id);
      if (llAuthorization == null) {
        break missingId;
      }

      id = R.id.ll_card_manage;
      LinearLayout llCardManage = ViewBindings.findChildViewById(rootView, id);
      if (llCardManage == null) {
        break missingId;
      }

      id = R.id.ll_close_lock;
      LinearLayout llCloseLock = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCloseLock == null) {
        break missingId;
      }

      id = R.id.ll_lock_event_log;
      LinearLayout llLockEventLog = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLockEventLog == null) {
        break missingId;
      }

      id = R.id.ll_open_lock;
      LinearLayout llOpenLock = ViewBindings.findChildViewById(rootView, id);
      if (llOpenLock == null) {
        break missingId;
      }

      // A missing rv_event throws like any other id; there are no optional views in this binding.
      id = R.id.rv_event;
      RecyclerView rvEvent = ViewBindings.findChildViewById(rootView, id);
      if (rvEvent == null) {
        break missingId;
      }

      id = R.id.tv_all_log;
      AppCompatTextView tvAllLog = ViewBindings.findChildViewById(rootView, id);
      if (tvAllLog == null) {
        break missingId;
      }

      id = R.id.tv_battery;
      AppCompatTextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tv_event_update_time;
      TextView tvEventUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEventUpdateTime == null) {
        break missingId;
      }

      id = R.id.tv_home_room_name;
      AppCompatTextView tvHomeRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeRoomName == null) {
        break missingId;
      }

      id = R.id.tv_user_type;
      AppCompatTextView tvUserType = ViewBindings.findChildViewById(rootView, id);
      if (tvUserType == null) {
        break missingId;
      }

      // All thirteen views are present here; the cast throws ClassCastException if the root is not
      // a NestedScrollView.
      return new FragmentCabinetLockDetailBinding((NestedScrollView) rootView, ivLock, llAllLog,
          llAuthorization, llCardManage, llCloseLock, llLockEventLog, llOpenLock, rvEvent,
          tvAllLog, tvBattery, tvEventUpdateTime, tvHomeRoomName, tvUserType);
    }
    // Uses the id that was current at the break, that is, the first missing child in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
