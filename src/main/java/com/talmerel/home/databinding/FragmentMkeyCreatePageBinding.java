/*
 * Wraps a layout whose root is itself a SmartRefreshLayout holding a RecyclerView. The refresh
 * field and getRoot return the same object, and bind requires only the RecyclerView as a child, so
 * one lookup decides success or the NullPointerException.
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

public final class FragmentMkeyCreatePageBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvMkey;

  private FragmentMkeyCreatePageBinding(@NonNull SmartRefreshLayout rootView,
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
  public static FragmentMkeyCreatePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMkeyCreatePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mkey_create_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMkeyCreatePageBinding bind(@NonNull View rootView) {
    // refresh is taken by casting the root, since the child lookup searches below the root; a root
    // of another type throws ClassCastException here before the RecyclerView is searched.
    SmartRefreshLayout refresh = (SmartRefreshLayout) rootView;

    // With a single required child there is nothing to skip, so the miss is handled inline rather
    // than through a labeled block.
    int id = R.id.rv_mkey;
    RecyclerView rvMkey = ViewBindings.findChildViewById(rootView, id);
    if (rvMkey == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and refresh are passed the same object.
    return new FragmentMkeyCreatePageBinding((SmartRefreshLayout) rootView, refresh, rvMkey);
  }
}
