/*
 * Wraps the record list layout, whose root is a LinearLayout, and holds its empty view,
 * RecyclerView, SmartRefreshLayout and save-time text view. Either inflate overload builds the
 * view tree and passes it to bind. bind looks up each required child by id, in field order. It
 * builds the binding only when all four are found; otherwise it throws an exception naming the
 * first id that was missing.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.arch.view.custom.EmptyView;
import com.talmerel.home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 记录列表
 */
public final class FragmentRecordListBinding implements ViewBinding {
  /**
   * Root of the inflated layout, handed out only through getRoot; the public fields below are
   * views found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final AppCompatTextView tvSaveTime;

  private FragmentRecordListBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyView emptyLayout, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refresh, @NonNull AppCompatTextView tvSaveTime) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.tvSaveTime = tvSaveTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the parent supply layout params for the
    // root, while the returned view stays the inflated root rather than the parent. Attaching is
    // then done by hand below, before bind runs.
    View root = inflater.inflate(R.layout.fragment_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id before it runs, so when a break leaves this block, id still holds the
    // first id that was not found. For example, with empty_layout found and recyclerView missing,
    // the exception names the recyclerView resource.
    missingId: {
      id = R.id.empty_layout;
      EmptyView emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tv_save_time;
      AppCompatTextView tvSaveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveTime == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast assumes the layout root is a
      // LinearLayout; any other root type throws ClassCastException here instead of the missing-id
      // exception.
      return new FragmentRecordListBinding((LinearLayout) rootView, emptyLayout, recyclerView,
          refresh, tvSaveTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
