/*
 * Binds the layout_lock_nb layout, a LinearLayout root with four CommonFormView children, to typed
 * final fields. The inflate methods inflate that resource and pass the root to bind. bind finds
 * the four children in declared order and only then calls the private constructor, so a returned
 * instance never holds a null field.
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
import com.talmerel.arch.view.custom.CommonFormView;

public final class LayoutLockNbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonFormView tvLockIccid;

  @NonNull
  public final CommonFormView tvLockImei;

  @NonNull
  public final CommonFormView tvLockImsi;

  @NonNull
  public final CommonFormView tvLockOpera;

  private LayoutLockNbBinding(@NonNull LinearLayout rootView,
      @NonNull CommonFormView tvLockIccid, @NonNull CommonFormView tvLockImei,
      @NonNull CommonFormView tvLockImsi, @NonNull CommonFormView tvLockOpera) {
    this.rootView = rootView;
    this.tvLockIccid = tvLockIccid;
    this.tvLockImei = tvLockImei;
    this.tvLockImsi = tvLockImsi;
    this.tvLockOpera = tvLockOpera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLockNbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLockNbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params; attaching is done by the addView call below,
    // and only when requested.
    View root = inflater.inflate(R.layout.layout_lock_nb, parent, false);
    // A null parent combined with attachToParent true fails on this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLockNbBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first lookup that returns null breaks out with id set to that view's id.
    missingId: {
      id = R.id.tv_lock_iccid;
      CommonFormView tvLockIccid = ViewBindings.findChildViewById(rootView, id);
      if (tvLockIccid == null) {
        break missingId;
      }

      id = R.id.tv_lock_imei;
      CommonFormView tvLockImei = ViewBindings.findChildViewById(rootView, id);
      if (tvLockImei == null) {
        break missingId;
      }

      id = R.id.tv_lock_imsi;
      CommonFormView tvLockImsi = ViewBindings.findChildViewById(rootView, id);
      if (tvLockImsi == null) {
        break missingId;
      }

      id = R.id.tv_lock_opera;
      CommonFormView tvLockOpera = ViewBindings.findChildViewById(rootView, id);
      if (tvLockOpera == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind was given a root of another
      // type.
      return new LayoutLockNbBinding((LinearLayout) rootView, tvLockIccid, tvLockImei, tvLockImsi,
          tvLockOpera);
    }
    // Converts the int id into its resource name so that the exception names the view, for example
    // a name ending in id/tv_lock_imsi when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
