/*
 * Binds the fragment_lock_face_add_tips layout, whose only required child is the start-add button
 * under a NestedScrollView root. Both inflate overloads defer to bind, which either returns the
 * binding or throws naming the absent button.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.button.CommonButton;

public final class FragmentLockFaceAddTipsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CommonButton btnStartAdd;

  private FragmentLockFaceAddTipsBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonButton btnStartAdd) {
    this.rootView = rootView;
    this.btnStartAdd = btnStartAdd;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockFaceAddTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockFaceAddTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here. The explicit addView attaches the view,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_lock_face_add_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockFaceAddTipsBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the break path can only ever report btn_start_add.
    missingId: {
      id = R.id.btn_start_add;
      CommonButton btnStartAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnStartAdd == null) {
        break missingId;
      }

      return new FragmentLockFaceAddTipsBinding((NestedScrollView) rootView, btnStartAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
