/*
 * Binds the lock activation screen's LinearLayout root to seven identified children, among them
 * two CommonButton views, a RecyclerView and two text views. inflate creates the tree from the
 * layout resource without attaching it, adds it to the parent when asked, and hands it to bind.
 * bind resolves every child by id and then either builds the binding or throws, naming the first
 * missing id. All references are final, so a binding belongs to the one tree it was built from.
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

public final class FragmentLockActiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is non-null after a successful bind and points into the tree returned by
   * getRoot.
   */
  @NonNull
  public final CommonButton btnNext;

  @NonNull
  public final CommonButton btnRetry;

  @NonNull
  public final ZzHorizontalProgressBar hpbProgress;

  @NonNull
  public final AppCompatImageView ivProduct;

  @NonNull
  public final RecyclerView rvLockActiveInfo;

  @NonNull
  public final AppCompatTextView tvProduct;

  @NonNull
  public final AppCompatTextView tvProgress;

  /**
   * Private, so instances come only from bind, which has already rejected any missing child before
   * calling it.
   */
  private FragmentLockActiveBinding(@NonNull LinearLayout rootView, @NonNull CommonButton btnNext,
      @NonNull CommonButton btnRetry, @NonNull ZzHorizontalProgressBar hpbProgress,
      @NonNull AppCompatImageView ivProduct, @NonNull RecyclerView rvLockActiveInfo,
      @NonNull AppCompatTextView tvProduct, @NonNull AppCompatTextView tvProgress) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnRetry = btnRetry;
    this.hpbProgress = hpbProgress;
    this.ivProduct = ivProduct;
    this.rvLockActiveInfo = rvLockActiveInfo;
    this.tvProduct = tvProduct;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not applied until the view is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that inflate returns the new root rather than the parent; the parent,
    // when given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_lock_active, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockActiveBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Lookups run btn_next, btn_retry, hpb_progress, iv_product, rv_lock_active_info, tv_product,
    // tv_progress. If both buttons are absent, only btn_next is reported, because the first break
    // ends the block.
    missingId: {
      id = R.id.btn_next;
      CommonButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      CommonButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.hpb_progress;
      // A view found under this id but of a different type throws ClassCastException at this
      // assignment instead of the missing-view exception.
      ZzHorizontalProgressBar hpbProgress = ViewBindings.findChildViewById(rootView, id);
      if (hpbProgress == null) {
        break missingId;
      }

      id = R.id.iv_product;
      AppCompatImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.rv_lock_active_info;
      RecyclerView rvLockActiveInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvLockActiveInfo == null) {
        break missingId;
      }

      id = R.id.tv_product;
      AppCompatTextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      AppCompatTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // Reached only with all seven children found; the cast fails with ClassCastException unless
      // the bound view is a LinearLayout.
      return new FragmentLockActiveBinding((LinearLayout) rootView, btnNext, btnRetry, hpbProgress,
          ivProduct, rvLockActiveInfo, tvProduct, tvProgress);
    }
    // getResourceName gives the package:type/entry form of the failing id, which the message then
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
