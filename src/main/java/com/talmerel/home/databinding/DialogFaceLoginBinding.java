/*
 * Inflates or binds the dialog_face_login layout and keeps only its LinearLayout root, since no
 * child views are bound. Both inflate overloads end in bind, which checks the root for null and
 * casts it.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talmerel.home.R;

public final class DialogFaceLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogFaceLoginBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFaceLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFaceLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_face_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFaceLoginBinding bind(@NonNull View rootView) {
    // With no child lookups to fail first, a null root is caught here explicitly, and the
    // exception message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root that is not a LinearLayout fails here with ClassCastException.
    return new DialogFaceLoginBinding((LinearLayout) rootView);
  }
}
