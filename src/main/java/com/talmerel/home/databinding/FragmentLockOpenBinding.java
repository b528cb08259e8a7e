/*
 * Binds the fragment_lock_open layout to typed, non-null references for seventeen child views and
 * a LinearLayout root. A caller calls one of the inflate overloads or calls bind on an existing
 * tree. bind looks up each child by resource id in a fixed order. Only when every lookup succeeds
 * does it pass the views to the private constructor, which stores them in public final fields that
 * callers read directly. If any view is absent, bind throws instead of returning a partly filled
 * object.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbezo.arch.ui.button.CommonButton;
import com.talmerel.arch.view.custom.WaveView;
import com.talmerel.home.R;
import com.talmerel.home.view.BatteryView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class FragmentLockOpenBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so a layout whose root element is another
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btnCancel;

  @NonNull
  public final FrameLayout flLockOpen;

  @NonNull
  public final AppCompatImageView ivKey;

  @NonNull
  public final BatteryView ivKeyDianliang;

  @NonNull
  public final AppCompatImageView ivKeyLanya;

  @NonNull
  public final AppCompatImageView ivKeyShebei;

  @NonNull
  public final ProgressBar ivOpenAnimation;

  @NonNull
  public final QMUIRadiusImageView2 ivReceiveUser;

  @NonNull
  public final ProgressBar pbOpening;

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
  public final AppCompatTextView tvPercentage;

  @NonNull
  public final WaveView waveView;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found; each field is set once here and never reassigned.
   */
  private FragmentLockOpenBinding(@NonNull LinearLayout rootView, @NonNull CommonButton btnCancel,
      @NonNull FrameLayout flLockOpen, @NonNull AppCompatImageView ivKey,
      @NonNull BatteryView ivKeyDianliang, @NonNull AppCompatImageView ivKeyLanya,
      @NonNull AppCompatImageView ivKeyShebei, @NonNull ProgressBar ivOpenAnimation,
      @NonNull QMUIRadiusImageView2 ivReceiveUser, @NonNull ProgressBar pbOpening,
      @NonNull AppCompatTextView tvBluetoothOpen, @NonNull AppCompatTextView tvFound,
      @NonNull AppCompatTextView tvLockAddress, @NonNull AppCompatTextView tvLockName,
      @NonNull AppCompatTextView tvLockTime, @NonNull AppCompatTextView tvOpenLockStatus,
      @NonNull AppCompatTextView tvPercentage, @NonNull WaveView waveView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.flLockOpen = flLockOpen;
    this.ivKey = ivKey;
    this.ivKeyDianliang = ivKeyDianliang;
    this.ivKeyLanya = ivKeyLanya;
    this.ivKeyShebei = ivKeyShebei;
    this.ivOpenAnimation = ivOpenAnimation;
    this.ivReceiveUser = ivReceiveUser;
    this.pbOpening = pbOpening;
    this.tvBluetoothOpen = tvBluetoothOpen;
    this.tvFound = tvFound;
    this.tvLockAddress = tvLockAddress;
    this.tvLockName = tvLockName;
    this.tvLockTime = tvLockTime;
    this.tvOpenLockStatus = tvOpenLockStatus;
    this.tvPercentage = tvPercentage;
    this.waveView = waveView;
  }

  /**
   * Returns the same LinearLayout that bind received, never a new view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with a null parent and no attaching, so the root's XML
   * layout params are not resolved against any parent.
   */
  @NonNull
  public static FragmentLockOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater apply the root's layout params; attachToParent true
   * requires parent to be non-null, since parent.addView is then called on it directly.
   */
  @NonNull
  public static FragmentLockOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, because LayoutInflater would otherwise
    // return the parent rather than the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_lock_open, parent, false);
    if (attachToParent) {
      // Added after inflation so the returned binding still wraps the layout root, not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout root itself, because each id is searched for beneath it and the
   * view is then cast to LinearLayout.
   */
  @NonNull
  public static FragmentLockOpenBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first view that was
    // not found.
    int id;
    // A null lookup breaks out of this labeled block, skipping the constructor and falling through
    // to the exception; lookups run in declaration order and stop at the first miss.
    missingId: {
      id = R.id.btn_cancel;
      // ViewBindings.findChildViewById returns null when no view with this id exists under
      // rootView; a view of a different class fails on assignment with a ClassCastException
      // instead.
      CommonButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.fl_lock_open;
      FrameLayout flLockOpen = ViewBindings.findChildViewById(rootView, id);
      if (flLockOpen == null) {
        break missingId;
      }

      id = R.id.iv_key;
      AppCompatImageView ivKey = ViewBindings.findChildViewById(rootView, id);
      if (ivKey == null) {
        break missingId;
      }

      id = R.id.iv_key_dianliang;
      BatteryView ivKeyDianliang = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyDianliang == null) {
        break missingId;
      }

      id = R.id.iv_key_lanya;
      AppCompatImageView ivKeyLanya = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyLanya == null) {
        break missingId;
      }

      id = R.id.iv_key_shebei;
      AppCompatImageView ivKeyShebei = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyShebei == null) {
        break missingId;
      }

      id = R.id.iv_open_animation;
      ProgressBar ivOpenAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenAnimation == null) {
        break missingId;
      }

      id = R.id.iv_receive_user;
      QMUIRadiusImageView2 ivReceiveUser = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiveUser == null) {
        break missingId;
      }

      id = R.id.pb_opening;
      ProgressBar pbOpening = ViewBindings.findChildViewById(rootView, id);
      if (pbOpening == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth_open;
      AppCompatTextView tvBluetoothOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetoothOpen == null) {
        break missingId;
      }

      // Example: if tv_found is absent, the ten checks above pass, id becomes R.id.tv_found, the
      // break runs, and the exception message names that resource.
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

      id = R.id.tv_percentage;
      AppCompatTextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.wave_view;
      WaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null, so every @NonNull field holds a
      // real view.
      return new FragmentLockOpenBinding((LinearLayout) rootView, btnCancel, flLockOpen, ivKey,
          ivKeyDianliang, ivKeyLanya, ivKeyShebei, ivOpenAnimation, ivReceiveUser, pbOpening,
          tvBluetoothOpen, tvFound, tvLockAddress, tvLockName, tvLockTime, tvOpenLockStatus,
          tvPercentage, waveView);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces a missing view as a failure at bind time rather than as a later null access on a
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
