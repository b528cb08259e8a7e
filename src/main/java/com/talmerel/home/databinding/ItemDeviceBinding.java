/*
 * Binds the item_device layout, whose root is a CardView, to eight typed child views, including a
 * custom BatteryView2 and a LinearLayout container. inflate produces the tree and hands the root
 * to bind, and bind resolves the ids one by one. The holder is built only after all eight are
 * found, so a layout edit that drops or renames any of them surfaces as an exception at bind time
 * rather than as a null field later.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.talmerel.home.view.BatteryView2;

public final class ItemDeviceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivFingerprintLock;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final AppCompatTextView tvCardNum;

  @NonNull
  public final AppCompatTextView tvFingerNum;

  @NonNull
  public final AppCompatTextView tvMkeyNum;

  /**
   * Declared as BatteryView2, so the view with this id must be that class or a subclass, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final BatteryView2 tvMyDeviceElectricity;

  @NonNull
  public final AppCompatTextView tvMyDeviceName;

  @NonNull
  public final AppCompatTextView tvPwdNum;

  /**
   * Private; bind is the only caller, and it passes views already checked for null.
   */
  private ItemDeviceBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivFingerprintLock, @NonNull LinearLayout llShare,
      @NonNull AppCompatTextView tvCardNum, @NonNull AppCompatTextView tvFingerNum,
      @NonNull AppCompatTextView tvMkeyNum, @NonNull BatteryView2 tvMyDeviceElectricity,
      @NonNull AppCompatTextView tvMyDeviceName, @NonNull AppCompatTextView tvPwdNum) {
    this.rootView = rootView;
    this.ivFingerprintLock = ivFingerprintLock;
    this.llShare = llShare;
    this.tvCardNum = tvCardNum;
    this.tvFingerNum = tvFingerNum;
    this.tvMkeyNum = tvMkeyNum;
    this.tvMyDeviceElectricity = tvMyDeviceElectricity;
    this.tvMyDeviceName = tvMyDeviceName;
    this.tvPwdNum = tvPwdNum;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but with attach false lets the root pick up the parent's layout
    // parameters, while the actual addView is left to the next step.
    View root = inflater.inflate(R.layout.item_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so the shared exit below knows which one failed; with
    // the first five found and tv_my_device_electricity absent, the message reports that id.
    missingId: {
      id = R.id.iv_fingerprint_lock;
      AppCompatImageView ivFingerprintLock = ViewBindings.findChildViewById(rootView, id);
      if (ivFingerprintLock == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.tv_card_num;
      AppCompatTextView tvCardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNum == null) {
        break missingId;
      }

      id = R.id.tv_finger_num;
      AppCompatTextView tvFingerNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFingerNum == null) {
        break missingId;
      }

      id = R.id.tv_mkey_num;
      AppCompatTextView tvMkeyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMkeyNum == null) {
        break missingId;
      }

      id = R.id.tv_my_device_electricity;
      BatteryView2 tvMyDeviceElectricity = ViewBindings.findChildViewById(rootView, id);
      if (tvMyDeviceElectricity == null) {
        break missingId;
      }

      id = R.id.tv_my_device_name;
      AppCompatTextView tvMyDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_pwd_num;
      AppCompatTextView tvPwdNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdNum == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the cast needs a CardView root.
      return new ItemDeviceBinding((CardView) rootView, ivFingerprintLock, llShare, tvCardNum,
          tvFingerNum, tvMkeyNum, tvMyDeviceElectricity, tvMyDeviceName, tvPwdNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
