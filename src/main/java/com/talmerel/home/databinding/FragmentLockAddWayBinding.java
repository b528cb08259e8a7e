/*
 * Binds the fragment_lock_add_way layout, whose root is a ConstraintLayout, to six typed child
 * fields: two CommonButtons, an image view, two LinearLayouts and a Toolbar. The inflate overloads
 * build the view tree and hand its root to bind. bind resolves the children in field-name order,
 * stops at the first id with no matching view, and constructs the binding only when all six exist.
 * Callers read the public fields directly; the instance does nothing beyond getRoot.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.button.CommonButton;

public final class FragmentLockAddWayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonButton btLockStup;

  @NonNull
  public final CommonButton btLockStupTwo;

  @NonNull
  public final AppCompatImageView ivBleMode;

  @NonNull
  public final LinearLayout llOfflineLock;

  @NonNull
  public final LinearLayout llScanQrCodeBluetooth;

  @NonNull
  public final Toolbar toolbar;

  private FragmentLockAddWayBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonButton btLockStup, @NonNull CommonButton btLockStupTwo,
      @NonNull AppCompatImageView ivBleMode, @NonNull LinearLayout llOfflineLock,
      @NonNull LinearLayout llScanQrCodeBluetooth, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btLockStup = btLockStup;
    this.btLockStupTwo = btLockStupTwo;
    this.ivBleMode = ivBleMode;
    this.llOfflineLock = llOfflineLock;
    this.llScanQrCodeBluetooth = llScanQrCodeBluetooth;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockAddWayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container. Use the
    // three-argument form when the view will live in a known parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockAddWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent is used only for layout params. Any attaching
    // happens in the addView below, which keeps the value passed to bind the inflated root rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_lock_add_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockAddWayBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // id is declared outside the labeled block so that, after a break, it still holds the id of
    // the lookup that failed.
    missingId: {
      id = R.id.bt_lock_stup;
      CommonButton btLockStup = ViewBindings.findChildViewById(rootView, id);
      if (btLockStup == null) {
        break missingId;
      }

      id = R.id.bt_lock_stup_two;
      CommonButton btLockStupTwo = ViewBindings.findChildViewById(rootView, id);
      if (btLockStupTwo == null) {
        break missingId;
      }

      id = R.id.iv_ble_mode;
      AppCompatImageView ivBleMode = ViewBindings.findChildViewById(rootView, id);
      if (ivBleMode == null) {
        break missingId;
      }

      id = R.id.ll_offline_lock;
      LinearLayout llOfflineLock = ViewBindings.findChildViewById(rootView, id);
      if (llOfflineLock == null) {
        break missingId;
      }

      id = R.id.ll_scan_qr_code_bluetooth;
      LinearLayout llScanQrCodeBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (llScanQrCodeBluetooth == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. Any other root type fails here with
      // ClassCastException after every child has been found.
      return new FragmentLockAddWayBinding((ConstraintLayout) rootView, btLockStup, btLockStupTwo,
          ivBleMode, llOfflineLock, llScanQrCodeBluetooth, toolbar);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry. A missing
    // toolbar, for example, is reported as ...:id/toolbar rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
