/*
 * Wraps the fragment_mkey_receive_page layout, whose root is a SmartRefreshLayout containing a
 * RecyclerView under id rv_mkey. inflate builds the tree and calls bind, which returns a binding
 * only when that RecyclerView is found and throws otherwise.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMkeyReceivePageBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * The same object as rootView: bind passes the cast root for both, so getRoot() and this field
   * return one view.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvMkey;

  private FragmentMkeyReceivePageBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvMkey) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.rvMkey = rvMkey;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMkeyReceivePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMkeyReceivePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mkey_receive_page, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMkeyReceivePageBinding bind(@NonNull View rootView) {
    // The root view itself is the refresh layout.
    SmartRefreshLayout refresh = (SmartRefreshLayout) rootView;

    int id;
    // rv_mkey is the only lookup, so whenever the block is left by break, id holds R.id.rv_mkey
    // and the message names that view.
    missingId: {
      id = R.id.rv_mkey;
      RecyclerView rvMkey = ViewBindings.findChildViewById(rootView, id);
      if (rvMkey == null) {
        break missingId;
      }

      return new FragmentMkeyReceivePageBinding((SmartRefreshLayout) rootView, refresh, rvMkey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
