/*
 * Wraps the fragment_mkey_super_page layout with the same shape as the receive-page binding: a
 * SmartRefreshLayout root and one RecyclerView child under id rv_mkey. bind fetches that child and
 * builds the binding, or throws with the id's resource name when it is absent.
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

public final class FragmentMkeySuperPageBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvMkey;

  private FragmentMkeySuperPageBinding(@NonNull SmartRefreshLayout rootView,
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
  public static FragmentMkeySuperPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes produce no layout params; the caller
    // supplies them when attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMkeySuperPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mkey_super_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMkeySuperPageBinding bind(@NonNull View rootView) {
    // The root view itself is the refresh layout.
    SmartRefreshLayout refresh = (SmartRefreshLayout) rootView;

    // The cast above runs before this search, so a root that is not a SmartRefreshLayout fails
    // with ClassCastException before rv_mkey is looked for.
    int id;
    missingId: {
      id = R.id.rv_mkey;
      RecyclerView rvMkey = ViewBindings.findChildViewById(rootView, id);
      if (rvMkey == null) {
        break missingId;
      }

      // rootView and refresh receive one instance, so changes through either reference affect the
      // same view.
      return new FragmentMkeySuperPageBinding((SmartRefreshLayout) rootView, refresh, rvMkey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
