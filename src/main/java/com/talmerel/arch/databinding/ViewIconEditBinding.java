/*
 * Binds the view_icon_edit layout, whose root is a QMUIConstraintLayout holding an inner
 * ConstraintLayout, two image views and a LinearLayout. Inflating fresh or binding an existing
 * root both go through bind, which looks the children up in a fixed order and fails on the first
 * absent one. Callers reach the views through the public final fields and the root through
 * getRoot.
 */
package com.talmerel.arch.databinding;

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

import com.talmerel.arch.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class ViewIconEditBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEditContent;

  @NonNull
  public final AppCompatImageView ivLeftIcon;

  @NonNull
  public final AppCompatImageView ivRightIcon;

  @NonNull
  public final LinearLayout llContent;

  private ViewIconEditBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull ConstraintLayout clEditContent, @NonNull AppCompatImageView ivLeftIcon,
      @NonNull AppCompatImageView ivRightIcon, @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.clEditContent = clEditContent;
    this.ivLeftIcon = ivLeftIcon;
    this.ivRightIcon = ivRightIcon;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIconEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation: no parent, so the result is unattached and the root gets no
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIconEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; when attachToParent is true the root is
    // added explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_icon_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIconEditBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is cl_edit_content, iv_left_icon, iv_right_icon, ll_content; when one is absent
    // the break skips the rest, and id still holds that view's ID for the error text.
    missingId: {
      id = R.id.cl_edit_content;
      ConstraintLayout clEditContent = ViewBindings.findChildViewById(rootView, id);
      if (clEditContent == null) {
        break missingId;
      }

      id = R.id.iv_left_icon;
      AppCompatImageView ivLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      id = R.id.iv_right_icon;
      AppCompatImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a QMUIConstraintLayout; a different root fails
      // with ClassCastException.
      return new ViewIconEditBinding((QMUIConstraintLayout) rootView, clEditContent, ivLeftIcon,
          ivRightIcon, llContent);
    }
    // Converts the numeric ID into its package:type/entry resource name so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
