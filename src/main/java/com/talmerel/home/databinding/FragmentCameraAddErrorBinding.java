/*
 * Binds the fragment_camera_add_error layout, a LinearLayout root holding one reset button, either
 * by inflating it or by wrapping an existing tree.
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

public final class FragmentCameraAddErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btnReset;

  private FragmentCameraAddErrorBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButton btnReset) {
    this.rootView = rootView;
    this.btnReset = btnReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraAddErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraAddErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in the next step and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_camera_add_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraAddErrorBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btn_reset;
      CommonButton btnReset = ViewBindings.findChildViewById(rootView, id);
      // With a single required view, the only id the error can name is btn_reset.
      if (btnReset == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a LinearLayout; otherwise ClassCastException
      // follows even though btn_reset was found.
      return new FragmentCameraAddErrorBinding((LinearLayout) rootView, btnReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
