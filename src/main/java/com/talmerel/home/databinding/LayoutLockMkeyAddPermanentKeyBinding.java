/*
 * Binds a layout with a LinearLayout root and one required child, etMkeyName, either by inflating
 * the layout resource or by wrapping a given view. It throws in bind rather than return a binding
 * with a null field.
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
import com.dalbezo.arch.ui.form.FormEditView;

public final class LayoutLockMkeyAddPermanentKeyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FormEditView etMkeyName;

  private LayoutLockMkeyAddPermanentKeyBinding(@NonNull LinearLayout rootView,
      @NonNull FormEditView etMkeyName) {
    this.rootView = rootView;
    this.etMkeyName = etMkeyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLockMkeyAddPermanentKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLockMkeyAddPermanentKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only supplies layout params here. Attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_lock_mkey_add_permanent_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLockMkeyAddPermanentKeyBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before its lookup so the error path below can name it. A root that is not a
    // LinearLayout fails at the cast with a ClassCastException.
    missingId: {
      id = R.id.et_mkey_name;
      FormEditView etMkeyName = ViewBindings.findChildViewById(rootView, id);
      if (etMkeyName == null) {
        break missingId;
      }

      return new LayoutLockMkeyAddPermanentKeyBinding((LinearLayout) rootView, etMkeyName);
    }
    // getResourceName turns the numeric id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
