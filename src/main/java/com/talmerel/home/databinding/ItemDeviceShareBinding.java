/*
 * Wraps the item_device_share layout, a LinearLayout with a RadiusImageView and three text views,
 * in typed fields. inflate creates the views and calls bind, which resolves the four ids in order
 * and builds the holder only when all are found; otherwise it throws with the first missing
 * resource name.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.image.RadiusImageView;

public final class ItemDeviceShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The declared type RadiusImageView must match the layout's view for this id, or bind fails with
   * ClassCastException on assignment.
   */
  @NonNull
  public final RadiusImageView ivUserHeader;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvUser;

  private ItemDeviceShareBinding(@NonNull LinearLayout rootView,
      @NonNull RadiusImageView ivUserHeader, @NonNull TextView tvCancel,
      @NonNull TextView tvMobile, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.ivUserHeader = ivUserHeader;
    this.tvCancel = tvCancel;
    this.tvMobile = tvMobile;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout parameters; the actual attachment follows and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_device_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceShareBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup. If the header and cancel views resolve but
    // tv_mobile does not, the break leaves id at tv_mobile, and tv_user is never looked up.
    missingId: {
      id = R.id.iv_user_header;
      RadiusImageView ivUserHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHeader == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      return new ItemDeviceShareBinding((LinearLayout) rootView, ivUserHeader, tvCancel, tvMobile,
          tvUser);
    }
    // getResourceName converts the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
