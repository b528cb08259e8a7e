/*
 * Binds the item_device_page layout, a LinearLayout root with one image and two text views, into a
 * holder. inflate builds the tree and hands it to bind, which resolves the three ids in order and
 * throws on the first one that is absent, so a returned holder has all fields set.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;

public final class ItemDevicePageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDevicePagePic;

  @NonNull
  public final TextView tvDevicePageName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Reachable only from bind, after each argument has passed a null check.
   */
  private ItemDevicePageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivDevicePagePic, @NonNull TextView tvDevicePageName,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivDevicePagePic = ivDevicePagePic;
    this.tvDevicePageName = tvDevicePageName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDevicePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDevicePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step, so parent only supplies layout parameters here; a true
    // flag requires a non-null parent.
    View root = inflater.inflate(R.layout.item_device_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDevicePageBinding bind(@NonNull View rootView) {
    int id;
    // The id variable tracks the current lookup, so on a miss it identifies the failing view; with
    // the picture and name present but status missing, the message names tv_status.
    missingId: {
      id = R.id.iv_device_page_pic;
      AppCompatImageView ivDevicePagePic = ViewBindings.findChildViewById(rootView, id);
      if (ivDevicePagePic == null) {
        break missingId;
      }

      id = R.id.tv_device_page_name;
      TextView tvDevicePageName = ViewBindings.findChildViewById(rootView, id);
      if (tvDevicePageName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Requires a LinearLayout root; otherwise the cast throws ClassCastException.
      return new ItemDevicePageBinding((LinearLayout) rootView, ivDevicePagePic, tvDevicePageName,
          tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
