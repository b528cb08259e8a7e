/*
 * Binds every child view of the full-screen camera dialog layout to a typed, non-null field, so
 * callers use the fields instead of looking views up by id. An instance comes from one of the
 * inflate methods, which build the layout and pass its root to bind, or from bind on a root that
 * already exists. bind looks up seventeen ids in alphabetical order and calls the constructor only
 * when all of them are found. The first missing id ends the search and is named in the exception,
 * so a partly filled binding is never returned.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.talmerel.home.view.VerticalTextView;
import com.dalbezo.arch.ui.button.CommonButton;

public final class DialogCameraFullScreenBinding implements ViewBinding {
  /**
   * The view given to bind, kept as the layout root; bind casts it to ConstraintLayout, so the
   * layout's root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonButton btnQuality;

  @NonNull
  public final CommonButton btnQuality0;

  @NonNull
  public final CommonButton btnQuality1;

  @NonNull
  public final ConstraintLayout clCameraControl;

  @NonNull
  public final AppCompatImageView ivCameraControlDown;

  @NonNull
  public final AppCompatImageView ivCameraControlLeft;

  @NonNull
  public final AppCompatImageView ivCameraControlRight;

  @NonNull
  public final AppCompatImageView ivCameraControlUp;

  @NonNull
  public final AppCompatImageView ivFullScreen;

  @NonNull
  public final AppCompatImageView ivIsMute;

  @NonNull
  public final AppCompatImageView ivIsOpen;

  @NonNull
  public final AppCompatImageView ivNormal;

  @NonNull
  public final AppCompatImageView ivTalk;

  @NonNull
  public final LinearLayout llOperate;

  @NonNull
  public final LinearLayout llQuality;

  @NonNull
  public final VerticalTextView tvFrame;

  @NonNull
  public final VerticalTextView tvSpeed;

  /**
   * Private, so instances come only from bind after every lookup has succeeded, which is what lets
   * every field be declared non-null.
   */
  private DialogCameraFullScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonButton btnQuality, @NonNull CommonButton btnQuality0,
      @NonNull CommonButton btnQuality1, @NonNull ConstraintLayout clCameraControl,
      @NonNull AppCompatImageView ivCameraControlDown,
      @NonNull AppCompatImageView ivCameraControlLeft,
      @NonNull AppCompatImageView ivCameraControlRight,
      @NonNull AppCompatImageView ivCameraControlUp, @NonNull AppCompatImageView ivFullScreen,
      @NonNull AppCompatImageView ivIsMute, @NonNull AppCompatImageView ivIsOpen,
      @NonNull AppCompatImageView ivNormal, @NonNull AppCompatImageView ivTalk,
      @NonNull LinearLayout llOperate, @NonNull LinearLayout llQuality,
      @NonNull VerticalTextView tvFrame, @NonNull VerticalTextView tvSpeed) {
    this.rootView = rootView;
    this.btnQuality = btnQuality;
    this.btnQuality0 = btnQuality0;
    this.btnQuality1 = btnQuality1;
    this.clCameraControl = clCameraControl;
    this.ivCameraControlDown = ivCameraControlDown;
    this.ivCameraControlLeft = ivCameraControlLeft;
    this.ivCameraControlRight = ivCameraControlRight;
    this.ivCameraControlUp = ivCameraControlUp;
    this.ivFullScreen = ivFullScreen;
    this.ivIsMute = ivIsMute;
    this.ivIsOpen = ivIsOpen;
    this.ivNormal = ivNormal;
    this.ivTalk = ivTalk;
    this.llOperate = llOperate;
    this.llQuality = llQuality;
    this.tvFrame = tvFrame;
    this.tvSpeed = tvSpeed;
  }

  /**
   * Returns the view that was passed to bind, so showing it displays the same hierarchy the fields
   * point into.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout_ attributes on the root element are not resolved against any container,
   * and the root stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static DialogCameraFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCameraFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent and that root can be bound; attaching is then done by hand below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_camera_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static DialogCameraFullScreenBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    missingId: {
      // Example: if btn_quality is found but btn_quality_0 is not, id is left at btn_quality_0,
      // the break skips the other fifteen lookups, and that name is the one reported.
      id = R.id.btn_quality;
      // The generic return type is assigned straight to CommonButton, so a view with this id but a
      // different class fails here with a ClassCastException instead of being treated as missing.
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

      id = R.id.cl_camera_control;
      ConstraintLayout clCameraControl = ViewBindings.findChildViewById(rootView, id);
      if (clCameraControl == null) {
        break missingId;
      }

      id = R.id.iv_camera_control_down;
      AppCompatImageView ivCameraControlDown = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraControlDown == null) {
        break missingId;
      }

      id = R.id.iv_camera_control_left;
      AppCompatImageView ivCameraControlLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraControlLeft == null) {
        break missingId;
      }

      id = R.id.iv_camera_control_right;
      AppCompatImageView ivCameraControlRight = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraControlRight == null) {
        break missingId;
      }

      id = R.id.iv_camera_control_up;
      AppCompatImageView ivCameraControlUp = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraControlUp == null) {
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

      id = R.id.iv_is_open;
      AppCompatImageView ivIsOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivIsOpen == null) {
        break missingId;
      }

      id = R.id.iv_normal;
      AppCompatImageView ivNormal = ViewBindings.findChildViewById(rootView, id);
      if (ivNormal == null) {
        break missingId;
      }

      id = R.id.iv_talk;
      AppCompatImageView ivTalk = ViewBindings.findChildViewById(rootView, id);
      if (ivTalk == null) {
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

      id = R.id.tv_frame;
      VerticalTextView tvFrame = ViewBindings.findChildViewById(rootView, id);
      if (tvFrame == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      VerticalTextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups have returned non-null; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new DialogCameraFullScreenBinding((ConstraintLayout) rootView, btnQuality, btnQuality0,
          btnQuality1, clCameraControl, ivCameraControlDown, ivCameraControlLeft,
          ivCameraControlRight, ivCameraControlUp, ivFullScreen, ivIsMute, ivIsOpen, ivNormal,
          ivTalk, llOperate, llQuality, tvFrame, tvSpeed);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, so the message names the view instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an exception, so callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
