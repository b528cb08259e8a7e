/*
 * Binds an item_cancel_account_result view: the root, the image iv_result and the texts tv_message
 * and tv_result. inflate builds the view and always returns through bind, which searches the
 * root's children for iv_result, tv_message and tv_result in that order and gives back a binding
 * only when every one is present.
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

import com.talmerel.home.R;

/**
 * Binds the item_cancel_account_result layout, whose root must be a LinearLayout holding
 * iv_result, tv_message, tv_result.
 */
public final class ItemCancelAccountResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivResult;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvResult;

  private ItemCancelAccountResultBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivResult, @NonNull AppCompatTextView tvMessage,
      @NonNull AppCompatTextView tvResult) {
    this.rootView = rootView;
    this.ivResult = ivResult;
    this.tvMessage = tvMessage;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCancelAccountResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCancelAccountResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater leaves the view detached and takes only layout params from parent;
    // attachToParent true adds it below, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_cancel_account_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCancelAccountResultBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up when a break fires, so with iv_result present but tv_message
    // absent the exception names tv_message and tv_result is never checked.
    missingId: {
      id = R.id.iv_result;
      AppCompatImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_result;
      AppCompatTextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // Root cast last: a missing child is always reported before a wrong root type.
      return new ItemCancelAccountResultBinding((LinearLayout) rootView, ivResult, tvMessage,
          tvResult);
    }
    // Converts the failing int id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
