/*
 * Binds the item_face_manage layout: a LinearLayout root with a single text view, tvFace. Both
 * inflate overloads end in bind. bind requires tv_face somewhere under the root and throws a
 * NullPointerException naming the ID if it is missing.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;

public final class ItemFaceManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvFace;

  private ItemFaceManageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvFace) {
    this.rootView = rootView;
    this.tvFace = tvFace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaceManageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @UiThread
  @NonNull
  public static ItemFaceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.item_face_manage, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemFaceManageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_face;
      AppCompatTextView tvFace = ViewBindings.findChildViewById(rootView, id);
      if (tvFace == null) {
        break missingId;
      }

      // The cast requires the passed view to be a LinearLayout; the root itself is not looked up
      // by ID.
      return new ItemFaceManageBinding((LinearLayout) rootView, tvFace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
