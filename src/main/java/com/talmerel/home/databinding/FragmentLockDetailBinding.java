/*
 * Holds typed references to the fragment_lock_detail layout, the largest holder in this package.
 * Its children are a lock image, a cancel button, a FloatLayout, seven LinearLayout sections, an
 * event RecyclerView, and fourteen text views for the battery, role, home-room name, event update
 * time, an all-log label, and the card, face, finger, iris, mkey, palm and password numbers. bind
 * resolves all 24 children by id, in the order the fields are declared. It stops at the first
 * absent child and throws with that child's resource name. Only when every lookup succeeds does
 * bind cast the root to NestedScrollView and build the holder. inflate creates the tree
 * unattached, hands its root to bind, and attaches it to the parent afterwards when asked.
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
import com.dalbezo.arch.ui.FloatLayout;
import com.dalbezo.arch.ui.button.CommonButton;

public final class FragmentLockDetailBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; it is stored as NestedScrollView because bind casts to that
   * type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CommonButton btnCancel;

  /**
   * Its type comes from the com.dalbezo.arch.ui package, and the lookup is typed. A different
   * class under fl_lock_auth_info therefore makes bind throw ClassCastException rather than break
   * to the missing-view branch.
   */
  @NonNull
  public final FloatLayout flLockAuthInfo;

  @NonNull
  public final AppCompatImageView ivLock;

  /**
   * The first of seven LinearLayout sections, each looked up separately. A missing one aborts bind
   * just as a missing text view would, whatever the caller intends to use.
   */
  @NonNull
  public final LinearLayout llAllLog;

  @NonNull
  public final LinearLayout llCloudManage;

  @NonNull
  public final LinearLayout llLockAuthManage;

  @NonNull
  public final LinearLayout llLockEventLog;

  @NonNull
  public final LinearLayout llLockManage;

  @NonNull
  public final LinearLayout llLockStatus;

  @NonNull
  public final LinearLayout llSpyholeManage;

  @NonNull
  public final LinearLayout llUserManage;

  /**
   * The event list is only located here; this holder sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvEvent;

  @NonNull
  public final AppCompatTextView tvAllLog;

  @NonNull
  public final AppCompatTextView tvBattery;

  @NonNull
  public final AppCompatTextView tvCardNum;

  /**
   * This is the only field declared as the base TextView type, so any TextView subclass under
   * tv_event_update_time satisfies the lookup. The other text fields require an AppCompatTextView.
   */
  @NonNull
  public final TextView tvEventUpdateTime;

  @NonNull
  public final AppCompatTextView tvFaceNum;

  @NonNull
  public final AppCompatTextView tvFingerNum;

  @NonNull
  public final AppCompatTextView tvHomeRoomName;

  @NonNull
  public final AppCompatTextView tvIrisNum;

  @NonNull
  public final AppCompatTextView tvMkeyNum;

  @NonNull
  public final AppCompatTextView tvPalmNum;

  @NonNull
  public final AppCompatTextView tvPasswordNum;

  @NonNull
  public final AppCompatTextView tvRole;

  private FragmentLockDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonButton btnCancel, @NonNull FloatLayout flLockAuthInfo,
      @NonNull AppCompatImageView ivLock, @NonNull LinearLayout llAllLog,
      @NonNull LinearLayout llCloudManage, @NonNull LinearLayout llLockAuthManage,
      @NonNull LinearLayout llLockEventLog, @NonNull LinearLayout llLockManage,
      @NonNull LinearLayout llLockStatus, @NonNull LinearLayout llSpyholeManage,
      @NonNull LinearLayout llUserManage, @NonNull RecyclerView rvEvent,
      @NonNull AppCompatTextView tvAllLog, @NonNull AppCompatTextView tvBattery,
      @NonNull AppCompatTextView tvCardNum, @NonNull TextView tvEventUpdateTime,
      @NonNull AppCompatTextView tvFaceNum, @NonNull AppCompatTextView tvFingerNum,
      @NonNull AppCompatTextView tvHomeRoomName, @NonNull AppCompatTextView tvIrisNum,
      @NonNull AppCompatTextView tvMkeyNum, @NonNull AppCompatTextView tvPalmNum,
      @NonNull AppCompatTextView tvPasswordNum, @NonNull AppCompatTextView tvRole) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.flLockAuthInfo = flLockAuthInfo;
    this.ivLock = ivLock;
    this.llAllLog = llAllLog;
    this.llCloudManage = llCloudManage;
    this.llLockAuthManage = llLockAuthManage;
    this.llLockEventLog = llLockEventLog;
    this.llLockManage = llLockManage;
    this.llLockStatus = llLockStatus;
    this.llSpyholeManage = llSpyholeManage;
    this.llUserManage = llUserManage;
    this.rvEvent = rvEvent;
    this.tvAllLog = tvAllLog;
    this.tvBattery = tvBattery;
    this.tvCardNum = tvCardNum;
    this.tvEventUpdateTime = tvEventUpdateTime;
    this.tvFaceNum = tvFaceNum;
    this.tvFingerNum = tvFingerNum;
    this.tvHomeRoomName = tvHomeRoomName;
    this.tvIrisNum = tvIrisNum;
    this.tvMkeyNum = tvMkeyNum;
    this.tvPalmNum = tvPalmNum;
    this.tvPasswordNum = tvPasswordNum;
    this.tvRole = tvRole;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same root object that was passed to bind; no new view is created.
    return rootView;
  }

  @NonNull
  public static FragmentLockDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout with no container, so the root has no parent layout params until someone
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root instead of parent, which bind expects.
    // parent still supplies layout params. When attachToParent is true, parent must be non-null,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_lock_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup assigns id before searching. A break therefore leaves id on the view that
    // failed, and the return at the end of the block is the only exit that skips the throw below.
    missingId: {
      // Lookups follow field order, so when several views are missing the earliest one is
      // reported. For example, with both btn_cancel and tv_role absent, bind stops at btn_cancel
      // and never searches for tv_role.
      id = R.id.btn_cancel;
      CommonButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.fl_lock_auth_info;
      FloatLayout flLockAuthInfo = ViewBindings.findChildViewById(rootView, id);
      if (flLockAuthInfo == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      AppCompatImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ll_all_log;
      LinearLayout llAllLog = ViewBindings.findChildViewById(rootView, id);
      if (llAllLog == null) {
        break missingId;
      }

      id = R.id.ll_cloud_manage;
      LinearLayout llCloudManage = ViewBindings.findChildViewById(rootView, id);
      if (llCloudManage == null) {
        break missingId;
      }

      id = R.id.ll_lock_auth_manage;
      LinearLayout llLockAuthManage = ViewBindings.findChildViewById(rootView, id);
      if (llLockAuthManage == null) {
        break missingId;
      }

      id = R.id.ll_lock_event_log;
      LinearLayout llLockEventLog = ViewBindings.findChildViewById(rootView, id);
      if (llLockEventLog == null) {
        break missingId;
      }

      id = R.id.ll_lock_manage;
      LinearLayout llLockManage = ViewBindings.findChildViewById(rootView, id);
      if (llLockManage == null) {
        break missingId;
      }

      id = R.id.ll_lock_status;
      LinearLayout llLockStatus = ViewBindings.findChildViewById(rootView, id);
      if (llLockStatus == null) {
        break missingId;
      }

      id = R.id.ll_spyhole_manage;
      LinearLayout llSpyholeManage = ViewBindings.findChildViewById(rootView, id);
      if (llSpyholeManage == null) {
        break missingId;
      }

      id = R.id.ll_user_manage;
      LinearLayout llUserManage = ViewBindings.findChildViewById(rootView, id);
      if (llUserManage == null) {
        break missingId;
      }

      id = R.id.rv_event;
      // Like every other lookup here, the result is cast to the declared type at assignment. A
      // view of the wrong class under rv_event fails with ClassCastException, not a null.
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

      id = R.id.tv_card_num;
      AppCompatTextView tvCardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNum == null) {
        break missingId;
      }

      id = R.id.tv_event_update_time;
      // The declared type is TextView here, not AppCompatTextView as for the neighbouring lookups.
      TextView tvEventUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEventUpdateTime == null) {
        break missingId;
      }

      id = R.id.tv_face_num;
      AppCompatTextView tvFaceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceNum == null) {
        break missingId;
      }

      id = R.id.tv_finger_num;
      AppCompatTextView tvFingerNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFingerNum == null) {
        break missingId;
      }

      id = R.id.tv_home_room_name;
      AppCompatTextView tvHomeRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeRoomName == null) {
        break missingId;
      }

      id = R.id.tv_iris_num;
      AppCompatTextView tvIrisNum = ViewBindings.findChildViewById(rootView, id);
      if (tvIrisNum == null) {
        break missingId;
      }

      id = R.id.tv_mkey_num;
      AppCompatTextView tvMkeyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMkeyNum == null) {
        break missingId;
      }

      id = R.id.tv_palm_num;
      AppCompatTextView tvPalmNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPalmNum == null) {
        break missingId;
      }

      id = R.id.tv_password_num;
      AppCompatTextView tvPasswordNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordNum == null) {
        break missingId;
      }

      id = R.id.tv_role;
      // This is the last check. Reaching the return below means all 24 lookups returned non-null.
      AppCompatTextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws ClassCastException after all the
      // children have been found.
      return new FragmentLockDetailBinding((NestedScrollView) rootView, btnCancel, flLockAuthInfo,
          ivLock, llAllLog, llCloudManage, llLockAuthManage, llLockEventLog, llLockManage,
          llLockStatus, llSpyholeManage, llUserManage, rvEvent, tvAllLog, tvBattery, tvCardNum,
          tvEventUpdateTime, tvFaceNum, tvFingerNum, tvHomeRoomName, tvIrisNum, tvMkeyNum,
          tvPalmNum, tvPasswordNum, tvRole);
    }
    // Reached only via a break. For example, if only tv_role is missing, every earlier lookup
    // succeeds, id holds R.id.tv_role, and the message ends with its package:id/tv_role name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
