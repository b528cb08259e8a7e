/*
 * Turns the fragment_camera_realtime layout into typed view references. inflate builds the view
 * tree and hands its root to bind. bind looks up twenty required children by id and passes them,
 * with the root cast to LinearLayout, to the private constructor. Each public field then holds one
 * child and never changes, so a binding stays tied to the single tree it was built from. getRoot
 * gives the host the view to display.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.aliyun.iotx.linkvisual.media.video.views.ZoomableTextureView;
import com.angcyo.tablayout.DslTabLayout;
import com.talmerel.home.R;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.ui.button.CommonButton;

/**
 * Implements ViewBinding, so generic code holding any binding can reach the root through getRoot
 * alone.
 */
public final class FragmentCameraRealtimeBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, whose LinearLayout return type depends on bind
   * having cast the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnQuality, btnQuality0 and btnQuality1 come from three separate ids: btn_quality,
   * btn_quality_0 and btn_quality_1. All three must be present for bind to succeed.
   */
  @NonNull
  public final CommonButton btnQuality;

  @NonNull
  public final CommonButton btnQuality0;

  @NonNull
  public final CommonButton btnQuality1;

  @NonNull
  public final FrameLayout clTop;

  @NonNull
  public final AppCompatImageView ivFullScreen;

  @NonNull
  public final AppCompatImageView ivIsMute;

  @NonNull
  public final AppCompatImageView ivTalk;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final AppCompatImageView llCameraRecord;

  @NonNull
  public final AppCompatImageView llCameraScreenshot;

  @NonNull
  public final LinearLayout llOperate;

  @NonNull
  public final LinearLayout llQuality;

  @NonNull
  public final FrameLayout llRealtimePlayer;

  @NonNull
  public final DslTabLayout tabLayout;

  /**
   * textureView and textureViewRecord share one type but come from texture_view and
   * texture_view_record, so mixing them up still compiles.
   */
  @NonNull
  public final ZoomableTextureView textureView;

  @NonNull
  public final ZoomableTextureView textureViewRecord;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvFrame;

  @NonNull
  public final AppCompatTextView tvSpeed;

  @NonNull
  public final ViewPager viewPager;

  private FragmentCameraRealtimeBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButton btnQuality, @NonNull CommonButton btnQuality0,
      @NonNull CommonButton btnQuality1, @NonNull FrameLayout clTop,
      @NonNull AppCompatImageView ivFullScreen, @NonNull AppCompatImageView ivIsMute,
      @NonNull AppCompatImageView ivTalk, @NonNull LinearLayout llBottom,
      @NonNull AppCompatImageView llCameraRecord, @NonNull AppCompatImageView llCameraScreenshot,
      @NonNull LinearLayout llOperate, @NonNull LinearLayout llQuality,
      @NonNull FrameLayout llRealtimePlayer, @NonNull DslTabLayout tabLayout,
      @NonNull ZoomableTextureView textureView, @NonNull ZoomableTextureView textureViewRecord,
      @NonNull TitleBar titleBar, @NonNull AppCompatTextView tvFrame,
      @NonNull AppCompatTextView tvSpeed, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnQuality = btnQuality;
    this.btnQuality0 = btnQuality0;
    this.btnQuality1 = btnQuality1;
    this.clTop = clTop;
    this.ivFullScreen = ivFullScreen;
    this.ivIsMute = ivIsMute;
    this.ivTalk = ivTalk;
    this.llBottom = llBottom;
    this.llCameraRecord = llCameraRecord;
    this.llCameraScreenshot = llCameraScreenshot;
    this.llOperate = llOperate;
    this.llQuality = llQuality;
    this.llRealtimePlayer = llRealtimePlayer;
    this.tabLayout = tabLayout;
    this.textureView = textureView;
    this.textureViewRecord = textureViewRecord;
    this.titleBar = titleBar;
    this.tvFrame = tvFrame;
    this.tvSpeed = tvSpeed;
    this.viewPager = viewPager;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete root class
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraRealtimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes get no container to apply to, and the root
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraRealtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout parameters
    // from it without attaching. Attaching is done by addView below, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_camera_realtime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required child is missing, the root is already inside
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentCameraRealtimeBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. If both btn_quality and
      // tv_speed are absent, id still holds btn_quality when the block is left, and only that name
      // is reported.
      id = R.id.btn_quality;
      CommonButton btnQuality = ViewBindings.findChildViewById(rootView, id);
      if (btnQuality == null) {
        break missingId;
      }

      id = R.id.btn_quality_0;
      CommonButton btnQuality0 = ViewBindings.findChildViewById(rootView, id);
      if (btnQuality0 == null) {
        break missingId;
      }

      id = R.id.btn_quality_1;
      CommonButton btnQuality1 = ViewBindings.findChildViewById(rootView, id);
      if (btnQuality1 == null) {
        break missingId;
      }

      id = R.id.cl_top;
      FrameLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_full_screen;
      AppCompatImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.iv_is_mute;
      AppCompatImageView ivIsMute = ViewBindings.findChildViewById(rootView, id);
      if (ivIsMute == null) {
        break missingId;
      }

      id = R.id.iv_talk;
      AppCompatImageView ivTalk = ViewBindings.findChildViewById(rootView, id);
      if (ivTalk == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_camera_record;
      AppCompatImageView llCameraRecord = ViewBindings.findChildViewById(rootView, id);
      if (llCameraRecord == null) {
        break missingId;
      }

      id = R.id.ll_camera_screenshot;
      AppCompatImageView llCameraScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (llCameraScreenshot == null) {
        break missingId;
      }

      id = R.id.ll_operate;
      LinearLayout llOperate = ViewBindings.findChildViewById(rootView, id);
      if (llOperate == null) {
        break missingId;
      }

      id = R.id.ll_quality;
      LinearLayout llQuality = ViewBindings.findChildViewById(rootView, id);
      if (llQuality == null) {
        break missingId;
      }

      id = R.id.ll_realtime_player;
      FrameLayout llRealtimePlayer = ViewBindings.findChildViewById(rootView, id);
      if (llRealtimePlayer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.texture_view;
      ZoomableTextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.texture_view_record;
      ZoomableTextureView textureViewRecord = ViewBindings.findChildViewById(rootView, id);
      if (textureViewRecord == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_frame;
      AppCompatTextView tvFrame = ViewBindings.findChildViewById(rootView, id);
      if (tvFrame == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      AppCompatTextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast comes only after every child has been found, so a root that is not a LinearLayout
      // throws ClassCastException at this point.
      return new FragmentCameraRealtimeBinding((LinearLayout) rootView, btnQuality, btnQuality0,
          btnQuality1, clTop, ivFullScreen, ivIsMute, ivTalk, llBottom, llCameraRecord,
          llCameraScreenshot, llOperate, llQuality, llRealtimePlayer, tabLayout, textureView,
          textureViewRecord, titleBar, tvFrame, tvSpeed, viewPager);
    }
    // Converts the numeric id into its full resource name, so the message names the missing view
    // rather than printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as an unchecked NullPointerException, so callers of bind and inflate need no throws
    // clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
