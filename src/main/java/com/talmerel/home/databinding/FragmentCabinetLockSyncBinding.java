/*
 * Binds the fragment_cabinet_lock_sync layout, whose LinearLayout root holds five ConstraintLayout
 * groups and six text views. inflate builds the tree and hands the root to bind. bind fetches all
 * eleven children by id in field order, and it either returns a holder with every reference set or
 * throws, naming the first id it could not find. Because all checks happen before construction, a
 * half-filled binding is never returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;

public final class FragmentCabinetLockSyncBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clGetMode;

  @NonNull
  public final ConstraintLayout clSyncAuth;

  @NonNull
  public final ConstraintLayout clSyncBattery;

  @NonNull
  public final ConstraintLayout clSyncInfo;

  @NonNull
  public final ConstraintLayout clSyncTime;

  @NonNull
  public final AppCompatTextView tvGetMode;

  @NonNull
  public final AppCompatTextView tvSyncAuth;

  @NonNull
  public final AppCompatTextView tvSyncAuthDetail;

  @NonNull
  public final AppCompatTextView tvSyncBattery;

  @NonNull
  public final AppCompatTextView tvSyncLog;

  @NonNull
  public final AppCompatTextView tvSyncTime;

  /**
   * Stores the found views unchanged. Argument order must match the call at the end of bind, since
   * several parameters share a type and a swap would still compile.
   */
  private FragmentCabinetLockSyncBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clGetMode, @NonNull ConstraintLayout clSyncAuth,
      @NonNull ConstraintLayout clSyncBattery, @NonNull ConstraintLayout clSyncInfo,
      @NonNull ConstraintLayout clSyncTime, @NonNull AppCompatTextView tvGetMode,
      @NonNull AppCompatTextView tvSyncAuth, @NonNull AppCompatTextView tvSyncAuthDetail,
      @NonNull AppCompatTextView tvSyncBattery, @NonNull AppCompatTextView tvSyncLog,
      @NonNull AppCompatTextView tvSyncTime) {
    this.rootView = rootView;
    this.clGetMode = clGetMode;
    this.clSyncAuth = clSyncAuth;
    this.clSyncBattery = clSyncBattery;
    this.clSyncInfo = clSyncInfo;
    this.clSyncTime = clSyncTime;
    this.tvGetMode = tvGetMode;
    this.tvSyncAuth = tvSyncAuth;
    this.tvSyncAuthDetail = tvSyncAuthDetail;
    this.tvSyncBattery = tvSyncBattery;
    this.tvSyncLog = tvSyncLog;
    this.tvSyncTime = tvSyncTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCabinetLockSyncBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller adds the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCabinetLockSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. That root is what bind expects, and the optional addView attaches it afterwards.
    View root = inflater.inflate(R.layout.fragment_cabinet_lock_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCabinetLockSyncBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.cl_get_mode;
      ConstraintLayout clGetMode = ViewBindings.findChildViewById(rootView, id);
      if (clGetMode == null) {
        break missingId;
      }

      id = R.id.cl_sync_auth;
      ConstraintLayout clSyncAuth = ViewBindings.findChildViewById(rootView, id);
      if (clSyncAuth == null) {
        break missingId;
      }

      id = R.id.cl_sync_battery;
      ConstraintLayout clSyncBattery = ViewBindings.findChildViewById(rootView, id);
      if (clSyncBattery == null) {
        break missingId;
      }

      // Every lookup starts from the root, so if two descendants share an id, the first one found
      // is bound.
      id = R.id.cl_sync_info;
      ConstraintLayout clSyncInfo = ViewBindings.findChildViewById(rootView, id);
      if (clSyncInfo == null) {
        break missingId;
      }

      id = R.id.cl_sync_time;
      ConstraintLayout clSyncTime = ViewBindings.findChildViewById(rootView, id);
      if (clSyncTime == null) {
        break missingId;
      }

      id = R.id.tv_get_mode;
      AppCompatTextView tvGetMode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetMode == null) {
        break missingId;
      }

      id = R.id.tv_sync_auth;
      AppCompatTextView tvSyncAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncAuth == null) {
        break missingId;
      }

      id = R.id.tv_sync_auth_detail;
      AppCompatTextView tvSyncAuthDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncAuthDetail == null) {
        break missingId;
      }

      id = R.id.tv_sync_battery;
      AppCompatTextView tvSyncBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncBattery == null) {
        break missingId;
      }

      id = R.id.tv_sync_log;
      AppCompatTextView tvSyncLog = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncLog == null) {
        break missingId;
      }

      id = R.id.tv_sync_time;
      AppCompatTextView tvSyncTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncTime == null) {
        break missingId;
      }

      // Casting to LinearLayout ties this class to the layout's root type, and the order of the
      // eleven arguments mirrors the constructor.
      return new FragmentCabinetLockSyncBinding((LinearLayout) rootView, clGetMode, clSyncAuth,
          clSyncBattery, clSyncInfo, clSyncTime, tvGetMode, tvSyncAuth, tvSyncAuthDetail,
          tvSyncBattery, tvSyncLog, tvSyncTime);
    }
    // getResourceName gives the full package:type/entry name, for example one ending in
    // id/tv_sync_log when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException rather than returning null, so the caller fails at bind time
    // instead of on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
