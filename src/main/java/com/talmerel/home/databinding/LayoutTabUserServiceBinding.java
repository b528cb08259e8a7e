/*
 * Binds R.layout.layout_tab_user_service, whose LinearLayout root must hold one required child,
 * R.id.form_operation_manual. Both inflate overloads build the tree and pass it to bind, which
 * looks up that child. bind then either returns a binding or throws NullPointerException naming
 * the missing id.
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

public final class LayoutTabUserServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout formOperationManual;

  private LayoutTabUserServiceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout formOperationManual) {
    this.rootView = rootView;
    this.formOperationManual = formOperationManual;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabUserServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabUserServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params derived from parent
    // but returns the root itself, which bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_tab_user_service, parent, false);
    // With a null parent this branch fails at addView, so true is only valid together with a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabUserServiceBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.form_operation_manual;
      LinearLayout formOperationManual = ViewBindings.findChildViewById(rootView, id);
      if (formOperationManual == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutTabUserServiceBinding((LinearLayout) rootView, formOperationManual);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
