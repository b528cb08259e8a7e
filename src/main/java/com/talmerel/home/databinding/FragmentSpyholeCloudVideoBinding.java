/*
 * Binds R.layout.fragment_spyhole_cloud_video, whose root must be a LinearLayout, to nine child
 * views: a time text view, six image views, a RecyclerView and a ZoomableTextureView, held as
 * final fields. Both inflate overloads create the tree from the layout and hand it to bind. bind
 * looks up each id in a fixed order and calls the private constructor only after all nine are
 * found. The first missing id ends the call with a NullPointerException carrying its resource
 * name, so a caller either receives a complete binding or an exception.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aliyun.iotx.linkvisual.media.video.views.ZoomableTextureView;
import com.talmerel.home.R;

public final class FragmentSpyholeCloudVideoBinding implements ViewBinding {
  /**
   * Returned by getRoot as LinearLayout, the type the cast in bind requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnTime;

  @NonNull
  public final AppCompatImageView ivLastDay;

  @NonNull
  public final AppCompatImageView ivNextDay;

  @NonNull
  public final AppCompatImageView ivRealtime;

  @NonNull
  public final AppCompatImageView ivSnap;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final AppCompatImageView ivVoice;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final ZoomableTextureView textureView;

  /**
   * Private so that every instance passes through the null checks in bind before its fields are
   * set.
   */
  private FragmentSpyholeCloudVideoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnTime, @NonNull AppCompatImageView ivLastDay,
      @NonNull AppCompatImageView ivNextDay, @NonNull AppCompatImageView ivRealtime,
      @NonNull AppCompatImageView ivSnap, @NonNull AppCompatImageView ivStatus,
      @NonNull AppCompatImageView ivVoice, @NonNull RecyclerView rvVideo,
      @NonNull ZoomableTextureView textureView) {
    this.rootView = rootView;
    this.btnTime = btnTime;
    this.ivLastDay = ivLastDay;
    this.ivNextDay = ivNextDay;
    this.ivRealtime = ivRealtime;
    this.ivSnap = ivSnap;
    this.ivStatus = ivStatus;
    this.ivVoice = ivVoice;
    this.rvVideo = rvVideo;
    this.textureView = textureView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpyholeCloudVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpyholeCloudVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here; the parent, when present, only shapes layout params
    // until the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_spyhole_cloud_video, parent, false);
    // attachToParent true with a null parent fails at addView, since the parent is used without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpyholeCloudVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Nine lookups run in order, each setting id first; if btn_time through iv_status are found
    // but iv_voice is not, id holds R.id.iv_voice and rv_video and texture_view are never
    // searched.
    missingId: {
      id = R.id.btn_time;
      AppCompatTextView btnTime = ViewBindings.findChildViewById(rootView, id);
      if (btnTime == null) {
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

      id = R.id.iv_realtime;
      AppCompatImageView ivRealtime = ViewBindings.findChildViewById(rootView, id);
      if (ivRealtime == null) {
        break missingId;
      }

      id = R.id.iv_snap;
      AppCompatImageView ivSnap = ViewBindings.findChildViewById(rootView, id);
      if (ivSnap == null) {
        break missingId;
      }

      id = R.id.iv_status;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      AppCompatImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.rv_video;
      RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.texture_view;
      // The texture view is looked up like any other child; it is the last required view, so
      // reaching the constructor means all nine were present.
      ZoomableTextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here
      // rather than the missing-view exception.
      return new FragmentSpyholeCloudVideoBinding((LinearLayout) rootView, btnTime, ivLastDay,
          ivNextDay, ivRealtime, ivSnap, ivStatus, ivVoice, rvVideo, textureView);
    }
    // getResourceName maps the failing id to its full resource name so the exception message shows
    // which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
