/*
 * Turns the fragment_mkey_open layout into a typed holder of its views. inflate builds the view
 * tree and hands its root to bind, which looks up eleven child views by id in a fixed order and
 * passes them to the private constructor. Since only bind reaches that constructor, every instance
 * has all eleven fields set. The root must be a LinearLayout, and getRoot() returns the very view
 * bind received.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.button.CommonButton;

public final class FragmentMkeyOpenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btnCancel;

  @NonNull
  public final FrameLayout flScan;

  @NonNull
  public final AppCompatImageView ivOpen;

  @NonNull
  public final AppCompatTextView tvBattery;

  @NonNull
  public final AppCompatTextView tvBluetoothOpen;

  @NonNull
  public final AppCompatTextView tvFound;

  @NonNull
  public final AppCompatTextView tvLockAddress;

  @NonNull
  public final AppCompatTextView tvLockName;

  @NonNull
  public final AppCompatTextView tvLockTime;

  @NonNull
  public final AppCompatTextView tvOpenLockStatus;

  @NonNull
  public final AppCompatTextView tvSecondBluetoothUnlock;

  /**
   * Private so that bind is the single way in; the fields are non-null only because bind checks
   * each view before calling this.
   */
  private FragmentMkeyOpenBinding(@NonNull LinearLayout rootView, @NonNull CommonButton btnCancel,
      @NonNull FrameLayout flScan, @NonNull AppCompatImageView ivOpen,
      @NonNull AppCompatTextView tvBattery, @NonNull AppCompatTextView tvBluetoothOpen,
      @NonNull AppCompatTextView tvFound, @NonNull AppCompatTextView tvLockAddress,
      @NonNull AppCompatTextView tvLockName, @NonNull AppCompatTextView tvLockTime,
      @NonNull AppCompatTextView tvOpenLockStatus,
      @NonNull AppCompatTextView tvSecondBluetoothUnlock) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.flScan = flScan;
    this.ivOpen = ivOpen;
    this.tvBattery = tvBattery;
    this.tvBluetoothOpen = tvBluetoothOpen;
    this.tvFound = tvFound;
    this.tvLockAddress = tvLockAddress;
    this.tvLockName = tvLockName;
    this.tvLockTime = tvLockTime;
    this.tvOpenLockStatus = tvOpenLockStatus;
    this.tvSecondBluetoothUnlock = tvSecondBluetoothUnlock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMkeyOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMkeyOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced off lets the inflater build layout params fit for parent
    // without adding the view; when attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_mkey_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMkeyOpenBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each step stores its id before searching and breaks out of this block on null, so the first
    // missing view ends the search and is the only one named. Example: with tv_found absent, five
    // lookups succeed, the sixth returns null, and id still holds R.id.tv_found for the report
    // below.
    missingId: {
      id = R.id.btn_cancel;
      // The result type is taken from the variable, so a view of another class under this id fails
      // here with ClassCastException rather than the missing-view error.
      CommonButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.fl_scan;
      FrameLayout flScan = ViewBindings.findChildViewById(rootView, id);
      if (flScan == null) {
        break missingId;
      }

      id = R.id.iv_open;
      AppCompatImageView ivOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.tv_battery;
      AppCompatTextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth_open;
      AppCompatTextView tvBluetoothOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetoothOpen == null) {
        break missingId;
      }

      id = R.id.tv_found;
      AppCompatTextView tvFound = ViewBindings.findChildViewById(rootView, id);
      if (tvFound == null) {
        break missingId;
      }

      id = R.id.tv_lock_address;
      AppCompatTextView tvLockAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLockAddress == null) {
        break missingId;
      }

      id = R.id.tv_lock_name;
      AppCompatTextView tvLockName = ViewBindings.findChildViewById(rootView, id);
      if (tvLockName == null) {
        break missingId;
      }

      id = R.id.tv_lock_time;
      AppCompatTextView tvLockTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLockTime == null) {
        break missingId;
      }

      id = R.id.tv_open_lock_status;
      AppCompatTextView tvOpenLockStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenLockStatus == null) {
        break missingId;
      }

      id = R.id.tv_second_bluetooth_unlock;
      AppCompatTextView tvSecondBluetoothUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondBluetoothUnlock == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups pass, so a root that is not a LinearLayout
      // throws ClassCastException only when no child is missing.
      return new FragmentMkeyOpenBinding((LinearLayout) rootView, btnCancel, flScan, ivOpen,
          tvBattery, tvBluetoothOpen, tvFound, tvLockAddress, tvLockName, tvLockTime,
          tvOpenLockStatus, tvSecondBluetoothUnlock);
    }
    // getResourceName turns the numeric id into its full name, package:id/entry, for the message;
    // the exception is a NullPointerException though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
