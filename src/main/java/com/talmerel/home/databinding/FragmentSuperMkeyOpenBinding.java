/*
 * Binds fragment_super_mkey_open, rooted at a LinearLayout, to four views found below the root by
 * id: a FrameLayout, an image view, a RecyclerView and a text view. Either inflate overload
 * inflates the layout and delegates to bind. bind checks the ids in the order fl_scan, iv_open,
 * rv_device, tv_open_lock_status and returns a binding only when all four are present. Otherwise
 * it throws a NullPointerException naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;

public final class FragmentSuperMkeyOpenBinding implements ViewBinding {
  /**
   * Private; callers reach it only through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flScan;

  @NonNull
  public final AppCompatImageView ivOpen;

  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final AppCompatTextView tvOpenLockStatus;

  private FragmentSuperMkeyOpenBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flScan, @NonNull AppCompatImageView ivOpen,
      @NonNull RecyclerView rvDevice, @NonNull AppCompatTextView tvOpenLockStatus) {
    this.rootView = rootView;
    this.flScan = flScan;
    this.ivOpen = ivOpen;
    this.rvDevice = rvDevice;
    this.tvOpenLockStatus = tvOpenLockStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuperMkeyOpenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuperMkeyOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_super_mkey_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuperMkeyOpenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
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

      id = R.id.rv_device;
      RecyclerView rvDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvDevice == null) {
        break missingId;
      }

      id = R.id.tv_open_lock_status;
      AppCompatTextView tvOpenLockStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenLockStatus == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new FragmentSuperMkeyOpenBinding((LinearLayout) rootView, flScan, ivOpen, rvDevice,
          tvOpenLockStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
