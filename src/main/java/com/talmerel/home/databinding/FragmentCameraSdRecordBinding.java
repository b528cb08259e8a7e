/*
 * Binds the fragment_camera_sd_record layout, whose LinearLayout root holds ten required children.
 * These include two RecyclerViews, a SmartRefreshLayout, a RadioGroup with two RadioButton fields,
 * and a TransferView stored as empty. inflate builds the tree and bind resolves each child in turn
 * before constructing the binding. Its fields are final, so a binding always refers to the one
 * tree passed to bind.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCameraSdRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Though named empty, this view is required like every other child, and its absence makes bind
   * throw.
   */
  @NonNull
  public final TransferView empty;

  @NonNull
  public final AppCompatImageView ivLastDay;

  @NonNull
  public final AppCompatImageView ivNextDay;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * rbCould and rbLocal are looked up on their own. The binding does not check that they sit
   * inside radioGroup.
   */
  @NonNull
  public final RadioButton rbCould;

  @NonNull
  public final RadioButton rbLocal;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * rvCloudVideo and rvVideo share the RecyclerView type and differ only by id, so swapping them
   * compiles without complaint.
   */
  @NonNull
  public final RecyclerView rvCloudVideo;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final AppCompatTextView tvTime;

  private FragmentCameraSdRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TransferView empty, @NonNull AppCompatImageView ivLastDay,
      @NonNull AppCompatImageView ivNextDay, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbCould, @NonNull RadioButton rbLocal,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvCloudVideo,
      @NonNull RecyclerView rvVideo, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.empty = empty;
    this.ivLastDay = ivLastDay;
    this.ivNextDay = ivNextDay;
    this.radioGroup = radioGroup;
    this.rbCould = rbCould;
    this.rbLocal = rbLocal;
    this.refreshLayout = refreshLayout;
    this.rvCloudVideo = rvCloudVideo;
    this.rvVideo = rvVideo;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraSdRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraSdRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below is called directly on parent, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_camera_sd_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraSdRecordBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // empty is looked up first and tv_time last. If only tv_time is missing, the nine earlier
      // lookups succeed and the message names tv_time.
      id = R.id.empty;
      TransferView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.iv_last_day;
      AppCompatImageView ivLastDay = ViewBindings.findChildViewById(rootView, id);
      if (ivLastDay == null) {
        break missingId;
      }

      id = R.id.iv_next_day;
      AppCompatImageView ivNextDay = ViewBindings.findChildViewById(rootView, id);
      if (ivNextDay == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_could;
      RadioButton rbCould = ViewBindings.findChildViewById(rootView, id);
      if (rbCould == null) {
        break missingId;
      }

      id = R.id.rb_local;
      RadioButton rbLocal = ViewBindings.findChildViewById(rootView, id);
      if (rbLocal == null) {
        break missingId;
      }

      // This id is written refreshLayout rather than in the underscore style of its neighbours, so
      // the layout must declare exactly that spelling.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_cloud_video;
      RecyclerView rvCloudVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvCloudVideo == null) {
        break missingId;
      }

      id = R.id.rv_video;
      RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentCameraSdRecordBinding((LinearLayout) rootView, empty, ivLastDay, ivNextDay,
          radioGroup, rbCould, rbLocal, refreshLayout, rvCloudVideo, rvVideo, tvTime);
    }
    // Uses the id kept from the failed lookup, so the message names the first missing child in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
