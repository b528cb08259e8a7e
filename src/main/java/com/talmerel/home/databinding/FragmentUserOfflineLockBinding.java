/*
 * Binds the fragment_user_offline_lock layout, whose LinearLayout root holds a FormTextView, a
 * device image and a location TextView. inflate creates the layout and delegates to bind, which
 * checks that the three views exist and then wraps them, together with the root, in an instance.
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
import com.dalbezo.arch.ui.form.FormTextView;

public final class FragmentUserOfflineLockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FormTextView ftvPassword;

  @NonNull
  public final AppCompatImageView ivDevicePic;

  @NonNull
  public final TextView tvLocation;

  /**
   * Private constructor reached only from bind after its null checks.
   */
  private FragmentUserOfflineLockBinding(@NonNull LinearLayout rootView,
      @NonNull FormTextView ftvPassword, @NonNull AppCompatImageView ivDevicePic,
      @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.ftvPassword = ftvPassword;
    this.ivDevicePic = ivDevicePic;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserOfflineLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserOfflineLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own LinearLayout
    // root, which bind later casts. Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_user_offline_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserOfflineLockBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // Checks ftv_password, then iv_device_pic, then tv_location. The first null breaks out with id
    // set to that view's id.
    missingId: {
      id = R.id.ftv_password;
      FormTextView ftvPassword = ViewBindings.findChildViewById(rootView, id);
      if (ftvPassword == null) {
        break missingId;
      }

      id = R.id.iv_device_pic;
      AppCompatImageView ivDevicePic = ViewBindings.findChildViewById(rootView, id);
      if (ivDevicePic == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentUserOfflineLockBinding((LinearLayout) rootView, ftvPassword, ivDevicePic,
          tvLocation);
    }
    // For a missing tv_location, the message ends in id/tv_location.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
