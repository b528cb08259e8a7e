/*
 * Holds typed references to the views of the fragment_lock_add_qrcode layout, which has a
 * LinearLayout root and one CommonButton child. Both inflate overloads build the layout and pass
 * its root to bind. bind finds the button by id and wraps both views in a new instance, or throws
 * an exception naming the id it could not find.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.button.CommonButton;

public final class FragmentLockAddQrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btnScanQrcode;

  /**
   * Private, so every instance comes from bind, with both references already checked to be
   * non-null.
   */
  private FragmentLockAddQrcodeBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButton btnScanQrcode) {
    this.rootView = rootView;
    this.btnScanQrcode = btnScanQrcode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockAddQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockAddQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout params
    // for the root. When attaching is requested, the explicit addView below does it, so bind still
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_lock_add_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockAddQrcodeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_scan_qrcode;
      CommonButton btnScanQrcode = ViewBindings.findChildViewById(rootView, id);
      if (btnScanQrcode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout, even when
      // the button was found.
      return new FragmentLockAddQrcodeBinding((LinearLayout) rootView, btnScanQrcode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
