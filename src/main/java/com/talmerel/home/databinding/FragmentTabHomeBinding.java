/*
 * Binds fragment_tab_home, rooted at a LinearLayout, to twelve views found below the root by id,
 * among them four ClickImageViews, a SmartRefreshLayout, a RecyclerView and a DslTabLayout. The
 * inflate overloads create the layout and pass its root to bind. bind looks the ids up one at a
 * time in the order the fields are declared. It either returns a binding with every field set or
 * throws a NullPointerException naming the first id not found. The fields are public and final, so
 * callers read the views directly but cannot replace them.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.angcyo.tablayout.DslTabLayout;
import com.talmerel.home.R;
import com.dalbezo.arch.ui.image.ClickImageView;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentTabHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TransferView emptyView;

  @NonNull
  public final ClickImageView ivAdd;

  @NonNull
  public final ClickImageView ivMessage;

  @NonNull
  public final ClickImageView ivMkeyManage;

  @NonNull
  public final ClickImageView ivMore;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvHomeName;

  /**
   * Declared as a plain TextView, unlike tvHomeName, so any TextView subclass at tv_news_num
   * satisfies the cast in bind.
   */
  @NonNull
  public final TextView tvNewsNum;

  /**
   * Typed only as View, so bind accepts any view class under view_status_bar; only its presence is
   * checked.
   */
  @NonNull
  public final View viewStatusBar;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private FragmentTabHomeBinding(@NonNull LinearLayout rootView,
      @NonNull TransferView emptyView, @NonNull ClickImageView ivAdd,
      @NonNull ClickImageView ivMessage, @NonNull ClickImageView ivMkeyManage,
      @NonNull ClickImageView ivMore, @NonNull LinearLayout llHome,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvDevice,
      @NonNull DslTabLayout tabLayout, @NonNull AppCompatTextView tvHomeName,
      @NonNull TextView tvNewsNum, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivAdd = ivAdd;
    this.ivMessage = ivMessage;
    this.ivMkeyManage = ivMkeyManage;
    this.ivMore = ivMore;
    this.llHome = llHome;
    this.refreshLayout = refreshLayout;
    this.rvDevice = rvDevice;
    this.tabLayout = tabLayout;
    this.tvHomeName = tvHomeName;
    this.tvNewsNum = tvNewsNum;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so attachToParent is false and the parent.addView branch can never
    // run.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tab_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.empty_view;
      // Each lookup assigns id first, so a break leaves id pointing at the view that failed.
      // Moving the assignment after the lookup would report the previous id instead.
      TransferView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ClickImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ClickImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_mkey_manage;
      ClickImageView ivMkeyManage = ViewBindings.findChildViewById(rootView, id);
      if (ivMkeyManage == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ClickImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_home;
      LinearLayout llHome = ViewBindings.findChildViewById(rootView, id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_device;
      RecyclerView rvDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvDevice == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_home_name;
      AppCompatTextView tvHomeName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeName == null) {
        break missingId;
      }

      id = R.id.tv_news_num;
      TextView tvNewsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsNum == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // Reaching here means all twelve lookups returned non-null. The root cast comes last, so an
      // unexpected root type surfaces as ClassCastException only after every child is found.
      return new FragmentTabHomeBinding((LinearLayout) rootView, emptyView, ivAdd, ivMessage,
          ivMkeyManage, ivMore, llHome, refreshLayout, rvDevice, tabLayout, tvHomeName, tvNewsNum,
          viewStatusBar);
    }
    // Example: if only view_status_bar is absent, the eleven earlier lookups succeed, id is
    // R.id.view_status_bar at the break, and the message ends in id/view_status_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
