/*
 * Wraps the fragment_lock_mkey_detail layout: a NestedScrollView root with three buttons, an image
 * view, two LinearLayouts, four text views and three nested layout bindings. The inflate overloads
 * inflate the layout detached, optionally add it to the parent, and then call bind. bind runs all
 * thirteen lookups inside a labeled block. The first one that finds nothing jumps past the return
 * to a single throw. Because every lookup must succeed, every field of a returned binding is
 * non-null.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.button.CommonButton;
import com.dalbezo.arch.ui.form.FormTextView;
import com.dalbezo.arch.ui.image.RadiusImageView;

public final class FragmentLockMkeyDetailBinding implements ViewBinding {

  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CommonButton btnBottomSave;

  @NonNull
  public final CommonButton btnSave;

  @NonNull
  public final CommonButton btnShare;

  @NonNull
  public final RadiusImageView ivShareAvatar;

  @NonNull
  public final LayoutLockMkeyDetailOnceKeyBinding layoutOnce;

  @NonNull
  public final LayoutLockMkeyDetailPermanentKeyBinding layoutPermanent;

  @NonNull
  public final LayoutLockMkeyDetailTempKeyBinding layoutTemp;

  @NonNull
  public final LinearLayout llSaveAndShare;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final AppCompatTextView tvCancelShare;

  @NonNull
  public final FormTextView tvCreateTime;

  @NonNull
  public final FormTextView tvCreateUser;

  @NonNull
  public final AppCompatTextView tvShareName;

  private FragmentLockMkeyDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonButton btnBottomSave, @NonNull CommonButton btnSave,
      @NonNull CommonButton btnShare, @NonNull RadiusImageView ivShareAvatar,
      @NonNull LayoutLockMkeyDetailOnceKeyBinding layoutOnce,
      @NonNull LayoutLockMkeyDetailPermanentKeyBinding layoutPermanent,
      @NonNull LayoutLockMkeyDetailTempKeyBinding layoutTemp,
      @NonNull LinearLayout llSaveAndShare, @NonNull LinearLayout llShare,
      @NonNull AppCompatTextView tvCancelShare, @NonNull FormTextView tvCreateTime,
      @NonNull FormTextView tvCreateUser, @NonNull AppCompatTextView tvShareName) {
    this.rootView = rootView;
    this.btnBottomSave = btnBottomSave;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.ivShareAvatar = ivShareAvatar;
    this.layoutOnce = layoutOnce;
    this.layoutPermanent = layoutPermanent;
    this.layoutTemp = layoutTemp;
    this.llSaveAndShare = llSaveAndShare;
    this.llShare = llShare;
    this.tvCancelShare = tvCancelShare;
    this.tvCreateTime = tvCreateTime;
    this.tvCreateUser = tvCreateUser;
    this.tvShareName = tvShareName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockMkeyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockMkeyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done separately. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_lock_mkey_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockMkeyDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    // Breaking out of this block is the only way to reach the throw after it. The normal path
    // always leaves through the return at its end.
    missingId: {
      id = R.id.btn_bottom_save;
      CommonButton btnBottomSave = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomSave == null) {
        break missingId;
      }

      id = R.id.btn_save;
      CommonButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_share;
      CommonButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.iv_share_avatar;
      RadiusImageView ivShareAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivShareAvatar == null) {
        break missingId;
      }

      // The included layout's root is first found as a plain View, then wrapped by its own binding
      // class.
      id = R.id.layout_once;
      View layoutOnce = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnce == null) {
        break missingId;
      }
      // This nested binding is built before the later lookups run. If a later view is missing, the
      // nested binding is dropped and only the error is thrown.
      LayoutLockMkeyDetailOnceKeyBinding binding_layoutOnce = LayoutLockMkeyDetailOnceKeyBinding.bind(layoutOnce);

      id = R.id.layout_permanent;
      View layoutPermanent = ViewBindings.findChildViewById(rootView, id);
      if (layoutPermanent == null) {
        break missingId;
      }
      LayoutLockMkeyDetailPermanentKeyBinding binding_layoutPermanent = LayoutLockMkeyDetailPermanentKeyBinding.bind(layoutPermanent);

      id = R.id.layout_temp;
      View layoutTemp = ViewBindings.findChildViewById(rootView, id);
      if (layoutTemp == null) {
        break missingId;
      }
      LayoutLockMkeyDetailTempKeyBinding binding_layoutTemp = LayoutLockMkeyDetailTempKeyBinding.bind(layoutTemp);

      id = R.id.ll_save_and_share;
      LinearLayout llSaveAndShare = ViewBindings.findChildViewById(rootView, id);
      if (llSaveAndShare == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.tv_cancel_share;
      AppCompatTextView tvCancelShare = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelShare == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      FormTextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_create_user;
      FormTextView tvCreateUser = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateUser == null) {
        break missingId;
      }

      id = R.id.tv_share_name;
      AppCompatTextView tvShareName = ViewBindings.findChildViewById(rootView, id);
      if (tvShareName == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view. The cast requires the root to be a
      // NestedScrollView, or ClassCastException is thrown.
      return new FragmentLockMkeyDetailBinding((NestedScrollView) rootView, btnBottomSave,
          btnSave, btnShare, ivShareAvatar, binding_layoutOnce, binding_layoutPermanent,
          binding_layoutTemp, llSaveAndShare, llShare, tvCancelShare, tvCreateTime,
          tvCreateUser, tvShareName);
    }
    // "id" still holds the id of the lookup that failed. For example, if tv_create_time is
    // missing, the first ten checks pass and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown for a missing view even though no null was dereferenced, so
    // callers see the same type as in the other bindings.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
