/*
 * Binds fragment_tab_find, rooted at a NestedScrollView, to six views found below the root by id:
 * a LinearLayout, a RecyclerView, a SmartRefreshLayout, a TransferView and two text views. inflate
 * creates the tree without attaching it, attaches it on request, and hands the root to bind. bind
 * keeps one id variable that each lookup overwrites before searching, so when a lookup fails the
 * exception names exactly that id.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentTabFindBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llAllLog;

  @NonNull
  public final RecyclerView rvEvent;

  @NonNull
  public final SmartRefreshLayout srlEvent;

  @NonNull
  public final TransferView transferView;

  @NonNull
  public final AppCompatTextView tvAllLog;

  @NonNull
  public final AppCompatTextView tvWeekNum;

  private FragmentTabFindBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llAllLog, @NonNull RecyclerView rvEvent,
      @NonNull SmartRefreshLayout srlEvent, @NonNull TransferView transferView,
      @NonNull AppCompatTextView tvAllLog, @NonNull AppCompatTextView tvWeekNum) {
    this.rootView = rootView;
    this.llAllLog = llAllLog;
    this.rvEvent = rvEvent;
    this.srlEvent = srlEvent;
    this.transferView = transferView;
    this.tvAllLog = tvAllLog;
    this.tvWeekNum = tvWeekNum;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the layout root for bind instead of the parent the inflater would
    // return when attaching; addView attaches it afterwards.
    View root = inflater.inflate(R.layout.fragment_tab_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabFindBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets each failed check leave with a single break, while the successful
    // path returns from inside it. Code after the block runs only on failure.
    missingId: {
      id = R.id.ll_all_log;
      LinearLayout llAllLog = ViewBindings.findChildViewById(rootView, id);
      if (llAllLog == null) {
        break missingId;
      }

      id = R.id.rv_event;
      RecyclerView rvEvent = ViewBindings.findChildViewById(rootView, id);
      if (rvEvent == null) {
        break missingId;
      }

      id = R.id.srl_event;
      SmartRefreshLayout srlEvent = ViewBindings.findChildViewById(rootView, id);
      if (srlEvent == null) {
        break missingId;
      }

      id = R.id.transfer_view;
      TransferView transferView = ViewBindings.findChildViewById(rootView, id);
      if (transferView == null) {
        break missingId;
      }

      id = R.id.tv_all_log;
      AppCompatTextView tvAllLog = ViewBindings.findChildViewById(rootView, id);
      if (tvAllLog == null) {
        break missingId;
      }

      id = R.id.tv_week_num;
      AppCompatTextView tvWeekNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekNum == null) {
        break missingId;
      }

      return new FragmentTabFindBinding((NestedScrollView) rootView, llAllLog, rvEvent, srlEvent,
          transferView, tvAllLog, tvWeekNum);
    }
    // getResourceName turns the numeric id into its full name of package, type and entry, so when
    // only the last lookup fails the message ends in id/tv_week_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
