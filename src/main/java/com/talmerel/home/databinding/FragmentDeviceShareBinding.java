/*
 * Binds the fragment_device_share layout, cast to a LinearLayout root, to two buttons, a
 * TransferView, a SmartRefreshLayout and a RecyclerView. inflate builds the tree and hands its
 * root to bind. bind looks up the five IDs in order and constructs the binding only when all of
 * them resolve. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.button.CommonButton;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentDeviceShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btnAppShare;

  @NonNull
  public final CommonButton btnWxShare;

  @NonNull
  public final TransferView empty;

  /**
   * refresh and rvUser are looked up separately by their own IDs, so how they nest in the layout
   * does not matter to bind. Each only has to be a descendant of the root.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvUser;

  /**
   * Stores the five views and the root, and is called only from bind after all lookups succeed.
   */
  private FragmentDeviceShareBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButton btnAppShare, @NonNull CommonButton btnWxShare,
      @NonNull TransferView empty, @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView rvUser) {
    this.rootView = rootView;
    this.btnAppShare = btnAppShare;
    this.btnWxShare = btnWxShare;
    this.empty = empty;
    this.refresh = refresh;
    this.rvUser = rvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind gets it rather than parent. When attachToParent
    // is true, the root is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.fragment_device_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceShareBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out of the block to report the missing ID.
    int id;
    // If rv_user, the last of the five, is absent, the four earlier views are found and then
    // discarded, and the message names rv_user.
    missingId: {
      id = R.id.btn_app_share;
      CommonButton btnAppShare = ViewBindings.findChildViewById(rootView, id);
      if (btnAppShare == null) {
        break missingId;
      }

      id = R.id.btn_wx_share;
      CommonButton btnWxShare = ViewBindings.findChildViewById(rootView, id);
      if (btnWxShare == null) {
        break missingId;
      }

      id = R.id.empty;
      TransferView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_user;
      RecyclerView rvUser = ViewBindings.findChildViewById(rootView, id);
      if (rvUser == null) {
        break missingId;
      }

      return new FragmentDeviceShareBinding((LinearLayout) rootView, btnAppShare, btnWxShare, empty,
          refresh, rvUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
