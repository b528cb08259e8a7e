/*
 * Holds the views of the dialog_tips layout as typed fields: a result icon, a loading spinner and
 * the message text. The inflate overloads create the layout and pass its root to bind. bind looks
 * up the three views in that order, then returns a binding or throws naming the first id that is
 * not found.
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
import com.qmuiteam.qmui.widget.QMUILoadingView;

/**
 * Views of R.layout.dialog_tips (TipsDialog): a loading spinner, a result icon in its place, and the message.
 */
public final class DialogTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final QMUILoadingView loadingView;

  @NonNull
  public final AppCompatTextView tvTipMessage;

  private DialogTipsBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView iconView,
      @NonNull QMUILoadingView loadingView, @NonNull AppCompatTextView tvTipMessage) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.loadingView = loadingView;
    this.tvTipMessage = tvTipMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach false and added separately, so the layout root, not the parent, reaches
    // bind. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup records its id first, so a break leaves id at the missing view. If loading_view
    // is absent, id is R.id.loading_view when the exception is built.
    missingId: {
      id = R.id.icon_view;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      QMUILoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_tip_message;
      AppCompatTextView tvTipMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTipMessage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new DialogTipsBinding((LinearLayout) rootView, iconView, loadingView, tvTipMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
