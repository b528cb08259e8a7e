/*
 * Binds fragment_tab_device, rooted at a LinearLayout, to six views found below the root by id,
 * among them a SmartRefreshLayout, two RecyclerViews and a Toolbar. Both inflate overloads inflate
 * the layout and delegate to bind. bind checks each id in turn and returns a binding only when
 * every lookup succeeds. The first failure throws a NullPointerException carrying that id's
 * resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentTabDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TransferView deviceEmpty;

  @NonNull
  public final AppCompatImageView ivAddLock;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final RecyclerView rvDeviceType;

  @NonNull
  public final Toolbar toolbar;

  private FragmentTabDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull TransferView deviceEmpty, @NonNull AppCompatImageView ivAddLock,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvDevice,
      @NonNull RecyclerView rvDeviceType, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.deviceEmpty = deviceEmpty;
    this.ivAddLock = ivAddLock;
    this.refresh = refresh;
    this.rvDevice = rvDevice;
    this.rvDeviceType = rvDeviceType;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with false and attached by hand. Asking the inflater to attach would
    // make it return the parent, so this keeps the inflated layout root as the view given to bind
    // even when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tab_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.device_empty;
      // findChildViewById is generic, so the returned view is cast to each local's declared type
      // at assignment. A view of another class under this id throws ClassCastException rather than
      // breaking out.
      TransferView deviceEmpty = ViewBindings.findChildViewById(rootView, id);
      if (deviceEmpty == null) {
        break missingId;
      }

      id = R.id.iv_add_lock;
      AppCompatImageView ivAddLock = ViewBindings.findChildViewById(rootView, id);
      if (ivAddLock == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_device;
      RecyclerView rvDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvDevice == null) {
        break missingId;
      }

      id = R.id.rv_device_type;
      RecyclerView rvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceType == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All six lookups must pass to get here. For example, with refresh missing, device_empty and
      // iv_add_lock are found, id becomes R.id.refresh, and the break skips rv_device,
      // rv_device_type and toolbar entirely.
      return new FragmentTabDeviceBinding((LinearLayout) rootView, deviceEmpty, ivAddLock, refresh,
          rvDevice, rvDeviceType, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
