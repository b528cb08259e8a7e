/*
 * Inflates or binds the dialog_lock_finger_type_select layout and exposes its LinearLayout root
 * and one required RecyclerView, rvMkeyType. bind returns an instance holding both or throws a
 * NullPointerException naming rv_mkey_type.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;

public final class DialogLockFingerTypeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once in the constructor from the view bind found; the binding never looks it up again.
   */
  @NonNull
  public final RecyclerView rvMkeyType;

  private DialogLockFingerTypeSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMkeyType) {
    this.rootView = rootView;
    this.rvMkeyType = rvMkeyType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLockFingerTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLockFingerTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_lock_finger_type_select, parent, false);
    if (attachToParent) {
      // This runs after inflation but before bind, so if bind then throws, the root has already
      // been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLockFingerTypeSelectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.rv_mkey_type;
      RecyclerView rvMkeyType = ViewBindings.findChildViewById(rootView, id);
      if (rvMkeyType == null) {
        break missingId;
      }

      return new DialogLockFingerTypeSelectBinding((LinearLayout) rootView, rvMkeyType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the package:type/entry form, so a missing rv_mkey_type produces a
    // message ending in "id/rv_mkey_type".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
