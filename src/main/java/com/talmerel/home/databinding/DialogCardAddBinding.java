/*
 * Binds the two child views of the add-card dialog layout, a text view and an image view, to typed
 * fields under a LinearLayout root. The inflate methods build the layout and pass its root to
 * bind, and bind returns an instance only when both ids are found, throwing otherwise.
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

public final class DialogCardAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView cameraBt;

  @NonNull
  public final AppCompatImageView tvTig;

  private DialogCardAddBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView cameraBt,
      @NonNull AppCompatImageView tvTig) {
    this.rootView = rootView;
    this.cameraBt = cameraBt;
    this.tvTig = tvTig;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCardAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCardAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always refused here so the returned root is the layout's own; the manual addView
    // below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_card_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCardAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // camera_bt is looked up first, so if both views are missing the message names camera_bt and
      // tv_tig is never searched.
      id = R.id.camera_bt;
      AppCompatTextView cameraBt = ViewBindings.findChildViewById(rootView, id);
      if (cameraBt == null) {
        break missingId;
      }

      id = R.id.tv_tig;
      AppCompatImageView tvTig = ViewBindings.findChildViewById(rootView, id);
      if (tvTig == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise it throws ClassCastException.
      return new DialogCardAddBinding((LinearLayout) rootView, cameraBt, tvTig);
    }
    // id still holds whichever lookup broke out, and getResourceName turns it into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
