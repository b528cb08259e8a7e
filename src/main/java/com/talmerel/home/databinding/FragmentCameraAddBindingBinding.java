/*
 * Binds the fragment_camera_add_binding layout, a LinearLayout root with a next-step button, a
 * circular progress view, a Lottie animation view, an image, two nested LinearLayout groups and
 * three text views. inflate creates the tree and passes its root to bind. bind finds the nine
 * children by id one after another and only then builds the holder, so any returned instance has
 * every field set. A missing id stops the sequence and raises an exception naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.talmerel.home.R;
import com.talmerel.home.view.CircleProgressView;
import com.dalbezo.arch.ui.button.CommonButton;

public final class FragmentCameraAddBindingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btnNextStep;

  @NonNull
  public final CircleProgressView circleProgress;

  /**
   * Typed as LottieAnimationView rather than an image view, so the animation API is available on
   * it.
   */
  @NonNull
  public final LottieAnimationView ivConnecting;

  @NonNull
  public final AppCompatImageView ivLockWanchen;

  /**
   * llConnecting and llPercentage are child LinearLayouts, separate from the root of the same
   * class that getRoot returns.
   */
  @NonNull
  public final LinearLayout llConnecting;

  @NonNull
  public final LinearLayout llPercentage;

  @NonNull
  public final AppCompatTextView tvConnecting;

  @NonNull
  public final AppCompatTextView tvPercentage;

  @NonNull
  public final AppCompatTextView tvResult;

  private FragmentCameraAddBindingBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButton btnNextStep, @NonNull CircleProgressView circleProgress,
      @NonNull LottieAnimationView ivConnecting, @NonNull AppCompatImageView ivLockWanchen,
      @NonNull LinearLayout llConnecting, @NonNull LinearLayout llPercentage,
      @NonNull AppCompatTextView tvConnecting, @NonNull AppCompatTextView tvPercentage,
      @NonNull AppCompatTextView tvResult) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.circleProgress = circleProgress;
    this.ivConnecting = ivConnecting;
    this.ivLockWanchen = ivLockWanchen;
    this.llConnecting = llConnecting;
    this.llPercentage = llPercentage;
    this.tvConnecting = tvConnecting;
    this.tvPercentage = tvPercentage;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraAddBindingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraAddBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. With attachToRoot false, the call returns the
    // layout's root, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_camera_add_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraAddBindingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btn_next_step;
      CommonButton btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.circle_progress;
      // The assignment casts the found view to CircleProgressView, so an id on a view of another
      // class throws ClassCastException here.
      CircleProgressView circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.iv_connecting;
      // Runs only when circle_progress was found. Lookups follow this fixed order, so when several
      // views are missing only the earliest is reported.
      LottieAnimationView ivConnecting = ViewBindings.findChildViewById(rootView, id);
      if (ivConnecting == null) {
        break missingId;
      }

      id = R.id.iv_lock_wanchen;
      AppCompatImageView ivLockWanchen = ViewBindings.findChildViewById(rootView, id);
      if (ivLockWanchen == null) {
        break missingId;
      }

      id = R.id.ll_connecting;
      LinearLayout llConnecting = ViewBindings.findChildViewById(rootView, id);
      if (llConnecting == null) {
        break missingId;
      }

      id = R.id.ll_percentage;
      LinearLayout llPercentage = ViewBindings.findChildViewById(rootView, id);
      if (llPercentage == null) {
        break missingId;
      }

      id = R.id.tv_connecting;
      AppCompatTextView tvConnecting = ViewBindings.findChildViewById(rootView, id);
      if (tvConnecting == null) {
        break missingId;
      }

      id = R.id.tv_percentage;
      AppCompatTextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tv_result;
      AppCompatTextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // Arguments follow the constructor order. Several of them share a type, such as the two
      // LinearLayouts and the three text views, so a swapped pair would still compile.
      return new FragmentCameraAddBindingBinding((LinearLayout) rootView, btnNextStep,
          circleProgress, ivConnecting, ivLockWanchen, llConnecting, llPercentage, tvConnecting,
          tvPercentage, tvResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
