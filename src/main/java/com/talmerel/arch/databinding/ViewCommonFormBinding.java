/*
 * Builds a typed holder for the form layout's views, either by inflating the layout or by wrapping
 * an already inflated root. Both inflate overloads end in bind, which looks up six child views by
 * id and keeps them with the root in final fields. Only bind calls the private constructor, and it
 * checks every lookup first, so a finished binding never holds a null child view.
 */
package com.talmerel.arch.databinding;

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

import com.talmerel.arch.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * Views of R.layout.view_common_form (CommonFormView); the root is a QMUILinearLayout, whose bottom divider the form sets.
 */
public final class ViewCommonFormBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivRightIcon;

  @NonNull
  public final LinearLayout llMiddle;

  @NonNull
  public final AppCompatTextView tvMust;

  @NonNull
  public final AppCompatTextView tvRightTips;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ViewCommonFormBinding(@NonNull QMUILinearLayout rootView, @NonNull QMUIRadiusImageView
      ivAvatar, @NonNull AppCompatImageView ivRightIcon, @NonNull LinearLayout llMiddle, @NonNull
      AppCompatTextView tvMust, @NonNull AppCompatTextView tvRightTips, @NonNull AppCompatTextView
      tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivRightIcon = ivRightIcon;
    this.llMiddle = llMiddle;
    this.tvMust = tvMust;
    this.tvRightTips = tvRightTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated unattached, so the returned view is the layout's own root and
    // not the parent. When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_common_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonFormBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the search, so a break leaves id naming the first missing
    // view. For example, if iv_avatar is found but iv_right_icon is not, the error names
    // iv_right_icon and the later ids are never searched.
    missingId: {
      id = R.id.iv_avatar;
      QMUIRadiusImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_right_icon;
      AppCompatImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.ll_middle;
      LinearLayout llMiddle = ViewBindings.findChildViewById(rootView, id);
      if (llMiddle == null) {
        break missingId;
      }

      id = R.id.tv_must;
      AppCompatTextView tvMust = ViewBindings.findChildViewById(rootView, id);
      if (tvMust == null) {
        break missingId;
      }

      id = R.id.tv_right_tips;
      AppCompatTextView tvRightTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a QMUILinearLayout; any other root type throws
      // ClassCastException here.
      return new ViewCommonFormBinding((QMUILinearLayout) rootView, ivAvatar, ivRightIcon, llMiddle,
          tvMust, tvRightTips, tvTitle);
    }
    // This line runs only after a break; getResourceName turns the numeric id into its readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
