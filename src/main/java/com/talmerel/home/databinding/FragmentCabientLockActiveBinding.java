/*
 * Binds the lock-activation layout, rooted in a LinearLayout, to seven typed children: two
 * buttons, a horizontal progress bar, an image, a RecyclerView and two text views. inflate builds
 * the tree unattached, attaches it to a parent only on request, and passes the root to bind. bind
 * resolves each child by ID in a fixed order and creates the instance only if none is missing.
 * Otherwise it throws, naming the first absent ID.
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

public final class FragmentCabientLockActiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btnNext;

  @NonNull
  public final CommonButton btnRetry;

  /**
   * Typed as the progress bar class from the me.zhouzhuo library. The view at hpb_progress must be
   * that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ZzHorizontalProgressBar hpbProgress;

  @NonNull
  public final AppCompatImageView ivProduct;

  /**
   * This class sets neither an adapter nor a layout manager on the list. Whoever holds the binding
   * supplies them.
   */
  @NonNull
  public final RecyclerView rvLockActiveInfo;

  @NonNull
  public final AppCompatTextView tvProduct;

  @NonNull
  public final AppCompatTextView tvProgress;

  private FragmentCabientLockActiveBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButton btnNext, @NonNull CommonButton btnRetry,
      @NonNull ZzHorizontalProgressBar hpbProgress, @NonNull AppCompatImageView ivProduct,
      @NonNull RecyclerView rvLockActiveInfo, @NonNull AppCompatTextView tvProduct,
      @NonNull AppCompatTextView tvProgress) {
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
  public static FragmentCabientLockActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the returned root is detached, and the caller adds getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCabientLockActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind receives this layout's LinearLayout root rather than the
    // parent, which inflate would return if attach were true.
    View root = inflater.inflate(R.layout.fragment_cabient_lock_active, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCabientLockActiveBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block skips the constructor on the first failed lookup. If btn_next and
    // btn_retry are both absent, only btn_next is reported, since lookups stop there.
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

      // The LinearLayout cast runs only after all seven children exist, so a root of another class
      // fails here with ClassCastException.
      return new FragmentCabientLockActiveBinding((LinearLayout) rootView, btnNext, btnRetry,
          hpbProgress, ivProduct, rvLockActiveInfo, tvProduct, tvProgress);
    }
    // id still holds the failed lookup. getResourceName turns it into a qualified name, such as
    // one ending in id/tv_progress, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
