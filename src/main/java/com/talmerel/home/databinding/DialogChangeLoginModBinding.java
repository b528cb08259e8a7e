/*
 * Binds the exit icon and the two option rows with their labels of the login-mode dialog layout to
 * typed fields under a LinearLayout root. The inflate methods inflate the layout without attaching
 * it, optionally add it to a parent, and then call bind. bind searches five ids in a fixed order
 * and constructs the binding only when every one is found. Otherwise it stops at the first absent
 * id and throws with that id's resource name.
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

public final class DialogChangeLoginModBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDialogExit;

  @NonNull
  public final LinearLayout llFace;

  @NonNull
  public final LinearLayout llFinger;

  @NonNull
  public final AppCompatTextView tvFace;

  @NonNull
  public final AppCompatTextView tvFinger;

  /**
   * Private, so the only way to get an instance is through bind, which passes non-null views for
   * all five fields.
   */
  private DialogChangeLoginModBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivDialogExit, @NonNull LinearLayout llFace,
      @NonNull LinearLayout llFinger, @NonNull AppCompatTextView tvFace,
      @NonNull AppCompatTextView tvFinger) {
    this.rootView = rootView;
    this.ivDialogExit = ivDialogExit;
    this.llFace = llFace;
    this.llFinger = llFinger;
    this.tvFace = tvFace;
    this.tvFinger = tvFinger;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeLoginModBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeLoginModBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is refused so the layout's own root comes back for binding; addView below runs only
    // when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_change_login_mod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeLoginModBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go iv_dialog_exit, ll_face, ll_finger, tv_face, tv_finger; if ll_finger were
      // missing, id would stop at ll_finger and neither text view would be searched.
      id = R.id.iv_dialog_exit;
      AppCompatImageView ivDialogExit = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogExit == null) {
        break missingId;
      }

      id = R.id.ll_face;
      // Assigned straight to LinearLayout, so a different view class under this id throws
      // ClassCastException here.
      LinearLayout llFace = ViewBindings.findChildViewById(rootView, id);
      if (llFace == null) {
        break missingId;
      }

      id = R.id.ll_finger;
      LinearLayout llFinger = ViewBindings.findChildViewById(rootView, id);
      if (llFinger == null) {
        break missingId;
      }

      id = R.id.tv_face;
      AppCompatTextView tvFace = ViewBindings.findChildViewById(rootView, id);
      if (tvFace == null) {
        break missingId;
      }

      id = R.id.tv_finger;
      AppCompatTextView tvFinger = ViewBindings.findChildViewById(rootView, id);
      if (tvFinger == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null; the root is cast to LinearLayout and
      // throws ClassCastException if it is another type.
      return new DialogChangeLoginModBinding((LinearLayout) rootView, ivDialogExit, llFace,
          llFinger, tvFace, tvFinger);
    }
    // Only a break reaches here, with id set to the failed lookup; its resource name is placed in
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
