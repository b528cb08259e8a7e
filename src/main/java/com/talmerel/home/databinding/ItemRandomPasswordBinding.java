/*
 * Binds the item_random_password layout, a CardView root holding copy and eye image views plus
 * password and status text views. inflate builds the tree and defers to bind. bind looks the four
 * children up in a fixed order and constructs the binding only if all four exist. Otherwise it
 * throws with the first missing id.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;

public final class ItemRandomPasswordBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Image views come first in field order, matching the order bind searches them.
   */
  @NonNull
  public final AppCompatImageView ivCopy;

  @NonNull
  public final AppCompatImageView ivEye;

  @NonNull
  public final AppCompatTextView tvPassword;

  @NonNull
  public final AppCompatTextView tvStatus;

  /**
   * Private and fed only by bind, so all four views are non-null.
   */
  private ItemRandomPasswordBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivCopy, @NonNull AppCompatImageView ivEye,
      @NonNull AppCompatTextView tvPassword, @NonNull AppCompatTextView tvStatus) {
    this.rootView = rootView;
    this.ivCopy = ivCopy;
    this.ivEye = ivEye;
    this.tvPassword = tvPassword;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRandomPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unparented and unattached; the caller places the card later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRandomPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false gives the card layout params that suit parent, without
    // adding it. The add below depends on attachToParent and on parent being non-null.
    View root = inflater.inflate(R.layout.item_random_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRandomPasswordBinding bind(@NonNull View rootView) {
    // The lookup order is iv_copy, iv_eye, tv_password, tv_status. id tracks the current step, so
    // if both iv_eye and tv_status are missing, only iv_eye is reported.
    int id;
    missingId: {
      id = R.id.iv_copy;
      AppCompatImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      AppCompatImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      // A view with id tv_password must exist in this layout for the binding to be built.
      id = R.id.tv_password;
      AppCompatTextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Casting to CardView means the layout root must be a CardView, else ClassCastException.
      return new ItemRandomPasswordBinding((CardView) rootView, ivCopy, ivEye, tvPassword,
          tvStatus);
    }
    // Runs only after a break; the resource name of the failing id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
