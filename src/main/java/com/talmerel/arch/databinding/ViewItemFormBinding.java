/*
 * Binds the view_item_form layout to typed fields: a QMUILinearLayout root plus an image view, a
 * LinearLayout, a SwitchButton and three text views. Both inflate overloads delegate to bind after
 * inflation, and bind is also usable on a root inflated elsewhere. bind searches for the six
 * children in a fixed order and throws on the first that is missing, so any returned binding has
 * every field non-null.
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
import com.dalbezo.arch.ui.button.SwitchButton;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ViewItemFormBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, typed as QMUILinearLayout.
   */
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivRightIcon;

  @NonNull
  public final LinearLayout llMiddle;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final AppCompatTextView tvMust;

  @NonNull
  public final AppCompatTextView tvRightTips;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private: instances come only from bind, after each argument has been found.
   */
  private ViewItemFormBinding(@NonNull QMUILinearLayout rootView,
      @NonNull AppCompatImageView ivRightIcon, @NonNull LinearLayout llMiddle,
      @NonNull SwitchButton switchButton, @NonNull AppCompatTextView tvMust,
      @NonNull AppCompatTextView tvRightTips, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivRightIcon = ivRightIcon;
    this.llMiddle = llMiddle;
    this.switchButton = switchButton;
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
  public static ViewItemFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root stays detached and gets no
    // LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so parent only supplies LayoutParams; a true
    // flag with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.view_item_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemFormBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that, after a break, it names the view that was not found;
    // if tv_must is missing, tv_right_tips and tv_title are never searched and the error cites
    // tv_must.
    missingId: {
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

      id = R.id.switch_button;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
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

      // The layout root must be a QMUILinearLayout; otherwise this cast throws ClassCastException.
      return new ViewItemFormBinding((QMUILinearLayout) rootView, ivRightIcon, llMiddle,
          switchButton, tvMust, tvRightTips, tvTitle);
    }
    // getResourceName gives the package:type/entry form of the ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
