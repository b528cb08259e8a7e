/*
 * Gives typed access to the eight views of the fragment_spyhole_active layout under a LinearLayout
 * root: retry, skip and use buttons, a ZzHorizontalProgressBar with its text, a product image, the
 * button row and a RecyclerView. Either inflate overload inflates the layout and hands it to bind.
 * bind checks each ID in field order and builds the binding only once all eight are found. Callers
 * must create it through these factory methods, since the constructor is private.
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

import com.talmerel.home.R;
import com.dalbezo.arch.ui.button.CommonButton;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public final class FragmentSpyholeActiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btnRetry;

  @NonNull
  public final CommonButton btnSkip;

  @NonNull
  public final CommonButton btnUse;

  @NonNull
  public final ZzHorizontalProgressBar hpbProgress;

  @NonNull
  public final AppCompatImageView ivProduct;

  @NonNull
  public final LinearLayout llBtns;

  @NonNull
  public final RecyclerView rvLockActiveInfo;

  @NonNull
  public final AppCompatTextView tvProgress;

  /**
   * Three parameters share the CommonButton type, and llBtns shares LinearLayout with the root, so
   * a swapped argument would still compile. bind passes them in field order.
   */
  private FragmentSpyholeActiveBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButton btnRetry, @NonNull CommonButton btnSkip,
      @NonNull CommonButton btnUse, @NonNull ZzHorizontalProgressBar hpbProgress,
      @NonNull AppCompatImageView ivProduct, @NonNull LinearLayout llBtns,
      @NonNull RecyclerView rvLockActiveInfo, @NonNull AppCompatTextView tvProgress) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.btnSkip = btnSkip;
    this.btnUse = btnUse;
    this.hpbProgress = hpbProgress;
    this.ivProduct = ivProduct;
    this.llBtns = llBtns;
    this.rvLockActiveInfo = rvLockActiveInfo;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpyholeActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpyholeActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This is the only layout the class inflates. When bind is called directly, it does not check
    // that the root came from this layout, only that each ID is found beneath it.
    View root = inflater.inflate(R.layout.fragment_spyhole_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpyholeActiveBinding bind(@NonNull View rootView) {
    int id;
    // All eight lookups share one exit: each null result breaks out with id set to that view's ID.
    // For example, if ll_btns and tv_progress are both absent, the first five lookups succeed, the
    // sixth breaks, and the message names ll_btns only.
    missingId: {
      id = R.id.btn_retry;
      CommonButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      CommonButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.btn_use;
      CommonButton btnUse = ViewBindings.findChildViewById(rootView, id);
      if (btnUse == null) {
        break missingId;
      }

      id = R.id.hpb_progress;
      ZzHorizontalProgressBar hpbProgress = ViewBindings.findChildViewById(rootView, id);
      if (hpbProgress == null) {
        break missingId;
      }

      id = R.id.iv_product;
      AppCompatImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.ll_btns;
      LinearLayout llBtns = ViewBindings.findChildViewById(rootView, id);
      if (llBtns == null) {
        break missingId;
      }

      id = R.id.rv_lock_active_info;
      RecyclerView rvLockActiveInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvLockActiveInfo == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      AppCompatTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which is what makes the @NonNull
      // annotations on the fields hold.
      return new FragmentSpyholeActiveBinding((LinearLayout) rootView, btnRetry, btnSkip, btnUse,
          hpbProgress, ivProduct, llBtns, rvLockActiveInfo, tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
