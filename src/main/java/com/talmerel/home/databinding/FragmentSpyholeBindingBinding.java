/*
 * Holds the fifteen child views of R.layout.fragment_spyhole_binding, rooted in a
 * ConstraintLayout, as final fields: a circular progress view, an animation view, image and text
 * views for sending, verifying and results, two LinearLayout groups, a toolbar and a TransferView.
 * inflate creates the tree and calls bind. bind resolves every id in a fixed order and builds the
 * binding only if all fifteen are present. A missing view stops construction with a
 * NullPointerException that carries the resource name of the first id not found, so a partly bound
 * object is never returned.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.talmerel.home.R;
import com.talmerel.home.view.CircleProgressView;
import com.dalbezo.arch.ui.image.RadiusImageView;
import com.dalbezo.arch.ui.transfer.TransferView;

public final class FragmentSpyholeBindingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleProgressView circleProgress;

  @NonNull
  public final TransferView emptyLayout;

  @NonNull
  public final LottieAnimationView ivConnecting;

  @NonNull
  public final AppCompatImageView ivLockWanchen;

  @NonNull
  public final RadiusImageView ivSend;

  @NonNull
  public final RadiusImageView ivVerify;

  @NonNull
  public final LinearLayout llConnecting;

  @NonNull
  public final LinearLayout llPercentage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvConnecting;

  @NonNull
  public final AppCompatTextView tvDeviceActive;

  @NonNull
  public final AppCompatTextView tvPercentage;

  @NonNull
  public final AppCompatTextView tvResult;

  @NonNull
  public final AppCompatTextView tvSend;

  @NonNull
  public final AppCompatTextView tvVerify;

  private FragmentSpyholeBindingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleProgressView circleProgress, @NonNull TransferView emptyLayout,
      @NonNull LottieAnimationView ivConnecting, @NonNull AppCompatImageView ivLockWanchen,
      @NonNull RadiusImageView ivSend, @NonNull RadiusImageView ivVerify,
      @NonNull LinearLayout llConnecting, @NonNull LinearLayout llPercentage,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvConnecting,
      @NonNull AppCompatTextView tvDeviceActive, @NonNull AppCompatTextView tvPercentage,
      @NonNull AppCompatTextView tvResult, @NonNull AppCompatTextView tvSend,
      @NonNull AppCompatTextView tvVerify) {
    this.rootView = rootView;
    this.circleProgress = circleProgress;
    this.emptyLayout = emptyLayout;
    this.ivConnecting = ivConnecting;
    this.ivLockWanchen = ivLockWanchen;
    this.ivSend = ivSend;
    this.ivVerify = ivVerify;
    this.llConnecting = llConnecting;
    this.llPercentage = llPercentage;
    this.toolbar = toolbar;
    this.tvConnecting = tvConnecting;
    this.tvDeviceActive = tvDeviceActive;
    this.tvPercentage = tvPercentage;
    this.tvResult = tvResult;
    this.tvSend = tvSend;
    this.tvVerify = tvVerify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpyholeBindingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment; the root then carries no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpyholeBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that inflate returns the layout root rather than the parent,
    // while the parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_spyhole_binding, parent, false);
    // Attaching needs a non-null parent; passing true with null fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpyholeBindingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups run top to bottom and stop at the first null; if the first thirteen succeed and
    // tv_send is absent, id stays R.id.tv_send and tv_verify is never searched.
    missingId: {
      id = R.id.circle_progress;
      CircleProgressView circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      TransferView emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.iv_connecting;
      LottieAnimationView ivConnecting = ViewBindings.findChildViewById(rootView, id);
      if (ivConnecting == null) {
        break missingId;
      }

      id = R.id.iv_lock_wanchen;
      AppCompatImageView ivLockWanchen = ViewBindings.findChildViewById(rootView, id);
      if (ivLockWanchen == null) {
        break missingId;
      }

      id = R.id.iv_send;
      RadiusImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.iv_verify;
      RadiusImageView ivVerify = ViewBindings.findChildViewById(rootView, id);
      if (ivVerify == null) {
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

      // The same R.id.toolbar is also resolved by other bindings, but each lookup is limited to
      // the view tree under its own rootView, so the ids do not clash.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_connecting;
      AppCompatTextView tvConnecting = ViewBindings.findChildViewById(rootView, id);
      if (tvConnecting == null) {
        break missingId;
      }

      id = R.id.tv_device_active;
      AppCompatTextView tvDeviceActive = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceActive == null) {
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

      id = R.id.tv_send;
      AppCompatTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_verify;
      AppCompatTextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      // All views are known to be present here; the cast expects a ConstraintLayout root and
      // throws ClassCastException for any other type.
      return new FragmentSpyholeBindingBinding((ConstraintLayout) rootView, circleProgress,
          emptyLayout, ivConnecting, ivLockWanchen, ivSend, ivVerify, llConnecting, llPercentage,
          toolbar, tvConnecting, tvDeviceActive, tvPercentage, tvResult, tvSend, tvVerify);
    }
    // Uses the id left by the break to build a readable message from its resource name rather than
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
