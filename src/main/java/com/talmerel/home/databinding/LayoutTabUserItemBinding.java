/*
 * Binds the views of R.layout.layout_tab_user_item to typed fields so callers can reach them
 * without repeated findViewById calls. Either inflate overload builds the view tree and hands it
 * to bind. bind looks up eight required child views in a fixed order and passes them, with the
 * root, to the private constructor. bind can also be called directly on a tree inflated elsewhere.
 * The binding holds only final references, so after construction it has no mutable state and no
 * required call order.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.talmerel.home.view.BtbutlerSwitchButton;

public final class LayoutTabUserItemBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the view it receives to LinearLayout, so a layout whose
   * root is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout formThirdList;

  @NonNull
  public final LinearLayout llMessagePush;

  @NonNull
  public final LinearLayout llMkey;

  /**
   * Declared as LinearLayout, so the view with R.id.rl_about_page must be a LinearLayout or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlAboutPage;

  @NonNull
  public final LinearLayout rlClearCache;

  /**
   * bind requires the view with R.id.sb_message_push to be this custom switch type from
   * com.talmerel.home.view.
   */
  @NonNull
  public final BtbutlerSwitchButton sbMessagePush;

  @NonNull
  public final AppCompatTextView tvCacheSize;

  @NonNull
  public final AppCompatTextView tvVersionName;

  private LayoutTabUserItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout formThirdList, @NonNull LinearLayout llMessagePush,
      @NonNull LinearLayout llMkey, @NonNull LinearLayout rlAboutPage,
      @NonNull LinearLayout rlClearCache, @NonNull BtbutlerSwitchButton sbMessagePush,
      @NonNull AppCompatTextView tvCacheSize, @NonNull AppCompatTextView tvVersionName) {
    this.rootView = rootView;
    this.formThirdList = formThirdList;
    this.llMessagePush = llMessagePush;
    this.llMkey = llMkey;
    this.rlAboutPage = rlAboutPage;
    this.rlClearCache = rlClearCache;
    this.sbMessagePush = sbMessagePush;
    this.tvCacheSize = tvCacheSize;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from parent while
    // still returning the inflated root; attaching here would make inflate return parent, which
    // bind could not use.
    View root = inflater.inflate(R.layout.layout_tab_user_item, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabUserItemBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    // Only the first missing view in this order is reported; once one lookup fails the later ids
    // are never checked, so a layout missing several views reveals them one run at a time.
    missingId: {
      id = R.id.form_third_list;
      LinearLayout formThirdList = ViewBindings.findChildViewById(rootView, id);
      if (formThirdList == null) {
        break missingId;
      }

      id = R.id.ll_message_push;
      LinearLayout llMessagePush = ViewBindings.findChildViewById(rootView, id);
      if (llMessagePush == null) {
        break missingId;
      }

      id = R.id.ll_mkey;
      LinearLayout llMkey = ViewBindings.findChildViewById(rootView, id);
      if (llMkey == null) {
        break missingId;
      }

      id = R.id.rl_about_page;
      LinearLayout rlAboutPage = ViewBindings.findChildViewById(rootView, id);
      if (rlAboutPage == null) {
        break missingId;
      }

      id = R.id.rl_clear_cache;
      LinearLayout rlClearCache = ViewBindings.findChildViewById(rootView, id);
      if (rlClearCache == null) {
        break missingId;
      }

      id = R.id.sb_message_push;
      BtbutlerSwitchButton sbMessagePush = ViewBindings.findChildViewById(rootView, id);
      if (sbMessagePush == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      AppCompatTextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      AppCompatTextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      return new LayoutTabUserItemBinding((LinearLayout) rootView, formThirdList, llMessagePush,
          llMkey, rlAboutPage, rlClearCache, sbMessagePush, tvCacheSize, tvVersionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
