/*
 * Holds typed references to the root LinearLayout of popup_camera_manage and its two TextViews,
 * tvExchange and tvMyOrder. Both inflate overloads end in bind, which resolves each child by id
 * before calling the private constructor, so an instance never has a null field.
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

public final class PopupCameraManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvMyOrder;

  private PopupCameraManageBinding(@NonNull LinearLayout rootView, @NonNull TextView tvExchange,
      @NonNull TextView tvMyOrder) {
    this.rootView = rootView;
    this.tvExchange = tvExchange;
    this.tvMyOrder = tvMyOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCameraManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCameraManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, which is the view bind needs. A given parent still supplies the layout params.
    View root = inflater.inflate(R.layout.popup_camera_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCameraManageBinding bind(@NonNull View rootView) {
    int id;
    // The code sets id before each lookup, so after a break it holds the view that was missing.
    // The message below then names that first missing view.
    missingId: {
      id = R.id.tv_exchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_my_order;
      TextView tvMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvMyOrder == null) {
        break missingId;
      }

      return new PopupCameraManageBinding((LinearLayout) rootView, tvExchange, tvMyOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
