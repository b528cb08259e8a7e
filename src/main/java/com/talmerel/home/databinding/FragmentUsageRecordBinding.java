/*
 * Binds the usage-record layout: a LinearLayout root containing an empty-state TransferView, a
 * SmartRefreshLayout, a RecyclerView and two TextViews. bind checks the five ids in a fixed order
 * (empty_view, refresh, rv_usage_record, tv_month, tv_surplus) and stops at the first one missing,
 * so only one id is reported even when several are absent. inflate only builds the tree and hands
 * it to bind.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentUsageRecordBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final TransferView emptyView;

@NonNull
public final SmartRefreshLayout refresh;

@NonNull
public final RecyclerView rvUsageRecord;

@NonNull
public final TextView tvMonth;

@NonNull
public final TextView tvSurplus;

private FragmentUsageRecordBinding(@NonNull LinearLayout rootView,
    @NonNull TransferView emptyView, @NonNull SmartRefreshLayout refresh,
    @NonNull RecyclerView rvUsageRecord, @NonNull TextView tvMonth, @NonNull TextView tvSurplus) {
  this.rootView = rootView;
  this.emptyView = emptyView;
  this.refresh = refresh;
  this.rvUsageRecord = rvUsageRecord;
  this.tvMonth = tvMonth;
  this.tvSurplus = tvSurplus;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentUsageRecordBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentUsageRecordBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent is used only for layout parameters; when attachToParent is true it is attached
  // below and must not be null.
  View root = inflater.inflate(R.layout.fragment_usage_record, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentUsageRecordBinding bind(@NonNull View rootView) {
  // Example: if refresh is absent, id holds R.id.refresh when the break happens, and
  // rv_usage_record, tv_month and tv_surplus are never searched.
  int id;
  missingId: {
    id = R.id.empty_view;
    TransferView emptyView = ViewBindings.findChildViewById(rootView, id);
    if (emptyView == null) {
      break missingId;
    }

    id = R.id.refresh;
    // Each lookup searches the whole tree under the root, so rv_usage_record is found wherever it
    // sits beneath the root, including inside refresh.
    SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
    if (refresh == null) {
      break missingId;
    }

    id = R.id.rv_usage_record;
    RecyclerView rvUsageRecord = ViewBindings.findChildViewById(rootView, id);
    if (rvUsageRecord == null) {
      break missingId;
    }

    id = R.id.tv_month;
    TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
    if (tvMonth == null) {
      break missingId;
    }

    id = R.id.tv_surplus;
    TextView tvSurplus = ViewBindings.findChildViewById(rootView, id);
    if (tvSurplus == null) {
      break missingId;
    }

    // Built only after all five lookups succeeded; it keeps the same view objects that were found
    // above.
    return new FragmentUsageRecordBinding((LinearLayout) rootView, emptyView, refresh,
        rvUsageRecord, tvMonth, tvSurplus);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
